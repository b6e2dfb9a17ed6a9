/*
 * Serializable record of one damage panel: its red, black and full status lists, rating check
 * boxes, name, description and id, plus how its observations are separated. The separator is held
 * both as a word and as a number, and getSeparatorChoice derives the number from the word when
 * none was set.
 */
package obnolin;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.JCheckBox;

public class DamagePanelInfo implements Serializable
{
  Vector damageStatusRedVector;
  Vector damageStatusBlackVector;
  Vector damageStatusVector;

  JCheckBox[] ratings;

  String name;

  String separator = "Comma";
  /**
   * -1 means no number has been chosen yet, so getSeparatorChoice derives one from separator.
   */
  int separatorChoice = -1;
  /**
   * Human readable description of the DamagePanelInfo
   */
  String description = "Observations:";

  int id = 0;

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
  public JCheckBox[] getRatings()              { return this.ratings;     }
  public void setRatings(JCheckBox[] ratings)  { this.ratings = ratings;  }
  public String getName()                      { return this.name;        }
  public void setName(String name)             { this.name = name;        }
  public Vector getDamageStatusRedVector()     { return this.damageStatusRedVector;   }
  public void setDamageStatusRedVector(Vector v){ this.damageStatusRedVector = v;    }
  public Vector getDamageStatusBlackVector()   { return this.damageStatusBlackVector; }
  public void setDamageStatusBlackVector(Vector v){ this.damageStatusBlackVector = v;  }
  public Vector getDamageStatusVector()        { return this.damageStatusVector;      }
  public void setDamageStatusVector(Vector v)  { this.damageStatusVector = v;         }

  public DamagePanelInfo()
  {

  }

  public DamagePanelInfo( Vector red, Vector black, Vector statuses, String name, JCheckBox[] ratings, int separatorChoice, String description, int id )
  {
    setDamageStatusRedVector( red );
    setDamageStatusBlackVector( black );
    setDamageStatusVector( statuses );
    setName( name );
    setRatings( ratings );
    // Passing -1 leaves the number to be derived on first read from the separator word, which this
    // constructor leaves at Comma.
    setSeparatorChoice( separatorChoice );
    setDescription( description );
    setId( id );
  }
}
