/*
 * A panel for use inside a scroll pane. It always takes its parent's width and reports a preferred
 * height equal to the lowest child's bottom edge plus the FlowLayout vertical gap, so wrapped rows
 * scroll vertically instead of widening the panel. It needs a parent whenever it is laid out or
 * scrolled, and a FlowLayout, which is JPanel's default.
 */
package obnolin;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

public class ScrollableFlowPanel extends JPanel
  implements Scrollable
{
  /**
   * Ignores the requested width and uses the parent's width, so the flow layout wraps to the
   * visible area.
   */
  public void setBounds(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    int i = getParent().getWidth();
    super.setBounds(paramInt1, paramInt2, i, paramInt4);
  }

  public Dimension getPreferredSize() {
    Dimension localDimension = new Dimension(getWidth(), computeContentHeight());
    return localDimension;
  }

  public Dimension getPreferredScrollableViewportSize() {
    return super.getPreferredSize();
  }

  public int getScrollableUnitIncrement(Rectangle paramRectangle, int paramInt1, int paramInt2)
  {
    // Orientation 1 is vertical. The unit step is one percent of the parent's extent, with a
    // minimum of 1; for example, a height of 250 gives 2 and a height of 80 gives 1.
    int i = paramInt1 == 1 ? getParent().getHeight() : getParent().getWidth();
    int j = i / 100;
    return j == 0 ? 1 : j;
  }

  public int getScrollableBlockIncrement(Rectangle paramRectangle, int paramInt1, int paramInt2)
  {
    // A block step scrolls by the full visible extent of the parent.
    return paramInt1 == 1 ? getParent().getHeight() : getParent().getWidth();
  }

  public boolean getScrollableTracksViewportWidth()
  {
    return true;
  }

  public boolean getScrollableTracksViewportHeight() {
    return false;
  }

  private int computeContentHeight() {
    int i = 0;
    int j = getComponentCount();
    for (int k = 0; k < j; k++) {
      Rectangle localRectangle = getComponent(k).getBounds();
      int m = localRectangle.y + localRectangle.height;
      if (m > i)
        i = m;
    }
    FlowLayout localFlowLayout = (FlowLayout)getLayout();
    i += localFlowLayout.getVgap();
    return i;
  }
}
