/*
 * Stores a set of enum constants as comma-separated constant names and edits them as free text in
 * a single text field. readText and isValid split the text the same way, so text that isValid
 * accepts parses without loss. The editor copies the text to the editor value when the field loses
 * focus and checks it with isValid.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.EnumSet;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Property that contains a set of enum values.
 */
public class EnumSetProperty<E extends Enum<E>> extends AbstractProperty<EnumSet<E>> {

	protected Class<E> enumType;

	public EnumSetProperty(String page, String group, String name, String label,
			String description, EnumSet<E> defaultValue, Class<E> enumType) {

		super(page, group, name, label, description, defaultValue);
		this.enumType = enumType;
	}

	@Override
	public EnumSet<E> readText(String text) {
		if (text != null) {
			// Cloning the current value and clearing it gives an empty set of the right enum type,
			// which needs getValue() to be non-null.
			EnumSet<E> newValue = getValue().clone();
			newValue.clear();

			// StringTokenizer skips empty tokens, so "A,,B" reads as A and B, and empty text gives
			// an empty set rather than the default. Tokens are not trimmed, so in "A, B" the token
			// " B" is logged and skipped.
			StringTokenizer tokenizer = new StringTokenizer(text, ",");
			while (tokenizer.hasMoreTokens()) {
				String enumValue = tokenizer.nextToken();
				try {
					newValue.add(Enum.valueOf(enumType, enumValue));
				} catch (IllegalArgumentException e) {
					// An invalid name is logged and skipped, and the rest of the set is kept.
					Log.error(e, "Invalid enum value: " + enumValue);
				}
			}
			return newValue;
		} else {
			return getDefaultValue();
		}
	}

	@Override
	public String writeText(EnumSet<E> value) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (E enumValue : value) {
			if (!first) {
				sb.append(",");
			}
			// Writes name(), which matches Enum.valueOf in readText, with no spaces added.
			sb.append(enumValue.name());
			first = false;
		}
		return sb.toString();
	}

	/**
	 * Returns false at the first name that is not a constant of enumType; empty text counts as
	 * valid.
	 */
	public boolean isValid(String text) {
		StringTokenizer tokenizer = new StringTokenizer(text, ",");
		while (tokenizer.hasMoreTokens()) {
			String enumValue = tokenizer.nextToken();
			try {
				Enum.valueOf(enumType, enumValue);
			} catch (IllegalArgumentException e) {
				return false;
			}
		}
		return true;
	}

	public Class<E> getEnumType() {
		return enumType;
	}

	@Override
	public PropertyEditor<EnumSet<E>> createEditor() {
		return new EnumSetPropertyEditor();
	}

	@Override
	public String toString() {
		return "EnumSetProperty" + "[name=" + name 
				+ ",value=" + getValue()
				+ ",defaultValue=" + getDefaultValue()
				+ ",enumType=" + enumType + "]";
	}

	private class EnumSetPropertyEditor extends AbstractPropertyEditor {
		protected TablePanel panel;
		protected JTextField textField;

		protected JComponent createComponent() {
			if (panel == null) {
				panel = new TablePanel();
				TableRow tableRow = panel.addTableRow();
				TableCell textFieldCell = tableRow.addTableCell();

				textField = new JTextField();
				textField.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent e) {
						setEditorValue(getText());
					}
				});

				panel.add(textField, textFieldCell);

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
			} else {
				return "";
			}
		}

		@Override
		public boolean isValid() {
			return EnumSetProperty.this.isValid(getText());
		}

		@Override
		public void updateEditor() {
			if (textField != null) {
				textField.setText(getEditorValue());
			}
		}
	}
}
