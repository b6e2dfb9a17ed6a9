/*
 * Holds a named list of comment strings and keeps a static list shared by all Insert objects. Both
 * constructors that take a name add the new object to that shared list; the no-argument
 * constructor does not. loadInserts and setInserts replace the shared list outright, and
 * getInsertWithName searches it. getInsertCombobox turns the comments into a PositionComboBox
 * named after the insert.
 */
package obnolin;

import java.util.ArrayList;
import java.util.Vector;

public class Insert implements Comparable
{

    String insertName = "";
    ArrayList insertComments = new ArrayList();
    /**
     * One list for the whole class; replacing it drops every earlier registration.
     */
    static ArrayList inserts = new ArrayList();

    public static void loadInserts(ArrayList newInserts)
    {
        Insert.inserts = newInserts;
    }

    public String toString()
    {
        return getInsertName();
    }

    public Insert()
    {
    }

    public Insert(String insertName)
    {
        // Registers the new object in the shared static list; Insert.this.inserts names the static
        // field.
        Insert.this.inserts.add(this);
        this.insertName = insertName;
    }

    public Insert(String insertName, ArrayList insertComments)
    {
        Insert.this.inserts.add(this);
        this.insertName = insertName;
        this.insertComments = insertComments;
    }

    public static ArrayList getInserts()
    {
        return Insert.inserts;
    }

    public static void setInserts(ArrayList inserts)
    {
        Insert.inserts = inserts;
    }

    public static Insert getInsertWithName(String name)
    {
        for (int i = 0; i < Insert.inserts.size(); i++)
        {
            // Null entries are skipped; the first entry whose name equals the argument exactly,
            // case included, is returned, and null if none matches.
            if (((Insert) Insert.inserts.get(i)) == null)
            {
                System.out.println("inserts was null");
                continue;
            }
            else if (((Insert) Insert.inserts.get(i)).getInsertName().equals(name))
            {
                return (Insert) Insert.inserts.get(i);
            }
        }
        return null;
    }

    public static void deleteInsertAt(int index)
    {
        Insert.inserts.remove(index);
    }

    public void add(String comment)
    {
        insertComments.add(comment);
    }

    public void delete(String deleteComment)
    {
        // A String argument selects remove(Object), which drops only the first equal comment;
        // deleteCommentAt uses remove(int) instead.
        insertComments.remove(deleteComment);
    }

    public void deleteCommentAt(int index)
    {
        insertComments.remove(index);
    }

    public ArrayList getInsertComments()
    {
        return insertComments;
    }

    public String getInsertCommentAt(int index)
    {
        return (String) insertComments.get(index);
    }

    public void updateCommentAt(int index, String updateComment)
    {
        insertComments.set(index, updateComment);
    }

    public void setInsertComments(ArrayList insertComments)
    {
        this.insertComments = insertComments;
    }

    public PositionComboBox getInsertCombobox()
    {

        System.out.println("Comments " + insertComments.toString());

        // Box items follow the comments in list order.
        PositionComboBox insertCombobox = new PositionComboBox(insertComments.toArray());

        insertCombobox.setName(getInsertName());

        return insertCombobox;

    }

    public String getInsertName()
    {
        return insertName;
    }

    public void setInsertName(String insertName)
    {
        this.insertName = insertName;
    }

    public Vector getInsertVector()
    {
        Vector insertVector = new Vector();
        return insertVector;
    }

    public ArrayList getInsertArrayComments()
    {
        return insertComments;
    }

    /**
     * This overload compares case-sensitively, but sorting through the raw Comparable calls
     * compareTo(Object), which ignores case: "apple" sorts before "Bathroom" there, yet after it
     * here, because 'a' is 97 and 'B' is 66.
     */
    public int compareTo(Insert insertB)
    {
        return insertName.compareTo(insertB.insertName);
    }

    public int compareTo(Object object)
    {
        // Throws ClassCastException for any argument that is not an Insert.
        return insertName.toLowerCase().compareTo(((Insert) object).insertName.toLowerCase());
    }
}
