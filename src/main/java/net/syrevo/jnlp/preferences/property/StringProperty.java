/*
 * Holds a single string property whose stored text is the string itself, with null or empty text
 * reading back as the default value. Validation can reject the empty string through emptyAllowed.
 * The editor is one right-aligned text field that copies its text into the editor value when it
 * loses focus, and updateEditor copies the editor value back into the field.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A string property.
 *
 * The property can be configured to reject empty values.
 *
 */
public class StringProperty extends AbstractProperty<String> {

    /**
     * When false, isValid rejects the empty string.
     */
    protected boolean emptyAllowed;

    public StringProperty(String page, String group, String name, String label, String description, String defaultValue, boolean emptyAllowed) {
        super(page, group, name, label, description, defaultValue);
        this.emptyAllowed = emptyAllowed;
    }

    @Override
    public String readText(String text) {
        // writeText gives empty text for both null and the empty string, and both read back as the
        // default value, so an empty string does not survive a round trip unless the default is
        // itself empty.
        if (text == null || text.isEmpty()) {
            return getDefaultValue();
        } else {
            return text;
        }
    }

    protected boolean isValid(String s) {
        // Expects a non-null string; the editor passes an empty one when no text field exists yet.
        // Example: with emptyAllowed false, an empty string gives false and "x" gives true.
        if (!emptyAllowed && s.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of this string. If the given value is null, then the default value is set
     * instead.
     *
     * @param v The new value.
     */
    @Override
    public void setValue(String v) {
        if (v == null) {
            v = getDefaultValue();
        }
        super.setValue(v);
    }

    @Override
    public String writeText(String value) {
        // Null is written as the empty string, which readText turns back into the default.
        return value == null ? "" : new StringBuilder().append(value).toString();
    }

    @Override
    public PropertyEditor<String> createEditor() {
        return new StringPropertyEditor();
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("StringProperty[name=")
            .append(name)
            .append(",value=")
            .append(getValue())
            .append(",defaultValue=")
            .append(getDefaultValue())
            .append(",emptyAllowed=")
            .append(emptyAllowed)
            .append("]")
            .toString();
    }

    private class StringPropertyEditor extends AbstractPropertyEditor {

        protected TablePanel panel;

        protected JTextField textField;

        protected JComponent createComponent() {
            if (panel == null) {
                panel = new TablePanel();
                panel.setColumnGap(10);
                TableRow row = panel.addTableRow();
                TableCell cell = row.addTableCell();
                // The field sits in the first of four cells at 25 percent each, so it takes a
                // quarter of the row width.
                cell.setWidthPercentage(25);
                textField = new JTextField();
                textField.setHorizontalAlignment(JTextField.RIGHT);
                textField.addFocusListener(new FocusAdapter() {
                    @Override
                    public void focusLost(FocusEvent e) {
                        // Typing alone leaves the editor value unchanged; only losing focus copies
                        // the text into it.
                        setEditorValue(textField.getText());
                    }
                });
                panel.add(textField, cell);
                row.addTableCell().setWidthPercentage(25);
                row.addTableCell().setWidthPercentage(25);
                row.addTableCell().setWidthPercentage(25);
            }
            return panel;
        }

        @Override
        public JComponent getComponent(Window owner) {
            return createComponent();
        }

        protected String getText() {
            if (textField != null) {
                return textField.getText();
            }
            // Before the component is built the text counts as empty, so isValid fails when empty
            // strings are not allowed.
            return "";
        }

        @Override
        public boolean isValid() {
            return StringProperty.this.isValid(getText());
        }

        @Override
        public void updateEditor() {
            // Does nothing until the component has been created; writeText turns a null editor
            // value into an empty field.
            if (textField != null) {
                textField.setText(writeText(getEditorValue()));
            }
        }

    }

}
