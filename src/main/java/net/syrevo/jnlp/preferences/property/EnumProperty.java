/*
 * Stores one constant of an enum that also implements Info, which gives display names and lookups
 * by name and by ordinal. The default value is the instance through which those lookups, the enum
 * type and the list of all constants are reached, so the constructor rejects null. The editor
 * lists every constant by its display name in a combo box and takes the selected index as the
 * ordinal. A selection is turned into text, and text is turned back into a selected index.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class EnumProperty<V extends Enum<V> & EnumProperty.Info<V>> extends
		AbstractProperty<V> {
	public interface Info<V extends Enum<V> & Info<V>> {
		/**
		 * Display name of this enum value.
		 */
		public String getName();

		/**
		 * Get the enum value with the given name.
		 * 
		 * @param name
		 */
		public V getValue(String name);

		/**
		 * Get the enum value with the given ordinal.
		 * 
		 * @param ordinal
		 */
		public V getValue(int ordinal);

		public V[] getValues();

		public Class<V> getEnumType();
	}

	public EnumProperty(String page, String group, String name, String label,
			String description, V defaultValue) {

		super(page, group, name, label, description, defaultValue);

		if (defaultValue == null)
			throw new IllegalArgumentException(
					"EnumProperty can not have null as default value");
	}

	@Override
	public PropertyEditor<V> createEditor() {
		return new EnumPropertyEditor();
	}

	@Override
	public V readText(String text) {
		V newValue;
		if (text != null && !text.isEmpty()) {
			try {
				newValue = getDefaultValue().getValue(text);
			} catch (IllegalArgumentException e) {
				// An unknown name keeps the current value and logs the error, rather than falling
				// back to the default.
				newValue = getValue();
				Log.error(this, "Invalid enum "
						+ getDefaultValue().getClass().getSimpleName()
						+ " value '" + text + "' for property '" + name + "'");
			}
		} else {
			newValue = getDefaultValue();
		}
		return newValue;
	}

	@Override
	public String writeText(V value) {
		return value == null ? "" : value.toString();
	}

	public Class<V> getEnumType() {
		return getDefaultValue().getEnumType();
	}

	@Override
	public String toString() {
		return "EnumProperty<" + getEnumType().getSimpleName() + ">[name="
				+ name + ",value=" + getValue() + ",defaultValue="
				+ getDefaultValue() + "]";
	}

	private class EnumPropertyEditor extends AbstractPropertyEditor {

		protected TablePanel panel;
		protected JComboBox comboBox;

		protected JComponent createComponent() {
			if (panel == null) {
				panel = new TablePanel();
				TableRow tableRow = panel.addTableRow();
				TableCell comboBoxCell = tableRow.addTableCell();

				comboBox = new JComboBox();
				for (final V enumValue : getDefaultValue().getValues()) {
					// Each item is a plain Object whose toString is the display name, so the combo
					// box shows names while the item's position stands for the ordinal.
					comboBox.addItem(new Object() {
						@Override
						public String toString() {
							return enumValue.getName();
						}
					});
				}
				comboBox.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						setEditorValue(writeText(getDefaultValue().getValue(
								comboBox.getSelectedIndex())));
					}
				});
				// Starts on the default constant; updateEditor later moves the selection to the
				// stored value.
				comboBox.setSelectedIndex(getDefaultValue().ordinal());

				panel.add(comboBox, comboBoxCell);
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
			if (comboBox != null) {
				// Parsing goes through readText, so bad text leaves the combo box on the current
				// value's ordinal.
				comboBox.setSelectedIndex(readText(getEditorValue()).ordinal());
			}
		}
	}
}
