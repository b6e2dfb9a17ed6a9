package obnolin;

import javax.swing.JComboBox;
import javax.swing.text.Position;

/**
 * A JComboBox that also stores a text document Position, which PositionComparator reads to order
 * boxes by offset.
 */
public class PositionComboBox extends JComboBox
{
  Position position;
  boolean active = true;

  public PositionComboBox()
  {
  }

  public PositionComboBox(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  public void setPosition(Position paramPosition)
  {
    position = paramPosition;
  }

  public Position getPosition() {
    return position;
  }
}
