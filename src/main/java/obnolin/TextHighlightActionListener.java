package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextHighlightActionListener implements ActionListener {
  final InspectionEditor owner;
  
  TextHighlightActionListener(InspectionEditor owner) {
     this.owner = owner;
  }
  
  public void actionPerformed(ActionEvent e) {
     this.owner.onPhotoBorderSizeResetClicked(e);
  }
}
