package talveFen;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import personnages.Personnage;

public class DessinPersonnages extends JPanel {
	public static final long serialVersionUID = 1L;

	IHMPersonnages vue; //une instance de DessinPersonnages a besoin de connaitre la fenetre qui a construit le panneau des personnages
	//pour lui demander notamment la liste des personnages

	public DessinPersonnages(IHMPersonnages vue){
		this.vue = vue;
		// The size is read once, here. Later calls to setLargeur or setHauteur do not resize the
		// panel.
		setPreferredSize(new Dimension(vue.getLargeur(),vue.getHauteur()));
		// Clicks on the drawing area are handled by the window's mouseClicked.
		addMouseListener(vue);



	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		//pour chaque personnage
		for (Personnage p : vue.personnages){
			p.dessiner(g);
		}
	}
}
