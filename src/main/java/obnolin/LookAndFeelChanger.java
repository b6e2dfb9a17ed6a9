/*
 * Applies the look-and-feel class name selected in the combo box through UIManager. It then
 * refreshes the whole top-level window containing the panel, so existing components redraw in the
 * new look. Failures, such as an unknown class name, are printed and leave the current look in
 * place.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

final class LookAndFeelChanger
  implements ActionListener
{
  final JComboBox lookAndFeelBox;
  final JPanel rootPanel;

  LookAndFeelChanger(JComboBox paramJComboBox, JPanel paramJPanel)
  {
    lookAndFeelBox = paramJComboBox;
    rootPanel = paramJPanel;
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    try {
      UIManager.setLookAndFeel((String)lookAndFeelBox.getSelectedItem());
      SwingUtilities.updateComponentTreeUI(rootPanel.getTopLevelAncestor());
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
