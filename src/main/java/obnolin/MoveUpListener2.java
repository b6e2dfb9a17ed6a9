package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpListener2 implements ActionListener {
    final CommentSelectionPanel owner;

    MoveUpListener2(CommentSelectionPanel owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] indices = owner.materialList.getSelectedIndices();
        // Walks from the top and compares with the already moved index above. {1,2} becomes {0,1},
        // and {0,1} stays unchanged.
        for(int i=0; i < indices.length; i++) {
            //if not at the ends of the comment list, swap the comment with
            // the comment above the selected comment
            if(indices[i] != 0 && (i == 0 || indices[i] - 1 != indices[i - 1])) {
                owner.swapItems(indices[i],(indices[i]-1));
                //make the item higher in the list this selected item
                indices[i] = indices[i] -1;
            }
        }

        owner.materialList.setSelectedIndices(indices);

        owner.materialList.updateUI();
    }
}
