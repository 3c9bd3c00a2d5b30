package net.syrevo.jnlp.preferences.property;

/**
 * Defines a listener for value changes on properties.
 */
public interface PropertyListener {

    /**
     * This method is called whenever a property is changed.
     *
     * @param event Contains information of the change.
     */
    void onPropertyChange(PropertyEvent<?> event);

}
