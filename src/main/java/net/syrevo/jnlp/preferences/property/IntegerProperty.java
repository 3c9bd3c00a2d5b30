/*
 * Holds an Integer preference with optional inclusive bounds, where a null min or max means that
 * side is unbounded. The constructor rejects a default outside the bounds. setValue clamps into
 * them, and the editor's isValid checks typed text against them. A one-field editor copies its raw
 * text to the editor value on focus loss and shows the editor value on updateEditor.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class IntegerProperty extends AbstractProperty<Integer> {
	protected Integer min;

	protected Integer max;

	public IntegerProperty(String page, String group, String name,
			String label, String description, Integer defaultValue,
			Integer min, Integer max) {
		super(page, group, name, label, description, defaultValue);
		this.min = min;
		this.max = max;
		// min and max are assigned before these checks so that toString in the exception message
		// includes them.
		if (min != null && defaultValue < min)
			throw new RuntimeException("Invalid default value for "
					+ toString());
		if (max != null && defaultValue > max)
			throw new RuntimeException("Invalid default value for "
					+ toString());
	}

	@Override
	public Integer readText(String text) {
		if (text != null && !text.isEmpty())
			try {
				return Integer.valueOf(text);
			} catch (NumberFormatException e) {
				// Unparsable text is logged and the current value is kept, while null or empty
				// text falls back to the default.
				Log.error(e, toString());
				return getValue();
			}
		else
			return getDefaultValue();
	}

	protected boolean isValid(String text) {
		try {
			Integer textValue = Integer.valueOf(text);
			// Both bounds are inclusive: with min=1 and max=10, "1" and "10" pass and "0" and "11"
			// fail.
			if (min != null && min > textValue)
				return false;
			if (max != null && max < textValue)
				return false;
			return true;
		} catch (NumberFormatException ex) {
			return false;
		}
	}

	@Override
	public void setValue(Integer newValue) {
		// A null value is first replaced by the default, and then clamped like any other value.
		// For example, with min=0 and max=10, setValue(15) stores 10 and setValue(-3) stores 0.
		if (newValue == null)
			newValue = getDefaultValue();
		if (min != null && min > newValue)
			newValue = min;
		else if (max != null && max < newValue)
			newValue = max;
		super.setValue(newValue);
	}

	@Override
	public String writeText(Integer value) {
		return value == null ? "" : "" + value;
	}

	@Override
	public PropertyEditor<Integer> createEditor() {
		return new IntegerPropertyEditor();
	}

	@Override
	public String toString() {
		return new StringBuilder("IntegerProperty[name=").append(name)
				.append(",value=").append(getValue()).append(",defaultValue=")
				.append(getDefaultValue()).append(",min=").append(min).append(
						",max=").append(max).append("]").toString();
	}

	private class IntegerPropertyEditor extends AbstractPropertyEditor {
		protected TablePanel panel;

		protected JTextField textField;

		private IntegerPropertyEditor() {
		}

		protected JComponent createComponent() {
			if (panel == null) {
				panel = new TablePanel();
				panel.setColumnGap(10);
				TableRow tableRow = panel.addTableRow();
				TableCell textFieldCell = tableRow.addTableCell();
				textFieldCell.setWidthPercentage(25);
				textField = new JTextField();
				textField.setHorizontalAlignment(JTextField.RIGHT);
				textField.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent e) {
						// Copies the raw, unchecked text; range checking happens only through
						// isValid.
						setEditorValue(textField.getText());
					}
				});
				panel.add(textField, textFieldCell);
				// Three empty 25% cells fill the rest of the row, so the field takes one quarter
				// of the width.
				tableRow.addTableCell().setWidthPercentage(25);
				tableRow.addTableCell().setWidthPercentage(25);
				tableRow.addTableCell().setWidthPercentage(25);
			}
			return panel;
		}

		@Override
		public JComponent getComponent(Window owner) {
			return createComponent();
		}

		protected String getText() {
			if (textField != null)
				return textField.getText();
			else
				return "";
		}

		@Override
		public boolean isValid() {
			return IntegerProperty.this.isValid(getText());
		}

		@Override
		public void updateEditor() {
			if (textField != null)
				textField.setText(getEditorValue());
		}
	}
}
