package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens for clicks  on the color box next to the rating choices.
 * @see RatingSettingsPanel
 * 
 */
class RatingColorListener extends MouseAdapter {
    
    final RatingSettingsPanel root;
    /** 
     * Creates a new instance of RatingColorListener 
     * @param root The parent RatingSettingsPanel.
     */
    RatingColorListener(RatingSettingsPanel root) {
	super();
        this.root = root;
    } 
    
    /**
     * Passes on every click, whatever the button or click count.
     */
    public void mouseClicked(MouseEvent e) {
        root.pickRatingColor(e);
    }           
}
