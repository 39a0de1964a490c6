/*
 * Copies AWT colors into a subclass that can name itself in French. The color list of the
 * character panel displays these names, because a JList draws each value through its toString. The
 * nine constants are the palette offered to the user.
 */
package talveFen;

import java.awt.Color;

public class Couleur extends Color {
	private static final long serialVersionUID = 1L;


	static final Couleur VERT = new Couleur(Color.GREEN);
	static final Couleur ROUGE = new Couleur(Color.RED);
	static final Couleur BLEU = new Couleur(Color.BLUE);
	static final Couleur MAGENTA = new Couleur(Color.MAGENTA);
	static final Couleur ROSE = new Couleur(Color.PINK);
	static final Couleur ORANGE = new Couleur(Color.ORANGE);
	static final Couleur JAUNE = new Couleur(Color.YELLOW);
	static final Couleur CYAN = new Couleur(Color.CYAN);
	static final Couleur NOIR = new Couleur(Color.BLACK);


	public Couleur(Color couleur){
		super(couleur.getRed(),couleur.getGreen(),couleur.getBlue());
	}


	@Override
	public String toString(){

		// Matching relies on Color.equals, which compares RGB values, so any Couleur built from
		// Color.GREEN answers "vert". Any color outside the palette falls through to "noir".
		if (this.equals(VERT)) return "vert";
		else if (this.equals(BLEU)) return "bleu";
		else if (this.equals(ROUGE)) return  "rouge";
		else if (this.equals(MAGENTA)) return "magenta";
		else if (this.equals(ROSE)) return "rose";
		else if (this.equals(ORANGE)) return "orange";
		else if (this.equals(CYAN)) return "cyan";
		else if (this.equals(JAUNE)) return "jaune";
		else return "noir";
	}
}
