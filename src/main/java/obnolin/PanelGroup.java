/*
 * Builds one Swing panel from a set of damage panels and comment-selection panels and lays them
 * out by how many of each it holds. Panels come either from names (new ones take the next number
 * from MainFrame's counters; reloaded ones are built without one) or as copies of existing panels,
 * which always take new numbers. The name lists are what toSavedPanel stores, while the
 * getXNamesAsArray methods read the panels' current titles. clearPanels takes this group's panels
 * out of the class-wide allPanels registries.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class PanelGroup extends JPanel{
   /**
    * Raw ArrayLists whose elements are cast to DamagePanel or CommentSelectionPanel on read;
    * adding any other type fails at that cast.
    */
   ArrayList damagePanels = new ArrayList();
   ArrayList selectionPanels = new ArrayList();
   ArrayList extraPanels = new ArrayList();
   String panelName;
   /**
    * Names kept separately from the panels' own titles; setDamageName and setSelectionName change
    * only these lists.
    */
   ArrayList damageNames = new ArrayList();
   ArrayList selectionNames = new ArrayList();
   public JSplitPane splitPane;
   /**
    * True means panels built from names take numbers from MainFrame's counters; false means they
    * are rebuilt from a saved state without a new number.
    */
   boolean isNewPanel = true;
   boolean isComplete = false;


   public PanelGroup() {
   }

   /**
    * Saved panels are rebuilt with isNewPanel false, so their panels are built without new numbers
    * and the saved completion flag is kept.
    */
   public PanelGroup(SavedPanel savedPanel)
   {
      this(savedPanel.getDamagePanelNamesAsArray(), savedPanel.getSelectionPanelNamesAsArray(), 
           savedPanel.getPanelName(), false, savedPanel.isIsComplete());
   }

   /**
    * Layout is chosen from the lengths of dNames and sNames but fills from the copied lists, so
    * each list must hold at least as many panels as its name array or a get throws
    * IndexOutOfBoundsException.
    */
   public PanelGroup(ArrayList damagePanels, ArrayList selectionPanels, String[] dNames,
                     String[] sNames, String pName)
   {
      panelName = pName;
      for (int i = 0; i < dNames.length; i++)
         damageNames.add(dNames[i]);
      for (int i = 0; i < sNames.length; i++)
         selectionNames.add(sNames[i]);
      for (int i = 0; i < damagePanels.size(); i++)
         this.damagePanels.add(copyDamagePanel((DamagePanel)damagePanels.get(i)));
      for (int i = 0; i < selectionPanels.size(); i++)
         this.selectionPanels.add(copySelectionPanel((CommentSelectionPanel)selectionPanels.get(i)));


      // Layouts exist for damage/selection counts 0/1, 0/2, 1/0, 1/1, 1/2 and 2/0; three damage
      // panels stack vertically and any selection panels are left out; other counts with up to two
      // damage panels add nothing and print nothing.
      if (dNames.length == 0) { // 0 Damage Panels
         if (sNames.length == 1) {
            setLayout(new BorderLayout());
            add(getSelectionPanel(0), BorderLayout.CENTER);
         }
         else if (sNames.length == 2) {
            setLayout(new BorderLayout());
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getSelectionPanel(0), getSelectionPanel(1));
            splitPane.setDividerLocation(.5);
            add(splitPane, BorderLayout.CENTER);
         }
      }
      else if (dNames.length == 1) { // 1 DamagePanel
         if (sNames.length == 0) {
            setLayout(new BorderLayout());
            add(getDamagePanel(0), BorderLayout.CENTER);
         }
         else if (sNames.length == 1) {
            setLayout(new BorderLayout());
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getSelectionPanel(0), getDamagePanel(0));
            splitPane.setDividerLocation(.5);
            add(splitPane, BorderLayout.CENTER);
         }
         else if (sNames.length == 2) {
            // Two selection panels sit side by side in one grid row above the single damage panel.
            JPanel selectionPanel = new JPanel(new GridLayout(1,2));
            setLayout(new BorderLayout());
            selectionPanel.add(getSelectionPanel(0));
            selectionPanel.add(getSelectionPanel(1));
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, selectionPanel, getDamagePanel(0));
            add(splitPane, BorderLayout.CENTER);
            splitPane.setDividerLocation(.5);
         }
      }
      else if (dNames.length == 2) { // 2 Damage Panels
         if (sNames.length == 0) {
            setLayout(new BorderLayout());
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getDamagePanel(0), getDamagePanel(1));
            add(splitPane, BorderLayout.CENTER);
            splitPane.setDividerLocation(.5);
         }
      }
      else if (dNames.length == 3) { // 3 damage Panels
         setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
         add(getDamagePanel(0));
         add(getDamagePanel(1));
         add(getDamagePanel(2));
      }
      else {
         // Only more than three damage names reach this message; the panel lists are already
         // filled but nothing is shown.
         System.out.println("Data was passed into create the panel incorrectly for " + pName);
      }
}

	// Create a new PanelGroup
   // The boolean says if this is a new panel created by the user or just reloaded from a saved panel
   public PanelGroup(String[] dNames, String[] sNames, String pName, boolean isNewPanel)
   {
      this(dNames, sNames, pName, isNewPanel, false);
   }

   /**
    * The same layout rules as the copying constructor, with panels built from the names through
    * createDamagePanel and createSelectionPanel.
    */
   public PanelGroup(String[] dNames, String[] sNames, String pName, boolean isNewPanel, boolean isComplete)
   {
      panelName = pName;
      this.isNewPanel = isNewPanel;
      this.isComplete = isComplete;
      for (int i = 0; i < dNames.length; i++)
         damageNames.add(dNames[i]);
      for (int i = 0; i < sNames.length; i++)
         selectionNames.add(sNames[i]);
      // Panels are created only after isNewPanel is set, because the create methods read it to
      // decide whether to take a number.
      for (int i = 0; i < dNames.length; i++)
         damagePanels.add(createDamagePanel(dNames[i]));
      for (int i = 0; i < sNames.length; i++)
         selectionPanels.add(createSelectionPanel(sNames[i]));

      if (dNames.length == 0) { // 0 Damage Panels
         if (sNames.length == 1) {
            setLayout(new BorderLayout());
            add(getSelectionPanel(0), BorderLayout.CENTER);
         }
         else if (sNames.length == 2) {
            setLayout(new BorderLayout());
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getSelectionPanel(0), getSelectionPanel(1));
            splitPane.setDividerLocation(.5);
            add(splitPane, BorderLayout.CENTER);
         }
      }
      else if (dNames.length == 1) { // 1 DamagePanel
         if (sNames.length == 0) {
            setLayout(new BorderLayout());
            add(getDamagePanel(0), BorderLayout.CENTER);
         }
         else if (sNames.length == 1) {
            setLayout(new BorderLayout());
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getSelectionPanel(0), getDamagePanel(0));
            splitPane.setDividerLocation(.5);
            add(splitPane, BorderLayout.CENTER);
         }
         else if (sNames.length == 2) {
            JPanel selectionPanel = new JPanel(new GridLayout(1,2));
            setLayout(new BorderLayout());
            selectionPanel.add(getSelectionPanel(0));
            selectionPanel.add(getSelectionPanel(1));
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, selectionPanel, getDamagePanel(0));
            add(splitPane, BorderLayout.CENTER);
            splitPane.setDividerLocation(.5);
         }
      }
      else if (dNames.length == 2) { // 2 Damage Panels
         if (sNames.length == 0) {
            setLayout(new BorderLayout());
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getDamagePanel(0), getDamagePanel(1));
            add(splitPane, BorderLayout.CENTER);
            splitPane.setDividerLocation(.5);
         }
      }
      else if (dNames.length == 3) { // 3 damage Panels
         setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
         add(getDamagePanel(0));
         add(getDamagePanel(1));
         add(getDamagePanel(2));
      }
      else {
         System.out.println("Data was passed into create the panel incorrectly for " + pName);
      }
   }

   /**
    * Puts a split group back to an even split; groups without a split pane are left alone.
    */
   public void resetDivider() {
      if (splitPane != null)
         splitPane.setDividerLocation(.5);
   }
   
   /**
    * Removes this group's panels from the static allPanels lists; the panels stay in this group's
    * own lists and on screen.
    */
   public void clearPanels()
   {
      for (int i=0; i<damagePanels.size(); i++) {
         System.out.println("Removing: " + ((DamagePanel) damagePanels.get(i)).getName());
         DamagePanel.allPanels.remove((DamagePanel) damagePanels.get(i));
      }
      for (int j=0; j<selectionPanels.size(); j++) {
         System.out.println("Removing: " + ((CommentSelectionPanel) selectionPanels.get(j)).getName());
         CommentSelectionPanel.allPanels.remove((CommentSelectionPanel) selectionPanels.get(j));
      }
   }

   /**
    * Names with no flags build a new, not yet complete group.
    */
   public PanelGroup(String[] dNames, String[] sNames, String pName) {
      this(dNames, sNames, pName, true, false);
   }

   public SavedPanel toSavedPanel()
   {
      // Saves the name lists, not the panels' current titles, so titles edited on the panels
      // themselves are not saved unless the names were also set.
      return new SavedPanel(damageNames, selectionNames, panelName, isComplete);
   }

   public DamagePanel createDamagePanel(String damageName) {
      if (isNewPanel) {
         System.out.println("Creating new damage panel: " + damageName + ", id:" + MainFrame.nextDamagePanelNumber + 1);
         // The post-increment gives this panel the current counter value and moves the shared
         // counter on for the next panel.
         return new DamagePanel(damageName, true, MainFrame.nextDamagePanelNumber++);
      }
      else {
          System.out.println("Creating reloaded damage panel: " + damageName);
         return new DamagePanel(damageName, true);
      }
   }

   public DamagePanel copyDamagePanel(DamagePanel dp)
   {
      // A copy keeps the title, description and separator choice but always takes a new number.
      return new DamagePanel(dp.getTitleText(), dp.getDescription(), dp.getSeparatorChoice(), MainFrame.nextDamagePanelNumber++);
   }

   public CommentSelectionPanel createSelectionPanel(String selectionName) {
      if (isNewPanel) {
         System.out.println("Creating new selection panel: " + selectionName + ", id:" + MainFrame.nextSelectionPanelNumber + 1);
         return new CommentSelectionPanel(5, 300, 200, selectionName, MainFrame.nextSelectionPanelNumber++);
      }
      else {
         System.out.println("Creating reloaded selection panel: " + selectionName);
         return new CommentSelectionPanel(5, 300, 200, selectionName);
      }
   }

   public CommentSelectionPanel copySelectionPanel(CommentSelectionPanel csp)
   {
      return new CommentSelectionPanel(5, 300, 200, csp.panelName, csp.getDescription(),
                                       csp.getSeparatorChoice(), MainFrame.nextSelectionPanelNumber++);
   }

   public DamagePanel getDamagePanel(int index) {
      return (DamagePanel)damagePanels.get(index);
   }

   public CommentSelectionPanel getSelectionPanel(int index) {
      return (CommentSelectionPanel)selectionPanels.get(index);
   }

   public int getSelectionCount(){
      return selectionPanels.size();
   }

   public int getDamageCount(){
      return damagePanels.size();
   }

   public String getPanelName() {
      return panelName;
   }

   public void setDamageName(int index, String name) {
      // Indexes at or past the end are ignored; a negative index still throws from ArrayList.set.
      if (index < damageNames.size())
         damageNames.set(index, name);
   }

   public void setSelectionName(int index, String name) {
      if (index < selectionNames.size())
         selectionNames.set(index, name);
   }

   public void setPanelName(String panelName) {
      this.panelName = panelName;
   }

   /**
    * Returns the live list, so callers that change it change this group.
    */
   public ArrayList getDamagePanels() {
      return damagePanels;
   }

   public ArrayList getSelectionPanels() {
      return selectionPanels;
   }

   /**
    * Titles are read from the panels now, so they can differ from damageNames after a rename.
    */
   public String[] getDamagePanelNamesAsArray() {
      String[] names = new String[getDamageCount()];
      for (int i=0; i<getDamageCount(); i++) {
         names[i] = getDamagePanel(i).getTitleText();
         System.out.println("Getting damage name: " + names[i]);
      }

      return names;
   }

   public String[] getSelectionPanelNamesAsArray() {
         String[] names = new String[getSelectionCount()];
         for (int i=0; i<getSelectionCount(); i++) {
            names[i] = getSelectionPanel(i).panelName;
            System.out.println("Getting selection name: " + names[i]);
         }
         return names;
   }
}
