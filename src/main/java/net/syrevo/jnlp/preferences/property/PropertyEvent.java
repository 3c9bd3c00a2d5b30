/*
 * Carries one change of a property's value: the property itself plus its value before and after,
 * as passed to the constructor and read back through the getters.
 */
package net.syrevo.jnlp.preferences.property;

public class PropertyEvent<V> {

    protected Property<V> property;

    protected V oldValue;

    protected V newValue;

    public PropertyEvent(Property<V> property, V oldValue, V newValue) {
        this.property = property;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Property<V> getProperty() {
        return property;
    }

    public V getOldValue() {
        return oldValue;
    }

    public V getNewValue() {
        return newValue;
    }

}
