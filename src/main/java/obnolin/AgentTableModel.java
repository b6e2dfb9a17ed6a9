/*
 * Keeps one list of AgentInfo records and serves it in two ways: as a TableModel for a read-only
 * agent table, and, through the inherited DefaultComboBoxModel, as a combo box list of each
 * agent's combo name. Adding or removing an agent runs sortAndRefresh, which sorts the list by
 * last then first name, tells table listeners that all rows changed, and rebuilds the combo
 * entries from the sorted list. Table and combo listeners share the inherited listenerList and are
 * told apart by their registered class. Code that changes agents directly or calls setAgent has to
 * call sortAndRefresh itself to update both views.
 */
package obnolin;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class AgentTableModel extends DefaultComboBoxModel implements TableModel{
    /**
     * Only four headers are defined, so the table shows first name, last name, company and work
     * phone unless setColumnNames supplies a longer array; getColumnCount follows whatever array
     * is set.
     */
    private String columnNames[] = {
        Localizer.translate("Agent_First_Name", Localizer.STYLE_HTML),
        Localizer.translate("Agent_Last_Name", Localizer.STYLE_HTML),
        Localizer.translate("Agent_Company", Localizer.STYLE_HTML),
        Localizer.translate("Agent_Work_Phone", Localizer.STYLE_HTML)
    };
    
    /**
     * Public and mutable; every row index below is a position in this list, and sortAndRefresh
     * reorders it.
     */
    public ArrayList agents = new ArrayList();
    
    public AgentInfo getAgent(int row){
        return (AgentInfo) agents.get(row);
    }
    
    public void addTableModelListener(TableModelListener l){
        listenerList.add(TableModelListener.class, l);
    }
    
    public void removeTableModelListener(TableModelListener l){
        listenerList.remove(TableModelListener.class, l);
    }
    
    public int getColumnCount(){
        return columnNames.length;
    }
    
    public int getRowCount(){
        return agents.size();
    }
    
    public String getColumnName(int col){
        return columnNames[col];
        
    }
    
    public void setColumnNames(String [] names){
        columnNames = names;
    }
    
    /**
     * Maps a column index to one AgentInfo getter for columns 0 to 15; any other column gives an
     * empty string. Each call prints the cell position to standard output.
     */
    public Object getValueAt(int row, int col){
        AgentInfo ai = (AgentInfo) agents.get(row);
        System.out.println("Updating ("+row+","+col+")");
        switch(col){
            case 0:
                return ai.getFirstName();
            case 1:
                return ai.getLastName();
            case 2:
                return ai.getCompanyName();
            case 3:
                return ai.getWorkPhone();
            case 4:
                return ai.getEmail();
            case 5:
                return ai.getCellPhone();
            case 6:
                return ai.getWorkFax();
            case 7:
                return ai.getHomePhone();
            case 8:
                return ai.getAddress();
            case 9:
                return ai.getAddress2();
            case 10:
                return ai.getCity();
            case 11:
                return ai.getWebsite();
            case 12:
                return ai.getHomeFax();
            case 13:
                return ai.getPager();
            case 14:
                return ai.getZip();
            case 15:
                return ai.getNotes();
            default:
                return new String();
        }
    }
    
    /**
     * The column type is taken from the value in row 0, and String is used when that value is
     * null; with an empty agent list, the getValueAt call throws IndexOutOfBoundsException.
     */
    public Class getColumnClass(int col){
        System.out.println("getColumnClass #"+col);
        
        if(getValueAt(0, col)==null){
            System.out.println("value at 0, "+col+" is null");
            return new String().getClass();
        }
        if(getValueAt(0, col).getClass()==null)
            System.out.println("getClass value at 0, "+col+" is null. Value was: "+getValueAt(0, col));
        
        return getValueAt(0, col).getClass();
    }
    
    public boolean isCellEditable(int row, int col){
        return false;
    }
    
    public int indexOfAgent(AgentInfo ai){
        return agents.indexOf(ai);
    }
    
    /**
     * Linear scan in list order; the first agent with a matching getISNAgentID wins, and null
     * means no agent has that id.
     */
    public AgentInfo getAgentById(int id){
        for(int i=0;i<agents.size();i++){
            AgentInfo tempAgent = getAgent(i);
            if(tempAgent.getISNAgentID() == id)
                return tempAgent;
        }
        return null;
    }
    
    /**
     * Same scan as getAgentById but returns the row position, or -1 when no agent matches.
     */
    public int indexOfAgentId(int agentId){
        for(int i=0;i<agents.size();i++){
            AgentInfo tempAgent = getAgent(i);
            if(tempAgent.getISNAgentID() == agentId)
                return i;
        }
        return -1;
    }
    
    /**
     * Returns the first agent whose email equals the argument; every scanned agent's email must be
     * non-null, because equals is called on it.
     */
    public AgentInfo getAgentByEmail(String email){
        for(int i=0;i<agents.size();i++){
            AgentInfo tempAgent = getAgent(i);
            if(tempAgent.getEmail().equals(email))
                return tempAgent;
        }
        return null;
    }
    
    public void setAgent(int row, AgentInfo agent){
        agents.set(row, agent);
    }
    
    /**
     * Cells report as not editable, so this runs only when code calls it. The value must be a
     * String. Columns outside 0 to 15 change nothing but still fire a cell event, and the list is
     * not re-sorted after a name change.
     */
    public void setValueAt(Object value, int row, int col){
        
        AgentInfo ai = (AgentInfo) agents.get(row);
        
        switch(col){
            case 0:
                ai.setFirstName((String)value);
                break;
            case 1:
                ai.setLastName((String)value);
                break;
            case 2:
                ai.setCompanyName((String)value);
                break;
            case 3:
                ai.setWorkPhone((String)value);
                break;
            case 4:
                ai.setEmail((String)value);
                break;
            case 5:
                ai.setCellPhone((String)value);
                break;
            case 6:
                ai.setWorkFax((String)value);
                break;
            case 7:
                ai.setHomePhone((String)value);
                break;
            case 8:
                ai.setAddress((String)value);
                break;
            case 9:
                ai.setAddress2((String)value);
                break;
            case 10:
                ai.setCity((String)value);
                break;
            case 11:
                ai.setWebsite((String)value);
                break;
            case 12:
                ai.setHomeFax((String)value);
                break;
            case 13:
                ai.setPager((String) value);
                break;
            case 14:
                ai.setZip((String)value);
                break;
            case 15:
                ai.setNotes((String)value);
                break;
        }
        fireCellChanged(row,col);
    }
    
    public void addAgent(AgentInfo row){
        System.out.println("in addRow");
        agents.add(row);
        sortAndRefresh();
        
    }
    
    public void addBlankAgent(){
        System.out.println("in addAgent");
        // A record of sixteen empty strings has the sort key ", ", and ',' comes before letters,
        // so the blank agent sorts ahead of "Adams, Jo".
        addAgent(new AgentInfo("","","","","","","","","","","","","","","",""));
    }
    
    /**
     * The element is fetched by index and then removed by object, meaning the first element equal
     * to it is removed. Listeners first get a one-row DELETE event, then the full refresh.
     */
    public void removeAgent(int index){
        AgentInfo ai = (AgentInfo) agents.get(index);
        agents.remove(ai);
        this.fireRangeChanged(index, index);
        sortAndRefresh();
    }
    
    public void sortAndRefresh(){
        // Captured before the rebuild, because removeAllElements clears the selection and
        // addElement on an empty model selects the first item added.
        Object selected = getSelectedItem();
        if(this.getRowCount()>1){
            // Collections.sort is stable, so agents with the same "Last, First" key keep their
            // current relative order.
            Collections.sort(agents, new AgentNameComparator());
        }
        fireTableChanged();
        this.removeAllElements();
        for(int i=0; i<agents.size();i++)
            addElement(((AgentInfo)agents.get(i)).getComboBoxName());
        // The saved item is matched by equality of combo names; if that agent was removed, nothing
        // matches and the selection becomes null.
        setSelectedItem(getIndexOf(selected) >= 0 ? selected : null); // keep the client's agent, not the first one
    }
    
    public void fireTableChanged(){
        TableModelEvent event = new TableModelEvent(this);
        fireModelEvent(event);
    }
    
    public void fireRangeChanged(int first, int last){
        // Despite the method name, this always reports a DELETE of rows first through last across
        // all columns.
        TableModelEvent event = new TableModelEvent(this, first, last, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE);
        fireModelEvent(event);
    }
    
    public void fireCellChanged(int row, int column){
        TableModelEvent event = new TableModelEvent(this, row, row, column);
        fireModelEvent(event);
    }
    
    /**
     * The inherited listener array stores class and listener in alternating slots, so checking the
     * class slot sends table events only to TableModelListeners and skips the combo box's list
     * listeners.
     */
    public void fireModelEvent(TableModelEvent event){
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event.
        for(int i = listeners.length-2; i>=0; i-=2){
            if(listeners[i] == TableModelListener.class){
                ((TableModelListener)listeners[i+1]).tableChanged(event);
            }
        }
    }
    
}
