/*
 * Base for typed preference properties that hold metadata, a default and a current value, and
 * convert that value to and from text. readValue parses text through the subclass's readText and
 * stores it through setValue, which notifies property listeners only on a real change; writeValue
 * formats the current value through writeText. The nested editor keeps its own string copy of the
 * value: initEditor loads it from the property, widget edits pass through setEditorValue, and
 * applyChanges parses it back, so edits stay apart from the stored value until applied.
 */
package net.syrevo.jnlp.preferences.property;

import java.awt.Window;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class AbstractProperty<V> implements Property<V> {
    /**
     * Inner (non-static) class, so each editor is bound to the property that created it and uses
     * that property's name, label and converters directly.
     */
    public abstract class AbstractPropertyEditor implements PropertyEditor<V> {
        @Override
        public String getEditorValue() {
            return editorValue;
        }

        @Override
        public void setEditorValue(String value) {
            // Null-safe comparison: setting the same string again, or null when already null, does
            // nothing, so widgets are not refreshed and listeners are not called for a no-op.
            if (editorValue == null ? value != null : !editorValue.equals(value)) {
                editorValue = value;
                updateEditor();
                notifyEditorListeners();
            }
        }

        @Override
        public String getName() {
            return AbstractProperty.this.getName();
        }

        @Override
        public String getLabel() {
            return AbstractProperty.this.getLabel();
        }

        @Override
        public String getDescription() {
            return AbstractProperty.this.getDescription();
        }

        @Override
        public Property<V> getProperty() {
            return AbstractProperty.this;
        }

        @Override
        public void initEditor() {
            // Copies the property's current value, formatted by writeText, into the editor;
            // through setEditorValue this also refreshes the widgets when the text differs.
            setEditorValue(AbstractProperty.this.writeValue());
        }

        @Override
        public void applyChanges() {
            // Parses the editor text with readText and stores it via setValue, so property
            // listeners fire only if the parsed value differs from the current one.
            AbstractProperty.this.readValue(getEditorValue());
        }

        /**
         * Called by setEditorValue after the editor text changes; the subclasses here push the
         * text into their widgets and guard against widgets not yet built.
         */
        public abstract void updateEditor();

        @Override
        public void addEditorListener(PropertyEditor.Listener listener) {
            editorListeners.add(listener);
        }

        @Override
        public void removeEditorListener(PropertyEditor.Listener listener) {
            editorListeners.remove(listener);
        }

        protected void notifyEditorListeners() {
            if (!editorListeners.isEmpty()) {
                for (PropertyEditor.Listener listener : editorListeners) {
                    listener.onPropertyEditorChange(this);
                }
            }
        }

        private String editorValue;
        /**
         * Copy-on-write set: duplicate listeners are ignored and notification iterates a snapshot,
         * so a listener may add or remove listeners while being notified.
         */
        private CopyOnWriteArraySet<PropertyEditor.Listener> editorListeners =
                new CopyOnWriteArraySet<PropertyEditor.Listener>();
        protected Window owner;
    }

    public AbstractProperty(String page, String group, String name, String label, String description, V defaultValue) {
        this.page = page;
        this.group = group;
        this.name = name;
        this.label = label;
        this.description = description;
        this.defaultValue = defaultValue;
        value = defaultValue;
    }

    @Override
    public String getPage() {
        return page;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }
    
    public void setLabel(String label){
    	this.label = label;
    }

    @Override
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description){
    	this.description = description;
    }

    public void setName(String name){
    	this.name = name;
    }
    /**
     * Gets the default value of this property.
     *
     * @return the default value
     */
    public V getDefaultValue() {
        return defaultValue;
    }

    @Override
    public V getValue() {
        return value;
    }

    protected void setValue(V newValue) {
        // Null-safe change test: an equal value leaves hasBeenSet untouched and sends no event;
        // for example, with default true, readValue("true") changes nothing and hasBeenSet stays
        // false.
        if (value == null ? newValue != null : !value.equals(newValue)) {
            V oldValue = value;
            value = newValue;
            hasBeenSet = true;
            // The field is already updated, so getValue inside a listener returns the new value.
            notifyListeners(oldValue, newValue);
        }
    }

    /**
     * Sets whether this is a mandatory property (a property that must be set).
     *
     * @param mandatory <code>true</code> if this property must be set,
     *                  <code>false</code> otherwise
     */
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public boolean isMandatory() {
        return mandatory;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Sets whether this property is hidden.
     *
     * @param hidden <code>true</code> if this property is hidden,
     *               <code>false</code> otherwise
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean hasBeenSet() {
    	return hasBeenSet;
    }

    @Override
    public void addPropertyListener(PropertyListener listener) {
        listeners.add(listener);
        // A new listener is called at once with old and new both equal to the current value, so it
        // can sync to the present state; re-adding a registered listener still sends this event
        // although the set keeps one copy.
        listener.onPropertyChange(new PropertyEvent<V>(this, value, value));
    }

    @Override
    public void removePropertyListener(PropertyListener listener) {
        listeners.remove(listener);
    }

    protected void notifyListeners(V oldValue, V newValue) {
        if (!listeners.isEmpty()) {
            PropertyEvent<V> event = new PropertyEvent<V>(this, oldValue, newValue);
            for (PropertyListener listener : listeners) {
                listener.onPropertyChange(event);
            }
        }
    }

    @Override
    public final void readValue(String text) {
        // Goes through setValue, so subclass overrides of setValue also apply to parsed text.
        setValue(readText(text));
    }

    /**
     * Subclasses here return the default for null or empty text; Boolean, Color and Dimension keep
     * the current value when parsing fails.
     */
    protected abstract V readText(String text);

    @Override
    public final String writeValue() {
        return writeText(getValue());
    }

    /**
     * The subclasses here write a null value as an empty string, which readText turns back into
     * the default.
     */
    protected abstract String writeText(V value);

    protected String page;
    protected String group;
    protected String name;
    protected String label;
    protected String description;
    private V defaultValue;
    private V value;
    protected boolean mandatory = false;
    protected boolean hidden = false;
    /**
     * Set to true by setValue on the first real change; nothing here resets it.
     */
    protected boolean hasBeenSet = false;
    protected CopyOnWriteArraySet<PropertyListener> listeners = new CopyOnWriteArraySet<PropertyListener>();
}
