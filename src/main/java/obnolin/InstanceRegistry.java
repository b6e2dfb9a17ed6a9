/*
 * Each new instance appends itself to one static list shared by all instances.
 */
package obnolin;

import java.util.ArrayList;

class InstanceRegistry {
    public static ArrayList instances = new ArrayList();

    public InstanceRegistry() {
        instances.add(this);
    }
}
