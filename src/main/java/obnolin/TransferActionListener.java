package obnolin;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

/**
 * Sends action commands to whichever JList or JTextField last held permanent keyboard focus. The
 * constructor registers with the global KeyboardFocusManager, so each focus change reaches
 * propertyChange. Focus moving to any other component type leaves the last list or field
 * remembered. actionPerformed runs the matching ActionMap entry with that component as the source;
 * an unknown command, or no remembered component, does nothing.
 */
public class TransferActionListener
  implements ActionListener, PropertyChangeListener
{
  private JComponent focusedComponent = null;

  public TransferActionListener()
  {
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", this);
  }

  public void propertyChange(PropertyChangeEvent paramPropertyChangeEvent)
  {
    Object localObject = paramPropertyChangeEvent.getNewValue();
    if (localObject != null)
      System.out.println("Property Class:" + localObject.getClass().toString());
    if (((localObject instanceof JList)) || ((localObject instanceof JTextField)))
      focusedComponent = ((JComponent)localObject);
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    if (focusedComponent == null) return;
    String str = paramActionEvent.getActionCommand();
    System.out.println("TransferActionListener action performed, action is: " + str);
    Action localAction = (Action)focusedComponent.getActionMap().get(str);
    if (localAction != null) {
      System.out.println("Action is not null");
      // 1001 is ActionEvent.ACTION_PERFORMED; the component itself is the source because the
      // looked-up action uses the event's source as its target.
      localAction.actionPerformed(new ActionEvent(focusedComponent, 1001, null));
    }
  }
}
