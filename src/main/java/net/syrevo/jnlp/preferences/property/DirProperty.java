/*
 * Directory preference stored as an absolute path, with no default value, so empty text reads as
 * null. setValue checks the new directory against the mandatory, mustExist and autoCreate flags,
 * creating a missing directory when allowed, logs any failure and stores the value regardless. The
 * editor pairs a path field, copied into the editor text when it loses focus, with a button that
 * opens a directories-only chooser.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;
import dk.brics.util.swing.VAlign;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class DirProperty extends AbstractProperty<File> {

    public DirProperty(String page, String group, String name, String label, String description, boolean mustExist,
                       boolean autoCreate) {
        super(page, group, name, label, description, null);
        this.mustExist = mustExist;
        this.autoCreate = autoCreate;
    }

    @Override
    public File readText(String text) {
        if (text == null || text.isEmpty()) {
            return getDefaultValue();
        }
        return new File(text);
    }

    @Override
    public String writeText(File value) {
        // getAbsolutePath resolves a relative file against the current working directory, so the
        // stored text is always absolute.
        return value == null ? "" : value.getAbsolutePath();
    }

    @Override
    public void setValue(File newValue) {
        // Checks run in order and only the first matching case applies: a null value on a
        // mandatory property is only logged, even when mustExist is set.
        if (newValue == null && isMandatory()) {
            Log.error(this, "Mandatory property");
        } else if ((newValue == null || !newValue.exists()) && mustExist) {
            // A missing path is created with mkdirs, parents included, only when autoCreate is
            // set; a null value with mustExist is logged as not existing.
            if (newValue != null && autoCreate) {
                if (!newValue.mkdirs()) {
                    Log.error(this, newValue + " could not be created");
                }
            } else {
                Log.error(this, newValue + " must exist");
            }
        }
        // Reached in every case, so a null, missing or uncreatable directory is still stored and
        // listeners are notified.
        super.setValue(newValue);
    }

    protected boolean isValid(String text) {
        File newValue = new File(text);
        // Rejects only a path that does not exist when mustExist is set and autoCreate is not;
        // with autoCreate a missing path passes since setValue will try to create it.
        if (!newValue.exists() && mustExist && !autoCreate) {
            return false;
        }
        return true;
    }

    @Override
    public PropertyEditor<File> createEditor() {
        return new DirPropertyEditor();
    }

    @Override
    public String toString() {
        return "DirProperty[" +
                "name=" + name +
                ",value=" + getValue() +
                ",defaultValue=" + getDefaultValue() +
                ",mustExist=" + mustExist +
                ",autoCreate=" + autoCreate +
                "]";
    }

    private class DirPropertyEditor extends AbstractPropertyEditor {
        protected JComponent createComponent() {
            if (panel == null) {
                panel = new TablePanel();
                panel.setColumnGap(10);
                TableRow tableRow = panel.addTableRow();
                TableCell fieldCell = tableRow.addTableCell();
                fieldCell.setVAlign(VAlign.CENTER);
                fieldCell.setWidthPercentage(100);
                textField = new JTextField();
                textField.addFocusListener(new FocusAdapter() {
                    @Override
                    public void focusLost(FocusEvent e) {
                        // Typed text reaches the editor only on focus loss, as typed; it is not
                        // made absolute until a value is written back.
                        setEditorValue(getText());
                    }
                });
                panel.add(textField, fieldCell);
                TableCell buttonCell = tableRow.addTableCell();
                buttonCell.setVAlign(VAlign.CENTER);
                final JButton button = new JButton("select dir");
                final JFileChooser chooser = new JFileChooser();
                chooser.setDialogType(JFileChooser.OPEN_DIALOG);
                chooser.setDialogTitle(description);
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                button.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The chooser starts at the path currently typed, and an approved choice
                        // replaces the editor text with its absolute path.
                        chooser.setSelectedFile(new File(getText()));
                        int returnVal = chooser.showOpenDialog(button);
                        if (returnVal == JFileChooser.APPROVE_OPTION) {
                            setEditorValue(
                                    writeText(chooser.getSelectedFile()));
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
            return DirProperty.this.isValid(getText());
        }

        protected String getText() {
            if (textField != null) {
                return textField.getText();
            }
            return "";
        }

        @Override
        public void updateEditor() {
            if (textField != null) {
                textField.setText(getEditorValue());
            }
        }

        protected TablePanel panel;
        protected JTextField textField;
    }

    protected boolean mustExist;
    protected boolean autoCreate;
}
