/*
 * Forwards each action event it receives to the owning TemplatePanel's onDefaultChecked handler
 * and keeps no other state.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder3
  implements ActionListener
{
  final TemplatePanel owner;

  ActionForwarder3(TemplatePanel paramTemplatePanel)
  {
    owner = paramTemplatePanel;
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    owner.onDefaultChecked(paramActionEvent);
  }
}
