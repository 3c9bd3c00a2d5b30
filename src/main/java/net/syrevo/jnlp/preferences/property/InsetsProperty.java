/*
 * Stores an Insets preference as the text "left,top,right,bottom" and edits it through a panel of
 * four number fields. readText and writeText convert between the stored text and Insets using the
 * same field order. The editor's fields each push the joined text into the editor value when they
 * lose focus. updateEditor goes the other way, parsing that text back into the four fields.
 * isValid accepts each field only as a non-negative whole number.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class InsetsProperty extends AbstractProperty<Insets> {
	public InsetsProperty(String page, String group, String name,
			String label, String description, Insets defaultValue) {
		super(page, group, name, label, description, defaultValue);
	}

	/**
	 * Accepts only text that Integer.valueOf parses to zero or more, so "0" passes while "-1", "",
	 * " 3" and "2.5" fail.
	 */
	protected boolean isValid(String text) {
		try {
			Integer textValue = Integer.valueOf(text);
			if (textValue >= 0)
				return true;
			else
				return false;
		} catch (NumberFormatException ex) {
			return false;
		}
	}

	@Override
	public PropertyEditor<Insets> createEditor() {
		return new InsetsPropertyEditor();
	}

	@Override
	public Insets readText(String text) {
		// Null or empty text yields the default value rather than an error.
		if (text != null && !text.isEmpty()) {
			try {
				// Tokens are read in left, top, right, bottom order, which is not the Insets
				// constructor order: "1,2,3,4" gives left=1, top=2, right=3, bottom=4. Tokens
				// after the fourth are ignored.
				StringTokenizer tokenizer = new StringTokenizer(text, ",");
				Insets insets = new Insets(0, 0, 0, 0);
				insets.left = Integer.valueOf(tokenizer.nextToken());
				insets.top = Integer.valueOf(tokenizer.nextToken());
				insets.right = Integer.valueOf(tokenizer.nextToken());
				insets.bottom = Integer.valueOf(tokenizer.nextToken());
				return insets;
			} catch (NumberFormatException e) {
				// A non-numeric token, including one with spaces such as "1, 2,3,4", lands here.
				Log.error(this, "Invalid insets value '" + text
						+ "' for property '" + name + "'");
			} catch (NoSuchElementException e) {
				// Fewer than four tokens, as in "1,2,3", makes nextToken throw here.
				Log.error(this, "Invalid insets value '" + text
						+ "' for property '" + name + "'");
			}
			// After a parse failure the current value is kept instead of the default.
			return getValue();
		} else
			return getDefaultValue();
	}

	@Override
	public String writeText(Insets value) {
		StringBuilder sb = new StringBuilder();
		// A null value is written as the empty string, which readText turns back into the default.
		if (value != null) {
			sb.append(value.left);
			sb.append(",");
			sb.append(value.top);
			sb.append(",");
			sb.append(value.right);
			sb.append(",");
			sb.append(value.bottom);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return new StringBuilder("InsetsProperty[name=").append(name)
				.append(",value=").append(getValue()).append(",defaultValue=")
				.append(getDefaultValue()).append("]").toString();
	}

	/**
	 * Sets both the column captions and the order of the text fields, matching the order used by
	 * readText and writeText.
	 */
	protected static String[] LABELS = { "left", "top", "right", "bottom" };

	private class InsetsPropertyEditor extends AbstractPropertyEditor {
		protected TablePanel panel;
		protected JTextField[] textFields = new JTextField[LABELS.length];

		private InsetsPropertyEditor() {
		}

		/**
		 * The panel is built only on the first call and reused afterwards, so repeated
		 * getComponent calls return the same fields.
		 */
		protected JComponent createComponent() {
			if (panel == null) {
				panel = new TablePanel();
				panel.setColumnGap(10);
				TableRow labelRow = panel.addTableRow();
				TableRow fieldRow = panel.addTableRow();
				for (int i = 0; i < LABELS.length; i++) {
					TableCell labelCell = labelRow.addTableCell();
					TableCell textFieldCell = fieldRow.addTableCell();
					textFieldCell.setWidthPercentage(25);
					JLabel fieldLabel = new JLabel(LABELS[i]);
					fieldLabel.setHorizontalAlignment(JLabel.CENTER);
					panel.add(fieldLabel, labelCell);
					textFields[i] = new JTextField();
					textFields[i].setHorizontalAlignment(JTextField.RIGHT);
					// Each field rebuilds the whole comma text on focus loss, so an edit reaches
					// the editor value only once focus leaves that field.
					textFields[i].addFocusListener(new FocusAdapter() {
						@Override
						public void focusLost(FocusEvent e) {
							updateEditorValue();
						}
					});
					panel.add(textFields[i], textFieldCell);
				}
			}
			return panel;
		}

		@Override
		public JComponent getComponent(Window owner) {
			return createComponent();
		}

		/**
		 * Returns "" for an index out of range or a field not yet built, which isValid then
		 * rejects.
		 */
		protected String getText(int index) {
			if (index >= 0 && index < textFields.length
					&& textFields[index] != null)
				return textFields[index].getText();
			else
				return "";
		}

		@Override
		public boolean isValid() {
			if (InsetsProperty.this.isValid(getText(0))
					&& InsetsProperty.this.isValid(getText(1))
					&& InsetsProperty.this.isValid(getText(2))
					&& InsetsProperty.this.isValid(getText(3))) {
				return true;
			} else
				return false;
		}

		@Override
		public void updateEditor() {
			if (textFields != null) {
				// Parses the editor value with readText, so empty text shows the default and
				// malformed text shows the current value.
				Insets insets = InsetsProperty.this.readText(getEditorValue());
				if (textFields[0] != null)
					textFields[0].setText(new StringBuilder().append(
							insets.left).toString());
				if (textFields[1] != null)
					textFields[1].setText(new StringBuilder().append(insets.top)
							.toString());
				if (textFields[2] != null)
					textFields[2].setText(new StringBuilder().append(
							insets.right).toString());
				if (textFields[3] != null)
					textFields[3].setText(new StringBuilder().append(
							insets.bottom).toString());
			}
		}

		public void updateEditorValue() {
			if (textFields != null) {
				StringBuilder sb = new StringBuilder();
				// A field that has not been created contributes "0", keeping four tokens so
				// readText can still parse the result.
				sb.append(textFields[0] != null ? textFields[0].getText() : "0");
				sb.append(",");
				sb.append(textFields[1] != null ? textFields[1].getText() : "0");
				sb.append(",");
				sb.append(textFields[2] != null ? textFields[2].getText() : "0");
				sb.append(",");
				sb.append(textFields[3] != null ? textFields[3].getText() : "0");
				setEditorValue(sb.toString());
			}
		}
	}
}
