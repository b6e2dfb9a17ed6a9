package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RightListTooltipMotion extends MouseMotionAdapter {
  final DamagePanel owner;

  RightListTooltipMotion(DamagePanel owner) {
    this.owner = owner;
  }

   @Override
   public void mouseMoved(MouseEvent event) {
      int index = this.owner.rightList.locationToIndex(event.getPoint());
      String tooltip = "";
      // Only long entries get a wrapped tooltip
      if (index >= 0 && this.owner.rightItems.get(index).toString().length() > 50) {
         tooltip = DamagePanel.toHtmlWrapped(this.owner.rightItems.get(index).toString());
         this.owner.rightList.setToolTipText(tooltip);
         super.mouseMoved(event);
      } else {
         this.owner.rightList.setToolTipText(tooltip);
      }

   }
}
