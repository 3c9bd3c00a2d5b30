/*
 * Stores a single file path, edited in a text field beside a button that opens a file chooser. The
 * text form is the absolute path, and empty text reads as the default, null. When mustExist is
 * set, isValid rejects paths that do not exist. setValue logs a missing mandatory value or a
 * nonexistent required file but stores the new value either way. The editor writes the field's
 * text to the editor value when the field loses focus, and the chooser writes the chosen file's
 * absolute path.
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
import javax.swing.filechooser.FileFilter;

public class FileProperty extends AbstractProperty<File> {

	protected boolean mustExist;

	public FileProperty(String page, String group, String name, String label,
			String description, boolean mustExist) {
		super(page, group, name, label, description, null);
		this.mustExist = mustExist;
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
		return value == null ? "" : value.getAbsolutePath();
	}

	@Override
	public void setValue(File newValue) {
		// Both checks only log; super.setValue is reached in every case.
		if (newValue == null && isMandatory()) {
			Log.error(this, "Mandatory property");
		} else if (newValue != null && !newValue.exists() && mustExist) {
			Log.error(this, newValue + " must exist");
		}
		super.setValue(newValue);
	}

	protected boolean isValid(String text) {
		File newValue = new File(text);
		// Existence is checked only when mustExist is set; otherwise any text is valid.
		if (!newValue.exists() && mustExist) {
			return false;
		}
		return true;
	}

	@Override
	public PropertyEditor<File> createEditor() {
		return new FilePropertyEditor();
	}

	@Override
	public String toString() {
		return "FileProperty" + "[name=" + name 
				+ ",value=" + getValue()
				+ ",defaultValue=" + getDefaultValue()
				+ ",mustExist=" + mustExist + "]";
	}

	private class FilePropertyEditor extends AbstractPropertyEditor {
		protected TablePanel panel;
		protected JTextField textField;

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
						setEditorValue(getText());
					}
				});
				panel.add(textField, fieldCell);

				TableCell buttonCell = tableRow.addTableCell();
				buttonCell.setVAlign(VAlign.CENTER);

				final JButton button = new JButton("select file");
				// One chooser is created with the panel and reused for each click.
				final JFileChooser chooser = new JFileChooser();
				chooser.setFileFilter(new FileFilter() {

					@Override
					public boolean accept(File f) {
						// Allow directories and files ending with .exe
						if (f.isDirectory() || f.getName().endsWith(".exe")) {
							return true;
						} else {
							return false;
						}
					}

					@Override
					public String getDescription() {
						return "Executable files (*.exe)";
					}
				});
				chooser.setDialogType(JFileChooser.OPEN_DIALOG);
				chooser.setDialogTitle(description);
				// Directories pass the filter so the user can move through them, but FILES_ONLY
				// means only a file can be approved.
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

				button.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Seeding the chooser with the field's text opens it at the current path;
						// on cancel the editor value is left unchanged.
						chooser.setSelectedFile(new File(getText()));
						int returnVal = chooser.showOpenDialog(button);
						if (returnVal == JFileChooser.APPROVE_OPTION) {
							// The chosen file reaches the editor value as its absolute path, the
							// same form writeText gives stored values.
							setEditorValue(writeText(chooser.getSelectedFile()));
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
			return FileProperty.this.isValid(getText());
		}

		protected String getText() {
			if (textField != null) {
				return textField.getText();
			} else {
				return "";
			}
		}

		@Override
		public void updateEditor() {
			if (textField != null) {
				textField.setText(getEditorValue());
			}
		}

	}
}
