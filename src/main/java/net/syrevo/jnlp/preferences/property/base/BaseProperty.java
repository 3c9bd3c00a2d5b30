/*
 * Stores a property whose value belongs to one of several bases, each base having its own
 * subproperties. A Descriptor supplies the bases, converts between values, bases and text, and
 * creates a BaseEditor per base. BasePropertyEditor shows a combo box of those base editors with
 * the selected base's subproperty table below it. Subproperty edits bubble up through BaseEditor
 * into the property editor's text. The property also listens to the current base's subproperties
 * and re-announces their changes as its own. The static readBase and writeBase helpers handle the
 * text form "baseName" or "baseName:{json}".
 */
package net.syrevo.jnlp.preferences.property.base;

import dk.brics.util.log.Log;
import dk.brics.util.swing.HAlign;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;
import dk.brics.util.swing.VAlign;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;

import net.syrevo.jnlp.preferences.property.AbstractProperty;
import net.syrevo.jnlp.preferences.property.Property;
import net.syrevo.jnlp.preferences.property.PropertyEditor;
import net.syrevo.jnlp.preferences.property.PropertyEvent;
import net.syrevo.jnlp.preferences.property.PropertyListener;
import net.syrevo.json.JSONUtilities;

public class BaseProperty<B, V> extends AbstractProperty<V> {
    
    /**
     * Strategy that defines the available bases and every conversion between a value, its base and
     * their text forms.
     */
    public interface Descriptor<B, V> {

        public Class<V> getValueType();

        public List<B> getBases();

        /**
         * Used by notifyListeners to find which base's subproperties the property should be
         * listening to.
         */
        public B getBase(V value);

        public B readBase(String key);

        public V getValue(B base);
        
        /**
         * Receives each subproperty editor's current text keyed by subproperty name, as built in
         * BaseEditor.getEditorValue.
         */
        public String writeBase(B base, Map<String, String> subpropertyMap);
        
        public String getLabel(B base);

        /**
         * The property adds and removes its subproperty listener on whatever this returns, so a
         * removal reaches only the instances returned at that call.
         */
        public Map<String, Property<?>> getSubpropertyMap(B base);

        public V readValue(String key);

        public String writeValue(V value);
        
        public V getDefaultValue();
        
        public void addListener(Listener listener);
        
        public void removeListener(Listener listener);
        
        public BaseEditor<B, V> createEditor(B base);
        
    }
    
    public interface Listener {
        
        public void onDescriptorChange();
        
    }
    
    /**
     * Supplies listener bookkeeping and a default editor; subclasses call notifyListeners when
     * their set of bases changes.
     */
    public static abstract class AbstractDescriptor<B, V> implements Descriptor<B, V> {
        
        /**
         * Notification iterates a snapshot, so a listener may add or remove listeners during
         * onDescriptorChange; adding the same listener twice has no effect.
         */
        private CopyOnWriteArraySet<Listener> listeners =
                new CopyOnWriteArraySet<Listener>();
        
        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }
        
        @Override
        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }
        
        protected void notifyListeners() {
            for (Listener listener : listeners) {
                listener.onDescriptorChange();
            }
        }
        
        @Override
        public BaseEditor<B, V> createEditor(B base) {
            return new BaseEditor<B, V>(base, this);
        }
        
    }
    
    /**
     * Edits one base: it holds a table of editors for that base's subproperties and forwards their
     * change events to its own listeners.
     */
    public static class BaseEditor<B, V> implements PropertyEditor.Listener {
        
        protected JFrame owner;
        
        protected B base;
        
        protected Descriptor<B, V> descriptor;
        
        private CopyOnWriteArraySet<PropertyEditor.Listener> editorListeners =
            new CopyOnWriteArraySet<PropertyEditor.Listener>(); 
        
        protected TablePanel subpropertyTable;
        
        /**
         * Insertion order matches the table's row order, so getEditorValue, initEditor and
         * applyChanges visit editors in display order.
         */
        protected Map<Property<?>, PropertyEditor<?>> subpropertyEditorMap =
                new LinkedHashMap<Property<?>, PropertyEditor<?>>();
        
        /**
         * Subproperty editors are built right away, so the descriptor must be able to answer
         * getSubpropertyMap for this base during construction.
         */
        public BaseEditor(B base, Descriptor<B, V> descriptor) {
            this.base = base;
            this.descriptor = descriptor;
            this.subpropertyTable = new TablePanel();
            this.subpropertyTable.setColumnGap(10, true);
            this.subpropertyTable.setRowGap(10, true);
            this.subpropertyTable.setHAlign(HAlign.JUSTIFY);
            this.subpropertyTable.setVAlign(VAlign.TOP);
            updateSubpropertyEditors();
        }
        
        public B getBase() {
            return this.base;
        }
        
        /**
         * Builds a name-to-text map from the subproperty editors and lets the descriptor combine
         * it with the base; if two editors share a name, the one visited later wins.
         */
        @SuppressWarnings("unchecked")
        public String getEditorValue() {
            Map<String, String> subpropertyMap = new HashMap<String, String>();
            for (@SuppressWarnings("rawtypes")
                    PropertyEditor subpropertyEditor : subpropertyEditorMap.values()) {
                subpropertyMap.put(
                        subpropertyEditor.getName(), subpropertyEditor.getEditorValue());
            }
            return descriptor.writeBase(this.base, subpropertyMap);
        }
        
        /**
         * The base name that readBase returns is ignored here. Only editors whose names appear in
         * the parsed map are updated, and the rest keep their current text. For example,
         * "grid:{\"rows\":\"4\"}" sets the editor named rows to "4". Null text or text without a
         * colon changes nothing.
         */
        @SuppressWarnings("unchecked")
        public void setEditorValue(String text) {
            Map<String, String> subpropertyMap = new HashMap<String, String>();
            readBase(text, subpropertyMap);
            for (@SuppressWarnings("rawtypes")
                    PropertyEditor subpropertyEditor : subpropertyEditorMap.values()) {
                if (subpropertyMap.containsKey(subpropertyEditor.getName())) {
                    subpropertyEditor.setEditorValue(subpropertyMap.get(subpropertyEditor.getName()));
                }
            }
        }
        
        protected TablePanel getSubpropertyTable() {
            return this.subpropertyTable;
        }
        
        /**
         * Each call appends one row per subproperty, with a right-aligned label and an editor
         * stretched to full width. Existing rows and map entries are not cleared first. It also
         * registers this editor as listener of each new subproperty editor.
         */
        protected void updateSubpropertyEditors() {
            for (Property<?> property : descriptor.getSubpropertyMap(this.base).values()) {
                TableRow row = subpropertyTable.addTableRow();
                TableCell labelCell = row.addTableCell();
                labelCell.setHAlign(HAlign.RIGHT);
                labelCell.setVAlign(VAlign.CENTER);
                JLabel label = new JLabel(property.getLabel());
                label.setToolTipText(property.getDescription());
                labelCell.add(label);
                TableCell editCell = row.addTableCell();
                editCell.setHAlign(HAlign.JUSTIFY);
                editCell.setVAlign(VAlign.CENTER);
                editCell.setWidthPercentage(100);
                PropertyEditor<?> editor = property.createEditor();
                editor.addEditorListener(this);
                subpropertyEditorMap.put(property, editor);
                JComponent component = editor.getComponent(this.owner);
                component.setToolTipText(property.getDescription());
                editCell.add(component);
            }
            subpropertyTable.endUpdate();
        }
        
        /**
         * Forwards initialisation to every subproperty editor, in table order.
         */
        @SuppressWarnings("unchecked")
        public final void initEditor() {
            for (@SuppressWarnings("rawtypes")
                    PropertyEditor editor : subpropertyEditorMap.values()) {
                editor.initEditor();
            }
        }
        
        @SuppressWarnings("unchecked")
        public void applyChanges() {
            for (@SuppressWarnings("rawtypes")
                    PropertyEditor editor : subpropertyEditorMap.values()) {
                editor.applyChanges();
            }
        }
        
        public void updateEditor() {
        }
        
        /**
         * Re-raises a subproperty editor's change with that same editor as the argument, so
         * listeners see which subproperty changed.
         */
        @Override
        public void onPropertyEditorChange(PropertyEditor<?> propertyEditor) {
            if (!editorListeners.isEmpty()) {
                for (PropertyEditor.Listener listener : editorListeners) {
                    listener.onPropertyEditorChange(propertyEditor);              
                }
            }
        }
        
        public void addEditorListener(PropertyEditor.Listener listener) {
            editorListeners.add(listener);
        }
        
        public void removeEditorListener(PropertyEditor.Listener listener) {
            editorListeners.remove(listener);
        }
        
        /**
         * The combo box displays items by their toString, so this label is what the user sees for
         * the base.
         */
        @Override
        public String toString() {
            return descriptor.getLabel(this.base);
        }
        
    }

    /**
     * An inner class, so it shares the enclosing property's descriptor. Its editor text is the
     * full serialized value, which combines the base and its subproperties.
     */
    private class BasePropertyEditor extends AbstractPropertyEditor
            implements Listener, PropertyEditor.Listener {

        protected TablePanel panel; 
        
        protected JComboBox comboBox;
        
        protected TableCell subpropertyCell;
        
        protected BaseEditor<B, V> baseEditor;
        
        /**
         * Keyed by base through equals and hashCode. updateBaseEditors keeps entries for bases
         * that are still listed, so their subproperty edits survive a descriptor change. Entries
         * for bases that are no longer listed are dropped.
         */
        protected Map<B, BaseEditor<B, V>> baseEditorMap;
        
        public BasePropertyEditor() {
            super();
            this.baseEditorMap = new LinkedHashMap<B, BaseEditor<B, V>>();
            descriptor.addListener(this);
        }
        
        /**
         * Built only once. The combo box must exist before updateBaseEditors, which does nothing
         * while it is null. subpropertyCell must exist before updateEditor, because setBaseEditor
         * adds tables into it.
         */
        protected JComponent createComponent() {
            if (panel == null) {
                panel = new TablePanel();
                TableRow row = panel.addTableRow();
                TableCell baseCell = row.addTableCell();
                comboBox = new JComboBox();
                baseCell.add(comboBox);
                updateBaseEditors();
                row = panel.addTableRow();
                this.subpropertyCell = row.addTableCell();
                updateEditor();
            }      
            return panel;
        }
        
        /**
         * Until createComponent has run, this is a no-op and baseEditorMap stays empty. The
         * selection listener is detached while the items are rebuilt, so removeAllItems and
         * addItem cannot fire it and overwrite the editor value. The previous selection is then
         * restored.
         */
        protected void updateBaseEditors() {
            if (comboBox != null) {
                comboBox.removeActionListener(selectBaseListener);
                comboBox.removeAllItems();
                Map<B, BaseEditor<B, V>> newBaseEditorMap =
                        new LinkedHashMap<B, BaseEditor<B, V>>();
                for (B base : descriptor.getBases()) {
                    BaseEditor<B, V> editor = baseEditorMap.get(base);
                    if (editor == null) {
                        editor = descriptor.createEditor(base);
                    }
                    newBaseEditorMap.put(base, editor);
                    comboBox.addItem(editor);
                }
                baseEditorMap = newBaseEditorMap;
                comboBox.setSelectedItem(this.baseEditor);
                comboBox.addActionListener(selectBaseListener);
            }
        }
        
        /**
         * Compares editors with equals, and null counts as a distinct value. On a change it swaps
         * which subproperty table is shown and moves the change subscription to the new editor.
         * subpropertyCell must already exist, so this runs only after createComponent.
         */
        protected void setBaseEditor(BaseEditor<B, V> editor) {
            if (this.baseEditor == null ? editor != null :
                    !this.baseEditor.equals(editor)) {
                if (this.baseEditor != null) {
                    this.baseEditor.removeEditorListener(this);
                    subpropertyCell.remove(this.baseEditor.getSubpropertyTable());
                }
                this.baseEditor = editor;
                if (this.baseEditor != null) {
                    subpropertyCell.add(this.baseEditor.getSubpropertyTable());
                    this.baseEditor.addEditorListener(this);
                }
                // The selection is set with the listener detached, so a programmatic selection
                // does not re-enter setEditorValue.
                if (comboBox != null) {
                    comboBox.removeActionListener(selectBaseListener);
                    comboBox.setSelectedItem(this.baseEditor);
                    comboBox.addActionListener(selectBaseListener);
                }
            }
        }
        
        /**
         * A user's choice of base replaces this editor's text with the chosen base editor's
         * serialized text, including its current subproperty values.
         */
        protected ActionListener selectBaseListener = new ActionListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void actionPerformed(ActionEvent e) {
                BaseEditor<B, V> editor = (BaseEditor<B, V>)comboBox.getSelectedItem();
                if (editor != null) {
                    setEditorValue(editor.getEditorValue());
                } else {
                    setEditorValue(null);
                }
            }

        };
        
        /**
         * Any subproperty edit in the selected base re-serializes that base into this editor's
         * text before notifying listeners.
         */
        @Override
        public void onPropertyEditorChange(PropertyEditor<?> propertyEditor) {
            if (this.baseEditor != null) {
                setEditorValue(this.baseEditor.getEditorValue());
            } else {
                setEditorValue(null);
            }
            notifyEditorListeners();
        }

        @Override
        public void onDescriptorChange() {
            updateBaseEditors();
        }

        @Override
        public JComponent getComponent(Window owner) {
            return createComponent();
        }

        @Override
        public boolean isValid() {
            return true;
        }

        /**
         * Base editors are initialised first, then the inherited state. Before the component
         * exists, the map is empty and only the inherited step runs.
         */
        @Override
        public void initEditor() {
            for (BaseEditor<B, V> editor : baseEditorMap.values()) {
                editor.initEditor();
            }
            super.initEditor();
        }

        /**
         * Parses the current text to find its base and selects that base's editor, or none if the
         * base is not in the map. It then pushes the same text into that editor so its subproperty
         * fields show the stored values.
         */
        @Override
        public void updateEditor() {
            setBaseEditor(baseEditorMap.get(descriptor.readBase(getEditorValue())));
            if (this.baseEditor != null) {
                this.baseEditor.setEditorValue(getEditorValue());
            }
        }

        @Override
        public void applyChanges() {
            // Applies changes in every base editor, not only the selected one. Nothing is applied
            // before the component has been built.
            if (comboBox != null) {
                for (BaseEditor<B, V> editor : baseEditorMap.values()) {
                    editor.applyChanges();
                }
            }
            super.applyChanges();
        }
        
    }
    
    protected Descriptor<B, V> descriptor;
    
    /**
     * Passes the same current value as both old and new, so notifyListeners sees no base change
     * and keeps the subscriptions as they are.
     */
    protected PropertyListener subpropertyListener = new PropertyListener() {        
        
        @Override
        public void onPropertyChange(PropertyEvent<?> event) {
            notifyListeners(getValue(), getValue());
        }
        
    };
 
    public BaseProperty(String page, String group, String name,
            String label, String description, Descriptor<B, V> descriptor) {
        // The default value comes from the descriptor argument, because the field is not assigned
        // until after the super call.
        super(page, group, name, label, description, descriptor.getDefaultValue());
        this.descriptor = descriptor;
    }
    
    public Descriptor<B, V> getDescriptor() {
        return this.descriptor;
    }
    
    @Override
    public PropertyEditor<V> createEditor() {
        return new BasePropertyEditor();
    }
    
    /**
     * Null or empty text falls back to the default value instead of being handed to the
     * descriptor.
     */
    @Override
    protected V readText(String text) {
        if (text != null && !text.isEmpty()) {
            return descriptor.readValue(text);
        }
        return getDefaultValue();
    }
    
    @Override
    public String writeText(V value) {
        return descriptor.writeValue(value);
    }
    
    /**
     * Bases are compared by reference, not equals. If the value moves from base A to base B, the
     * listener is removed from A's subproperties and added to B's, and only then are the
     * property's own listeners told. A null value has no base, so nothing is attached for it.
     */
    @Override
    protected void notifyListeners(V oldValue, V newValue) {
        B oldBase = oldValue != null ? descriptor.getBase(oldValue) : null;
        B newBase = newValue != null ? descriptor.getBase(newValue) : null;
        if (oldBase != newBase) {
            if (oldBase != null) {
                for (Property<?> subproperty : descriptor.getSubpropertyMap(oldBase).values()) {
                    subproperty.removePropertyListener(subpropertyListener);
                }
            }
            if (newBase != null) {
                for (Property<?> subproperty : descriptor.getSubpropertyMap(newBase).values()) {
                    subproperty.addPropertyListener(subpropertyListener);
                }
            }
        }
        super.notifyListeners(oldValue, newValue);
    }
    
    @Override
    public String toString() {
        return new StringBuilder("BaseProperty<")
            .append(descriptor.getValueType().getSimpleName())
            .append(">[").append("name=").append(this.name)
            .append(",value=").append(getValue())
            .append(",defaultValue=").append(getDefaultValue())
            .append("]")
            .toString();
    }
    
    // Text has the form "baseName" or "baseName:{json map of subproperties}".
    public static <B, V> String readBase(String text, Map<String, String> subpropertyMap) {
        // Null text returns null. Text without a colon is returned whole as the base name, and the
        // map is left untouched.
        if (text != null) {
            // Splits at the first colon, so the JSON part may contain colons but a base name
            // cannot. For example, "grid:{\"rows\":\"4\"}" gives base "grid" and puts rows mapped
            // to "4".
            int pos = text.indexOf(":");
            if (pos != -1) {
                String baseName = text.substring(0, pos);
                try {
                    Object map = JSONUtilities.readValue(text.substring(pos + 1));
                    if (map instanceof Map<?, ?>) {
                        if (subpropertyMap != null) {
                            // Keys and values are stored through toString, so numbers come back as
                            // text, and a null key or null value is stored as an empty string.
                            for (Map.Entry<?, ?> entry : ((Map<?, ?>)map).entrySet()) {
                                Object key = entry.getKey();
                                Object value = entry.getValue();
                                subpropertyMap.put(
                                        key != null ? key.toString() : "",
                                        value != null ? value.toString() : "");
                            }
                        }
                    } else {
                        // JSON that is not an object is logged. The base name is still returned
                        // and the map gets no entries.
                        Log.error(BaseProperty.class,
                                new StringBuilder("Unexpected base property data: ")
                                    .append(text).toString());
                    }
                } catch (IOException e) {
                    // Unparseable JSON is only logged; the caller still gets the base name, so a
                    // malformed suffix silently leaves the subproperties unchanged.
                    Log.error(BaseProperty.class,
                            new StringBuilder("Invalid base property data: ")
                                .append(text).toString());
                }
                return baseName;
            }
        }
        return text;
    }
    
    /**
     * Inverse of readBase. With an empty map the result is just the base name, with no colon.
     * Values written as strings come back as strings.
     */
    public static <B, V> String writeBase(String baseName, Map<String, String> subpropertyMap) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseName);
        if (!subpropertyMap.isEmpty()) {
            sb.append(":");
            sb.append(JSONUtilities.writeValue(subpropertyMap));
        }
        return sb.toString();
    }
    
}
