/*
 * Draws a ball as a filled circle centred on its position, and gives the bounding rectangle that
 * matches it; both are sized from the component height times the size, divided by 1600.
 */
package personnages;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

// Cette classe représente une balle
public class Balle extends Personnage
{

    public Balle()
    {
        super();
    }

    public Balle(Component zone, int x, int y, int taille, Color couleur,
            boolean cyclique)
    {

        super(zone, x, y, taille, couleur, cyclique);
    }

    public void dessinerP(Graphics g)
    {
        // Integer division truncates: a height of 800 and a size of 4 give 3200/1600 = 2, so the
        // disc is 16 pixels wide; any product under 1600 gives 0, and the ball is not visible.
        int baseTaille = (zone.getBounds().height * getTaille()) / 1600;

        g.setColor(getCouleur());
        g.fillOval(x - (4 * baseTaille), y - (4 * baseTaille), (8 * baseTaille),
                (8 * baseTaille));
    }

    public int silhouetteSuivante()
    {
        return 10;
    }

    public Rectangle getRectangle()
    {
        int x = getX();
        int y = getY();
        int baseTaille = (zone.getBounds().height * getTaille()) / 1600;

        return new Rectangle(x - (4 * baseTaille), y - (4 * baseTaille),
                (8 * baseTaille), (8 * baseTaille));

    }
}
