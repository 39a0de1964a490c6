/*
 * Control panel for characters. Buttons, direction and rectangle boxes, a color list and a size
 * field sit above a drawing area that paints the shared personnages list. The panel listens to its
 * own widgets, its menu items, the keyboard and the drawing area's mouse clicks. Each handler
 * either changes a default for the next creation (genre, taille, couleur, direction) or applies
 * the change at once to the single selected character. Creating or clicking a character selects it
 * and calls setTour(true), while the previous one gets setTour(false). Killing it, or a step that
 * marks it deleted, removes it from the list and clears the selection.
 */
package talveFen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import personnages.Balle;
import personnages.Bonhomme;
import personnages.Chien;
import personnages.Personnage;

public class IHMPersonnages extends JPanel 
implements KeyListener,ActionListener,ListSelectionListener,ItemListener,MouseListener{
	public static final long serialVersionUID = 1L;

	/**
	 * The drawing area's constructor reads these for its preferred size. They must stay declared
	 * above panneauDessin, since field initializers run in order. Later setLargeur or setHauteur
	 * calls only change the field and don't resize that panel.
	 */
	private int largeur = 600;
	private int hauteur = 400;

	private JButton creer = new JButton("Creer");
	private JButton pas = new JButton("Un pas");
	private JButton tuer = new JButton("Tuer");


	private JCheckBox rectangle = new JCheckBox("rectangle");
	private JCheckBox cyclique = new JCheckBox("cyclique");

	private JList<Couleur> listeCouleurs;

	private JTextField saisie = new JTextField(4);

	private JCheckBox droite = new JCheckBox("droite");
	private JCheckBox gauche = new JCheckBox("gauche");

	/**
	 * Defaults copied into each new character. The size field, the color list and the direction
	 * boxes update them, and direction 0 stands for droite while 1 stands for gauche.
	 */
	private int taille = 40;
	private Color couleur = Color.BLACK;
	private int direction = 0;

	private JMenuBar menuBarre = new JMenuBar();
	private JMenu menuPersonnage = new JMenu("personnage");
	private JMenuItem itemBonhomme = new JMenuItem("bonhomme");
	private JMenuItem itemChien = new JMenuItem("chien");
	private JMenuItem itemBalle = new JMenuItem("balle");
	/**
	 * Kind built by the "Creer" button, chosen through the menu. The three codes below are only
	 * compared with one another.
	 */
	private int genre = BONHOMME;

	private static final int BONHOMME = 100;
	private static final int BALLE= 101;
	private static final int CHIEN = 102;

	protected JPanel panneauBoutons;
	protected Box panneauTextes;
	
	/**
	 * The buttons, boxes, color list and space key act only on this character. It is null before
	 * the first creation and after a kill or deletion.
	 */
	private Personnage personnageSelectionne;

	/**
	 * Built during field initialization, before the constructor body runs. It only stores this
	 * panel, reads the size and registers this panel as its mouse listener, and it reads
	 * personnages later when painting.
	 */
	DessinPersonnages panneauDessin = new DessinPersonnages(this);
	
	ArrayList<Personnage> personnages = new ArrayList<Personnage>();

	public IHMPersonnages(){

		setLayout(new BorderLayout(5,5)); 

		//gestion clavier
		addKeyListener(this); 
		//ecoute les boutons
		creer.addActionListener(this);
		pas.addActionListener(this);
		saisie.addActionListener(this);
		tuer.addActionListener(this);
		//ecoute les menus
		itemBonhomme.addActionListener(this);
		itemChien.addActionListener(this);
		itemBalle.addActionListener(this);
		//ecoute les checkbox
		droite.addItemListener(this);
		gauche.addItemListener(this);
		rectangle.addItemListener(this);
		cyclique.addItemListener(this);

		// Kept in fields so the thread subclass can add its own controls and lay the panels out
		// again.
		panneauBoutons = new JPanel();

		//partie gauche panneau de contrôle
		JPanel zone = new JPanel();
		zone.setLayout(new GridLayout(3,1));
		zone.add(creer);
		zone.add(pas);
		zone.add(tuer);
		panneauBoutons.add(zone);

		//partie centrale de sélection de la direction
		ButtonGroup groupe = new ButtonGroup();
		groupe.add(droite);
		groupe.add(gauche);
		droite.setSelected(true);
		zone = new JPanel();
		zone.setLayout(new BoxLayout(zone,BoxLayout.Y_AXIS));
		zone.add(gauche);
		zone.add(droite);
		zone.add(rectangle);
		zone.add(cyclique);
		panneauBoutons.add(zone);

		//partie centrale liste de couleurs
		Vector<Couleur> liste = new Vector<Couleur>();
		liste.add(Couleur.ROUGE);
		liste.add(Couleur.VERT);
		liste.add(Couleur.BLEU);
		liste.add(Couleur.MAGENTA);
		liste.add(Couleur.JAUNE);
		liste.add(Couleur.ORANGE);
		liste.add(Couleur.ROSE);
		liste.add(Couleur.CYAN);
		liste.add(Couleur.NOIR);
		listeCouleurs = new JList<Couleur>(liste);
		listeCouleurs.addListSelectionListener(this);
		JScrollPane listeAvecAscenseurs = new JScrollPane(listeCouleurs);
		panneauBoutons.add(listeAvecAscenseurs);

		//Partie centrale Text
		saisie.setText(Integer.toString(taille));
		panneauTextes = Box.createVerticalBox();
		panneauTextes.add(new JLabel("valider avec entree"));
		zone = new JPanel();
		zone.add(new JLabel("taille"));
		zone.add(saisie);
		panneauTextes.add(zone);
		panneauBoutons.add(panneauTextes);


		add(panneauBoutons,"North");

		//partie centrale panneau graphique
		add(panneauDessin,"Center");

		//barre de menu
		menuBarre.add(menuPersonnage);
		menuPersonnage.add(itemBonhomme);
		menuPersonnage.add(itemChien);
		menuPersonnage.add(itemBalle);

		setBackground(Color.WHITE);
		setSize(largeur,hauteur); 
		setVisible(true);
	}

	public void setHauteur(int hauteur){
		this.hauteur = hauteur;
	}

	public JMenuBar getMenuBarre(){
		return menuBarre;


	}

	public int getLargeur(){
		return largeur;
	}

	public void setLargeur(int largeur){
		this.largeur = largeur;
	}

	public int getHauteur(){
		return hauteur;
	}

	public Personnage getPersonnageSelectionne() {
		return personnageSelectionne;
	}
	
	public ArrayList<Personnage>  getPersonnages(){
		return this.personnages;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == creer){
			if (personnageSelectionne != null) personnageSelectionne.setTour(false);
			// The size is read again here, so a value typed without pressing Enter still applies
			// to the new character.
			taille = Integer.parseInt(saisie.getText());
			// The start point depends on the kind. With the 600×400 defaults a bonhomme starts at
			// (300, 266), a balle at (450, 266) and a chien at (150, 266), since 2*400/3 rounds
			// down.
			if (genre == BONHOMME) personnageSelectionne = new Bonhomme(panneauDessin,largeur/2,2*hauteur/3,taille,couleur,cyclique.isSelected());
			else if (genre == BALLE) personnageSelectionne = new Balle(panneauDessin,3*largeur/4,2*hauteur/3,taille,couleur,cyclique.isSelected());
			else if (genre == CHIEN) personnageSelectionne = new Chien(panneauDessin,largeur/4,2*hauteur/3,taille,couleur,cyclique.isSelected());

			personnages.add(personnageSelectionne);
			
			// If the box was unchecked, this fires itemStateChanged, which already sees the new
			// character as selected. The explicit setTour below covers the case where the box was
			// already checked and no event fires.
			rectangle.setSelected(true);
			personnageSelectionne.setTour(true);

			// The new character takes the current defaults; its color was already passed to the
			// constructor.
			personnageSelectionne.setDirection(direction);
			personnageSelectionne.setTaille(taille);
			
			panneauDessin.repaint();
		}
		else if (e.getSource() == pas){
			if (personnageSelectionne != null){
				// A step may mark the character as deleted. It is then dropped from the list so it
				// is neither painted nor clickable.
				personnageSelectionne.fairePas();
				if (personnageSelectionne.estSupprime()){
					personnages.remove(personnageSelectionne);
					personnageSelectionne = null;
				}
				panneauDessin.repaint();
			}
			
		}
		else if (e.getSource() == itemBonhomme){
			genre = BONHOMME;
		}
		else if (e.getSource() == itemChien){
			genre = CHIEN;
		}
		else if (e.getSource() == itemBalle){
			genre = BALLE;
		}
		else if (e.getSource() == saisie){
			try{
				// Enter in the size field resizes the selected character and sets the default for
				// later ones. Non-numeric text is ignored and leaves taille unchanged.
				taille = Integer.parseInt(saisie.getText());
				if (personnageSelectionne != null) personnageSelectionne.setTaille(taille);
			}catch(NumberFormatException e1){}
		}
		else if (e.getSource() == tuer){
			if (personnageSelectionne != null){
				personnageSelectionne.supprimer();
				personnages.remove(personnageSelectionne);
				personnageSelectionne = null;
				panneauDessin.repaint();
			}
		}	

		// Clicking a button or menu item takes keyboard focus. Taking it back lets keyPressed keep
		// receiving the space bar.
		requestFocus();
		
	}


	@Override
	public void valueChanged(ListSelectionEvent evt) {
		if (evt.getSource() == listeCouleurs){
			// The chosen color also becomes the default for the next creation.
			couleur = listeCouleurs.getSelectedValue();
			if (personnageSelectionne != null) personnageSelectionne.setCouleur(couleur);
		}

	}


	@Override
	public void itemStateChanged(ItemEvent evt) {
		// The event kind (checked or unchecked) isn't tested: any event on droite sets 0 and any
		// event on gauche sets 1.
		if (evt.getSource() == droite){
			direction = 0;
			if (personnageSelectionne != null) personnageSelectionne.setDirection(direction);
		}
		else if (evt.getSource() == gauche){
			direction = 1;
			if (personnageSelectionne != null) personnageSelectionne.setDirection(direction);
		}
		else if (evt.getSource() == rectangle){
			// The rectangle and cyclique boxes pass their actual checked state to the selected
			// character.
			if (personnageSelectionne != null) personnageSelectionne.setTour(rectangle.isSelected());
		}
		else if (evt.getSource() == cyclique){
			if (personnageSelectionne != null) personnageSelectionne.setCyclique(cyclique.isSelected());
		}

		requestFocus();
	}


	@Override
	public void mouseClicked(MouseEvent evt) {
		int x = evt.getX();
		int y = evt.getY();
		
		// recherche le personnage à la position (x,y) s’il  existe
		// le sélectionne et met à jour son état pour la suite
		Personnage select = null;
		// Characters are tested in list order, so when several overlap at the click, the earliest
		// created one wins.
		for(Personnage p : personnages){
			if (p.estDedans(x,y)){
				select = p;
				break;
			}
		}

		// Clicking an empty spot changes nothing, and the current selection stays.
		if (select != null){
			if (personnageSelectionne != null) personnageSelectionne.setTour(false);
			// The selection switches before the boxes are updated, so the item events they fire
			// reach the clicked character and only write back its own values.
			personnageSelectionne = select;
			//le personnage selectionné est mis à jour > on fait un copie des attributs	
			if (select.getDirection() == 0) droite.setSelected(true);
			else gauche.setSelected(true);
			cyclique.setSelected(select.getCyclique());
			
			personnageSelectionne.setTour(true);
			repaint();
		}		

	}

	@Override
	public void mouseReleased(MouseEvent evt) {

	}


	@Override
	public void mouseEntered(MouseEvent evt) {

	}


	@Override
	public void mouseExited(MouseEvent evt) {

	}


	@Override
	public void mousePressed(MouseEvent evt) {

	}


	@Override
	public void keyPressed(KeyEvent evt) {
		// Space makes the selected character jump. It only arrives here while this panel holds
		// focus.
		if (evt.getKeyCode() == KeyEvent.VK_SPACE ){
			if (personnageSelectionne != null) 	personnageSelectionne.sauter();
		}

	}




	@Override
	public void keyReleased(KeyEvent evt) {

	}


	@Override
	public void keyTyped(KeyEvent evt) {

	}

}
