package obnolin;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * TreeDropHandler - accepts drops only where the dragged node fits the target depth.
 */
public class TreeDropHandler extends DropAction {
    // Construct a handler using indicated drop mode
    public TreeDropHandler(DocumentTree myTree, int dropMode) {
        super(myTree, dropMode, true);
    }

    // Only drop if target is appropriate types
    @Override
    public boolean canDrop(DocumentTree tree, MenuTreeNode dragged, int dropMode, Point location) {
        // Find the node under the drop location
        TreePath tp = tree.getPathForLocation(location.x, location.y);

        // Nothing dragged, so there is nothing to check
        if (dragged == null) {
            return true;
        }

        if (tp != null) {
            System.out.println("Path Target Count: " + tp.getPathCount());
        }

        if (dragged != null) {
            System.out.println("Dragged Node Depth" + dragged.getDepth());
        }

        //Path must exist and the dragged item must be of the same depth of target landing zone.
        if (!(tp != null && (3 - tp.getPathCount()) == dragged.getDepth())) {
            // Reached when no node is under the pointer or the depth rule fails: 3 minus the path
            // length must equal the dragged node's getDepth. E.g. a leaf (depth 0) fits only a
            // target whose path holds 3 nodes, and a depth-1 node only a path of 2.
            tree.setSelectionPath(null);
            System.out.println("False at canPerformAction A");
            return false;
        }

        // Highlights the node the drop would land on.
        tree.setSelectionPath(tp);

        // OK to copy data to a parent
        if (dropMode == DnDConstants.ACTION_COPY) {
            // A copy needs only the depth rule, so the dragged node may land anywhere, even under
            // its own parent.
            return true;
        }
        System.out.println("True at canPerformAction B");

        // OK to move data within a tree
        if (dropMode == DnDConstants.ACTION_MOVE) {
            System.out.println("True at canPerformAction C");


            MenuTreeNode target = (MenuTreeNode) tp.getLastPathComponent();

            // Can perform move if not dropping on root, and not dropping on parent,
            // not dropping on a child, and not dropping on ourself
            // (Special override to drop on root if root is branch node)
            if (!(!(dragged.isRoot()) &&
                    (!(target.isRoot()) || dragged.getAllowsChildren()) &&
                    (target != dragged.getParent()) &&
                    !(dragged.isNodeDescendant(target)))) {
                System.out.println("False at canPerformAction D");
                return false;
            }

            return true;
        }

        // Not copy or move, therefore cannot perform requested operation
        System.out.println("False at canPerformAction E");
        return false;
    } // END canDrop()

    // Execute the process requested
    @Override
    public boolean executeDrop(DocumentTree tree,
                               MenuTreeNode dragged,
                               MenuTreeNode target,
                               int action,
                               Vector ExpState,
                               int dropMode) {
        System.out.println("in execute drop");

        if (dropMode == DnDConstants.ACTION_COPY) {
            // Copy inserts a fresh subtree from copyTree and leaves the dragged node where it was;
            // action is the child index inside target.
            MenuTreeNode add = DocumentTree.copyTree(dragged);

            // first expand the target node, in case its empty
            TreePath targetPath = new TreePath(target.getPath());
            tree.expandPath(targetPath);

            ((DefaultTreeModel) tree.getModel()).insertNodeInto(add, target, action);
            TreePath TP = new TreePath(add.getPath());

            // ExpState holds one Boolean per node of the subtree in depth-first (post-order)
            // order, children before their parent; walking the new subtree in the same order
            // restores each node's expanded state. Fewer entries than nodes throws.
            int b = 0;
            Enumeration e = add.depthFirstEnumeration();
            while (e.hasMoreElements()) {
                MenuTreeNode NODE = (MenuTreeNode) e.nextElement();
                TreePath tpn = new TreePath(NODE.getPath());
                if (((Boolean) ExpState.get(b)).booleanValue() == true) {
                    tree.expandPath(tpn);
                }
                b++;
            }
            tree.scrollPathToVisible(TP);
            tree.setSelectionPath(TP);

            return true;
        } // END IF copy action

        else if (dropMode == DnDConstants.ACTION_MOVE) {
            System.out.println("Moving node");

            // Removal goes through the model, so the tree view is told the node left before it is
            // inserted under target.
            TreePath parentPath1 = new TreePath(((MenuTreeNode) dragged.getParent()).getPath());
            ((DefaultTreeModel) tree.getModel()).removeNodeFromParent(dragged);

            // first expand the target node, in case its empty
            TreePath targetPath = new TreePath(target.getPath());
            tree.expandPath(targetPath);

            ((DefaultTreeModel) tree.getModel()).insertNodeInto(dragged, target, action);
            TreePath TP = new TreePath(dragged.getPath());

            int b = 0;
            Enumeration e = dragged.depthFirstEnumeration();
            while (e.hasMoreElements()) {
                MenuTreeNode NODE = (MenuTreeNode) e.nextElement();
                TreePath tpn = new TreePath(NODE.getPath());
                if (((Boolean) ExpState.get(b)).booleanValue() == true) {
                    tree.expandPath(tpn);
                }
                b++;
            }
            tree.scrollPathToVisible(TP);
            tree.setSelectionPath(TP);
            return true;
        }

        // Any mode other than copy or move changes nothing and reports failure.
        return false;
    } // END executeDrop()
} // END class TreeDropHandler
