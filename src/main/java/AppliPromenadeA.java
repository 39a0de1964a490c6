/*
 * Applet entry point that builds the threaded character panel, installs its menu bar on the applet
 * and shows the panel with a black border.
 */
import talveFen.IHMPersonnagesThreads;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JApplet;

public class AppliPromenadeA extends JApplet {
	public static final long serialVersionUID = 1L;

	@Override
	public void init() {
		IHMPersonnagesThreads vue = new IHMPersonnagesThreads();
		setJMenuBar(vue.getMenuBarre());
		vue.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		setContentPane(vue);

	}

}
