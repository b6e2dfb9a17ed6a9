package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownListener2 implements ActionListener {
    final CommentSelectionPanel owner;

    MoveDownListener2(CommentSelectionPanel owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] indices = owner.materialList.getSelectedIndices();
        // Walks from the bottom so a contiguous selected block moves as one. {2,3} becomes {3,4},
        // while a block touching the end stays put.
        for(int i=indices.length-1; i >= 0; i--) {
            //if not at the ends of the comment list, swap the comment with
            // the comment below the selected comment
            
            if(indices[i] != owner.materialTypes.size() -  1
                    && (i == indices.length - 1 || indices[i] + 1 != indices[i + 1])) {
                owner.swapItems(indices[i],(indices[i]+1));
                //make this item lower in the comment list the selected index
                indices[i] = indices[i] + 1;
            }
        }
        owner.materialList.setSelectedIndices(indices);
        owner.materialList.updateUI();
    }
}
