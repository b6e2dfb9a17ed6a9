package obnolin;

import java.util.Vector;

import javax.swing.JList;

/** Tooltips of long black comments: RightListTooltipMotion on the black list. */
class BlackMotionListener extends RightListTooltipMotion {

  BlackMotionListener(DamagePanel owner) {
    super(owner);
  }

  /**
   * The list whose rows get tooltips; items() gives the entries shown for them.
   */
  @Override
  JList list() {
    return this.owner.blackList;
  }

  @Override
  Vector items() {
    return this.owner.blackDamages;
  }
}
