package personnages;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

// Cette classe représente un chien
public class Chien extends Personnage
{

    // les autres silhouettes
    private final static int PAS_DROITE1 = 11;
    /**
     * These values must stay distinct from 10 (standing) and 20 or 21 (fallen), used as literals
     * below; the dog has no greeting poses.
     */
    private final static int PAS_DROITE2 = 12;
    private final static int PAS_GAUCHE1 = 13;
    private final static int PAS_GAUCHE2 = 14;

    public Chien()
    {
        super();
    }

    public Chien(Component zone, int x, int y, int taille, Color couleur,
            boolean cyclique)
    {

        super(zone, x, y, taille, couleur, cyclique);
    }

    /**
     * Outside the standing pose the body is a horizontal line at y from x - bT10 to x + bT10.
     * Walking legs reach y + bT10, fallen legs only y + bT3.
     */
    public void dessinerP(Graphics g)
    {
        float bT = donneBaseTaille();
        int bT2 = (int) (bT * 2);
        int bT3 = (int) (bT * 3);
        int bT4 = (int) (bT * 4);
        int bT5 = (int) (bT * 5);
        int bT6 = (int) (bT * 6);
        int bT7 = (int) (bT * 7);
        int bT8 = (int) (bT * 8);
        int bT9 = (int) (bT * 9);
        int bT10 = (int) (bT * 10);
        int bT11 = (int) (bT * 11);
        int bT14 = (int) (bT * 14);
        int bT15 = (int) (bT * 15);
        int bT17 = (int) (bT * 17);
        int bT19 = (int) (bT * 19);
        int bT20 = (int) (bT * 20);
        int bT22 = (int) (bT * 22);
        int bT23 = (int) (bT * 23);

        g.setColor(getCouleur());

        // A silhouette outside these cases draws nothing.
        switch (silhouette) {
            case 10: // chien debout
                g.drawLine(x, y, x + bT2, y + bT2);
                g.drawLine(x, y, x, y - bT5);

                g.drawOval(x - bT3, y - bT11, bT6, bT6);
                g.drawLine(x, y, x - bT2, y + bT10);
                g.drawLine(x, y, x + bT2, y + bT10);
                g.drawLine(x + bT2, y + bT2, x, y + bT10);
                g.drawLine(x + bT2, y + bT2, x + bT4, y + bT10);
                break;
            // Right-walking poses put the head past x + bT14; the left-walking poses mirror them
            // around x.
            case PAS_DROITE1: // chien jambe droite à l'arrière
                g.drawLine(x - bT10, y, x + bT10, y);
                g.drawLine(x + bT10, y, x + bT14, y - bT8);

                g.drawOval(x + bT14, y - bT11, bT8, bT6);
                g.drawLine(x - bT10, y, x - bT11, y + bT10);
                g.drawLine(x - bT10, y, x - bT9, y + bT10);
                g.drawLine(x + bT10, y, x + bT11, y + bT10);
                g.drawLine(x + bT10, y, x + bT9, y + bT10);
                break;
            case PAS_DROITE2: // chien jambe droite à l'arrière et bras
                     // vers la gauche
                g.drawLine(x - bT10, y, x + bT10, y);
                g.drawLine(x + bT10, y, x + bT15, y - bT4);

                g.drawOval(x + bT15, y - bT7, bT8, bT6);
                g.drawLine(x - bT10, y, x - bT14, y + bT10);
                g.drawLine(x - bT10, y, x - bT6, y + bT10);
                g.drawLine(x + bT10, y, x + bT14, y + bT10);
                g.drawLine(x + bT10, y, x + bT6, y + bT10);
                break;
            case PAS_GAUCHE1: // chien jambe gauche à l'arrière
                g.drawLine(x - bT10, y, x + bT10, y);
                g.drawLine(x - bT10, y, x - bT14, y - bT8);

                g.drawOval(x - bT22, y - bT11, bT8, bT6);
                g.drawLine(x - bT10, y, x - bT11, y + bT10);
                g.drawLine(x - bT10, y, x - bT9, y + bT10);
                g.drawLine(x + bT10, y, x + bT11, y + bT10);
                g.drawLine(x + bT10, y, x + bT9, y + bT10);
                break;
            case PAS_GAUCHE2: // chien jambe droite à l'arrière et bras
                     // vers la droite
                g.drawLine(x - bT10, y, x + bT10, y);
                g.drawLine(x - bT10, y, x - bT15, y - bT4);

                g.drawOval(x - bT23, y - bT7, bT8, bT6);
                g.drawLine(x - bT10, y, x - bT14, y + bT10);
                g.drawLine(x - bT10, y, x - bT6, y + bT10);
                g.drawLine(x + bT10, y, x + bT14, y + bT10);
                g.drawLine(x + bT10, y, x + bT6, y + bT10);
                break;
            // Fallen pose 20 puts the head on the left at x - bT23; pose 21 mirrors it to the
            // right.
            case 20: // chien tombé par terre (sur le côté)
                g.drawLine(x - bT10, y, x + bT10, y);
                g.drawLine(x - bT10, y, x - bT15, y - bT2);

                g.drawOval(x - bT23, y - bT5, bT8, bT6);
                g.drawLine(x + bT10, y, x + bT19, y + bT3);
                g.drawLine(x + bT10, y, x + bT20, y + bT2);
                g.drawLine(x - bT10, y, x - bT17, y + bT3);
                g.drawLine(x - bT10, y, x - bT3, y + bT3);
                break;
            case 21: // chien tombé par terre (sur le dos)
                g.drawLine(x - bT10, y, x + bT10, y);
                g.drawLine(x + bT10, y, x + bT15, y - bT2);

                g.drawOval(x + bT15, y - bT5, bT8, bT6);
                g.drawLine(x - bT10, y, x - bT19, y + bT3);
                g.drawLine(x - bT10, y, x - bT20, y + bT2);
                g.drawLine(x + bT10, y, x + bT17, y + bT3);
                g.drawLine(x + bT10, y, x + bT3, y + bT3);
                break;
        }
    }

    // retourne le rectangle représentant l'enveloppe rectangulaire
    // du graphisme du chien
    public Rectangle getRectangle()
    {
        int x = getX();
        int y = getY();
        float bT = donneBaseTaille();
        int bT3 = (int) (bT * 3);
        int bT5 = (int) (bT * 5);
        int bT7 = (int) (bT * 7);
        int bT8 = (int) (bT * 8);
        int bT11 = (int) (bT * 11);
        int bT14 = (int) (bT * 14);
        int bT17 = (int) (bT * 17);
        int bT20 = (int) (bT * 20);
        int bT22 = (int) (bT * 22);
        // bT21 is the standing and walking height, from the head at y - bT11 to the leg tips at y
        // + bT10.
        int bT21 = (int) (bT * 21);
        int bT23 = (int) (bT * 23);
        int bT33 = (int) (bT * 33);
        int bT37 = (int) (bT * 37);
        int bT43 = (int) (bT * 43);

        // Each box must enclose the matching drawing: with bT 10, PAS_DROITE1 spans x - 110 to x +
        // 220, the end of the head, and y - 110 to y + 100.
        switch (silhouette) {
            case 10: // debout
                return new Rectangle(x - bT3, y - bT11, bT7, bT21);
            case PAS_DROITE1: // jambe droite à l'arrière
                return new Rectangle(x - bT11, y - bT11, bT33, bT21);
            case PAS_DROITE2: // jambe droite à l'arrière et bras vers la gauche
                return new Rectangle(x - bT14, y - bT7, bT37, bT17);
            case PAS_GAUCHE1: // jambe gauche à l'arrière
                return new Rectangle(x - bT22, y - bT11, bT33, bT21);
            case PAS_GAUCHE2: // jambe droite à l'arrière et bras vers la droite
                return new Rectangle(x - bT23, y - bT7, bT37, bT17);
            case 20: // chien par terre (à moitié couché)
                return new Rectangle(x - bT23, y - bT5, bT43, bT8);
            case 21: // chien par terre (à fond couché)
                return new Rectangle(x - bT20, y - bT5, bT43, bT8);

        }
        // Any other silhouette yields null; callers must check.
        return null;
    }

    public int silhouetteSuivante()
    {
        int silhouetteSuivante = silhouette;
        // Direction 0 walks right through 11 and 12, any other value left through 13 and 14. Poses
        // of the other direction go back to 10 first; 20 and 21 come back unchanged.
        int direction = getDirection();

        if (direction == 0) // chien qui se déplace à droite
            switch (silhouette) {
                case 10: // debout
                case PAS_DROITE2: // jambe droite à l'arrière et
                         // bras vers la droite
                    silhouetteSuivante = PAS_DROITE1;
                    break;
                case PAS_DROITE1: // jambe droite à l'arrière
                    silhouetteSuivante = PAS_DROITE2;
                    break;
                case PAS_GAUCHE1: // jambe gauche à l'arrière
                case PAS_GAUCHE2: // jambe droite à l'arrière et bras
                         // vers la droite
                    silhouetteSuivante = 10;
                    break; // debout
            }
        else
            // chien qui se déplace à gauche
            switch (silhouette) {
                case 10: // debout
                case PAS_GAUCHE2: // jambe droite à l'arrière et bras
                         // vers la gauche
                    silhouetteSuivante = PAS_GAUCHE1;
                    break;
                case PAS_DROITE1: // jambe droite à l'arrière
                case PAS_DROITE2: // jambe droite à l'arrière et bras
                         // vers la droite
                    silhouetteSuivante = 10;
                    break; // debout
                case PAS_GAUCHE1: // jambe gauche à l'arrière
                    silhouetteSuivante = PAS_GAUCHE2;
                    break;
            }

        return silhouetteSuivante;
    }

    private float donneBaseTaille()
    {
        // Float arithmetic keeps a fractional unit: height 400 and taille 100 give 10.0, taille 5
        // gives 0.5.
        return (float) zone.getBounds().height * getTaille() / 4000;
    }
}
