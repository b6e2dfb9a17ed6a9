package obnolin;

/**
 * One entry of an item chooser: the name and id of a damage or selection panel.
 * A bean (written with XMLEncoder inside appliance and photo data); shows as its name.
 */
public class DPSPInfo {

    String name = "";
    int id = 0;
    boolean isDamagePanel = false;

    /**
     * The no-argument constructor is needed by XMLDecoder.
     */
    public DPSPInfo() {
    }

    public DPSPInfo(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public DPSPInfo(String name, int id, boolean isDamagePanel) {
        this(name, id);
        this.isDamagePanel = isDamagePanel;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean getIsDamagePanel() { return isDamagePanel; }
    public void setIsDamagePanel(boolean isDamagePanel) { this.isDamagePanel = isDamagePanel; }

    public String toString() {
        return name;
    }

    // a chooser entry is found again from a saved or newly made one
    public boolean equals(Object o) {
        // String.valueOf lets a null name compare without throwing, so two entries with null names
        // and the same id are equal.
        return o instanceof DPSPInfo && id == ((DPSPInfo) o).id && String.valueOf(name).equals(String.valueOf(((DPSPInfo) o).name));
    }

    /**
     * Hashing on id alone agrees with equals, because equal entries always share an id.
     */
    public int hashCode() {
        return id;
    }
}
