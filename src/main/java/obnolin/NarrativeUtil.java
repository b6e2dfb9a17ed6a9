package obnolin;

import java.text.Collator;

public class NarrativeUtil {
public NarrativeUtil() {
}


/**
 * Replaces each <<name::text>> with its text and drops each <<name>> whole. For example, "a
 * <<Roof::tiled>> b" gives "a tiled b" and "a <<Roof>> b" gives "a  b". Stops at a << that has no
 * later >>. Returns at once when another << comes before the current >>, keeping replacements made
 * so far. Null input throws; empty input comes back unchanged.
 */
public static String stripListNames(String narrative)
{
   int curIndex = 0; 
   int nextIndex = 0;
   int startBracket = 0;
   int nextStartBracket =0;
   int nextEndBracket =0;   

   while (narrative.indexOf("<<", curIndex) >= 0)
   {
      startBracket = narrative.indexOf("<<", curIndex);
      nextEndBracket =  narrative.indexOf(">>", startBracket+2);
      nextStartBracket = narrative.indexOf("<<", startBracket+2);   
      nextIndex = narrative.indexOf("::", startBracket+2);
      System.out.println("Current << is at "+ startBracket+ ", current :: is at "+ nextIndex + ", next >> is at "+  nextEndBracket + ", next << is at " + nextStartBracket);

      if (nextEndBracket == -1) 
      {
        break;
         }
      else if (nextStartBracket == -1 && nextEndBracket > startBracket)
      {
         // it is the last instance of << in the substring
         if (nextIndex > -1 && nextIndex < nextEndBracket) // there is a :: before the >>
         {
            // curIndex stays where it was; the kept text cannot contain <<, so the next search
            // still reaches the following marker.
            narrative = narrative.substring(0,startBracket) + narrative.substring(nextIndex+2, nextEndBracket) + narrative.substring(nextEndBracket+2, (narrative.length()));
            System.out.println("Narrative with one list replaced: " + narrative);
         }
         else  // so there is no :: within the << & >>
         {
            System.out.println(":: not found within << & >> so just remove the whole List name");
            narrative = narrative.substring(0,startBracket) + narrative.substring(nextEndBracket+2, (narrative.length()));  
            // The search resumes at startBracket, where the text after the removed marker now
            // begins.
            curIndex = narrative.indexOf("<<",startBracket);
            if (curIndex == -1) break;
            System.out.println("CuurentIndex: " +curIndex);
         }
      }
      else if (nextEndBracket < nextStartBracket)
      {
         // >> comes before the next << so deal with the first one first
         if (nextIndex > -1 && nextIndex < nextEndBracket) // there is a :: before the >> so keep the name       
                {    
            narrative = narrative.substring(0,startBracket) + narrative.substring(nextIndex+2, nextEndBracket) + narrative.substring(nextEndBracket+2, (narrative.length()));  
            System.out.println("Narrative with one list replaced: " + narrative);      
                }
         else   // no :: between the << and >>
                {
            System.out.println(":: not found within << & >> so just remove the whole List name");
            narrative = narrative.substring(0,startBracket) + narrative.substring(nextEndBracket+2, (narrative.length()));  
            curIndex = narrative.indexOf("<<",startBracket);
            if (curIndex == -1) 
            {
                break;
                }
            System.out.println("CuurentIndex: " +curIndex);
               }
         }    
       else  // another << comes before the >>, leave the narrative as it is
         {
            return narrative;
         }  
      }  // end while << loop
   return narrative;
   }
   
   /**
    * Sorts in place by the collator, swapping out-of-order pairs. Quadratic, and equal items can
    * change order, e.g. B1, B2, A ends as A, B2, B1.
    */
   public static void sortStrings(Collator collator, String[] items)
   {
         if (items.length == 1)
            return;
         String temp = "";
         for (int i=0; i < items.length; i++)
            for (int j=i+1; j<items.length; j++)
               if (collator.compare(items[i], items[j]) > 0) { // if the ith item sorts after the jth item
                  temp = items[i];   // then swap them
                  items[i] = items[j];
                  items[j] = temp;
               }
   }
   
   
}
