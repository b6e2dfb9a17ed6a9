package obnolin;

import java.util.Date;

import javax.swing.DefaultListSelectionModel;

/*
 * This class prevents swing from handling the user clicking
 * too rapidly on the same spot in the selection list
 */
class ThrottledSelectionModel2 extends DefaultListSelectionModel {
    final CommentSelectionPanel owner;

    ThrottledSelectionModel2(CommentSelectionPanel owner) {
        this.owner = owner;
    }
    
//when a row is being selected
 @Override
 public void setSelectionInterval(int index0, int index1) 
 {
     // During client import, rows are only ever added.
     if(MainFrame.clientImporting)
     {
        super.addSelectionInterval(index0, index1);
     }
     else if(isSelectedIndex(index0)) 
     {  
        System.out.println("index0: setSelectionInterval "+ index0 + " to " + index1);
         // A click toggles the row: selected rows are removed and others added, keeping the rest
         // of the selection. A click within 10 ms of the previous one is ignored, though it still
         // resets the click time.
         long timeSinceLastClick = new Date().getTime() - owner.lastClickTime.getTime();
         System.out.println("Time since last click: " + timeSinceLastClick);  
    	 owner.lastClickTime = new Date();
    	 //if more than 10 milliseconds have passed since the last click
    	 if(timeSinceLastClick> 10)
         {
            super.removeSelectionInterval(index0, index1);  
         }
     }
     else
     {
         System.out.println("index1: setSelectionInterval "+ index0 + " to " + index1);
    	 
    	 long timeSinceLastClick = new Date().getTime() - owner.lastClickTime.getTime();
         System.out.println("Time since last click: " + timeSinceLastClick);
         	
    	 owner.lastClickTime = new Date();
    	  
    	 if(timeSinceLastClick>10)  
    	 {  
         super.addSelectionInterval(index0, index1);
    	 }
     } 
     
 }
}
