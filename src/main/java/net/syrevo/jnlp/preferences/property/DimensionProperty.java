/*
 * Width and height preference stored as "width,height" text. The editor shows two labelled text
 * fields; losing focus in either joins both into editor text, and updateEditor splits that text
 * back into the fields. isValid accepts only non-negative integers, and the editor checks both
 * fields with it.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DimensionProperty extends AbstractProperty<Dimension> {
    public DimensionProperty(String page, String group, String name, String label, String description,
                             Dimension defaultValue) {
        super(page, group, name, label, description, defaultValue);
    }

    /**
     * True only for text Integer.valueOf accepts that is not negative: "0" and "640" pass, while
     * "-1", "abc", " 640" and "" fail.
     */
    protected boolean isValid(String text) {
        try {
            Integer textValue = Integer.valueOf(text);
            if (textValue < 0) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    @Override
    public PropertyEditor<Dimension> createEditor() {
        return new DimensionPropertyEditor();
    }

    @Override
    public Dimension readText(String text) {
        if (text == null || text.isEmpty()) {
            return getDefaultValue();
        }
        try {
            // Only the first two comma-separated tokens are read: "640,480" gives 640 by 480,
            // "640,480,1" ignores the third token, and "640" fails on the missing height.
            StringTokenizer tokenizer = new StringTokenizer(text, ",");
            Dimension dimension = new Dimension(0, 0);
            dimension.width = Integer.valueOf(tokenizer.nextToken());
            dimension.height = Integer.valueOf(tokenizer.nextToken());
            return dimension;
        } catch (NumberFormatException e) {
            Log.error(this, "Invalid insets value '" + text + "' for property '" + name + "'");
        } catch (NoSuchElementException e) {
            Log.error(this, "Invalid insets value '" + text + "' for property '" + name + "'");
        }
        // Either failure, a non-integer token or a missing one, is logged and the current value is
        // kept.
        return getValue();
    }

    @Override
    public String writeText(Dimension value) {
        // A null dimension writes an empty string, so it reads back as the default.
        StringBuilder sb = new StringBuilder();
        if (value != null) {
            sb.append(value.width);
            sb.append(",");
            sb.append(value.height);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "DimensionProperty[" +
                "name=" + name +
                ",value=" + getValue() +
                ",defaultValue=" + getDefaultValue() +
                "]";
    }

    private class DimensionPropertyEditor extends AbstractPropertyEditor {
        protected JComponent createComponent() {
            if (panel == null) {
                panel = new TablePanel();
                panel.setColumnGap(10);
                TableRow labelRow = panel.addTableRow();
                TableRow fieldRow = panel.addTableRow();
                // One column per entry of LABELS: the label row holds the names and the field row
                // the matching text fields, each 25% wide.
                for (int i = 0; i < LABELS.length; ++i) {
                    TableCell labelCell = labelRow.addTableCell();
                    TableCell textFieldCell = fieldRow.addTableCell();
                    textFieldCell.setWidthPercentage(25);
                    JLabel fieldLabel = new JLabel(LABELS[i]);
                    fieldLabel.setHorizontalAlignment(JLabel.CENTER);
                    panel.add(fieldLabel, labelCell);
                    textFields[i] = new JTextField();
                    textFields[i].setHorizontalAlignment(JTextField.RIGHT);
                    textFields[i].addFocusListener(new FocusAdapter() {
                        @Override
                        public void focusLost(FocusEvent e) {
                            updateEditorValue();
                        }
                    });
                    panel.add(textFields[i], textFieldCell);
                }
                // Two empty cells bring the field row to four 25% columns, so the two fields fill
                // half the width.
                fieldRow.addTableCell().setWidthPercentage(25);
                fieldRow.addTableCell().setWidthPercentage(25);
            }
            return panel;
        }

        @Override
        public JComponent getComponent(Window owner) {
            return createComponent();
        }

        protected String getText(int index) {
            // Out-of-range indexes and fields not built yet read as empty text, which isValid
            // rejects, so the editor is invalid before its component exists.
            if (index < 0 || index >= textFields.length || textFields[index] == null) {
                return "";
            }
            return textFields[index].getText();
        }

        @Override
        public boolean isValid() {
            return (DimensionProperty.this.isValid(getText(0)) &&
                    DimensionProperty.this.isValid(getText(1)));
        }

        @Override
        public void updateEditor() {
            if (textFields != null) {
                Dimension dim = readText(getEditorValue());
                if (textFields[0] != null) {
                    // The fields take the width and height parsed from the editor text; if parsing
                    // fails they show the current property value.
                    textFields[0].setText("" + dim.width);
                }
                if (textFields[1] != null) {
                    textFields[1].setText("" + dim.height);
                }
            }
        }

        protected void updateEditorValue() {
            if (textFields != null) {
                StringBuilder sb = new StringBuilder();
                // A field not yet created counts as "0"; with both present, fields "800" and "600"
                // give editor text "800,600".
                sb.append(textFields[0] != null ? textFields[0].getText() : "0");
                sb.append(",");
                sb.append(textFields[1] != null ? textFields[1].getText() : "0");
                setEditorValue(sb.toString());
            }
        }

        protected TablePanel panel;
        protected JTextField textFields[] = new JTextField[LABELS.length];
    }

    protected static String LABELS[] = {
            "width",
            "height"
    };
}
