package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

//when a menu item is clicked, the appropriate panel is displayed
	  class CardSwitchListener implements ActionListener {

		final MenuEditorPanel owner;

		CardSwitchListener(final MenuEditorPanel owner) {
			this.owner = owner;
		}
		/**
		 * The item's component name must match a card name in MainFrame.cardPanel. Its visible
		 * text becomes the window title suffix. Only JMenuItem sources are expected.
		 */
		public void actionPerformed(ActionEvent e) {
		        //Get the event source.
		        JMenuItem source = (JMenuItem)(e.getSource());

		        //Get the name of the item selected.
		        String s = source.getName();

		        //Tell the card layout to display the named component.
		        MainFrame.cardLayout.show(MainFrame.cardPanel, s);
		        
		        Main.frame.setTitle("Home Inspector Pro - " + source.getText());
		        }
	  }
