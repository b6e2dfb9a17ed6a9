package obnolin;

import java.util.Comparator;

/**
 * Orders PositionComboBox objects by the current offset of each box's Position, giving -1, 1, or 0
 * for equal offsets. Any other object type causes a ClassCastException.
 */
public class PositionComparator
  implements Comparator
{
  public int compare(Object paramObject1, Object paramObject2)
  {
    int i = 0;
    if (((PositionComboBox)paramObject1).getPosition().getOffset() < ((PositionComboBox)paramObject2).getPosition().getOffset())
    {
      i = -1;
    } else if (((PositionComboBox)paramObject1).getPosition().getOffset() > ((PositionComboBox)paramObject2).getPosition().getOffset()) {
      i = 1;
    }
    return i;
  }
}
