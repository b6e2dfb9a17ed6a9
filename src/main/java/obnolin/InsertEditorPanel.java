/*
 * Edits named drop-down lists, called inserts, and the entries, called comments, that each one
 * offers. The left JList shows the collection from Insert.getInserts(); picking an insert lets
 * InsertSelectionListener fill the right JList with its comments. Toolbar buttons reach the action
 * methods below through small listener classes that each hold this panel. The actions change the
 * model first and then reload the affected JList with setListData. The lists hold array copies
 * made by toArray, so they never see later model changes on their own.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.Collections;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.event.AncestorEvent;

public class InsertEditorPanel extends JPanel {
  /**
   * Created when the field is initialised so the constructor can register it on commentList. It
   * handles double-click renaming of comments.
   */
  MouseListener commentMouseListener = new CommentRenameMouseAdapter(this);
  private JButton addCommentButton;
  private JButton addListButton;
  private JButton deleteCommentsButton;
  private JButton deleteListButton;
  /**
   * Holds Insert objects. It is package-visible because the listener classes read its selection
   * and call its methods directly.
   */
  JList insertList;
  private JLabel infoLabel;
  private JPanel topPanel;
  private JPanel centerPanel;
  private JPanel leftPanel;
  private JPanel rightPanel;
  private JToolBar leftToolBar;
  private JToolBar rightToolBar;
  /**
   * Holds the comment strings of the insert selected in insertList. The add, delete, move, sort
   * and rename actions reload it.
   */
  JList commentList;
  private JScrollPane commentScroll;
  private JScrollPane insertScroll;
  private JButton moveCommentDownButton;
  private JButton moveListDownButton;
  private JButton moveListUpButton;
  private JButton moveCommentUpButton;
  private JButton sortCommentsButton;
  private JButton sortListsButton;

   /**
    * initComponents must run first because it creates both lists. The selection modes set
    * afterwards override the ones set inside it.
    */
   public InsertEditorPanel() {
      this.initComponents();
      // Mode 0 is SINGLE_SELECTION, so the insert actions see at most one selected index.
      this.insertList.setSelectionMode(0);
      // Mode 2 is MULTIPLE_INTERVAL_SELECTION, replacing the single mode set in initComponents, so
      // several comments can be deleted or moved in one action.
      this.commentList.setSelectionMode(2);
      this.insertList.addListSelectionListener(new InsertSelectionListener(this));
      this.commentList.addMouseListener(this.commentMouseListener);
      this.commentList.addMouseMotionListener(new CommentListTooltipMotion(this));
   }

   /**
    * Builds a fixed 700 by 600 BorderLayout. A 100-high info strip sits on top; below it, 275 + 40
    * + 385 = 700 pixels across hold the insert column, an empty spacer and the comment column.
    */
   private void initComponents() {
      this.topPanel = new JPanel();
      this.infoLabel = new JLabel();
      this.leftPanel = new JPanel();
      this.leftToolBar = new JToolBar();
      this.addListButton = new JButton();
      this.deleteListButton = new JButton();
      this.moveListUpButton = new JButton();
      this.moveListDownButton = new JButton();
      this.sortListsButton = new JButton();
      this.insertScroll = new JScrollPane();
      this.insertList = new JList();
      this.centerPanel = new JPanel();
      this.rightPanel = new JPanel();
      this.rightToolBar = new JToolBar();
      this.addCommentButton = new JButton();
      this.deleteCommentsButton = new JButton();
      this.moveCommentUpButton = new JButton();
      this.moveCommentDownButton = new JButton();
      this.sortCommentsButton = new JButton();
      this.commentScroll = new JScrollPane();
      this.commentList = new JList();
      this.setMaximumSize(new Dimension(700, 600));
      this.setMinimumSize(new Dimension(700, 600));
      this.setPreferredSize(new Dimension(700, 600));
      this.setLayout(new BorderLayout());
      this.topPanel.setMaximumSize((Dimension)null);
      this.topPanel.setMinimumSize(new Dimension(700, 100));
      this.topPanel.setPreferredSize(new Dimension(700, 100));
      this.topPanel.setLayout(new BorderLayout());
      this.infoLabel.setText("<html><center>Add new Inserts on the left side. Inserts could contain manufacturers, material types, directions, or anything else you'd like to contain in a drop down within a comment. Once you click on the name of the Insert on the left, the possible selections (comments) will appear on the right. Add/Delete comments or double click on a comment to rename it.</center></html>");
      this.infoLabel.setMaximumSize(new Dimension(600, 100));
      this.infoLabel.setMinimumSize(new Dimension(600, 100));
      this.infoLabel.setPreferredSize(new Dimension(600, 100));
      this.topPanel.add(this.infoLabel, "Center");
      this.add(this.topPanel, "North");
      this.leftPanel.setMaximumSize((Dimension)null);
      this.leftPanel.setMinimumSize(new Dimension(275, 500));
      this.leftPanel.setPreferredSize(new Dimension(275, 500));
      // Axis 1 is Y_AXIS. The 50-high toolbar sits above the 450-high scroll pane, filling the 500
      // pixels left under the 100-high top strip.
      this.leftPanel.setLayout(new BoxLayout(this.leftPanel, 1));
      this.leftToolBar.setFloatable(false);
      this.leftToolBar.setRollover(true);
      this.leftToolBar.setMaximumSize(new Dimension(275, 50));
      this.leftToolBar.setMinimumSize(new Dimension(275, 50));
      this.leftToolBar.setPreferredSize(new Dimension(275, 50));
      this.leftToolBar.setFloatable(false);
      this.addListButton.setText("<html><center>Add List</center></html>");
      this.addListButton.setToolTipText("Add a new type of list (drop down box)");
      this.addListButton.setFocusable(false);
      // Horizontal text position 0 is CENTER and vertical position 3 is BOTTOM; the other toolbar
      // buttons repeat this pair.
      this.addListButton.setHorizontalTextPosition(0);
      this.addListButton.setMaximumSize(new Dimension(50, 50));
      this.addListButton.setMinimumSize(new Dimension(50, 50));
      this.addListButton.setPreferredSize(new Dimension(50, 50));
      this.addListButton.setVerticalTextPosition(3);
      // This listener forwards the click to createInsert; the comment-column buttons below are
      // wired the same way to deleteComments, addComment, the move methods and sortComments.
      this.addListButton.addActionListener(new AddListButtonListener(this));
      this.leftToolBar.add(this.addListButton);
      this.deleteListButton.setText("<html><center>Delete List</center></html>");
      this.deleteListButton.setToolTipText("Delete the currently selected list");
      this.deleteListButton.setFocusable(false);
      this.deleteListButton.setHorizontalTextPosition(0);
      this.deleteListButton.setMaximumSize(new Dimension(60, 50));
      this.deleteListButton.setMinimumSize(new Dimension(60, 50));
      this.deleteListButton.setPreferredSize(new Dimension(60, 50));
      this.deleteListButton.setVerticalTextPosition(3);
      this.deleteListButton.addActionListener(new DeleteListButtonListener(this));
      this.leftToolBar.add(this.deleteListButton);
      this.moveListUpButton.setText("<html><center>Move<br>Up</center></html>");
      this.moveListUpButton.setToolTipText("Move the currently selected list up");
      this.moveListUpButton.setFocusable(false);
      this.moveListUpButton.setHorizontalTextPosition(0);
      this.moveListUpButton.setMaximumSize(new Dimension(54, 50));
      this.moveListUpButton.setMinimumSize(new Dimension(54, 50));
      this.moveListUpButton.setPreferredSize(new Dimension(54, 50));
      this.moveListUpButton.setVerticalTextPosition(3);
      this.moveCommentUpButton.setText("Move \u2191");
      this.moveListUpButton.addActionListener(new MoveUpActionRelay(this));
      this.leftToolBar.add(this.moveListUpButton);
      this.moveListDownButton.setText("<html><center>Move Down</center></html>");
      this.moveListDownButton.setToolTipText("Move the currently selected list down");
      this.moveListDownButton.setFocusable(false);
      this.moveListDownButton.setHorizontalTextPosition(0);
      this.moveListDownButton.setMaximumSize(new Dimension(54, 50));
      this.moveListDownButton.setMinimumSize(new Dimension(54, 50));
      this.moveListDownButton.setPreferredSize(new Dimension(54, 50));
      this.moveListDownButton.setVerticalTextPosition(3);
      this.moveCommentDownButton.setText("Move \u2193");
      this.moveListDownButton.addActionListener(new MoveDownActionRelay(this));
      this.leftToolBar.add(this.moveListDownButton);
      this.sortListsButton.setText("<html><center>Sort</center></html>");
      this.sortListsButton.setToolTipText("Sort all the lists in alphabetical order");
      this.sortListsButton.setFocusable(false);
      this.sortListsButton.setHorizontalTextPosition(0);
      this.sortListsButton.setMaximumSize(new Dimension(54, 50));
      this.sortListsButton.setMinimumSize(new Dimension(54, 50));
      this.sortListsButton.setPreferredSize(new Dimension(54, 50));
      this.sortListsButton.setVerticalTextPosition(3);
      this.sortListsButton.addActionListener(new SortActionRelay(this));
      this.leftToolBar.add(this.sortListsButton);
      this.leftPanel.add(this.leftToolBar);
      this.insertScroll.setMaximumSize((Dimension)null);
      this.insertScroll.setMinimumSize(new Dimension(275, 450));
      this.insertScroll.setName("");
      this.insertScroll.setPreferredSize(new Dimension(275, 450));
      this.insertList.setSelectionMode(0);
      // An AncestorListener is told when the list's ancestors are added, moved or removed, for
      // example when this panel becomes visible.
      this.insertList.addAncestorListener(new AncestorRelay(this));
      this.insertScroll.setViewportView(this.insertList);
      this.leftPanel.add(this.insertScroll);
      this.add(this.leftPanel, "West");
      this.centerPanel.setMaximumSize(new Dimension(40, 500));
      this.centerPanel.setMinimumSize(new Dimension(40, 500));
      this.centerPanel.setPreferredSize(new Dimension(40, 500));
      // Axis 2 is LINE_AXIS. The panel holds no components and only keeps a 40-pixel gap between
      // the two columns.
      this.centerPanel.setLayout(new BoxLayout(this.centerPanel, 2));
      this.add(this.centerPanel, "Center");
      this.rightPanel.setMaximumSize((Dimension)null);
      this.rightPanel.setMinimumSize(new Dimension(385, 500));
      this.rightPanel.setPreferredSize(new Dimension(385, 500));
      this.rightPanel.setLayout(new BoxLayout(this.rightPanel, 1));
      this.rightToolBar.setFloatable(false);
      this.rightToolBar.setRollover(true);
      this.rightToolBar.setMaximumSize(new Dimension(385, 50));
      this.rightToolBar.setMinimumSize(new Dimension(385, 50));
      this.rightToolBar.setPreferredSize(new Dimension(385, 50));
      this.rightToolBar.setFloatable(false);
      this.addCommentButton.setText("<html><center>Add Comment</center></html>");
      this.addCommentButton.setFocusable(false);
      this.addCommentButton.setHorizontalTextPosition(0);
      this.addCommentButton.setMaximumSize(new Dimension(75, 50));
      this.addCommentButton.setMinimumSize(new Dimension(75, 50));
      this.addCommentButton.setPreferredSize(new Dimension(75, 50));
      this.addCommentButton.setVerticalTextPosition(3);
      this.addCommentButton.addActionListener(new AddCommentListener2(this));
      this.rightToolBar.add(this.addCommentButton);
      this.deleteCommentsButton.setText("<html><center>Delete Comments</center></html>");
      this.deleteCommentsButton.setFocusable(false);
      this.deleteCommentsButton.setHorizontalTextPosition(0);
      this.deleteCommentsButton.setMargin(new Insets(5, 5, 5, 5));
      this.deleteCommentsButton.setMaximumSize(new Dimension(70, 50));
      this.deleteCommentsButton.setMinimumSize(new Dimension(70, 50));
      this.deleteCommentsButton.setPreferredSize(new Dimension(70, 50));
      this.deleteCommentsButton.setVerticalTextPosition(3);
      this.deleteCommentsButton.addActionListener(new DeleteCommentsListener2(this));
      this.rightToolBar.add(this.deleteCommentsButton);
      this.moveCommentUpButton.setText("<html><center>Move<br>Up</center></html>");
      this.moveCommentUpButton.setFocusable(false);
      this.moveCommentUpButton.setHorizontalTextPosition(0);
      this.moveCommentUpButton.setMaximumSize(new Dimension(54, 50));
      this.moveCommentUpButton.setMinimumSize(new Dimension(54, 50));
      this.moveCommentUpButton.setPreferredSize(new Dimension(54, 50));
      this.moveCommentUpButton.setVerticalTextPosition(3);
      // This later setText replaces the HTML label set a few lines above, so the button shows the
      // arrow text.
      this.moveCommentUpButton.setText("Move \u2191");
      this.moveCommentUpButton.addActionListener(new MoveCommentUpListener(this));
      this.rightToolBar.add(this.moveCommentUpButton);
      this.moveCommentDownButton.setText("<html><center>Move Down</center></html>");
      this.moveCommentDownButton.setFocusable(false);
      this.moveCommentDownButton.setHorizontalTextPosition(0);
      this.moveCommentDownButton.setMaximumSize(new Dimension(54, 50));
      this.moveCommentDownButton.setMinimumSize(new Dimension(54, 50));
      this.moveCommentDownButton.setPreferredSize(new Dimension(54, 50));
      this.moveCommentDownButton.setVerticalTextPosition(3);
      // As with the up button, this setText replaces the earlier HTML label.
      this.moveCommentDownButton.setText("Move \u2193");
      this.moveCommentDownButton.addActionListener(new MoveCommentDownListener(this));
      this.rightToolBar.add(this.moveCommentDownButton);
      this.sortCommentsButton.setText("<html><center>Sort</center></html>");
      this.sortCommentsButton.setToolTipText("Sort all the lists in alphabetical order");
      this.sortCommentsButton.setFocusable(false);
      this.sortCommentsButton.setHorizontalTextPosition(0);
      this.sortCommentsButton.setMaximumSize(new Dimension(54, 50));
      this.sortCommentsButton.setMinimumSize(new Dimension(54, 50));
      this.sortCommentsButton.setPreferredSize(new Dimension(54, 50));
      this.sortCommentsButton.setVerticalTextPosition(3);
      this.sortCommentsButton.addActionListener(new SortCommentsListener2(this));
      this.rightToolBar.add(this.sortCommentsButton);
      this.rightPanel.add(this.rightToolBar);
      // The 1000 maximum width lets BoxLayout widen the comment list when the column gets more
      // room; the height stays 450.
      this.commentScroll.setMaximumSize(new Dimension(1000, 450));
      this.commentScroll.setMinimumSize(new Dimension(385, 450));
      this.commentScroll.setPreferredSize(new Dimension(385, 450));
      // The constructor later switches this list to multiple selection.
      this.commentList.setSelectionMode(0);
      // Row height and preferred width come from this sample string, not from measuring each
      // comment, so long comments rely on the hover tooltip.
      this.commentList.setPrototypeCellValue("123456789");
      this.commentScroll.setViewportView(this.commentList);
      this.rightPanel.add(this.commentScroll);
      this.add(this.rightPanel, "East");
   }

   /**
    * Reloads the left list from Insert.getInserts(); the event argument is not used.
    */
   void refreshInserts(AncestorEvent event) {
      this.insertList.setListData(Insert.getInserts().toArray());
   }

   /**
    * Asks for a name; a cancelled dialog returns null and an empty answer also creates nothing.
    */
   void createInsert(ActionEvent event) {
      String name = JOptionPane.showInputDialog(Main.frame, "Enter the name of your new list. \nDo not include << >>, the program adds them automatically to help \nthe list name stand out within comments.");
      if (name != null && name.length() > 0) {
         // Strip any << >> the user typed; they are added back below
         int openIndex = name.indexOf("<<");
         // The first "<<" and everything before it are dropped before the ">>" search runs.
         // ">>x<<y" therefore becomes "y", and "ab<<cd>>ef" becomes "cd"; each is then wrapped as
         // "<<y>>" or "<<cd>>".
         if (openIndex > -1) {
            name = name.substring(openIndex + 2);
         }

         int closeIndex = name.indexOf(">>");
         if (closeIndex > -1) {
            name = name.substring(0, closeIndex);
         }

         String insertName = "<<" + name + ">>";

         // The duplicate check compares the wrapped names with case-sensitive equals against each
         // existing insert. A match stops the action before anything is created.
         for(int i = 0; i < Insert.getInserts().size(); ++i) {
            if (((Insert)Insert.getInserts().get(i)).getInsertName().equals(insertName)) {
               // Message type 0 is ERROR_MESSAGE.
               JOptionPane.showMessageDialog(this, "An Insert with this name already exists. Please choose a unique name", "Insert Name Already In Use", 0);
               return;
            }
         }

         // The new object is not kept here; the list is rebuilt from Insert.getInserts() on the
         // next line.
         new Insert(insertName);
         this.insertList.setListData(Insert.getInserts().toArray());
      }

   }

   /**
    * The dialog opens before the selection is checked, so text entered with no insert selected is
    * discarded.
    */
   final void addComment(ActionEvent event) {
      String comment = JOptionPane.showInputDialog(Main.frame, "Enter the new comment name to add to this list.");
      Insert insert = (Insert)this.insertList.getSelectedValue();
      if (insert != null) {
         insert.add(comment);
         this.commentList.setListData(insert.getInsertArrayComments().toArray());
      }

   }

   /**
    * Removes each selected comment from the selected insert by value, not by index. Earlier
    * removals therefore cannot shift the position of later targets.
    */
   final void deleteComments(ActionEvent event) {
      Object[] selectedComments = this.commentList.getSelectedValues();
      Insert insert = (Insert)this.insertList.getSelectedValue();
      if (insert == null) {
         return;
      }

      // Debug output to standard out.
      System.out.println("Selected Insert Name: " + insert.getInsertName() + ", Items: " + selectedComments.length);
      if (insert != null && selectedComments.length > 0) {
         for(int i = 0; i < selectedComments.length; ++i) {
            // The cast to String makes Java pick remove(Object) rather than remove(int). A List
            // removes only the first equal entry per call.
            insert.insertComments.remove((String)selectedComments[i]);
         }
      }

      this.commentList.setListData(insert.getInsertArrayComments().toArray());
   }

   /**
    * With nothing selected no insert is removed, but the list is still reloaded from
    * Insert.getInserts().
    */
   final void deleteInsert(ActionEvent event) {
      Insert insert = (Insert)this.insertList.getSelectedValue();
      if (insert != null) {
         Insert.getInserts().remove(insert);
      }

      this.insertList.setListData(Insert.getInserts().toArray());
   }

   /**
    * Each selected row swaps with the one above, in ascending order, and row 0 stays put. Example:
    * selection 2 and 4 becomes 1 and 3.
    */
   final void moveCommentsUp(ActionEvent event) {
      int[] indices = this.commentList.getSelectedIndices();

      for(int i = 0; i < indices.length; ++i) {
         if (indices[i] != 0) {
            this.swapComments(indices[i], indices[i] - 1, (Insert)this.insertList.getSelectedValue());
            // Lowering the stored index makes the restored selection follow the moved row.
            indices[i]--;
         }
      }

      // An insert must be selected here, because its getSelectedValue result is dereferenced to
      // reload the list.
      this.commentList.setListData(((Insert)this.insertList.getSelectedValue()).getInsertComments().toArray());
      this.commentList.setSelectedIndices(indices);
      this.commentList.updateUI();
   }

   /**
    * Rows are handled from the highest selected index down, each swapping with the row below; the
    * last row stays. Example: with 5 rows, selection 1 and 3 becomes 2 and 4.
    */
   final void moveCommentsDown(ActionEvent event) {
      int[] indices = this.commentList.getSelectedIndices();

      for(int i = indices.length - 1; i >= 0; --i) {
         // The bound is the displayed model size, which matches the insert's comment count after
         // the last reload.
         if (indices[i] != this.commentList.getModel().getSize() - 1) {
            this.swapComments(indices[i], indices[i] + 1, (Insert)this.insertList.getSelectedValue());
            indices[i]++;
         }
      }

      this.commentList.setListData(((Insert)this.insertList.getSelectedValue()).getInsertComments().toArray());
      this.commentList.setSelectedIndices(indices);
      this.commentList.updateUI();
   }

   /**
    * Same pattern as moveCommentsUp, but it swaps entries of the list returned by
    * Insert.getInserts(). Single selection means at most one index moves.
    */
   final void moveInsertsUp(ActionEvent event) {
      int[] indices = this.insertList.getSelectedIndices();

      for(int i = 0; i < indices.length; ++i) {
         if (indices[i] != 0) {
            Collections.swap(Insert.getInserts(), indices[i], indices[i] - 1);
            indices[i]--;
         }
      }

      this.insertList.setListData(Insert.getInserts().toArray());
      this.insertList.setSelectedIndices(indices);
      this.insertList.updateUI();
   }

   final void moveInsertsDown(ActionEvent event) {
      int[] indices = this.insertList.getSelectedIndices();

      for(int i = indices.length - 1; i >= 0; --i) {
         if (indices[i] != Insert.getInserts().size() - 1) {
            // Swap order of the two indices does not matter; the entry moves one place down.
            Collections.swap(Insert.getInserts(), indices[i] + 1, indices[i]);
            indices[i]++;
         }
      }

      this.insertList.setListData(Insert.getInserts().toArray());
      this.insertList.setSelectedIndices(indices);
      this.insertList.updateUI();
   }

   /**
    * Sorts the list returned by Insert.getInserts() in place using Insert's natural ordering, then
    * reloads the JList from that same call.
    */
   final void sortInserts(ActionEvent event) {
      Collections.sort(Insert.getInserts());
      this.insertList.setListData(Insert.getInserts().toArray());
      this.insertList.updateUI();
   }

   /**
    * Sorts the selected insert's own comment list in place, so the order persists in the model.
    * Strings sort by character code, which puts "B" before "a". An insert must be selected.
    */
   final void sortComments(ActionEvent event) {
      Collections.sort(((Insert)this.insertList.getSelectedValue()).insertComments);
      this.commentList.setListData(((Insert)this.insertList.getSelectedValue()).getInsertComments().toArray());
      this.commentList.updateUI();
   }

   /**
    * Saves the first comment before overwriting it, so the two entries trade places. Equal indices
    * leave the list unchanged.
    */
   public void swapComments(int first, int second, Insert insert) {
      String firstComment = insert.getInsertCommentAt(first);
      insert.updateCommentAt(first, insert.getInsertCommentAt(second));
      insert.updateCommentAt(second, firstComment);
   }

   // Wraps the text in <html>, breaking the line at the first space after every 150 characters
   public static String toHtmlWrapped(String text) {
      String html = "";
      // Works on a char array copy of the text; text shorter than 150 characters is only wrapped
      // in html tags.
      char[] chars = new char[text.length()];
      text.getChars(0, chars.length, chars, 0);
      boolean searchingForSpace = true;
      int index = 0;

      while (index < chars.length) {
         // Example: for 160 characters with a space at index 155, indices 0 to 149 are copied
         // unchanged. At 150 the inner loop copies 150 to 154, replaces the space with <br> and
         // resumes at 156.
         if (index % 150 == 0 && index != 0) {
            searchingForSpace = true;

            // With no later space, the rest is copied unbroken. A run that passes the next
            // multiple of 150 skips that multiple's check, so the next search starts at the
            // following multiple.
            while(searchingForSpace && index < chars.length) {
               char c = chars[index];
               if (c == ' ') {
                  html = html + "<br>";
                  searchingForSpace = false;
               } else {
                  html = html + c;
               }

               ++index;
            }
         } else {
            html = html + chars[index];
            ++index;
         }
      }

      html = "<html>" + html + "</html>";
      return html;
   }
}
