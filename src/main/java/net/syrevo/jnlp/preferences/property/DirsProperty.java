/*
 * Stores a list of directories as one text value and edits it through a list panel. readText
 * splits the text on ';' and writeText joins absolute paths with ';'. The inner editor keeps its
 * ListManagerPanel and the editor value in step: it pushes text out when the panel's elements
 * change and reads text back in updateEditor. Adding or editing an entry opens a directory-only
 * file chooser that is built on first use.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.swing.ListManagerPanel;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

public class DirsProperty extends AbstractProperty<List<File>> {

	private static final String DIR_SEPERATOR_CHAR = ";";

	public DirsProperty(String page, String group, String name, String label,
			String description) {

		// No default is passed, so null or empty text reads back as the default value, null.
		super(page, group, name, label, description, null);
	}

	@Override
	protected List<File> readText(String text) {
		if (text == null || text.isEmpty()) {
			return getDefaultValue();
		}
		// String.split drops trailing empty pieces, so "a;b;" yields two directories, while ";a"
		// yields a File with an empty name followed by a.
		String[] dirNames = text.split(DIR_SEPERATOR_CHAR);
		List<File> dirs = new ArrayList<File>();
		for (String dirName : dirNames) {
			dirs.add(new File(dirName));
		}
		return dirs;
	}

	@Override
	protected String writeText(List<File> value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (File dir : value) {
			if (!first) {
				sb.append(DIR_SEPERATOR_CHAR);
			}
			// Absolute paths are written, so a relative entry is stored resolved against the
			// working directory, and no separator follows the last entry.
			sb.append(dir.getAbsolutePath());
			first = false;
		}
		return sb.toString();
	}

	@Override
	public PropertyEditor<List<File>> createEditor() {
		return new DirsPropertyEditor();
	}

	private class DirsPropertyEditor extends AbstractPropertyEditor {
		protected ListManagerPanel<File> panel;
		protected JFileChooser fileChooser;

		/**
		 * Needs panel to exist already; the chooser starts in the last listed directory, but only
		 * when it is first created.
		 */
		protected void ensureFileChooser() {
			if (fileChooser == null) {
				fileChooser = new JFileChooser();
				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				if (!panel.getElements().isEmpty()) {
					fileChooser.setCurrentDirectory(panel.getElements().get(
							panel.getElements().size() - 1));
				}
			}
		}

		protected JComponent createComponent() {
			if (panel == null) {
				panel = new ListManagerPanel<File>();
				panel.setNewStrategy(new ListManagerPanel.NewStrategy<File>() {
					@Override
					public File createElement() {
						ensureFileChooser();
						if (fileChooser.showOpenDialog(panel) != JFileChooser.APPROVE_OPTION)
							return null;
						return fileChooser.getSelectedFile();
					}
				});
				panel.setEditStrategy(new ListManagerPanel.EditStrategy<File>() {
					@Override
					public File editElement(File element) {
						ensureFileChooser();
						// Editing opens the chooser at the chosen entry; on cancel the original
						// File is returned unchanged.
						fileChooser.setCurrentDirectory(element);
						fileChooser.setSelectedFile(element);
						if (fileChooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION)
							element = fileChooser.getSelectedFile();
						return element;
					}
				});
				panel.addPropertyChangeListener(new PropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						// Each "elements" change is written back as text, so the editor value
						// follows the panel's list.
						if (evt.getPropertyName().equals("elements"))
							setEditorValue(getText());
					}
				});
			}
			return panel;
		}

		@Override
		public JComponent getComponent(Window owner) {
			return createComponent();
		}

		protected String getText() {
			return writeText(panel.getElements());
		}

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public void updateEditor() {
			if (panel != null) {
				panel.setElements(readText(getEditorValue()));
			}
		}
	}
}
