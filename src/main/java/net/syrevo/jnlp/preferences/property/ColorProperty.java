/*
 * Color preference stored as a decimal int of packed alpha, red, green and blue bytes. The editor
 * shows a read-only text field whose background displays the chosen color and a button that opens
 * a color chooser; a confirmed choice becomes the editor text, which updateEditor parses back to
 * recolor the field. setValue replaces null by the default, so neither readValue nor a direct call
 * stores null unless the default is itself null.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;
import dk.brics.util.swing.VAlign;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class ColorProperty extends AbstractProperty<Color> {
    public ColorProperty(String page, String group, String name,
                         String label, String description, Color defaultValue) {
        super(page, group, name, label, description, defaultValue);
    }

    @Override
    public Color readText(String text) {
        if (text == null || text.isEmpty()) {
            return getDefaultValue();
        }
        try {
            // The second argument keeps the top byte as alpha: "-65536" (0xFFFF0000) gives opaque
            // red; text with spaces or outside int range is rejected by Integer.valueOf and the
            // current value is kept.
            return new Color(Integer.valueOf(text), true);
        } catch (NumberFormatException e) {
            Log.error(e, this.toString());
        }
        return getValue();
    }

    @Override
    public String writeText(Color color) {
        if (color == null) {
            return "";
        } else {
            // Packs alpha<<24 | red<<16 | green<<8 | blue; opaque red gives 0xFFFF0000, written as
            // -65536 because alpha 255 sets the sign bit.
            int v = (color.getAlpha() << 24) | (color.getRed() << 16) | (color.getGreen() << 8) | color.getBlue();
            return "" + v;
        }
    }

    @Override
    public void setValue(Color newValue) {
        if (newValue == null) {
            newValue = getDefaultValue();
        }
        super.setValue(newValue);
    }

    @Override
    public PropertyEditor<Color> createEditor() {
        return new ColorPropertyEditor();
    }

    @Override
    public String toString() {
        return "ColorProperty[" +
                "name=" + name +
                ",value=" + getValue() +
                ",defaultValue=" + getDefaultValue() +
                "]";
    }

    private class ColorPropertyEditor extends AbstractPropertyEditor {
        protected JComponent createComponent() {
            if (panel == null) {
                panel = new TablePanel();
                panel.setColumnGap(10);
                TableRow tableRow = panel.addTableRow();
                TableCell fieldCell = tableRow.addTableCell();
                fieldCell.setVAlign(VAlign.CENTER);
                fieldCell.setWidthPercentage(100);
                textField = new JTextField();
                textField.setHorizontalAlignment(JTextField.CENTER);
                // The field shows the description as text; its background, not its text, carries
                // the color.
                textField.setText(description);
                textField.setEditable(false);
                panel.add(textField, fieldCell);
                TableCell buttonCell = tableRow.addTableCell();
                buttonCell.setVAlign(VAlign.CENTER);
                final JButton button = new JButton("select color");
                button.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The dialog opens on the color of the current editor text; a cancelled
                        // dialog returns null and leaves the editor unchanged.
                        Color returnValue = JColorChooser.showDialog(panel,
                                description,
                                readText(getEditorValue()));
                        if (returnValue != null) {
                            setEditorValue(
                                    writeText(returnValue));
                        }
                    }
                });
                panel.add(button, buttonCell);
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
            if (textField != null) {
                textField.setBackground(
                        readText(getEditorValue()));
            }
        }

        protected TablePanel panel;
        protected JTextField textField;
    }
}
