// Remplaçant de l'appletviewer, l'hôte qui charge l'applet :
// il crée AppliPromenadeA, appelle init() puis start() et la montre dans une fenêtre.

import javax.swing.JFrame;

public class AppletViewer {
	public static void main(String[] args) {
		AppliPromenadeA applet = new AppliPromenadeA();
		applet.init();
		applet.start();
		JFrame fenetre = new JFrame("AppliPromenadeA");
		// Closing exits without stop() or destroy(), unlike appletviewer.
		fenetre.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fenetre.add(applet);
		fenetre.pack();
		fenetre.setVisible(true);
	}
}
