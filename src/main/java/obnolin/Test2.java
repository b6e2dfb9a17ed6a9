/*
 * Builds a small ConfigEntry tree and writes it to ./TEST.xml with XMLEncoder. Four child entries
 * are labelled by the constructor, by setLabel, or not at all, and are set as the items of one
 * parent entry.
 */
package obnolin;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Test2
{
  public static void main( String[] args )
  {
    ConfigEntry testEntry = new ConfigEntry("Testing");
    
    ConfigEntry entry2 = new ConfigEntry();
    entry2.setLabel("Testing2");
    ConfigEntry entry3 = new ConfigEntry();
    entry3.setLabel("Testing3");
    // No label is set on this entry, so it keeps whatever ConfigEntry's no-argument constructor
    // gives it.
    ConfigEntry entry4 = new ConfigEntry();
    
    
    ArrayList items = new ArrayList();
    items.add( testEntry );
    items.add( entry2 );
    items.add( entry3 );
    items.add( entry4 );
    
    ConfigEntry testEntryItemClass = new ConfigEntry("Testing ItemClass");
    testEntryItemClass.setItems( items );
    
    
    System.out.println( testEntry.getLabel() + ", " + testEntry.getLevel() );
    
    try
    {
       XMLEncoder e =
       new XMLEncoder(
          new BufferedOutputStream(
            new FileOutputStream("./TEST.xml")));
       e.writeObject(testEntryItemClass);
       e.close();
    }
    catch (FileNotFoundException fnfe)
    {
      // Reached when ./TEST.xml cannot be created. This handler must come before the IOException
      // one because FileNotFoundException is its subclass.
      fnfe.printStackTrace();
    } catch (IOException ex)
    {
      ex.printStackTrace();
    }
  }
}
