/*
 * Holds a value chosen from a set supplied by an ElementPropertyDescriptor, which also converts
 * values to and from text, compares them, labels them and describes them. The editor shows the set
 * in a combo box and wraps each value in SetValue, so selection matching uses the descriptor's
 * equality and the display uses its label. The editor registers itself as a descriptor listener
 * and rebuilds the combo box when the descriptor reports a change, keeping the previous selection.
 * Picking an entry writes its text to the editor value and shows its description in a read-only
 * info area.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TableLayout;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ElementProperty<V> extends AbstractProperty<V> {

	protected ElementPropertyDescriptor<V> descriptor;

	public ElementProperty(String page, String group, String name,
			String label, String description,
			ElementPropertyDescriptor<V> descriptor) {
		// The descriptor must be non-null here, because its default value is read before the field
		// is set.
		super(page, group, name, label, description, descriptor
				.getDefaultValue());
		this.descriptor = descriptor;
	}

	public ElementPropertyDescriptor<V> getDescriptor() {
		return descriptor;
	}

	@Override
	public PropertyEditor<V> createEditor() {
		return new ElementPropertyEditor();
	}

	@Override
	public V readText(String text) {
		// Null or empty text yields the descriptor's default instead of being passed to readValue.
		if (text == null || text.isEmpty()) {
			return getDefaultValue();
		}
		return descriptor.readValue(text);
	}

	@Override
	public String writeText(V value) {
		return descriptor.writeValue(value);
	}

	@Override
	public String toString() {
		return "SetProperty<" + descriptor.getValueType().getSimpleName()
				+ ">[name=" + name + ",value=" + getValue() + ",defaultValue="
				+ getDefaultValue() + "]";
	}

	private class SetValue {
		public final V value;

		public SetValue(V value) {
			this.value = value;
		}

		@Override
		public int hashCode() {
			// Equality goes through descriptor.equals, which need not agree with V's own hashCode,
			// so every wrapper shares one hash code to keep hashing consistent with equals.
			return 31;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			@SuppressWarnings("unchecked")
			SetValue other = (SetValue) obj;
			return descriptor.equals(value, other.value);
		}

		@Override
		public String toString() {
			return descriptor.getLabel(value);
		}
	}

	private class ElementPropertyEditor extends AbstractPropertyEditor implements
			Descriptor.Listener {

		public ElementPropertyEditor() {
			descriptor.addListener(this);
		}

		protected TablePanel panel;
		protected JComboBox comboBox;
		protected TableLayout subpropertyTable;
		protected TableRow infoRow;
		protected JTextArea infoTextArea;

		protected Map<Property<?>, PropertyEditor<?>> subpropertyEditorMap = new HashMap<Property<?>, PropertyEditor<?>>();

		protected JComponent createComponent() {
			if (panel == null) {
				panel = new TablePanel();
				TableRow tableRow = panel.addTableRow();
				TableCell comboBoxCell = tableRow.addTableCell();

				comboBox = new JComboBox();
				comboBoxCell.add(comboBox);
				updateComboBox();
				// Matching uses SetValue.equals, so a fresh wrapper of the current value selects
				// the equal entry in the list.
				comboBox.setSelectedItem(new SetValue(getValue()));

				infoRow = panel.addTableRow();
				infoRow.setHeight(100);
				infoRow.setDisplay(descriptor.hasInfo());
				TableCell infoCell = infoRow.addTableCell();
				infoTextArea = new JTextArea();
				infoTextArea.setEditable(false);
				infoCell.add(new JScrollPane(infoTextArea));

				comboBox.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						V value = getComboBoxValue();
						// A null selection is still written as text; only the description update
						// is skipped.
						setEditorValue(writeText(value));
						if (value != null)
							infoTextArea.setText(descriptor
									.getDescription(value));
					}
				});
			}
			return panel;
		}

		@Override
		public void onDescriptorChange() {
			updateComboBox();
		}

		protected void updateComboBox() {
			if (comboBox == null) {
				return;
			}
			// The selection is saved before the items are rebuilt and then re-applied by equality,
			// so an equal value in the new set stays selected.
			Object selItem = comboBox.getSelectedItem();
			comboBox.removeAllItems();
			for (V setValue : descriptor.getValues()) {
				comboBox.addItem(new SetValue(setValue));
			}
			comboBox.setSelectedItem(selItem);
		}

		protected V getComboBoxValue() {
			V value = null;
			if (comboBox != null) {
				Object selItem = comboBox.getSelectedItem();
				if (selItem != null) {
					value = ((SetValue) selItem).value;
				}
			}
			return value;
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
			// Refreshes the descriptor's set first, then selects the entry equal to the parsed
			// editor text.
			descriptor.updateValueSet();
			if (comboBox != null) {
				comboBox.setSelectedItem(new SetValue(readText(getEditorValue())));
			}
		}

	}
}
