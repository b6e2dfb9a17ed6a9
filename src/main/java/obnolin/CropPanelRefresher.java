/*
 * One refresh tick on the event thread: it reapplies the panel's icon and redraws any selection
 * rectangle in progress.
 */
package obnolin;

class CropPanelRefresher implements Runnable
{
  final CropPanel panel;

  CropPanelRefresher(CropPanel panel)
  {
    this.panel = panel;
  }

  public void run() {
    panel.iconLabel.setIcon(panel.icon);
    if (panel.selecting) {
      panel.drawSelectionRect();
    }
  }
}
