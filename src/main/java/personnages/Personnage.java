package personnages;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

// Cette classe représente un personnage qui se dessine dans une zone,
// fait des pas, saute et peut marcher seul dans son propre thread
public abstract class Personnage
{

    protected Component zone; // le panneau de dessin
    protected int x;
    protected int y;
    protected int silhouette = 10; // bonhomme normal

    private int taille;
    private Color couleur;
    private int direction = 0; // 0 droite, 1 gauche
    private boolean cyclique;
    private boolean tour;
    private int vitesse = 100; // pause entre deux pas, en millisecondes

    private boolean supprime;
    private boolean suspendu;
    private volatile boolean enSaut; // remis à faux par le thread du saut
    private Thread marche;

    public Personnage()
    {
    }

    public Personnage(Component zone, int x, int y, int taille, Color couleur,
            boolean cyclique)
    {
        this.zone = zone;
        this.x = x;
        this.y = y;
        this.taille = taille;
        this.couleur = couleur;
        this.cyclique = cyclique;
    }

    abstract void dessinerP(Graphics g);

    abstract int silhouetteSuivante();

    abstract Rectangle getRectangle();

    // dessine le personnage et, si demandé, son enveloppe rectangulaire
    public void dessiner(Graphics g)
    {
        // A removed character is no longer drawn, even while it is still held in a list.
        if (supprime)
            return;
        dessinerP(g);
        if (tour)
        {
            Rectangle r = getRectangle();
            g.drawRect(r.x, r.y, r.width, r.height);
        }
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getTaille()
    {
        return taille;
    }

    public void setTaille(int taille)
    {
        this.taille = taille;
        zone.repaint();
    }

    public Color getCouleur()
    {
        return couleur;
    }

    public void setCouleur(Color couleur)
    {
        this.couleur = couleur;
        zone.repaint();
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public boolean getCyclique()
    {
        return cyclique;
    }

    public void setCyclique(boolean cyclique)
    {
        this.cyclique = cyclique;
    }

    public void setTour(boolean tour)
    {
        this.tour = tour;
        zone.repaint();
    }

    public void setVitesse(int vitesse)
    {
        this.vitesse = vitesse;
    }

    // prend la silhouette et la position données et redessine la zone
    public void faireMouvement(int silhouette, int x, int y)
    {
        this.silhouette = silhouette;
        this.x = x;
        this.y = y;
        zone.repaint();
    }

    /**
     * An interrupt only ends the pause early; the caught exception clears the interrupt flag, so
     * callers rely on supprime instead.
     */
    public void dormir(int ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
        }
    }

    // un pas dans la direction du personnage ; au bord de la zone,
    // il revient de l'autre côté s'il est cyclique, sinon il tombe
    // (silhouettes 20 puis 21) et il est supprimé au pas suivant
    public synchronized void fairePas()
    {
        if (supprime)
            return;
        // Checked before 20, so a fall shows silhouette 20, then 21, and only the step after that
        // removes the character.
        if (silhouette == 21)
        {
            supprimer();
            return;
        }
        if (silhouette == 20)
        {
            faireMouvement(21, x, y);
            return;
        }
        int largeur = zone.getBounds().width;
        // A step is half the size: with taille 40, x 300 becomes 320 going right or 280 going
        // left.
        int pas = (direction == 0) ? taille / 2 : -taille / 2;
        int nouveauX = x + pas;

        // Both edges 0 and largeur count as inside. Cyclic wrap with largeur 600: 620 gives 20,
        // and -20 gives 580.
        if (nouveauX >= 0 && nouveauX <= largeur)
            faireMouvement(silhouetteSuivante(), nouveauX, y);
        else if (cyclique)
            faireMouvement(silhouetteSuivante(), (nouveauX + largeur) % largeur, y);
        else
            faireMouvement(20, x, y);
    }

    public boolean estSupprime()
    {
        return supprime;
    }

    public synchronized void supprimer()
    {
        supprime = true;
        // The interrupt cuts the walking thread's sleep and notifyAll its wait, so attendreMarche
        // returns false at once.
        if (marche != null)
            marche.interrupt();
        notifyAll();
        zone.repaint();
    }

    public boolean estDedans(int x, int y)
    {
        return !supprime && getRectangle().contains(x, y);
    }

    // le personnage monte puis redescend là où il était,
    // dans son propre thread pour que chaque mouvement se voie
    public synchronized void sauter()
    {
        // While a jump runs, a new request does nothing.
        if (enSaut)
            return;
        enSaut = true;
        final int yDepart = y;
        new Thread()
        {
            public void run()
            {
                for (int i = 1; i <= 10; i++)
                {
                    // The offset is (5 - |5 - i|) * taille / 4, that is 1,2,3,4,5,4,3,2,1,0
                    // quarters: with taille 40 the top is 50 pixels up, and i = 10 lands back on
                    // yDepart. x is read again each time, so walking goes on during a jump.
                    faireMouvement(silhouette, x, yDepart - (5 - Math.abs(5 - i)) * taille / 4);
                    dormir(50);
                }
                enSaut = false;
            }
        }.start();
    }

    // le personnage marche seul dans son propre thread jusqu'à sa suppression
    public synchronized void demarrer()
    {
        // One walking thread per character: marche is never reset, so a removed character cannot
        // be started again.
        if (marche != null)
            return;
        marche = new Thread()
        {
            public void run()
            {
                // The check comes before every step, so a suspension or removal takes effect
                // before the next step.
                while (attendreMarche())
                {
                    fairePas();
                    dormir(vitesse);
                }
            }
        };
        marche.start();
    }

    public synchronized void suspendre()
    {
        suspendu = true;
    }

    public synchronized void reprendre()
    {
        suspendu = false;
        notifyAll();
    }

    // attend la fin du repos ; vrai tant que le personnage n'est pas supprimé
    private synchronized boolean attendreMarche()
    {
        // Loops after every wakeup; interrupts are ignored and only supprime or reprendre ends the
        // wait.
        while (suspendu && !supprime)
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
            }
        }
        return !supprime;
    }
}
