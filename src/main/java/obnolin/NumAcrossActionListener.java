package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumAcrossActionListener implements ActionListener {
  final InspectionEditor owner;
  
  NumAcrossActionListener(InspectionEditor owner) {
     this.owner = owner;
  }
  
  public void actionPerformed(ActionEvent event) {
     this.owner.onNumAcrossChanged(event);
  }
}
