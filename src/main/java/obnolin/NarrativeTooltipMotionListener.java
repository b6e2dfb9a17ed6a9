/*
 * Sets the narrative list's tooltip as the mouse moves. Rows with more than 50 characters show
 * their text wrapped by DamagePanel.wrapHtml, and other rows get an empty tooltip.
 */
package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class NarrativeTooltipMotionListener extends MouseMotionAdapter
{
    final CommentSelectionPanel narrativeEditor;
    NarrativeTooltipMotionListener(CommentSelectionPanel narrativeEditor)
    {
        this.narrativeEditor=narrativeEditor;
    }
    @Override
    public void mouseMoved(MouseEvent me)
    {
        int index=-1;
        // locationToIndex returns -1 only for an empty list; anywhere else it returns the nearest
        // row, even below the last one.
        index=narrativeEditor.materialList.locationToIndex(me.getPoint());
        // Only long narratives get a tooltip
        if(index>=0&&narrativeEditor.materialTypes.get(index).toString().length()>50)
        {
            
            narrativeEditor.materialList.setToolTipText(DamagePanel.wrapHtml(narrativeEditor.materialTypes.get(index).toString()));
            super.mouseMoved(me);
        }
        else
        {
            narrativeEditor.materialList.setToolTipText("");
        }
    }
}
