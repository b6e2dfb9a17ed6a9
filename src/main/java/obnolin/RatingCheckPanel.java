package obnolin;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class RatingCheckPanel extends JPanel {
	/**
	 * Read once when the class loads, so every panel gets as many boxes as there were names then.
	 * Later changes to the names only relabel boxes and never add or remove any.
	 */
	static ArrayList ratingNames = MainFrame.templateInfo.getRatingNames();
	
	JCheckBox[] checkBoxes = new JCheckBox[ratingNames.size()];
	
	static ArrayList instances = new ArrayList(); //Need to keep track of all the RatingCheckPanels that are created. Any time the ratingNames change all instances will need to be refreshed.
	static ArrayList spareList = new ArrayList();
	public JCheckBox[] getCheckBoxes(){
		return checkBoxes;
	}
	
	public void copyCheckBoxStates(JCheckBox[] checkBoxes2){ //copies the checked state of the given boxes onto this panel's boxes
		// checkBoxes2 must be at least as long as this panel's array, or the loop throws partway
		// through.
		for (int i=0;i<checkBoxes.length;i++){
			checkBoxes[i].setSelected(checkBoxes2[i].isSelected());
		}
	}
	
	public RatingCheckPanel(){
		
		System.out.println();
		
		this.instances.add(this);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		for (int i=0; i < checkBoxes.length; i++){
			checkBoxes[i] = new JCheckBox((String)ratingNames.get(i));
			checkBoxes[i].setBorder(BorderFactory.createEmptyBorder(10, 35, 10, 10));
			add(checkBoxes[i]);
		}
		setPreferredSize(new Dimension(100, 250));
		setVisible(true);
	}
	
	public static void refreshAllInstances(){
		
		for (int i=0; i<instances.size(); i++){
			((RatingCheckPanel)instances.get(i)).refreshNames();
		}
	}
	
	public void refreshNames(){

		// Reads the list fresh here rather than using the static copy, because that copy only
		// fixed the box count.
		ArrayList ratingNames = MainFrame.templateInfo.getRatingNames(); //gets current list of ratingNames
		
		try {
			// An empty name hides its box. If the current list is shorter than the box array, get
			// throws, the catch prints it, and the remaining boxes keep their old text.
			for (int i = 0; i < checkBoxes.length; i++){
				checkBoxes[i].setText((String)ratingNames.get(i));
				if (((String)ratingNames.get(i)).equals("")){
					checkBoxes[i].setVisible(false);
				}
				else {
					checkBoxes[i].setVisible(true);
				}
				
				RatingCheckPanel.this.revalidate();
				RatingCheckPanel.this.updateUI();
			}
			
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns false when no box is checked, and also when the panel has no boxes at all.
	 */
	public boolean hasSelection() {
		for (int i = 0; i < checkBoxes.length; i++){
			if (checkBoxes[i].isSelected())
				return true;
		}
		return false;
	}
	
}
