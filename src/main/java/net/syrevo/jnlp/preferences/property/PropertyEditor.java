package net.syrevo.jnlp.preferences.property;

import java.awt.Window;

import javax.swing.JComponent;

/**
 * Defines a class which can create and update a GUI component for a property.
 *
 */
public interface PropertyEditor<V> {

    /**
     * Implement this interface to be able to listen for value changes in the editor component.
     */
    static interface Listener {
        /**
         * Callback method called when the editor's value is changed.
         * @param source The editor which value was changed.
         */
        public void onPropertyEditorChange(PropertyEditor<?> source);
    }

    /**
     * Get the property for this editor.
     * @return The property.
     */
    public Property<V> getProperty();

    /**
     * Get the uid of the value of the property. This may be different from the uid of the property,
     * because there is no one-to-one relation for all properties, i.e. it is possible for properties
     * to share the same value uid.
     * @return The property's value uid.
     */
    public String getName();

    /**
     * Get an unique human readable label for the property.
     * @return The human readable label of the property.
     */
    public String getLabel();

    /**
     * Get a longer human readable description for the property.
     * @return The description of the property.
     */
    public String getDescription();

    /**
     * Creates the edit component for this value.
     *
     * @param owner The parent window.
     * @return The component.
     */
    public JComponent getComponent(Window owner);

    /**
     * Initialize the editor by synchronizing its view with the set value of the property.
     */
    public void initEditor();

    /**
     * Apply any changes made to the property in the editor to the underlying property.
     */
    public void applyChanges();

    /**
     * Checks if the input values is valid. This means that the field has a value and this value is
     * legal.
     * @return True if the value set in the editor is valid.
     */
    public boolean isValid();

    /**
     * Set the value of the editor without affecting the property.
     * @param newValue The new value as a string.
     */
    public void setEditorValue(String newValue);

    /**
     * Get the value of the editor without affecting the property.
     * @return The new value as a string.
     */
    public String getEditorValue();

    /**
     * Register a listener for events from the editor component.
     * @param listener The listener object.
     */
    public void addEditorListener(Listener listener);

    /**
     * Unregister a listener for events from the editor component.
     * @param listener The listener object.
     */
    public void removeEditorListener(Listener listener);

}
