/*
 * Opens a comment editor when a row of the shared CommentSelectionPanel's narrative list gets two
 * presses on the same row less than 600 ms apart. The row's text is loaded into a CommentDialog's
 * text pane. An optional || colour prefix becomes the pane's foreground colour, and each <<name>>
 * or <<name::comment>> marker is replaced by the matching Insert's combo box, which keeps a
 * document Position. On OK, markers are rebuilt from each box's name and selection, the colour
 * prefix is restored, and the result replaces the row.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

class CommentEditListener2 extends MouseAdapter
{
    /**
     * This is the panel whose materialList, materialTypes and comboBoxes are read and replaced
     * here; CommentKeyListener2 also reaches it through this field.
     */
    final CommentSelectionPanel narrativeEditor;
    /**
     * Time of the press that later presses are measured against; it is null until the first press.
     */
    Date lastClickTime;
    /**
     * List index under that reference press, which a second press must match.
     */
    int lastClickedRow;
    CommentEditListener2(CommentSelectionPanel narrativeEditor)
    {
        this.narrativeEditor=narrativeEditor;
    }
    @Override
    public void mousePressed(MouseEvent me)
    {
        System.out.println("Location: "+me.getPoint());

        // The very first press only records the time and row, so it can never open the editor.
        if(lastClickTime==null)
        {
            lastClickTime=new Date();
            lastClickedRow=narrativeEditor.materialList.locationToIndex(me.getPoint());
            System.out.println("Date is null, clicked on row: "+lastClickedRow);
        }
        else{
            // This is the number of milliseconds since the reference press: presses at 0 ms and
            // 450 ms on row 3 give 450, under 600, so the editor opens. The reference is not
            // refreshed on this path.
            long timeBetweenClicks=new Date().getTime()-lastClickTime.getTime();
            System.out.println("in mousepressed time between clicks: "+timeBetweenClicks);
            // A second click on the same row within 600ms opens the comment editor
            if(timeBetweenClicks<600 && lastClickedRow==narrativeEditor.materialList.locationToIndex(me.getPoint()))
            {
                int row=narrativeEditor.materialList.locationToIndex(me.getPoint());
                // With an empty list there is nothing to edit, and elementAt(row) below needs a
                // valid index.
                if(narrativeEditor.materialTypes.size()>0)
                {
                    ArrayList<Insert> listOfInserts=new ArrayList<Insert>();
                    // A fresh list replaces the panel's previous combo boxes, and the dialog is
                    // handed this same list object, which is filled below.
                    narrativeEditor.comboBoxes=new ArrayList<PositionComboBox>();
                    CommentDialog dialog=new CommentDialog(narrativeEditor.comboBoxes);
                    dialog.optionalComponent.setVisible(false);
                    final JTextPane textArea = dialog.getTextPane();
                    Document doc = textArea.getDocument();
                    textArea.addKeyListener(new CommentKeyListener2(this));
                     String defectNarrative = narrativeEditor.materialTypes.elementAt(row).toString();
                     String text = defectNarrative;
                     // A || colour prefix is stripped for display and turned into the text colour;
                     // if the colour cannot be read, the foreground is left as it was.
                     if(defectNarrative.contains("||"))
                     {
                    	 text = Localizer.removeNarrativeColor(defectNarrative);
                    	 try{
                    		 textArea.setForeground(Localizer.getNarrativeColor(defectNarrative));
                    	 }
                    	 catch(Exception e)
                    	 {
                    		 System.out.println("Error, color code isn't an int");
                    		 e.printStackTrace();
                    	 }
                     }
                     // From here on, text and doc must hold the same characters at the same
                     // offsets, because offsets found in text are used to edit doc.
                     textArea.setText(text);
                     boolean startFound=false;
                     boolean transitionFound=false;
                     boolean endFound=false;
                     // modifier is where the next search for << starts. It moves past every marker
                     // that is handled or skipped, so the loop ends.
                     int modifier=0;
                     int lastEnd=0;
                     int nextEnd=0;
                     int nextStart=0;
                     int nextComment=-1;
                     String insertName="";
                     int nameModifier=0;
                     // Replace each <<insert>> or <<insert::comment>> in the narrative with its combo box
                     while(text.indexOf("<<", modifier)>=0)
                     {

                         // nextEnd is the first >> after this opening, nextStart the next <<, and
                         // nextComment the first :: after it; any of them may be -1.
                         int start=text.indexOf("<<", modifier);
                         int nameLength=start;
                         nextEnd=text.indexOf(">>", start+2);
                         nextStart=text.indexOf("<<",start+2);
                         nextComment=text.indexOf("::",start+2);

                         System.out.println("Current << is at "+start+", current :: is at "+nextComment+", next >> is at "+nextEnd+", next << is at "+nextStart);

                        // With no closing >> left, no later marker can be complete, so scanning
                        // stops.
                        if(nextEnd==-1){ break; }
                        String commentText="";
                        // nameLength spans the whole marker from << through >>, comment included;
                        // for example it is 13 for '<<Size::big>>'.
                        nameLength=nextEnd+2-nameLength;
                         // Since && binds tighter than ||, a marker is used when it is the last <<
                         // and has a >>, or when its >> comes before the next <<. Otherwise the <<
                         // is skipped two characters on.
                         if(nextStart==-1&&nextEnd>start || nextEnd<nextStart)
                         {
                         	// A :: before the closing >> splits the marker. In 'A <<Size::big>>
                         	// B', start 2, :: at 8 and >> at 13 give insertName '<<Size>>' and
                         	// commentText 'big'.
                         	if(nextComment>-1 && nextComment<nextEnd )
                             {
                             insertName=text.substring(start,nextComment)+">>";
                                 commentText=text.substring(nextComment+2, nextEnd);
                                 System.out.println("Insert Comment Selected: "+commentText);
                                }
                             else
                             	{
                             insertName=text.substring(start,nextEnd+2);
                                }
                             
                             System.out.println("Insert Name is: "+insertName);

                             // The Insert is looked up by the marker name without its comment. A
                             // name with no Insert leaves its text in place, and the scan moves
                             // past its <<.
                             Insert firstInsert=Insert.getInsertWithName(insertName);
                             listOfInserts.add(firstInsert);
                                if(firstInsert!=null)
                                    {
                                    PositionComboBox currentInsert=firstInsert.getInsertCombobox();
                                    currentInsert.setMaximumSize(currentInsert.getPreferredSize());
                                    currentInsert.setMaximumRowCount(26);
                                    // The stored comment becomes the box's current selection.
                                    if(commentText!=null&&commentText.length()>0)
                                    {
                                        currentInsert.setSelectedItem(""+commentText);
                                    }
                                    narrativeEditor.comboBoxes.add(currentInsert);
                                        textArea.setCaretPosition(start);
                                        try{
                                            System.out.println("Doc: '"+doc.getText(0, doc.getLength())+"'");
                                            System.out.println("Text in doc at "+start+" is '"+doc.getText(start, nameLength)+"'");
                                            doc.remove(start, nameLength);
                                            // the combo box takes the place of the insert name as a single character
                                            System.out.println("Narrative pre replacement: "+text);
                                            // text is changed the same way as doc. The
                                            // 13-character marker in 'A <<Size::big>> B' becomes a
                                            // single X, giving 'A X B' and matching the one
                                            // character the box takes in doc. Resuming at start
                                            // works because X is not <<.
                                            text=text.substring(0, start)+"X"+text.substring(nextEnd+2,text.length());
                                            System.out.println("Narrative post replacement: "+text);
                                            modifier=start;
                                        }
                                        catch(Exception e)
                                        {
                                            System.out.println("Error removing text");
                                            e.printStackTrace();
                                            // If the marker could not be removed from doc, its box
                                            // is dropped from the list and the scan skips past
                                            // this <<, so the marker stays as plain text.
                                            narrativeEditor.comboBoxes.remove(currentInsert);
                                            modifier=start+2;
                                            continue;
                                        }
                                        textArea.insertComponent(currentInsert);
                                        try{
                                        // createPosition gives an offset that moves with later
                                        // edits in the pane, so on OK the box's current place can
                                        // still be found after the user has typed.
                                        currentInsert.setPosition(doc.createPosition(start));
                                        if(currentInsert.getPosition()!=null)
                                        {
                                            System.out.println("Current Position: "+currentInsert.getPosition().getOffset());
                                        }
                                        else
                                        {
                                            System.out.println("Position is null immediately after setting it");
                                        }
                                        System.out.println("Current Insert Locations After Setting: ");
                                        for(int i=0;i<narrativeEditor.comboBoxes.size();i++)
                                        {
                                            Position temp=narrativeEditor.comboBoxes.get(i).getPosition();
                                            if(temp!=null)
                                            {
                                                System.out.println("Position: "+temp.getOffset());
                                            }
                                            else
                                            {
                                                System.out.println("Position is null");
                                            }
                                        }
                                        }
                                        catch(BadLocationException e)
                                        {
                                            System.out.println("Bad Position Location");
                                        }
                                    }
                                    else
                                    {
                                        System.out.println("Not a real insert or an error");
                                        modifier=start+2;
                                    }
                         }
                         else
                         {
                         modifier=start+2;
                         }
                          
                     }
                     System.out.println("Current Insert Locations: ");
                     for(int i=0;i<narrativeEditor.comboBoxes.size();i++)
                     {
                         Position temp=narrativeEditor.comboBoxes.get(i).getPosition();
                         if(temp!=null)
                         {
                             System.out.println("Position: "+temp.getOffset());
                         }
                         else
                         {
                             System.out.println("Position is null");
                         }
                     }

                     textArea.setMinimumSize(new Dimension(500, 400));
                    textArea.setMaximumSize(new Dimension(500, 400));
                    textArea.setPreferredSize(new Dimension(500, 400));

                    // Registers the pane with the JOrtho spell checker and attaches its suggestion
                    // popup and a TextPopupMenu.
                    SpellChecker.register(textArea);
                    textArea.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
                    textArea.addMouseListener((new TextPopupMenu()));
                  
                    Object[] options = { "OK", "Cancel" };                  
                    // The option dialog blocks until it is closed. OK_OPTION is 0, the index of
                    // 'OK' in options, so only that button saves; Cancel or closing the window
                    // discards the edits.
                    int n = JOptionPane.showOptionDialog(Main.frame,
                    	dialog, "Enter Comment Text", 
                        JOptionPane.DEFAULT_OPTION, 
                            JOptionPane.PLAIN_MESSAGE,
                                          null, options, options[0]);
                    
                    if(n==JOptionPane.OK_OPTION)
                    {
                        String response="";
                        // getText returns the pane's text with one character for each combo box,
                        // at the offset held by that box's Position.
                        text = textArea.getText();
                          // Put the insert names back in place of the combo boxes, last position first
                          Collections.sort(narrativeEditor.comboBoxes, new PositionComparator());
			            	// A splice lengthens the text after its offset, so boxes must be
			            	// handled from the highest offset down for the remaining offsets to
			            	// stay correct. That is why the loop runs backwards over the list
			            	// sorted by PositionComparator.
			            	for(int i=narrativeEditor.comboBoxes.size()-1; i>-1; i--)
			            	{
			            		String concatenatedText = (String)narrativeEditor.comboBoxes.get(i).getSelectedItem();
                                                String firstPart = "";
                                                String secondPart = "";
                                                // An empty selection writes the marker back without
                                                // ::; any other selection is kept as its comment.
                                                if(concatenatedText.length() > 0)
                                                {
                                                    firstPart = "::";
                                                    secondPart = ">>";
                                                    concatenatedText = firstPart+concatenatedText+secondPart;
                                                }
                                                else
                                                    concatenatedText = ">>";
                                                // The box's name minus its last two characters is
                                                // joined to the ending, and the one box character at
                                                // the offset is dropped. A box named '<<Size>>'
                                                // selecting 'big' at offset 2 turns 'A ' + box
                                                // character + ' B' back into 'A <<Size::big>> B'.
                                                text = text.substring(0,narrativeEditor.comboBoxes.get(i).getPosition().getOffset())
                                                     +narrativeEditor.comboBoxes.get(i).getName().substring(0,narrativeEditor.comboBoxes.get(i).getName().length()-2)
                                                     +concatenatedText
                                                     +text.substring(narrativeEditor.comboBoxes.get(i).getPosition().getOffset()+1
			            				,text.length());
			            	}
				Color narColor=textArea.getForeground();
					if(!narColor.equals(Color.black))	//if color other than black are used, add color code based on location in colorscheme file
					{									
						// The colour's index is written between || marks in front of the text, the
						// same form that is stripped when the editor opens.
						int colorCode=AdvancedColorsPanel.indexOfColor(narColor);
						text="||"+colorCode+"||"+text;
					}                          
                    
                        // Empty text leaves the stored narrative for the row unchanged.
                        if(text!=null&&text.length()>0)
                        {
                             // updateUI rebuilds the list's UI so the changed row is shown.
                             narrativeEditor.materialTypes.setElementAt(text, row);
                        narrativeEditor.materialList.updateUI();
                        }
                    }
                     
                     
                }
            }
            else
            {
                System.out.println("First click or last more than 600ms ago: "+timeBetweenClicks+" row "+narrativeEditor.materialList.locationToIndex(me.getPoint()));
                System.out.println("Selected rows before current click: "+Arrays.toString(narrativeEditor.materialList.getSelectedIndices()));
                 // A slow press, or a press on another row, becomes the new reference press.
                 lastClickedRow=narrativeEditor.materialList.locationToIndex(me.getPoint());
                lastClickTime=new Date();
            }
        }

    }
    /**
     * Opening is driven only by the timing in mousePressed; clicks, enters and exits do nothing.
     */
    @Override
    public void mouseClicked(MouseEvent me)
    {
    }

    @Override
    public void mouseEntered(MouseEvent me)
    {

    }

    @Override
    public void mouseExited(MouseEvent me)
    {

    }

}
