package personnages;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

// Cette classe représente un bonhomme
public class Bonhomme extends Personnage
{

    // les autres silhouettes
    private static final int PAS_DROITE1 = 11;
    /**
     * These values must stay distinct from 10 (standing) and 20 or 21 (fallen), which every switch
     * below uses as literals.
     */
    private static final int PAS_DROITE2 = 12;
    private static final int PAS_GAUCHE1 = 13;
    private static final int PAS_GAUCHE2 = 14;

    private static final int BONJOURD = 15;
    private static final int BONJOURG = 16;

    public Bonhomme()
    {
        super();
    }

    public Bonhomme(Component zone, int x, int y, int taille, Color couleur,
            boolean cyclique)
    {

        super(zone, x, y, taille, couleur, cyclique);
    }

    /**
     * Standing and walking poses put the head top at y - bT33 and the feet at y + bT10, bT being
     * donneBaseTaille().
     */
    public void dessinerP(Graphics g)
    {
        float bT = donneBaseTaille();
        // Each multiple is truncated on its own, so bT10 need not be twice bT5: with bT 0.5, bT5
        // is 2 and bT10 is 5.
        int bT2 = (int) (bT * 2);
        int bT3 = (int) (bT * 3);
        int bT4 = (int) (bT * 4);
        int bT5 = (int) (bT * 5);
        int bT8 = (int) (bT * 8);
        int bT9 = (int) (bT * 9);
        int bT10 = (int) (bT * 10);
        int bT14 = (int) (bT * 14);
        int bT15 = (int) (bT * 15);
        int bT16 = (int) (bT * 16);
        int bT17 = (int) (bT * 17);
        int bT18 = (int) (bT * 18);
        int bT20 = (int) (bT * 20);
        int bT23 = (int) (bT * 23);
        int bT25 = (int) (bT * 25);
        int bT33 = (int) (bT * 33);

        g.setColor(getCouleur());

        // A silhouette outside these cases draws nothing.
        switch (silhouette) {
            case 10: // bonhomme normal
                g.drawLine(x, y - bT10, x, y - bT25); // corps
                g.drawOval(x - bT4, y - bT33, bT8, bT8); // tête

                // bras
                g.drawLine(x, y - bT23, x - bT5, y - bT10);
                g.drawLine(x, y - bT23, x + bT5, y - bT10);

                // jambes
                g.drawLine(x, y - bT10, x - bT3, y + bT10);
                g.drawLine(x, y - bT10, x + bT3, y + bT10);
                break;
            case PAS_DROITE1: // bonhomme jambe droite en arrière
                g.drawLine(x, y - bT10, x, y - bT25); // corps
                g.drawOval(x - bT4, y - bT33, bT8, bT8); // tête

                // bras
                g.drawLine(x, y - bT23, x - bT5, y - bT10);
                g.drawLine(x, y - bT23, x + bT5, y - bT10);

                // jambes
                g.drawLine(x, y - bT10, x - bT2, y + bT3);
                g.drawLine(x - bT2, y + bT3, x - bT10, y + bT8);

                g.drawLine(x, y - bT10, x + bT3, y);
                g.drawLine(x + bT3, y, x + bT3, y + bT10);
                break;
            case PAS_DROITE2: // bonhomme jambe gauche en avant
                g.drawLine(x, y - bT10, x, y - bT25); // corps
                g.drawOval(x - bT4, y - bT33, bT8, bT8); // tête

                // bras
                g.drawLine(x, y - bT23, x - bT5, y - bT10);
                g.drawLine(x, y - bT23, x + bT5, y - bT10);

                // jambes
                g.drawLine(x, y - bT10, x, y);
                g.drawLine(x, y, x - bT2, y + bT10);

                g.drawLine(x, y - bT10, x + bT9, y - bT2);
                g.drawLine(x + bT9, y - bT2, x + bT10, y + bT8);

                break;
            case PAS_GAUCHE1: // bonhomme jambe gauche en arrière
                g.drawLine(x, y - bT10, x, y - bT25); // corps
                g.drawOval(x - bT4, y - bT33, bT8, bT8); // tête

                // bras
                g.drawLine(x, y - bT23, x - bT5, y - bT10);
                g.drawLine(x, y - bT23, x + bT5, y - bT10);

                // jambes
                g.drawLine(x, y - bT10, x + bT2, y + bT3);
                g.drawLine(x + bT2, y + bT3, x + bT10, y + bT8);

                g.drawLine(x, y - bT10, x - bT3, y);
                g.drawLine(x - bT3, y, x - bT3, y + bT10);

                break;
            case PAS_GAUCHE2: // bonhomme jambe droite en avant
                g.drawLine(x, y - bT10, x, y - bT25); // corps
                g.drawOval(x - bT4, y - bT33, bT8, bT8); // tête

                // bras
                g.drawLine(x, y - bT23, x - bT5, y - bT10);
                g.drawLine(x, y - bT23, x + bT5, y - bT10);

                // jambes
                g.drawLine(x, y - bT10, x, y);
                g.drawLine(x, y, x + bT2, y + bT10);

                g.drawLine(x, y - bT10, x - bT9, y - bT2);
                g.drawLine(x - bT9, y - bT2, x - bT10, y + bT8);

                break;
            case BONJOURD: // bonhomme bonjour droite
                g.drawLine(x, y - bT10, x, y - bT25); // corps
                g.drawOval(x - bT4, y - bT33, bT8, bT8); // tête

                // bras
                g.drawLine(x, y - bT23, x - bT2, y - bT10);
                g.drawLine(x, y - bT23, x + bT5, y - bT16);
                g.drawLine(x + bT5, y - bT16, x + bT15, y - bT17);
                g.fillOval(x + bT14, y - bT18, bT2, bT2);

                // jambes
                g.drawLine(x, y - bT10, x - bT3, y + bT10);
                g.drawLine(x, y - bT10, x + bT3, y + bT10);

                break;
            case BONJOURG: // bonhomme bonjour gauche
                g.drawLine(x, y - bT10, x, y - bT25); // corps
                g.drawOval(x - bT4, y - bT33, bT8, bT8); // tête

                // bras
                g.drawLine(x, y - bT23, x + bT2, y - bT10);
                g.drawLine(x, y - bT23, x - bT5, y - bT16);
                g.drawLine(x - bT5, y - bT16, x - bT15, y - bT17);
                g.fillOval(x - bT16, y - bT18, bT2, bT2);

                // jambes
                g.drawLine(x, y - bT10, x - bT3, y + bT10);
                g.drawLine(x, y - bT10, x + bT3, y + bT10);

                break;
            // The two fallen silhouettes share one drawing; the body lies below the head, from y
            // down to y + bT15.
            case 20: // bonhomme tombé (par terre)
            case 21: // bonhomme tombé (couché)
                g.drawLine(x, y + bT15, x, y); // corps
                g.drawOval(x - bT4, y - bT8, bT8, bT8); // tête

                // bras
                g.drawLine(x, y + bT2, x - bT8, y + bT2);
                g.drawLine(x, y + bT2, x + bT8, y + bT2);

                // jambes
                g.drawLine(x, y + bT15, x - bT20, y + bT15);
                g.drawLine(x, y + bT15, x + bT20, y + bT15);
                break;
        }

    }

    // Selon les paramètres de déplacement, retourne la prochaine
    // silhouette pour le bonhomme
    public int silhouetteSuivante()
    {
        // Direction 0 walks right, any other value left. Walking alternates 11 and 12, or 13 and
        // 14. A pose of the other direction or a greeting goes back to 10 first. Silhouettes 20
        // and 21 are not listed and come back unchanged.
        int direction = getDirection();
        int silhouetteSuivante = silhouette;

        if (direction == 0)
            // le bonhomme va vers la droite
            switch (silhouette) {
                case 10: // normal
                case PAS_DROITE2: // pas gauche en avant
                    silhouetteSuivante = PAS_DROITE1;
                    break;
                case PAS_DROITE1: // pas droite à l'arrière
                    silhouetteSuivante = PAS_DROITE2;
                    break;
                case PAS_GAUCHE1: // pas gauche à l'arrière
                case PAS_GAUCHE2: // pas droite en avant
                case BONJOURD: // bonhomme bonjour droite
                case BONJOURG: // bonhomme bonjour gauche
                    silhouetteSuivante = 10; // position normale
                    break;
            }
        else
            // le bonhomme va vers la gauche
            switch (silhouette) {
                case 10: // normal
                case PAS_GAUCHE2: // pas droite en avant
                    silhouetteSuivante = PAS_GAUCHE1;
                    break;
                case PAS_GAUCHE1: // pas gauche à l'arrière
                    silhouetteSuivante = PAS_GAUCHE2;
                    break;
                case PAS_DROITE1: // pas droite à l'arrière
                case PAS_DROITE2: // pas gauche en avant
                case BONJOURD: // bonhomme bonjour droite
                case BONJOURG: // bonhomme bonjour gauche
                    silhouetteSuivante = 10; // position normale
                    break;
            }

        return silhouetteSuivante;
    }

    // retourne la longueur en pixels d'un bras
    public int getLongueurBras()
    {
        // Matches the reach of the raised arm in the greeting poses: height 430 and taille 100
        // give bT 10, so 150 pixels.
        float bT = donneBaseTaille();

        return (int) (bT * 15);
    }

    // retourne le rectangle représentant l'enveloppe rectangulaire
    // du graphisme du bonhomme
    public Rectangle getRectangle()
    {
        int x = getX();
        int y = getY();
        float bT = donneBaseTaille();
        int bT4 = (int) (bT * 4);
        int bT5 = (int) (bT * 5);
        int bT8 = (int) (bT * 8);
        int bT10 = (int) (bT * 10);
        int bT15 = (int) (bT * 15);
        int bT16 = (int) (bT * 16);
        int bT20 = (int) (bT * 20);
        int bT25 = (int) (bT * 25);
        int bT33 = (int) (bT * 33);
        int bT40 = (int) (bT * 40);
        int bT43 = (int) (bT * 43);

        // Each box must enclose what dessinerP draws for the same silhouette: with bT 10, standing
        // spans x - 50 to x + 50 and y - 330 to y + 100.
        switch (silhouette) {
            case 10: // debout
                return new Rectangle(x - bT5, y - bT33, bT10, bT43);
            case PAS_DROITE1: // jambe droite à l'arrière
                return new Rectangle(x - bT10, y - bT33, bT15, bT43);
            case PAS_DROITE2: // jambe droite à l'arrière et bras vers la gauche
                return new Rectangle(x - bT5, y - bT33, bT15, bT43);
            case PAS_GAUCHE1: // jambe gauche à l'arrière
                return new Rectangle(x - bT5, y - bT33, bT15, bT43);
            case PAS_GAUCHE2: // jambe droite à l'arrière et bras vers la droite
                return new Rectangle(x - bT10, y - bT33, bT15, bT43);
            // Spans from the head at x - bT4 to the hand, whose oval ends at x + bT16.
            case BONJOURD: // bonhomme qui dit bonjour en tournant la tête
                     // vers la droite
                return new Rectangle(x - bT4, y - bT33, bT20, bT43);
            case BONJOURG: // bonhomme qui dit bonjour en tournant la tête
                     // vers la gauche
                return new Rectangle(x - bT16, y - bT33, bT20, bT43);
            case 20: // bonhomme par terre (couché à moitié)
            case 21: // bonhomme par terre (couché à fond)
                // Covers the head top at y - bT8 down past the legs at y + bT15, and the legs out
                // to x - bT20 and x + bT20.
                return new Rectangle(x - bT20, y - bT8, bT40, bT25);
        }
        // Any other silhouette yields null, so callers must check before using the box.
        return null;
    }

    public void direBonjour()
    {
        // The greeting faces the current direction and is given the current position. dormir(2000)
        // runs before returning. The next silhouetteSuivante turns either greeting back to 10.
        if (this.getDirection() == 0)
            faireMouvement(BONJOURD, getX(), getY());
        else
            faireMouvement(BONJOURG, getX(), getY());

        dormir(2000);
    }

    private float donneBaseTaille()
    {
        // The cast makes the arithmetic float, so small sizes keep a fraction: height 430 and
        // taille 100 give 10.0, and taille 5 gives 0.5.
        return (float) zone.getBounds().height * getTaille() / 4300;
    }
}
