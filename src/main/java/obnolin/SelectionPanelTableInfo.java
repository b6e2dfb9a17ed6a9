/*
 * Holds the same material-type Vector, name, description, id and separator data as
 * SelectionPanelInfo, but without selected indices. Its fields are private and it is not
 * Serializable. The numeric separator choice again starts at -1 and is resolved lazily from the
 * separator text.
 */
package obnolin;

import java.util.Vector;

public class SelectionPanelTableInfo
{
  private Vector materialTypesVector;
  
  private String name;
  
  private String separator = "Comma";
  private int separatorChoice = -1;
  /**
   * Human readable description of the SelectionPanelTableInfo
   */
  private String description = "Materials:";
  
  private int id = 0;
    
  public int getSeparatorChoice()
  {
    // Uses the same mapping as SelectionPanelInfo: "Comma" gives 0, "Period" 2, "New Line" 3, and
    // anything else 0. The value is cached in separatorChoice, so changing the separator
    // afterwards does not change what this returns.
    if( separatorChoice == -1 )
    {
      if(      separator.equals("Comma" )   ) separatorChoice = 0;
      else if( separator.equals("Period")   ) separatorChoice = 2;
      else if( separator.equals("New Line") ) separatorChoice = 3;
      else separatorChoice = 0;
    }
    return separatorChoice; 
  }
    
  public void setSeparatorChoice(int sc)  { separatorChoice = sc; }
  public int  getId()                          { return this.id;          }
  public void setId(int id)                    { this.id = id;            }
  public String getDescription()               { return this.description; }
  public void setDescription(String text)      { this.description = text; }
  public String getSeparator()                 { return this.separator;   }
  public void setSeparator(String separator)   { this.separator = separator; }
  public String getName()                      { return this.name;        }
  public void setName(String name)             { this.name = name;        }
  public Vector getMaterialTypesVector()       { return this.materialTypesVector; }
  public void   setMaterialTypesVector(Vector v){ this.materialTypesVector = v;   }

  public SelectionPanelTableInfo()
  {
      
  }
  
  public SelectionPanelTableInfo( Vector materialTypesVector, String name, int separatorChoice, String description, int id )
  {
    setMaterialTypesVector( materialTypesVector );
    setName( name );
    // A -1 argument defers the choice to the separator text in effect at the first
    // getSeparatorChoice call.
    setSeparatorChoice( separatorChoice );
    setDescription( description );
    setId( id );
  }
}
