/*
 * Moves or copies selected JList entries between lists by drag and drop, carrying them as an
 * ArrayList of strings. createTransferable records the source list and its selected rows.
 * importData rebuilds the target list with the dragged strings inserted after the target's
 * selected row. exportDone then removes moved entries from the source. These steps share
 * sourceList, selectedIndices, insertIndex and insertCount, so exportDone relies on importData
 * having run first for the same drag, and each rebuilt list is also pushed to the panel given to
 * the constructor.
 */
package obnolin;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.TransferHandler;

public class ArrayListTransferHandler extends TransferHandler{ 

	DataFlavor localFlavor;
	DataFlavor arrayListFlavor;
	/**
	 * This is a JVM-local object reference flavor, so a drop inside this JVM hands over the
	 * ArrayList object itself.
	 */
	String localMimeType="application/x-java-jvm-local-objectref;class=java.util.ArrayList";
	JList sourceList =null;
	/**
	 * Drag state records the selected source rows, where the last insertion started and how many
	 * rows it added. All of it is reset at the end of exportDone.
	 */
	int[] selectedIndices=null;
	int insertIndex=-1;
	int insertCount=0;
	boolean hasListTarget=false;
	boolean hasCallbackTarget=false;
	DamagePanel listTarget;
	CommentSelectionPanel vectorTarget;
    	
	/**
	 * Ties the handler to a DamagePanel that receives the rebuilt list after each import. The
	 * no-argument constructor sets neither target.
	 */
	public ArrayListTransferHandler(DamagePanel target){
		this();
		listTarget=target;
		hasListTarget=true;
	}
	public ArrayListTransferHandler(CommentSelectionPanel target){
		this();
		vectorTarget=target;	
		hasCallbackTarget=true;
	}
	public ArrayListTransferHandler(){
		super();
		// If the local flavor cannot be built, localFlavor stays null and supportsLocalFlavor then
		// always returns false.
		try{
			localFlavor =
				new DataFlavor(localMimeType);
		}catch(ClassNotFoundException e){
			System.out.println("ArrayListTransferHandler: unable to"+
					   " create data flavor");
			e.printStackTrace();
		}
		arrayListFlavor=
			new DataFlavor(ArrayList.class,"ArrayList");
	}
	public boolean importData(JComponent c, Transferable t){
		System.out.println("In import data A");
		
		JList target=null;
		ArrayList alist=null;
		if(!canImport(c,t.getTransferDataFlavors())){
			return false;
		}
		try{
			// The component is cast to JList, and the local flavor is preferred when both flavors
			// are offered.
			target=(JList)c;
			if(supportsLocalFlavor(t.getTransferDataFlavors())){
				alist=(ArrayList)t.getTransferData(localFlavor);
			}else if(supportsArrayListFlavor(t.getTransferDataFlavors())){
				alist=(ArrayList)t.getTransferData(arrayListFlavor);
			}
			else{
				return false;
			}
		}catch(UnsupportedFlavorException ufe){
			System.out.println("importData: unsupported data flavor");
			ufe.printStackTrace();
			return false;
		}catch(IOException ieo){
			System.out.println("importData: I/O exception");
			ieo.printStackTrace();
			return false;
		}
		//determine insert index
		System.out.println("In import data B");
		int insertIndex;
		insertIndex=target.getSelectedIndex();
		System.out.println("In import data B2");
		// When dropping onto the source list, a target row from one above the first selected row
		// up to the last selected row changes nothing. Clearing selectedIndices also stops
		// exportDone from removing rows. For example, with rows 2 to 3 selected, a drop with row 1
		// selected just returns true.
		if(target.equals(this.sourceList)){
			System.out.println("Target equals source");
			if(selectedIndices!=null && insertIndex>=selectedIndices[0]-1 && insertIndex<=selectedIndices[selectedIndices.length-1]){
				//we are droppping back on ourself just return
				selectedIndices=null;
				System.out.println("Returning true the we are dropping back on itself");
				return true;
			}
		}
		//copy the target list's entries so the new ones can be inserted
		System.out.println("In import data C");
		ListModel targetModel=target.getModel();
		System.out.println("Num items: "+targetModel.getSize());
		Vector listData=new Vector();
		for(int n=0; n<targetModel.getSize(); n++){
			listData.addElement(targetModel.getElementAt(n));
		}
		System.out.println("In import data D");
		int targetMaxIndex=targetModel.getSize();
		// Inserts after the selected row, or at the end when none is selected. With 5 rows and row
		// 2 selected, the items go to 3, 4 and so on, and the clamp keeps the start within the
		// list size.
		if(insertIndex<0){
			//if no index has been selected add it to the
			//end of the list
			insertIndex=targetMaxIndex;
		}else{
			insertIndex++;
			if(insertIndex>targetMaxIndex){
				insertIndex=targetMaxIndex;
			}
		}
		System.out.println("In import data E");
		// Stores the start position before the loop below advances the local copy; exportDone uses
		// it to shift indices.
		this.insertIndex=insertIndex;
		this.insertCount=alist.size();
		System.out.println("Alist size: "+alist.size());
			     
		for(int n=0; n<alist.size(); ++n){
			System.out.println("Adding "+alist.get(n)+" to "+n);
			listData.insertElementAt(alist.get(n), insertIndex++);
		}
		
		target.setListData(listData);
		// Pushes the same vector to whichever panel the constructor set, if any.
		if(this.hasListTarget)
		listTarget.setDamageStatuses(listData);
		else if(this.hasCallbackTarget)
		vectorTarget.setMaterialTypes(listData);
		return true;
	}
	protected void exportDone(JComponent c, Transferable t,
	                      int action){
		Vector removeable=new Vector();
		// Only a MOVE with a recorded selection removes source rows. On a same-list drop, the
		// source model already holds the rows importData added.
		if((action==TransferHandler.MOVE) && selectedIndices!=null){
			System.out.println("Creating listdata for source with "+sourceList.getModel().getSize()+" elements");
			for(int n=0; n<sourceList.getModel().getSize(); n++){
				removeable.addElement(sourceList.getModel().getElementAt(n));
			}
			//update the selected indecies since they may have changed if 
			//you mvoed the selection down the list
			if(this.insertCount>0){
				for(int n=0; n<selectedIndices.length; n++){
					if(selectedIndices[n]>insertIndex){
						selectedIndices[n]+=insertCount;
					}
				}
			}
			System.out.println("Number of indices: "+selectedIndices.length);
			// Removes from the highest index down so earlier removals don't shift rows still to be
			// removed.
			for(int n=selectedIndices.length-1; n>=0; n--){
				System.out.println("Removing comment at: "+selectedIndices[n]);
				removeable.removeElementAt(selectedIndices[n]);
			}
			sourceList.setListData(removeable);
			sourceList.updateUI();
		}
		// Clears the drag state whether or not anything was removed.
		selectedIndices=null;
		insertIndex=-1;
		insertCount=0;
		System.out.println("Leaving exportdone");
	}
	/**
	 * Returns true only if localFlavor was created and the offered flavors include it.
	 */
	private boolean supportsLocalFlavor(DataFlavor flavor[]){
		if(localFlavor==null){
			return false;
		}
		for(int n=0; n<flavor.length; n++){
			if(flavor[n].equals(localFlavor)){
				return true;
			}
		}
		return false;
	}
	private boolean  supportsArrayListFlavor(DataFlavor flavor[]){
		if(arrayListFlavor==null){
			return false;
		}
		for(int n=0; n<flavor.length; n++){
			if(flavor[n].equals(arrayListFlavor)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Accepts any component offered either flavor.
	 */
	public boolean canImport(JComponent c,
	                     DataFlavor flavor[]){
		if(supportsLocalFlavor(flavor)){
			return true;
		}
		if(supportsArrayListFlavor(flavor)){
			return true;
		}
		return false;
	}

	/**
	 * Remembers the source list and its selected rows for the later import and export steps. It
	 * then copies each selected value's toString() into a new ArrayList.
	 */
	protected Transferable createTransferable(JComponent c){
		System.out.println("Creating Transferable");
		if(c instanceof JList){
			sourceList=(JList)c;
			selectedIndices=sourceList.getSelectedIndices();
			System.out.println("Number of items selected "+selectedIndices.length);
			Object[] values=sourceList.getSelectedValues();
			System.out.println("Number of values selected "+values.length);
			// Returning null when nothing is selected means no transfer starts.
			if(values==null || values.length==0){
				System.out.println("Returning null");
				return null;
			}
			ArrayList alist=new ArrayList(values.length);
			String val;
			for(int n=0; n<values.length; n++){
				System.out.println("In loop: "+n);
				val=values[n].toString();
				System.out.println("String: "+val);
				if(val==null){
					val="";
				}
				
				alist.add(val);
			}
			return new ListTransferable(this,alist);
		}
		return null;
	}
	/**
	 * Both copy and move drags are allowed, but only a move makes exportDone remove source rows.
	 */
	public int getSourceActions(JComponent c){
		return TransferHandler.COPY_OR_MOVE;
	}
}
