package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the parent RatingSettingsPanel.
 * @see RatingSettingsPanel
 * 
 */
class RatingSpacingListener implements ItemListener {
    final RatingSettingsPanel root;
    
    /**
     * Creates a new instance of RatingSpacingListener.
     */
    RatingSpacingListener (RatingSettingsPanel root)
    {
        super();
        this.root = root;
    }
    
    /**
     * Passes on every event without filtering, both selections and deselections.
     */
    public void itemStateChanged(ItemEvent e) {
        root.onSpacingChanged(e);
    }
}
