/*
 * A combo box that reports a width of at least half its parent's width to every caller except its
 * own doLayout, which sees the real size. For example, a 120-wide box in a 400-wide parent reports
 * 200.
 */
package obnolin;

import java.awt.Dimension;

import javax.swing.JComboBox;

public class WideComboBox extends JComboBox {
    private boolean inLayout = false;
    
    public WideComboBox() {
    }
    
    public WideComboBox(Object[] items) {
        super(items);
    }
    
    public void doLayout(){
        try{
            inLayout=true;
            super.doLayout();
        }finally{
            inLayout=false;
        }
    }
    
    public Dimension getSize(){
        Dimension dim = super.getSize();
        if(!inLayout)
            dim.width = Math.max(dim.width, getParent().getWidth()/2);
        return dim;
    }
}
