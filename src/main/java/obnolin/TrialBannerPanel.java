/*
 * A panel fixed at 500 by 300 that shows trial.gif from the obnolin resource package in a single
 * label. The image must be present, because a null resource URL makes the ImageIcon construction
 * fail.
 */
package obnolin;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

public class TrialBannerPanel extends JPanel
{
  private JLabel imageLabel;

  public TrialBannerPanel()
  {
    initComponents();
  }

  private void initComponents()
  {
    imageLabel = new JLabel();

    setMaximumSize(new Dimension(500, 300));
    setMinimumSize(new Dimension(500, 300));
    imageLabel.setIcon(new ImageIcon(getClass().getResource("/obnolin/trial.gif")));
    imageLabel.setMaximumSize(new Dimension(500, 300));
    imageLabel.setMinimumSize(new Dimension(500, 300));
    imageLabel.setPreferredSize(new Dimension(500, 300));

    GroupLayout localGroupLayout = new GroupLayout(this);
    setLayout(localGroupLayout);
    // The label starts at 500 wide and 300 tall and may grow to 32767 on each axis, so it fills
    // the panel along both axes.
    localGroupLayout.setHorizontalGroup(
      localGroupLayout.createParallelGroup(1).add(imageLabel, -1, 500, 32767));

    localGroupLayout.setVerticalGroup(
      localGroupLayout.createParallelGroup(1).add(imageLabel, -1, 300, 32767));
  }
}
