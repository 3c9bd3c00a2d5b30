/*
 * Boolean preference stored as "true"/"false" text and edited with a single check box; the editor
 * turns each click into editor text and reads that text back to set the box.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class BooleanProperty extends AbstractProperty<Boolean> {
    public BooleanProperty(String page, String group, String name, String label, String description,
                           boolean defaultValue) {
        super(page, group, name, label, description, defaultValue);
    }

    @Override
    public Boolean readText(String text) {
        // Null or empty text yields the default, so a missing stored value restores it.
        if (text == null || text.isEmpty()) {
            return getDefaultValue();
        }
        try {
            // Boolean.valueOf is true only for "true" in any letter case; any other text, such as
            // "yes", gives false rather than an error.
            return Boolean.valueOf(text);
        } catch (IllegalArgumentException e) {
            Log.error(e, this.toString());
        }
        return getValue();
    }

    @Override
    public String writeText(Boolean value) {
        return value == null ? "" : "" + value;
    }

    @Override
    public PropertyEditor<Boolean> createEditor() {
        return new BooleanPropertyEditor();
    }

    @Override
    public String toString() {
        return "BooleanProperty[" +
                "name=" + name +
                ",value=" + getValue() +
                ",defaultValue=" + getDefaultValue() +
                "]";
    }

    private class BooleanPropertyEditor extends AbstractPropertyEditor {
        protected JComponent createComponent() {
            // The panel is built once and reused, so every getComponent call returns the same
            // component and the check box gets its listener only once.
            if (panel == null) {
                panel = new TablePanel();
                TableRow tableRow = panel.addTableRow();
                TableCell textFieldCell = tableRow.addTableCell();
                checkBox = new JCheckBox();
                checkBox.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Only the editor text changes here; the property itself changes when
                        // applyChanges is called.
                        setEditorValue(
                                writeText(checkBox.isSelected()));
                    }
                });
                panel.add(checkBox, textFieldCell);
            }
            return panel;
        }

        @Override
        public JComponent getComponent(Window owner) {
            return createComponent();
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void updateEditor() {
            if (checkBox != null) {
                // readText maps empty editor text to the default, so an editor holding "" shows
                // the default state.
                checkBox.setSelected(
                        readText(getEditorValue()));
            }
        }

        protected TablePanel panel;
        protected JCheckBox checkBox;
    }
}
