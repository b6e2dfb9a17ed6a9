package obnolin;

import java.awt.Toolkit;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * A panel holding the red, black, delete and show photos buttons in a vertical column.
 * 
 */
public class ButtonFactory extends JPanel {
    
    /**
     * Button texts are translated once, when the instance is created. A later change of language
     * does not relabel them.
     */
    protected JButton redButton = new JButton(Localizer.translate("Red",Localizer.STYLE_PLAIN) + " >>>");
    protected JButton blackButton = new JButton(Localizer.translate("Black",Localizer.STYLE_PLAIN) + " >>>");
    protected JButton deleteButton = new JButton("<< " + Localizer.translate("Delete",Localizer.STYLE_PLAIN));
    protected JToggleButton showPhotosToggle = new JToggleButton(Localizer.translate("Show_Photos",Localizer.STYLE_CENTERED));
    
    /**
     * Create the buttons and place them in the JPanel created by this class.
     */
    public ButtonFactory() {
        Box sideButtons = new Box(BoxLayout.Y_AXIS);
        int blackRedBuffer;
        int deleteBuffer;
        
        // Screens shorter than 601 px use half the spacing. For example, total vertical struts are
        // 25*3+13=88 px there, against 50*3+25=175 px elsewhere.
        if ( Toolkit.getDefaultToolkit().getScreenSize().getHeight() < 601) {
            blackRedBuffer = 25;
            deleteBuffer = 13;
        } else {
            blackRedBuffer = 50;
            deleteBuffer = 25;
        }
        
        
        sideButtons.add(Box.createVerticalStrut(blackRedBuffer));
        // Black is stacked above red, although the red button is declared first.
        sideButtons.add(blackButton);
        sideButtons.add(Box.createVerticalStrut(blackRedBuffer));
        sideButtons.add(redButton);
        sideButtons.add(Box.createVerticalStrut(deleteBuffer));
        sideButtons.add(deleteButton);
        sideButtons.add(Box.createVerticalStrut(blackRedBuffer));
        sideButtons.add(showPhotosToggle);
        this.add(sideButtons);
        this.validate();
    }
    
    /**
     * Return the red button.
     * @return The red button.
     */
    public JButton getRedButton() {
        return redButton;
    }
    
    /**
     * Return the black button.
     * @return The black button.
     */
    public JButton getBlackButton() {
        return blackButton;
    }
    
        /**
     * Return the delete button.
     * @return The delete button.
     */
    public JButton getDeleteButton() {
        return deleteButton;
    }
    
    public JToggleButton getShowPhotosToggle(){        
        return showPhotosToggle;
    }
    
}
