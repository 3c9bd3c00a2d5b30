package net.syrevo.jnlp.preferences.property;

/**
 * Describes the type of a value and tells listeners when the description changes.
 */
public interface Descriptor<V> {
    /**
     * Returns the class of the value.
     * @return the class of the value
     */
    public Class<V> getValueType();

    public interface Listener {
        public void onDescriptorChange();
    }

    public void addListener(Listener listener);

    public void removeListener(Listener listener);
}
