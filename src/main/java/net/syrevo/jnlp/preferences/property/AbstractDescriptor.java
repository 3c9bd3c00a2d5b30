/*
 * Keeps a registry of descriptor listeners and lets subclasses broadcast a change to every one of
 * them; the copy-on-write set drops duplicate registrations and iterates a snapshot, so a listener
 * may unregister while being notified.
 */
package net.syrevo.jnlp.preferences.property;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class AbstractDescriptor<V> implements Descriptor<V> {
    private CopyOnWriteArraySet<Descriptor.Listener> listeners = new CopyOnWriteArraySet<Descriptor.Listener>();

    @Override
    public void addListener(Descriptor.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Descriptor.Listener listener) {
        listeners.remove(listener);
    }

    protected void notifyListeners() {
        for (Descriptor.Listener listener : listeners) {
            listener.onDescriptorChange();
        }
    }
}
