/*
 * Shows wrapped HTML tooltips for long entries on the damage panel's left list. Short rows and
 * empty space get an empty tooltip.
 */
package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class LeftListTooltipMotion extends MouseMotionAdapter {
  final DamagePanel owner;

  LeftListTooltipMotion(DamagePanel owner) {
    this.owner = owner;
  }

   @Override
   public void mouseMoved(MouseEvent event) {
      // The row index comes from damageList but the text from damageStatuses, so both must keep
      // the same order. Below the last row, the last row's text is used.
      int index = this.owner.damageList.locationToIndex(event.getPoint());
      String tooltip = "";
      // Only long entries get a wrapped tooltip
      if (index >= 0 && this.owner.damageStatuses.get(index).toString().length() > 50) {
         tooltip = DamagePanel.wrapHtml(this.owner.damageStatuses.get(index).toString());
         this.owner.damageList.setToolTipText(tooltip);
         super.mouseMoved(event);
      } else {
         this.owner.damageList.setToolTipText(tooltip);
      }

   }
}
