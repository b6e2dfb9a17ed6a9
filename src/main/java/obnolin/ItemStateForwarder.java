package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Create a ItemListener which calls the RatingSettingsPanel's onMarkChanged method.
 * @see RatingSettingsPanel
 * 
 */
class ItemStateForwarder implements ItemListener {
    final RatingSettingsPanel root;
    
    /** 
     * Creates a new instance of ItemStateForwarder.
     * @param root The parent RatingSettingsPanel.
     */
    ItemStateForwarder(RatingSettingsPanel root) {
        this.root = root;
    }
    
    /**
     * Passes on every event without filtering, so onMarkChanged receives both SELECTED and
     * DESELECTED changes.
     */
    public void itemStateChanged(ItemEvent e) {
        root.onMarkChanged(e);
    }
}
