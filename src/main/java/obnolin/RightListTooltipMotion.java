/*
 * Shows wrapped HTML tooltips for long entries of the damage panel's red list, reading row text
 * from redDamages at the hovered index.
 */
package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JList;

class RightListTooltipMotion extends MouseMotionAdapter {
  final DamagePanel owner;

  RightListTooltipMotion(DamagePanel owner) {
    this.owner = owner;
  }

  // the list shown; BlackMotionListener shows the black one
  JList list() {
    return this.owner.redList;
  }

  /**
   * Text is read from this vector, not from the list model, so it must line up row for row with
   * list().
   */
  Vector items() {
    return this.owner.redDamages;
  }

   @Override
   public void mouseMoved(MouseEvent event) {
      // An empty list gives -1; below the last row the last row's index is returned.
      int index = list().locationToIndex(event.getPoint());
      String tooltip = "";
      // Only long entries get a wrapped tooltip
      if (index >= 0 && items().get(index).toString().length() > 50) {
         tooltip = DamagePanel.wrapHtml(items().get(index).toString());
         list().setToolTipText(tooltip);
         super.mouseMoved(event);
      } else {
         list().setToolTipText(tooltip);
      }

   }
}
