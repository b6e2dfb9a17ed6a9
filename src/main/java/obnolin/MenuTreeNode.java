/*
 * Tree node whose isLeaf reports true for any node deeper than level one, whatever its children.
 */
package obnolin;

import javax.swing.tree.DefaultMutableTreeNode;

public class MenuTreeNode extends DefaultMutableTreeNode {

    @Override
    public boolean isLeaf() {
        if (this.getLevel() > 1) {
            return true;
        }

        return false;
    }

    public MenuTreeNode(Object o) {
        super(o);
    }

}
