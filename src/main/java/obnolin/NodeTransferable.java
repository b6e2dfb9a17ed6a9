/*
 * Wraps a MenuTreeNode and a Vector of nodes for transfer within the same JVM, offering each under
 * its own local-object-reference flavor. getTransferData compares flavors by identity, so only
 * these two static instances return data. isDataFlavorSupported uses the list's equals-based
 * contains instead.
 */
package obnolin;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Arrays;
import java.util.Vector;

public class NodeTransferable
  implements Transferable
{
  public static final DataFlavor nodeFlavor = new DataFlavor("application/x-java-jvm-local-objectref", "Node");
  public static final DataFlavor vectorFlavor = new DataFlavor("application/x-java-jvm-local-objectref", "Vector");

  private MenuTreeNode node = null;
  private Vector nodes = null;
  private DataFlavor[] flavors = { nodeFlavor, vectorFlavor };

  public NodeTransferable(MenuTreeNode paramMenuTreeNode, Vector paramVector)
  {
    node = paramMenuTreeNode;
    nodes = paramVector;
  }

  public synchronized Object getTransferData(DataFlavor paramDataFlavor)
    throws UnsupportedFlavorException
  {
    if (paramDataFlavor == nodeFlavor) return node;
    if (paramDataFlavor == vectorFlavor) return nodes;
    // Any other flavor instance throws UnsupportedFlavorException.
    throw new UnsupportedFlavorException(paramDataFlavor);
  }

  public DataFlavor[] getTransferDataFlavors() {
    return flavors;
  }

  public boolean isDataFlavorSupported(DataFlavor paramDataFlavor) {
    return Arrays.asList(flavors).contains(paramDataFlavor);
  }
}
