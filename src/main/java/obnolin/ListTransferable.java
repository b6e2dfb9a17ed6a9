/*
 * Carries a dragged ArrayList for ArrayListTransferHandler and offers the handler's local and
 * ArrayList flavors.
 */
package obnolin;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;

public class ListTransferable implements Transferable{
	ArrayList items;
	final ArrayListTransferHandler owner;
	public ListTransferable(ArrayListTransferHandler owner,ArrayList items){
		this.owner=owner;
		this.items=items;
	}
	public Object getTransferData(DataFlavor flavor)
		throws UnsupportedFlavorException{
		System.out.println("Getting transferable data");
		// Both supported flavors return the same list object; any other flavor throws
		// UnsupportedFlavorException.
		if(isDataFlavorSupported(flavor)){
			return items;
		}
		throw new UnsupportedFlavorException(flavor);
	}
	public DataFlavor[] getTransferDataFlavors(){
		// The flavor objects come from the owner, so they match what its canImport checks.
		return new DataFlavor[]{
			owner.localFlavor, owner.arrayListFlavor,
		};
	}
	public boolean isDataFlavorSupported(DataFlavor flavor){
		if(owner.localFlavor.equals(flavor)){
			return true;
		}
		if(owner.arrayListFlavor.equals(flavor)){
			return true;
		}
		return false;
	}
	
}
