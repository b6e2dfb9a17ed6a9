/*
 * A single-selection JTree over MenuTreeNode items, with a TreeDropHandler for drag and drop.
 * In-place renaming is routed to MenuItemRenameListener.rename instead of changing the node's
 * value directly. Editing is off until enableEditing turns it on, and isPathEditable excludes the
 * root and the Earthquake Report node. setExpandedState passes on expand requests and drops
 * collapses, so expandAll and setExpandedRecursively can open the whole tree but do not close it.
 * scrollPointIntoView and copyTree are helpers for scrolling near the edges and for a deep copy of
 * a subtree.
 */
package obnolin;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DocumentTree extends JTree
{
  /**
   * A 20-pixel band inside each edge of the visible area; a point in this band counts as outside
   * for scrollPointIntoView.
   */
  Insets scrollMargins = new Insets(20, 20, 20, 20);
  
  public DocumentTree(MenuTreeNode root)
  {
    setAutoscrolls(true);
    setModel(new DefaultTreeModel(root)
    {
      // An in-place edit renames the node's MenuEntry instead of replacing it with the typed text
      public void valueForPathChanged(TreePath path, Object newValue)
      {
        // The enclosing MenuEditorPanel is looked up through the component hierarchy at edit time.
        MenuItemRenameListener.rename((MenuEditorPanel) SwingUtilities.getAncestorOfClass(MenuEditorPanel.class, DocumentTree.this),
            (MenuEntry) ((MenuTreeNode) path.getLastPathComponent()).getUserObject(), (String) newValue);
      }
    });
    setShowsRootHandles(false);
    getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    new TreeDropHandler(this, DnDConstants.ACTION_COPY_OR_MOVE);
  }

  public void enableEditing(boolean enable)
  {
    setEditable(enable);
  }

  // The root and the Earthquake Report are not renamed, as with a double click (MenuItemRenameListener)
  public boolean isPathEditable(TreePath path)
  {
    // getPathCount() > 1 excludes the root. The label is compared through toString, so any node
    // shown as Earthquake Report is excluded.
    return isEditable() && path.getPathCount() > 1 && !path.getLastPathComponent().toString().equals("Earthquake Report");
  }

  public void expandAll(boolean expand)
  {
    TreeNode treeNode = (TreeNode) getModel().getRoot();

    setExpandedRecursively(new TreePath(treeNode), expand);
  }

  // Only expanding is passed on; collapse requests are ignored
  protected void setExpandedState(TreePath path, boolean state)
  {
    if (state) {
      super.setExpandedState(path, state);
    }
  }

  /**
   * Children are visited before their parent. Because expanding a path also expands its ancestors,
   * the order does not change the result when expanding.
   */
  public void setExpandedRecursively(TreePath path, boolean state)
  {
    TreeNode node = (TreeNode) path.getLastPathComponent();

    if (node.getChildCount() >= 0)
    {
      Enumeration enumeration = node.children();

      for (; enumeration.hasMoreElements();)
      {
        TreeNode n = (TreeNode) enumeration.nextElement();
        TreePath p = path.pathByAddingChild(n);

        setExpandedRecursively(p, state);
      }
    }

    if (state) {
      expandPath(path);
    } else {
      collapsePath(path);
    }
  }

  /**
   * Shrinks the visible rectangle by the margins and, if the point lies outside that inner area,
   * scrolls a margin-sized rectangle around it into view. Example: with a visible area of
   * (0,0,300,200) the inner area is (20,20,260,160); point (10,100) falls outside, so the
   * rectangle (-10,80,40,40) is scrolled to.
   */
  public void scrollPointIntoView(Point point)
  {
    Insets scrollMargins = getScrollMargins();
    Rectangle bounds = getVisibleRect();
    Rectangle activeBounds = new Rectangle(bounds.x + scrollMargins.left, bounds.y
        + scrollMargins.top, bounds.width - (scrollMargins.left + scrollMargins.right),
        bounds.height - (scrollMargins.top + scrollMargins.bottom));

    if (!activeBounds.contains(point))
    {
      scrollRectToVisible(new Rectangle(point.x - scrollMargins.left, point.y
          - scrollMargins.top, scrollMargins.left + scrollMargins.right, scrollMargins.top
          + scrollMargins.bottom));
    }
  }

  public Insets getScrollMargins()
  {
    return scrollMargins;
  }
  
  /**
   * Builds a new node for each node from the same user object, recursing in child order, so the
   * copy has the same shape as the source.
   */
  public static MenuTreeNode copyTree(MenuTreeNode node)
  {
    MenuTreeNode newTree = new MenuTreeNode(node.getUserObject());
    Enumeration children = node.children();

    while (children.hasMoreElements())
    {
      newTree.add(copyTree((MenuTreeNode) children.nextElement()));
    }

    return newTree;
  }
}
