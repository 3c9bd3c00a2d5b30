/*
 * Stores a set of elements chosen from a descriptor's offered values and edits it as a checklist
 * table. The stored text is an element count followed by each element encoded through the
 * descriptor, and readText and writeText read and write that layout. The editor keeps its own map
 * from each offered value to a checked flag, which updateTable rebuilds when the descriptor
 * changes. A checkbox edit is turned back into encoded text through writeText and setEditorValue,
 * while updateEditor goes the other way by decoding the editor text and ticking the matching rows.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Window;
import java.io.StringReader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import net.syrevo.jnlp.preferences.Util;

public class SetProperty<V> extends AbstractProperty<Set<? extends V>> {

    protected ElementPropertyDescriptor<V> descriptor;

    public SetProperty(String page, String group, String name, String label, String description, ElementPropertyDescriptor<V> descriptor) {
        // The default is a one-element set holding the descriptor's default element, so the
        // descriptor must be non-null here, before the field is assigned.
        super(page, group, name, label, description, Collections.singleton(descriptor.getDefaultValue()));
        this.descriptor = descriptor;
    }

    public ElementPropertyDescriptor<V> getDescriptor() {
        return descriptor;
    }

    @Override
    public PropertyEditor<Set<? extends V>> createEditor() {
        return new SetPropertyEditor();
    }

    @Override
    public Set<? extends V> readText(String s) {
        // Null or empty text yields the default one-element set rather than an empty set.
        if (s == null || s.isEmpty()) {
            return getDefaultValue();
        }
        // The text holds the element count followed by the encoded elements.
        StringReader reader = new StringReader(s);
        int count = Util.decodeInteger(reader);
        Set<V> values = new LinkedHashSet<V>();
        for (int i = 0; i < count; ++i) {
            // Elements are decoded in written order; a repeated element collapses into one entry
            // of the LinkedHashSet, which keeps first-seen order.
            values.add(descriptor.readValue(Util.decodeString(reader)));
        }
        return values;
    }

    @Override
    public String writeText(Set<? extends V> value) {
        StringBuilder sb = new StringBuilder();
        // The count goes first so readText knows how many encoded elements follow.
        Util.encodeInteger(sb, value.size());
        for (V v: value) {
            Util.encodeString(sb, descriptor.writeValue(v));
        }
        return sb.toString();
    }

    public String toString() {
        return new StringBuilder("SetProperty<")
            .append(descriptor.getValueType().getSimpleName())
            .append(">[name=")
            .append(name)
            .append(",value=")
            .append(getValue())
            .append(",defaultValue=")
            .append(getDefaultValue())
            .append("]")
            .toString();
    }

    /**
     * Checklist editor that also listens to the descriptor, so a change in the offered values
     * rebuilds its rows.
     */
    private class SetPropertyEditor extends AbstractPropertyEditor implements Descriptor.Listener {

        protected TablePanel panel;

        protected JTable table;

        /**
         * Maps each offered value to whether it is checked; insertion order defines the row order
         * used by every row index lookup.
         */
        protected Map<V, Boolean> tableMap = new LinkedHashMap<V, Boolean>();

        /**
         * Column 0 holds the checkbox flag and column 1 the descriptor's label for the value.
         */
        protected AbstractTableModel tableModel = new AbstractTableModel() {

            @Override
            public int getColumnCount() {
                return 2;
            }

            @Override
            public int getRowCount() {
                return tableMap.size();
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                V value = getTableValue(rowIndex);
                if (value != null) {
                    switch (columnIndex) {
                    // Returning the Boolean, together with Boolean.class from getColumnClass,
                    // makes JTable draw this column as a checkbox.
                    case 0: return tableMap.get(value);
                    case 1: return descriptor.getLabel(value);
                    }
                }
                return null;
            }

            @Override
            public void setValueAt(Object newValue, int rowIndex, int columnIndex) {
                if (columnIndex == 0 && newValue instanceof Boolean) {
                    boolean nv = (boolean) newValue;
                    V value = getTableValue(rowIndex);
                    // Only a real flip is applied, so setting the same flag again fires no event
                    // and leaves the editor value untouched.
                    if (value != null && tableMap.get(value) != nv) {
                        tableMap.put(value, nv);
                        tableModel.fireTableCellUpdated(rowIndex, columnIndex);
                        // Re-encodes all checked values and passes the text to setEditorValue,
                        // keeping the editor value in step with the table.
                        setEditorValue(writeText(getTableValues()));
                    }
                }
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                switch (columnIndex) {
                    case 0: return Boolean.class;
                    case 1: return String.class;
                }
                return Object.class;
            }

            @Override
            public String getColumnName(int columnIndex) {
                switch (columnIndex) {
                case 0: return "";
                case 1: return getLabel();
                }
                return "";
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Only the checkbox column of an existing row can be edited; labels stay
                // read-only.
                if (columnIndex == 0 && rowIndex >= 0 && rowIndex < tableMap.size()) {
                    return true;
                }
                return false;
            }

        };

        protected TableRow infoRow;

        protected JTextArea infoTextArea;

        public SetPropertyEditor() {
            // Registers for descriptor changes so onDescriptorChange can rebuild the rows.
            descriptor.addListener(this);
        }

        /**
         * Walks the map keys up to the given row, so lookup is linear in the row count; a row out
         * of range, such as -1 for an empty selection, gives null.
         */
        protected V getTableValue(int rowIndex) {
            int index = 0;
            for (V value : tableMap.keySet()) {
                if (index == rowIndex) {
                    return value;
                }
                ++index;
            }
            return null;
        }

        /**
         * Collects the checked values in row order; this is the set that gets written back as the
         * editor value.
         */
        protected Set<? extends V> getTableValues() {
            Set<V> result = new LinkedHashSet<V>();
            for (V value : tableMap.keySet()) {
                if (tableMap.get(value)) {
                    result.add(value);
                }
            }
            return result;
        }

        protected JComponent createComponent() {
            // Built once; later calls return the same panel and table.
            if (panel == null) {
                panel = new TablePanel();
                TableRow row = panel.addTableRow();
                TableCell cell = row.addTableCell();
                row.setHeight(100);
                table = new JTable(tableModel);
                table.getColumnModel().getColumn(0).setMaxWidth(20);
                table.setColumnSelectionAllowed(false);
                table.setRowSelectionAllowed(true);
                cell.add(new JScrollPane(table));
                // Fills tableMap from the descriptor before the table is first shown.
                updateTable();
                infoRow = panel.addTableRow();
                infoRow.setHeight(100);
                // The info area is shown only when the descriptor reports that it has info.
                infoRow.setDisplay(descriptor.hasInfo());
                TableCell textCell = infoRow.addTableCell();
                infoTextArea = new JTextArea();
                infoTextArea.setEditable(false);
                textCell.add(new JScrollPane(infoTextArea));
                table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        int index = table.getSelectedRow();
                        V value = getTableValue(index);
                        // A cleared selection gives null here, so the info text keeps its last
                        // description.
                        if (value != null) {
                            infoTextArea.setText(descriptor.getDescription(value));
                        }
                    }
                });
            }
            return panel;
        }

        @Override
        public void onDescriptorChange() {
            updateTable();
        }

        protected void updateTable() {
            boolean change = false;
            // A copy of the old flags lets values that are still offered keep their checked state
            // across the rebuild.
            Map<V, Boolean> old = new LinkedHashMap<V, Boolean>(tableMap);
            tableMap.clear();
            for (V value : descriptor.getValues()) {
                if (old.containsKey(value)) {
                    tableMap.put(value, old.get(value));
                } else {
                    // A value not seen before starts unchecked and marks a change.
                    tableMap.put(value, false);
                    change = true;
                }
            }
            // Removals alone add no new keys, so a size difference also counts as a change.
            // Example: old {a=true, b=false} and offered [a] keeps a=true and adds nothing, but
            // sizes 1 and 2 differ, so the table refreshes.
            change |= descriptor.getValues().size() != old.size();
            if (change) {
                tableModel.fireTableDataChanged();
            }
        }

        @Override
        public JComponent getComponent(Window owner) {
            return createComponent();
        }

        @Override
        public boolean isValid() {
            // Any subset of the offered values, including none, is accepted.
            return true;
        }

        @Override
        public void updateEditor() {
            // Refreshes the descriptor's value set before the flags are set from the editor text.
            descriptor.updateValueSet();
            // Null or empty editor text decodes to the default set, so the default element ends up
            // checked.
            Set<? extends V> v = readText(getEditorValue());
            // Only rows already in the table are updated: a decoded value with no row is ignored,
            // and a row missing from the decoded set is unchecked.
            for (V value : tableMap.keySet()) {
                tableMap.put(value, v.contains(value));
            }
            tableModel.fireTableDataChanged();
        }

    }

}
