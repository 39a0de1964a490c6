/*
 * Drives the applet's screen as a user would. It finds buttons, the labelled text fields and the
 * list by walking the component tree, then clicks, types with Enter and sends mouse clicks to the
 * drawing panel. To check what is drawn, it paints the panel into an image and reads pixel colors.
 * Each test gets a fresh screen whose drawing panel is 600 by 400. Afterwards every character is
 * deleted and the test waits until no thread runs Personnage code, so walking threads cannot leak
 * into the next test.
 */
package talveFen;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import personnages.Balle;
import personnages.Bonhomme;
import personnages.Chien;
import personnages.Personnage;

// L'écran de l'applet, piloté comme par un utilisateur
public class IHMPersonnagesThreadsTest {

	private IHMPersonnagesThreads ihm;

	/**
	 * Predicate polled by attendre; the anonymous subclasses capture final locals of the test.
	 */
	abstract static class Condition {
		abstract boolean vraie();
	}

	@BeforeEach
	void creerEcran() {
		ihm = new IHMPersonnagesThreads();
		// fairePas takes the right edge from zone.getBounds().width, so the 600 width fixes every
		// expected position below, and the panel starts a character at 300, its centre.
		ihm.panneauDessin.setSize(600, 400);
	}

	@AfterEach
	void arreterMarches() {
		// supprimer interrupts the walking thread and wakes a suspended one, so attendreMarche
		// returns false and each loop ends.
		for (Personnage p : ihm.getPersonnages()) p.supprimer();
		attendreFinDesThreads();
	}

	// --- pilotage de l'écran ---

	private AbstractButton bouton(Container c, String texte) {
		// Depth-first search that returns the first button with exactly this text, or null when
		// none matches.
		for (Component f : c.getComponents()) {
			if (f instanceof AbstractButton && texte.equals(((AbstractButton) f).getText())) return (AbstractButton) f;
			if (f instanceof Container) {
				AbstractButton b = bouton((Container) f, texte);
				if (b != null) return b;
			}
		}
		return null;
	}

	private void cliquer(String texte) {
		AbstractButton b = bouton(ihm, texte);
		// Menu items sit in the first menu's popup rather than under the applet, so they are
		// searched there when the screen has no such button.
		if (b == null) b = bouton(ihm.getMenuBarre().getMenu(0).getPopupMenu(), texte);
		b.doClick();
	}

	// le champ de texte à côté de l'étiquette donnée, validé avec entrée
	private boolean saisir(Container c, String etiquette, String texte) {
		// Once the label matches, the first JTextField in the same container is used, so label and
		// field must share a parent. postActionEvent fires the field's listeners as Enter would.
		// Returns false when no label matches, which lets tests assert that the field exists.
		for (Component f : c.getComponents()) {
			if (f instanceof JLabel && etiquette.equals(((JLabel) f).getText())) {
				for (Component g : c.getComponents()) {
					if (g instanceof JTextField) {
						((JTextField) g).setText(texte);
						((JTextField) g).postActionEvent();
						return true;
					}
				}
			}
			if (f instanceof Container && saisir((Container) f, etiquette, texte)) return true;
		}
		return false;
	}

	@SuppressWarnings("rawtypes")
	private JList liste(Container c) {
		for (Component f : c.getComponents()) {
			if (f instanceof JList) return (JList) f;
			if (f instanceof Container) {
				JList l = liste((Container) f);
				if (l != null) return l;
			}
		}
		return null;
	}

	private void cliquerDessin(int x, int y) {
		// dispatchEvent delivers the click synchronously to the panel's mouse listeners, so the
		// selection has changed when this returns.
		ihm.panneauDessin.dispatchEvent(new MouseEvent(ihm.panneauDessin, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, x, y, 1, false));
	}

	private Personnage selectionne() {
		return ihm.getPersonnageSelectionne();
	}

	private BufferedImage dessin() {
		// Painting off-screen keeps the checks independent of any visible window; the image has
		// the panel's size.
		BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		ihm.panneauDessin.paint(g);
		g.dispose();
		return image;
	}

	/**
	 * Counts pixels whose RGB equals the color exactly, so antialiased shades are not counted.
	 */
	private int pixels(Color couleur) {
		BufferedImage image = dessin();
		int n = 0;
		for (int i = 0; i < image.getWidth(); i++)
			for (int j = 0; j < image.getHeight(); j++)
				if (image.getRGB(i, j) == couleur.getRGB()) n++;
		return n;
	}

	// le coin haut gauche du tour est dessiné
	private boolean tourDessine(Bonhomme b) {
		// Reads only the rectangle's top-left corner and assumes the outline is drawn in the
		// character's own color.
		Rectangle r = b.getRectangle();
		return dessin().getRGB(r.x, r.y) == b.getCouleur().getRGB();
	}

	private void attendre(Condition c) {
		// Polls every 10 ms; after 20 seconds the assertion fails the test instead of hanging.
		long fin = System.currentTimeMillis() + 20000;
		while (!c.vraie()) {
			assertTrue(System.currentTimeMillis() < fin, "attente trop longue");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {}
		}
	}

	private void attendreDeplacement(final Personnage p) {
		// x is captured before waiting, so any step in either direction, including a wrap, ends
		// the wait.
		final int x = p.getX();
		attendre(new Condition() {
			boolean vraie() { return p.getX() != x; }
		});
	}

	// le nombre de threads qui exécutent du code de Personnage
	private int threadsPersonnage() {
		int n = 0;
		// The break counts each thread once. The prefix also matches anonymous classes such as the
		// jump and walk threads declared inside Personnage.
		for (StackTraceElement[] pile : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : pile) {
				if (e.getClassName().startsWith("personnages.Personnage")) {
					n++;
					break;
				}
			}
		}
		return n;
	}

	private void attendreFinDesThreads() {
		attendre(new Condition() {
			boolean vraie() { return threadsPersonnage() == 0; }
		});
	}

	// x stable pendant plusieurs pauses de la marche
	private void assertImmobile(Personnage p) throws InterruptedException {
		// Each 300 ms gap spans several default 100 ms pauses, so a walking character would have
		// moved.
		Thread.sleep(300);
		int x = p.getX();
		Thread.sleep(300);
		assertEquals(x, p.getX());
	}

	// --- une tâche, un test ---

	@Test
	void leMenuChoisitCeQueCreerFabrique() {
		cliquer("Creer");
		assertTrue(selectionne() instanceof Bonhomme);
		cliquer("chien");
		cliquer("Creer");
		assertTrue(selectionne() instanceof Chien);
		cliquer("balle");
		cliquer("Creer");
		assertTrue(selectionne() instanceof Balle);
		cliquer("bonhomme");
		cliquer("Creer");
		assertTrue(selectionne() instanceof Bonhomme);
		assertEquals(4, ihm.getPersonnages().size());
	}

	@Test
	void creerFabriqueLePersonnageSelectionneAvecSonTour() {
		liste(ihm).setSelectedIndex(1);
		cliquer("gauche");
		cliquer("cyclique");
		saisir(ihm, "taille", "60");
		cliquer("Creer");
		Bonhomme a = (Bonhomme) selectionne();
		assertTrue(ihm.getPersonnages().contains(a));
		// A step of 20 from 300 gives 320 in unPasAvanceEtChangeLaSilhouette, so the default size
		// is 40; here the size is typed as 60 and x is still the centre.
		assertEquals(300, a.getX());
		assertEquals(60, a.getTaille());
		assertEquals(Color.GREEN, a.getCouleur());
		assertEquals(1, a.getDirection());
		assertTrue(a.getCyclique());
		assertTrue(tourDessine(a));

		cliquer("chien");
		cliquer("Creer");
		assertNotSame(a, selectionne());
		// Only the selected character shows its outline, so creating a new one hides the previous
		// one's.
		assertFalse(tourDessine(a));
	}

	@Test
	void unPasAvanceEtChangeLaSilhouette() {
		cliquer("Creer");
		Bonhomme b = (Bonhomme) selectionne();
		Rectangle debout = b.getRectangle();
		cliquer("Un pas");
		assertEquals(320, b.getX());
		// silhouetteSuivante changes the pose, so the bounding width changes with the step.
		assertNotEquals(debout.width, b.getRectangle().width);
	}

	@Test
	void tuerSupprimeLeSelectionne() {
		cliquer("Creer");
		Personnage p = selectionne();
		cliquer("Tuer");
		assertTrue(p.estSupprime());
		assertFalse(ihm.getPersonnages().contains(p));
		assertNull(selectionne());
	}

	@Test
	void laListeColoreLeSelectionneEtLesSuivants() {
		cliquer("Creer");
		Personnage p = selectionne();
		// Index 0 is red; the color goes to the selected character and to those created
		// afterwards.
		liste(ihm).setSelectedIndex(0);
		assertEquals(Color.RED, p.getCouleur());
		assertTrue(pixels(Color.RED) > 0);
		cliquer("Creer");
		assertEquals(Color.RED, selectionne().getCouleur());
	}

	@Test
	void leChampTailleRetailleLeSelectionne() {
		cliquer("Creer");
		assertTrue(saisir(ihm, "taille", "80"));
		assertEquals(80, selectionne().getTaille());
		// Text that is not a number leaves the size unchanged.
		saisir(ihm, "taille", "grand");
		assertEquals(80, selectionne().getTaille());
	}

	@Test
	void gaucheEtDroiteOrientent() {
		cliquer("Creer");
		Personnage p = selectionne();
		cliquer("gauche");
		cliquer("Un pas");
		// Facing left, one step is -taille/2: 300 - 20 = 280.
		assertEquals(280, p.getX());
		cliquer("Creer");
		assertEquals(1, selectionne().getDirection());
		cliquer("droite");
		assertEquals(0, selectionne().getDirection());
	}

	@Test
	void rectangleMontreOuCacheLeTour() {
		cliquer("Creer");
		Bonhomme b = (Bonhomme) selectionne();
		cliquer("rectangle");
		assertFalse(tourDessine(b));
		cliquer("rectangle");
		assertTrue(tourDessine(b));
	}

	@Test
	void cycliqueChoisitSiLeSelectionneRevientAuBord() {
		cliquer("Creer");
		Personnage p = selectionne();
		cliquer("cyclique");
		assertTrue(p.getCyclique());
		cliquer("cyclique");
		assertFalse(p.getCyclique());
	}

	@Test
	void unClicSelectionneSansChangerSonMode() {
		cliquer("Creer");
		Bonhomme a = (Bonhomme) selectionne();
		cliquer("cyclique");
		cliquer("gauche");
		cliquer("chien");
		cliquer("Creer");
		Chien b = (Chien) selectionne();
		cliquer("cyclique");
		cliquer("droite");
		assertTrue(a.getCyclique());
		assertFalse(b.getCyclique());

		cliquerDessin(a.getX(), a.getY());
		assertSame(a, selectionne());
		assertTrue(a.getCyclique());
		assertTrue(bouton(ihm, "cyclique").isSelected());
		assertTrue(bouton(ihm, "gauche").isSelected());
		assertTrue(tourDessine(a));
		Rectangle r = b.getRectangle();
		// b is no longer selected, so its bottom-left outline corner must not be drawn.
		assertNotEquals(b.getCouleur().getRGB(), dessin().getRGB(r.x, r.y + r.height));

		cliquerDessin(b.getX(), b.getY());
		assertSame(b, selectionne());
		assertTrue(bouton(ihm, "droite").isSelected());
		assertFalse(bouton(ihm, "cyclique").isSelected());
		assertTrue(a.getCyclique());
		assertFalse(tourDessine(a));
	}

	@Test
	void laBarreDEspaceFaitSauter() {
		cliquer("Creer");
		final Personnage p = selectionne();
		final int y = p.getY();
		KeyEvent espace = new KeyEvent(ihm, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
				KeyEvent.VK_SPACE, ' ');
		// The key event goes straight to each key listener, so keyboard focus plays no part.
		for (KeyListener l : ihm.getKeyListeners()) l.keyPressed(espace);
		attendre(new Condition() {
			// The jump height is (5 - |5 - i|) * taille / 4 for i = 1..10; with size 40 that gives
			// 10, 20, 30, 40, 50, 40, 30, 20, 10, 0, so y ends where it began.
			boolean vraie() { return p.getY() < y; }
		});
		attendre(new Condition() {
			boolean vraie() { return p.getY() == y; }
		});
		assertEquals(300, p.getX());
		attendreFinDesThreads();
		assertEquals(y, p.getY());
	}

	@Test
	void demarrerReposMarcherEtTuer() throws InterruptedException {
		cliquer("cyclique");
		cliquer("Creer");
		Personnage a = selectionne();
		cliquer("demarrer");
		// The second demarrer returns early because marche is already set, which is why exactly
		// one Personnage thread exists.
		cliquer("demarrer");
		attendreDeplacement(a);
		assertEquals(1, threadsPersonnage());

		cliquer("chien");
		cliquer("Creer");
		Personnage b = selectionne();
		cliquer("demarrer");
		attendreDeplacement(b);
		attendreDeplacement(a);

		cliquer("repos");
		assertImmobile(b);
		cliquer("marcher");
		attendreDeplacement(b);

		// b is suspended before it is killed; supprimer's notifyAll wakes its waiting thread,
		// which then sees supprime and stops.
		cliquer("repos");
		cliquer("Tuer");
		cliquerDessin(a.getX(), a.getY());
		cliquer("Tuer");
		attendreFinDesThreads();
		assertTrue(ihm.getPersonnages().isEmpty());
	}

	@Test
	void leChampVitesseReglePauseDeLaMarche() throws InterruptedException {
		cliquer("cyclique");
		cliquer("Creer");
		Personnage p = selectionne();
		// With a 60000 ms pause, the thread makes one step and then sleeps, so x stops changing.
		// The teardown's interrupt cuts the sleep short and lets the thread end.
		assertTrue(saisir(ihm, "vitesse", "60000"));
		cliquer("demarrer");
		attendreDeplacement(p);
		assertImmobile(p);
	}

	@Test
	void leBonhommeDitBonjourPuisRemarche() {
		cliquer("Creer");
		Bonhomme b = (Bonhomme) selectionne();
		int debout = b.getRectangle().width;
		long debut = System.currentTimeMillis();
		b.direBonjour();
		// direBonjour blocks for at least 2 s and leaves a wider pose until the next step.
		assertTrue(System.currentTimeMillis() - debut >= 2000);
		assertTrue(b.getRectangle().width > debout);
		cliquer("Un pas");
		assertEquals(debout, b.getRectangle().width);
	}

	// --- les règles ---

	@Test
	void auBordUnCycliqueRevientDeLAutreCote() {
		cliquer("cyclique");
		cliquer("Creer");
		Personnage p = selectionne();
		// Fifteen steps of 20 take x from 300 to 600, still within bounds. The sixteenth gives
		// 620, which wraps to (620 + 600) % 600 = 20. Facing left, 20 - 20 = 0 is kept, and 0 - 20
		// wraps to 580.
		for (int i = 0; i < 15; i++) cliquer("Un pas");
		assertEquals(600, p.getX());
		cliquer("Un pas");
		assertEquals(20, p.getX());
		cliquer("gauche");
		cliquer("Un pas");
		cliquer("Un pas");
		assertEquals(580, p.getX());
		assertTrue(ihm.getPersonnages().contains(p));
	}

	@Test
	void auBordUnNonCycliqueTombePuisEstSupprime() {
		cliquer("Creer");
		Bonhomme b = (Bonhomme) selectionne();
		// The sixteenth step would reach 620, so without wrapping the character falls at 600 in
		// silhouette 20, a pose wider than tall.
		for (int i = 0; i < 15; i++) cliquer("Un pas");
		cliquer("Un pas");
		assertEquals(600, b.getX());
		assertTrue(b.getRectangle().width > b.getRectangle().height);
		assertFalse(b.estSupprime());
		// Silhouette 21 still keeps the character selected; only the next step deletes it, and
		// then the screen drops it and clears the selection.
		cliquer("Un pas");
		assertSame(b, selectionne());
		cliquer("Un pas");
		assertTrue(b.estSupprime());
		assertFalse(ihm.getPersonnages().contains(b));
		assertNull(selectionne());
	}

	@Test
	void tombeEnMarchantIlResteDansLaListeSansEtreDessineNiTrouve() {
		// Red, non-cyclic and with a 1 ms pause, the character walks off the edge, falls and
		// deletes itself, and its thread ends. It stays in the list, but dessiner draws nothing
		// and estDedans is false, so no red pixel remains and a click at its spot keeps b
		// selected.
		liste(ihm).setSelectedIndex(0);
		cliquer("Creer");
		final Personnage a = selectionne();
		saisir(ihm, "vitesse", "1");
		cliquer("demarrer");
		attendre(new Condition() {
			boolean vraie() { return a.estSupprime(); }
		});
		attendreFinDesThreads();
		assertTrue(ihm.getPersonnages().contains(a));
		assertEquals(0, pixels(Color.RED));

		cliquer("chien");
		cliquer("Creer");
		Personnage b = selectionne();
		cliquerDessin(a.getX(), a.getY());
		assertSame(b, selectionne());
	}
}
