/*
 * Table form of a damage panel's settings: one status list with the name, description, id and
 * separator, all behind bean accessors. getSeparatorChoice turns the separator word into a number
 * when none was set.
 */
package obnolin;

import java.util.Vector;

public class DamagePanelTableInfo
{
  private Vector damageStatusVector;

  private String name;

  private String separator = "Comma";
  private int separatorChoice = -1;
  /**
   * Human readable description of the DamagePanelTableInfo
   */
  private String description = "Observations:";

  private int id = 0;

  public int getSeparatorChoice()
  {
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
  public Vector getDamageStatusVector()        { return this.damageStatusVector; }
  public void   setDamageStatusVector(Vector v){ this.damageStatusVector = v;   }

  public DamagePanelTableInfo()
  {

  }

  public DamagePanelTableInfo( Vector damageStatusVector, String name, int separatorChoice, String description, int id )
  {
    setDamageStatusVector( damageStatusVector );
    setName( name );
    // A -1 here defers the choice to the separator word, which this constructor leaves at Comma,
    // giving 0.
    setSeparatorChoice( separatorChoice );
    setDescription( description );
    setId( id );
  }
}
