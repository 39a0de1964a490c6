/*
 * Adds a speed field and demarrer, repos and marcher buttons on top of the base control panel. The
 * base class still handles creation, selection and the other controls, and the new buttons act
 * only on the selected character.
 */
package talveFen;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IHMPersonnagesThreads extends IHMPersonnages{
	public static final long serialVersionUID = 1L;

	private JButton demarrer = new JButton("demarrer");
	private JButton marcher = new JButton("marcher");
	private JButton repos = new JButton("repos");
	
	private JTextField vite = new JTextField(5);
	private int vitesse = 100;
	
	public IHMPersonnagesThreads(){
		super();

		// The new BorderLayout knows none of the existing children, so both panels are removed and
		// added again with their regions.
		setLayout(new BorderLayout(5,5));
		addMouseListener(this);
		this.remove(panneauBoutons);
		this.remove(panneauDessin);

		demarrer.addActionListener(this);
		marcher.addActionListener(this);
		repos.addActionListener(this);
		
		vite.addActionListener(this);

		Box boiteBouton = Box.createVerticalBox();
		boiteBouton.add(demarrer);
		boiteBouton.add(repos);
		boiteBouton.add(marcher);
		panneauBoutons.add(boiteBouton);

		add(panneauBoutons,"North");
		add(panneauDessin,"Center");

		vite.setText(Integer.toString(vitesse));
		JPanel zone = new JPanel();
		zone.add(new JLabel("vitesse"));
		zone.add(vite);
		panneauTextes.add(zone);

	}


	@Override
	public void actionPerformed(ActionEvent e) {
		// The base handlers run first and only react to their own sources.
		super.actionPerformed(e);
		if (e.getSource() == demarrer){
			if (getPersonnageSelectionne() != null) getPersonnageSelectionne().demarrer();
		}
		else if (e.getSource() == marcher){
			if (getPersonnageSelectionne() != null) getPersonnageSelectionne().reprendre();
		}
		else if (e.getSource() == repos){
			if (getPersonnageSelectionne() != null) getPersonnageSelectionne().suspendre();
		}
		else if (e.getSource() == vite){
			try{
				// Non-numeric text leaves vitesse at its previous value, which is still applied
				// below. With 100 stored, typing "abc" sets the selected character's speed back to
				// 100.
				vitesse = Integer.parseInt(vite.getText());
				if (getPersonnageSelectionne() != null) getPersonnageSelectionne().setVitesse(vitesse);
			}catch(NumberFormatException e1){}
			if (getPersonnageSelectionne() != null) getPersonnageSelectionne().setVitesse(vitesse);
		}
		requestFocus();
	}


}
