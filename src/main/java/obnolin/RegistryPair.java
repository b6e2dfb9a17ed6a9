/*
 * Registers two InstanceRegistry entries at construction; instanceCount reports the size of the
 * whole shared list.
 */
package obnolin;

class RegistryPair {
    InstanceRegistry first,
    second;

    RegistryPair() {
        first = new InstanceRegistry();
        second = new InstanceRegistry();
    }

    int instanceCount() {
        return InstanceRegistry.instances.size();
    }
}
