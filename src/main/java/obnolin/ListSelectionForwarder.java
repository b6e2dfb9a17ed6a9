/*
 * Relays each list selection change to the owning TemplatePanel's onTemplateSelected, passing the
 * original event through unchanged.
 */
package obnolin;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionForwarder
  implements ListSelectionListener
{
  final TemplatePanel owner;

  ListSelectionForwarder(TemplatePanel paramTemplatePanel)
  {
    owner = paramTemplatePanel;
  }

  public void valueChanged(ListSelectionEvent paramListSelectionEvent) {
    owner.onTemplateSelected(paramListSelectionEvent);
  }
}
