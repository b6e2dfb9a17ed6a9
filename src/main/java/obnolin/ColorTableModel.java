/*
 * Swing table model over the shared template's list of advanced colors, which are stored as hex
 * strings. Column 0 shows each entry's 1-based position. Column 1 shows the color decoded through
 * Localizer. An edit in column 1 is encoded back to hex and written into that same list, so the
 * model keeps no data of its own.
 */
package obnolin;

import java.awt.Color;

import javax.swing.table.AbstractTableModel;

class ColorTableModel
    extends AbstractTableModel
  {

    final AdvancedColorsPanel colorScheme;

    ColorTableModel(AdvancedColorsPanel colorScheme) {
      this.colorScheme=colorScheme;
    }


          public int getColumnCount()
              {
                return 2;
              }

          public int getRowCount()
              {
                return MainFrame.templateInfo.getAdvancedColors().size();
              }

          public Class getColumnClass(int column)
              {
            System.out.println("Column: "+column);
                 // Row 0 decides each column's class. Column 0 gives Integer, and column 1 gives
                 // the decoded color type. When the list is empty, column 1 gives String, because
                 // getValueAt then returns an empty string.
                 return getValueAt(0,column).getClass();
              }

              public String getColumnName(int column)
              {

                if (column==0) {
                  return Localizer.translate("Color Order",Localizer.STYLE_CENTERED);
                } else if(column==1) {
                  return Localizer.translate("Color",Localizer.STYLE_CENTERED);
                }
                return "";
              }

      public boolean isCellEditable(int row, int col) {
        // Row 0 and the order column are locked, so only column 1 of rows 1 onward is editable:
        // (0,1) gives false and (2,1) gives true.
        if (row==0) {
          return false;
        } else {
          if (col==0) {
            return false;
          } else {
            return true;
          }
        }

      }

              public Object getValueAt(int row, int col)
              {
                if (col==0) {
                  // Autoboxed order number, so row 0 shows 1.
                  return row+1;
                } else if (col==1) {
                  // Rows past the end of the list yield an empty string instead of throwing.
                  if (row<MainFrame.templateInfo.getAdvancedColors().size()) {
                    System.out.println("Get Value At row "+row+": " + (String)MainFrame.templateInfo.getAdvancedColors().get(row));
                    return Localizer.decodeHexColor((String)MainFrame.templateInfo.getAdvancedColors().get(row));
                  } else {
                    return "";
                  }
                }
                return "";
              }
              public void setValueAt(Object obj, int row, int col) {
                if (col==1) {
                  System.out.println("Color Chosen: "+Localizer.colorToHex((Color)obj));
                  MainFrame.templateInfo.getAdvancedColors().set(row,Localizer.colorToHex((Color)obj));
                }
                // An update is fired for any column, although only column 1 changes the list; the
                // cast above expects the editor to supply a Color.
                this.fireTableCellUpdated(row,col);
              }
      }
