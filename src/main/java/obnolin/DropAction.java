/*
 * Wires a DocumentTree up as both drag source and drop target when constructed, so this one object
 * follows a drag from start to end. A gesture records the dragged node and the expanded state of
 * its subtree, and may paint a half-transparent image of its cell. Each dragOver and the drop
 * itself ask the subclass's canDrop, and an accepted drop is turned into a parent and child index
 * for executeDrop. draggedNode is shared by both sides and cleared when the drag ends, so only
 * drags that began in this tree can be dropped.
 */
package obnolin;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.tree.TreePath;

/**
 * Drag and drop of the nodes of a DocumentTree (the menus and sections of the template editor).
 * The subclass decides where a node may land (canDrop) and moves or copies it (executeDrop).
 * A node dropped on another node takes that node's place among its parent's children.
 */
public abstract class DropAction implements DragGestureListener, DragSourceListener, DropTargetListener
{
    DocumentTree tree;
    boolean drawImage;
    /**
     * Null when no drag from this tree is under way, which makes dragOver and drop reject anything
     * else.
     */
    MenuTreeNode draggedNode;
    // expanded state of the dragged node and its children, in depth-first order
    Vector expandedState = new Vector();

    protected DropAction(DocumentTree tree, int dropMode, boolean drawImage)
    {
        this.tree = tree;
        this.drawImage = drawImage;
        // The same dropMode value serves as the allowed source actions and the accepted target
        // actions.
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(tree, dropMode, this);
        new DropTarget(tree, dropMode, this);
    }

    public abstract boolean canDrop(DocumentTree tree, MenuTreeNode dragged, int dropMode, Point location);

    public abstract boolean executeDrop(DocumentTree tree, MenuTreeNode dragged, MenuTreeNode target, int action,
                                        Vector expState, int dropMode);

    public void dragGestureRecognized(DragGestureEvent dge)
    {
        TreePath path = tree.getPathForLocation(dge.getDragOrigin().x, dge.getDragOrigin().y);
        // Nothing under the pointer, or the root itself (a path of one), starts no drag.
        if (path == null || path.getPathCount() < 2) {
            return;
        }
        draggedNode = (MenuTreeNode) path.getLastPathComponent();
        expandedState.clear();
        Enumeration e = draggedNode.depthFirstEnumeration();
        while (e.hasMoreElements()) {
            // Stores one Boolean per node in the enumeration's order, handed to executeDrop so it
            // can restore expansion after the move.
            expandedState.add(Boolean.valueOf(tree.isExpanded(new TreePath(((MenuTreeNode) e.nextElement()).getPath()))));
        }
        BufferedImage image = null;
        Point offset = new Point();
        // Without the flag or platform support, the drag starts with no image and a zero offset.
        if (drawImage && DragSource.isDragImageSupported()) {
            Rectangle bounds = tree.getPathBounds(path);
            JComponent label = (JComponent) tree.getCellRenderer().getTreeCellRendererComponent(tree, draggedNode, false,
                    tree.isExpanded(path), draggedNode.isLeaf(), 0, false);
            label.setSize(bounds.width, bounds.height);
            image = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB_PRE);
            Graphics2D g = image.createGraphics();
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
            label.paint(g);
            g.dispose();
            // The offset from pointer to the cell's corner keeps the image where the cell was: a
            // cell at (10, 40) grabbed at (25, 48) gives (-15, -8).
            offset.setLocation(bounds.x - dge.getDragOrigin().x, bounds.y - dge.getDragOrigin().y);
        }
        // The transferable only carries the node text; the node itself travels in draggedNode.
        dge.startDrag(null, image, offset, new StringSelection(draggedNode.toString()), this);
    }

    public void dragEnter(DropTargetDragEvent dtde)
    {
        dragOver(dtde);
    }

    public void dragOver(DropTargetDragEvent dtde)
    {
        Point location = dtde.getLocation();
        tree.scrollPointIntoView(location);
        TreePath path = tree.getPathForLocation(location.x, location.y);
        if (path != null) {
            // Hovering over a node expands it so deeper targets can be reached.
            tree.expandPath(path);
        }
        if (draggedNode != null && canDrop(tree, draggedNode, dtde.getDropAction(), location)) {
            dtde.acceptDrag(dtde.getDropAction());
        } else {
            dtde.rejectDrag();
        }
    }

    public void dropActionChanged(DropTargetDragEvent dtde)
    {
        dragOver(dtde);
    }

    public void dragExit(DropTargetEvent dte)
    {
    }

    public void drop(DropTargetDropEvent dtde)
    {
        Point location = dtde.getLocation();
        int dropMode = dtde.getDropAction();
        if (draggedNode != null && canDrop(tree, draggedNode, dropMode, location)) {
            MenuTreeNode onNode = (MenuTreeNode) tree.getPathForLocation(location.x, location.y).getLastPathComponent();
            // The dragged node is to take onNode's place: the target is onNode's parent and the
            // index is onNode's position, for example 2 for its third child.
            MenuTreeNode target = (MenuTreeNode) onNode.getParent();
            dtde.acceptDrop(dropMode);
            dtde.dropComplete(executeDrop(tree, draggedNode, target, target.getIndex(onNode), expandedState, dropMode));
            return;
        }
        dtde.rejectDrop();
    }

    public void dragEnter(DragSourceDragEvent dsde)
    {
    }

    public void dragOver(DragSourceDragEvent dsde)
    {
    }

    public void dropActionChanged(DragSourceDragEvent dsde)
    {
    }

    public void dragExit(DragSourceEvent dse)
    {
    }

    public void dragDropEnd(DragSourceDropEvent dsde)
    {
        draggedNode = null;
    }
}
