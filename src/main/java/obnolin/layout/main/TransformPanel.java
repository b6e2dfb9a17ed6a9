/*
 * Toolbar of transform controls: a scale slider, vertical and horizontal flip buttons, an angle
 * dial with a matching spinner, and a delete button. Each event asks the EditorPanel for its
 * current selection, applies the change to that shape and repaints the editor. The slider, dial
 * and spinner are static so EditorPanel can reset them through the static reset(); each
 * construction overwrites them, so reset acts on the most recently built panel.
 */
package obnolin.layout.main;

import obnolin.layout.shapes.Shapes;
import obnolin.layout.shapes.Text;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TransformPanel extends JPanel implements ActionListener, ChangeListener{

    TransformPanel(){
        super();

        // Slider positions 0 to 19 index scaleValues, which is already set because field
        // initializers run before the constructor body; the start position 9 is the factor 1.0.
        scaleSlider = new JSlider(0, 0, (scaleValues.length - 1), 9);
        scaleSlider.setMinorTickSpacing(1);
        scaleSlider.setPaintTicks(true);
        scaleSlider.setPaintLabels(false);
        scaleSlider.setSnapToTicks(true);
        scaleSlider.setPaintTrack(true);

        flipVerticalButton = new JButton(new ImageIcon("icons/FlipVertical.png"));
        flipHorizontalButton = new JButton(new ImageIcon("icons/FlipHorizontal.png"));
        deleteButton = new JButton(new ImageIcon("icons/24x24/delete.png"));

        // Angle runs from 0 to 359 in whole degrees; the text field is read-only, so only the
        // arrows change it.
        angleModel = new SpinnerNumberModel(0, 0, 359, 1);
        angleSpinner = new JSpinner(angleModel);
        ((JSpinner.DefaultEditor)angleSpinner.getEditor()).getTextField().setEditable(false);

        scaleSlider.addChangeListener(this);
        angleSpinner.addChangeListener(this);

        flipVerticalButton.addActionListener(this);
        flipHorizontalButton.addActionListener(this);
        deleteButton.addActionListener(this);

        JPanel sp0 = new JPanel();
        sp0.add(scaleSlider);
        add(sp0);

        JPanel sp1 = new JPanel();
        JPanel sp2 = new JPanel();
        JPanel sp3 = new JPanel();
        JPanel sp4 = new JPanel();

        // Empty panels with fixed preferred sizes act as spacers between control groups in the
        // panel's flow layout.
        sp1.setPreferredSize(new Dimension(40, 41));
        sp2.setPreferredSize(new Dimension(40, 41));
        sp3.setPreferredSize(new Dimension(10, 41));
        sp4.setPreferredSize(new Dimension(40, 41));

        add(sp1);

        JPanel sp5 = new JPanel();

        sp5.add(flipVerticalButton);
        sp5.add(flipHorizontalButton);
        add(sp5);
        add(sp2);

        rotationControl = new AngleDialPanel(this);

        add(rotationControl);
        add(sp3);

        add(angleSpinner);
        add(sp4);
        add(deleteButton);
    }

    /**
     * Every handler dereferences editorPanel, so it must be set through this constructor or
     * setEditorPanel before any control is used.
     */
    TransformPanel(EditorPanel ep){
        this();
        editorPanel = ep;
    }

    /**
     * Scaling passes the factor from the table at the slider's position, e.g. position 14 gives
     * 1.5F; an angle change is pushed to both the dial and the shape. With no selection the event
     * is ignored.
     */
    public void stateChanged(ChangeEvent ce){
        Object source = ce.getSource();
        selectedShape = editorPanel.getSelectedShape();
        if(selectedShape != null){
            if(source == scaleSlider){
                float factor = scaleValues[scaleSlider.getValue()];
                selectedShape.scale(factor);                
                editorPanel.repaint();
            }else if (source == angleSpinner){
                angle = (Integer)angleSpinner.getValue();
                rotationControl.setAngle(angle);
                selectedShape.rotate(angle);
                editorPanel.repaint();
            }
        }
    }

    /**
     * Setting the spinner fires stateChanged when the value differs, which also passes the angle
     * to the dial and the shape, so the shape may receive the same rotation twice.
     */
    public void setAngle(int angle){
        this.angle = angle;
        angleSpinner.setValue(angle);
        selectedShape = editorPanel.getSelectedShape();

        if(selectedShape != null){
            selectedShape.rotate(this.angle);
            editorPanel.repaint();
        }
    }

    /**
     * Flips need a selected shape; delete removes the selected shape if there is one, and
     * otherwise the text that has keyboard focus.
     */
    public void actionPerformed(ActionEvent ae){
        Object source = ae.getSource();
        selectedShape = editorPanel.getSelectedShape();
        if(selectedShape != null){
            if(source == flipVerticalButton){
                selectedShape.flip(EditorPanel.FLIP_VERTICAL);
                editorPanel.repaint();
            }else if (source == flipHorizontalButton){
                selectedShape.flip(EditorPanel.FLIP_HORIZONTAL);
                editorPanel.repaint();
            }else if(source == deleteButton){
                editorPanel.deleteSelectedShape();
            }
        }else if(Text.currentFocus != null){
            if(source == deleteButton){
                editorPanel.deleteFocusedText();
            }
        }
    }
    
    public void setEditorPanel(EditorPanel ep){
        editorPanel = ep;
    }

    /**
     * setValue fires change events, so reset runs through stateChanged; EditorPanel clears its
     * selection before calling this, so those events find no shape and change nothing.
     */
    public static void reset(){
        rotationControl.setAngle(0);
        angleSpinner.setValue(0);
        scaleSlider.setValue(9);
    }

    static JSlider scaleSlider;
    JButton flipHorizontalButton, flipVerticalButton, deleteButton;
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Twenty factors from 0.1 to 2.0 in steps of 0.1, indexed by slider position.
     */
    float[] scaleValues = {0.1F, 0.2F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.8F, 0.9F, 1.0F, 1.1F, 1.2F, 1.3F, 1.4F, 1.5F, 1.6F, 1.7F, 1.8F, 1.9F, 2.0F};
    static AngleDialPanel rotationControl;
    int angle = 0;
    SpinnerNumberModel angleModel;
    static JSpinner angleSpinner;
    EditorPanel editorPanel;
    Shapes selectedShape;
}
