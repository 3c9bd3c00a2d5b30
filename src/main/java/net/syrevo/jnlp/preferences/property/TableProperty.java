package net.syrevo.jnlp.preferences.property;

import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.Window;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import net.syrevo.jnlp.preferences.Util;

/**
 * A property whose value maps keys to values. It is edited as a table with one row per descriptor
 * key, and column 0 is never editable.
 */
public class TableProperty<K, V> extends AbstractProperty<Map<? extends K, ? extends V>> {

    public static interface TablePropertyDescriptor<K, V> extends MapDescriptor<K, V> {

        /**
         * Get the default value for the descriptor.
         *
         * @return The default value.
         */
        Map<? extends K, ? extends V> getDefaultValue();

        /**
         * Get the default value for a given key of the descriptor.
         *
         * @return The default value.
         */
        V getDefaultValue(K key);

        /**
         * Get the column classes.
         * @return The classes of the columns for this descriptor.
         */
        Class<?>[] getColumnClasses();

        /**
         * Get the column names.
         * @return The names of the columns for this descriptor.
         */
        String[] getColumnNames();

        /**
         * Get the column widths.
         * @return The widths of the columns for this descriptor in pixels.
         */
        int[] getColumnWidths();

        /**
         * Get the value for this descriptor from the object presentation of the columns.
         * @param key The key of this row.
         * @param values The objects for the columns in this row.
         * @return The value in this row.
         */
        V getValue(K key, Object[] values);

        /**
         * Get the object representations of the columns for this row.
         * @param value The value to be shown in this row.
         * @return The objects for the columns in this row.
         */
        Object[] getColumnValues(V value);

        /**
         * Decode a key from a string, which is guaranteed to have been produced by the
         * writeKey method for the same descriptor.
         * @param s The string to decode.
         * @return The decoded key.
         */
        K readKey(String s);

        /**
         * Encode a key into a string representation.
         * @param key The key to encode.
         * @return The encoded representation.
         */
        String writeKey(K key);

        /**
         * Decode a value from a string, which is guaranteed to have been produced by the
         * writeValue method for the same descriptor.
         * @param s The string to decode.
         * @return The decoded value.
         */
        V readValue(K key, String s);

        /**
         * Encode a value into a string representation.
         * @param key The key for the value.
         * @param value The value to encode.
         * @return The encoded representation.
         */
        String writeValue(K key, V value);

    }

    private final TablePropertyDescriptor<K, V> descriptor;

    public TableProperty(String page, String group, String name, String label, String description, TablePropertyDescriptor<K, V> descriptor) {
        // The descriptor supplies the default map.
        super(page, group, name, label, description, descriptor.getDefaultValue());
        this.descriptor = descriptor;
    }

    public TablePropertyDescriptor<K, V> getDescriptor() {
        return descriptor;
    }

    @Override
    protected Map<? extends K, ? extends V> readText(String s) {
        // Null or empty text reads as the default map, never as an empty map.
        if (s == null || s.isEmpty()) {
            return getDefaultValue();
        }
        // The text holds the entry count followed by alternating encoded keys and values.
        StringReader reader = new StringReader(s);
        // Format is the entry count, then each key followed by its value. Decoding a value is
        // given its already decoded key.
        int count = Util.decodeInteger(reader);
        Map<K, V> result = new LinkedHashMap<K, V>();
        for (int i = 0; i < count; ++i) {
            K key = descriptor.readKey(Util.decodeString(reader));
            V value = descriptor.readValue(key, Util.decodeString(reader));
            result.put(key, value);
        }
        return result;
    }

    @Override
    protected String writeText(Map<? extends K, ? extends V> value) {
        StringBuilder sb = new StringBuilder();
        // Must match readText: the count, then key and value for each entry in iteration order.
        Util.encodeInteger(sb, value.size());
        for (Map.Entry<? extends K, ? extends V> entry : value.entrySet()) {
            Util.encodeString(sb, descriptor.writeKey(entry.getKey()));
            Util.encodeString(sb, descriptor.writeValue(entry.getKey(), entry.getValue()));
        }
        return sb.toString();
    }

    @Override
    public PropertyEditor<Map<? extends K, ? extends V>> createEditor() {
        return new TablePropertyEditor();
    }

    private class TablePropertyEditor extends AbstractPropertyEditor implements Descriptor.Listener {

        protected TablePanel panel;

        protected JTable table;

        /**
         * Holds the column objects of each row, keyed by row key. setValueAt changes these arrays
         * in place.
         */
        protected Map<K, Object[]> tableMap = new LinkedHashMap<K, Object[]>();

        protected AbstractTableModel tableModel = new AbstractTableModel() {

            @Override
            public int getColumnCount() {
                return descriptor.getColumnClasses().length;
            }

            @Override
            public int getRowCount() {
                return tableMap.size();
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                K key = getTableKey(rowIndex);
                if (key != null) {
                    Object[] values = tableMap.get(key);
                    // A row array shorter than the column count shows null in the missing cells.
                    if (columnIndex < values.length) {
                        return values[columnIndex];
                    }
                }
                return null;
            }

            @Override
            public void setValueAt(Object newValue, int rowIndex, int columnIndex) {
                // Column 0 is never written, matching isCellEditable.
                if (columnIndex != 0) {
                    K key = getTableKey(rowIndex);
                    if (key != null) {
                        Object[] values = tableMap.get(key);
                        // The stored cell must not be null, since equals is called on it. An
                        // unchanged value fires nothing.
                        if (columnIndex < values.length && !values[columnIndex].equals(newValue)) {
                            values[columnIndex] = newValue;
                            tableModel.fireTableCellUpdated(rowIndex, columnIndex);
                            // After each edit the whole table is converted back and re-encoded as
                            // the editor value.
                            setEditorValue(writeText(getTableValues()));
                        }
                    }
                }
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                Class<?>[] columnClasses = descriptor.getColumnClasses();
                if (columnIndex < columnClasses.length) {
                    return columnClasses[columnIndex];
                }
                return Object.class;
            }

            @Override
            public String getColumnName(int columnIndex) {
                String[] columnNames = descriptor.getColumnNames();
                if (columnIndex < columnNames.length) {
                    return columnNames[columnIndex];
                }
                return "";
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                if (columnIndex != 0 && rowIndex >= 0 && rowIndex < tableMap.size()) {
                    return true;
                }
                return false;
            }

        };

        /**
         * Walks the keys because a LinkedHashMap has no index access. A negative or out-of-range
         * row gives null.
         */
        public K getTableKey(int rowIndex) {
            int index = 0;
            for (K key : tableMap.keySet()) {
                if (index == rowIndex) {
                    return key;
                }
                ++index;
            }
            return null;
        }

        /**
         * Converts every row back to a value through the descriptor, in row order.
         */
        public Map<? extends K, ? extends V> getTableValues() {
            Map<K, V> result = new LinkedHashMap<K, V>();
            for (K key : tableMap.keySet()) {
                V value = descriptor.getValue(key, tableMap.get(key));
                result.put(key, value);
            }
            return result;
        }

        public TablePropertyEditor() {
            descriptor.addListener(this);
        }

        protected JComponent createComponent() {
            if (panel == null) {
                panel = new TablePanel();
                TableRow row = panel.addTableRow();
                TableCell cell = row.addTableCell();
                row.setHeight(100);
                table = new JTable(tableModel);
                int[] columnWidths = descriptor.getColumnWidths();
                // The widths are maximum widths. The array must not be longer than the column
                // count, or getColumn throws.
                for (int i = 0; i < columnWidths.length; ++i) {
                    table.getColumnModel().getColumn(i).setMaxWidth(columnWidths[i]);
                }
                table.setColumnSelectionAllowed(false);
                table.setRowSelectionAllowed(true);
                cell.add(new JScrollPane(table));
                updateTable();
            }
            return panel;
        }

        @Override
        public void onDescriptorChange() {
            updateTable();
            tableModel.fireTableDataChanged();
        }

        @Override
        public JComponent getComponent(Window owner) {
            return createComponent();
        }

        @Override
        public boolean isValid() {
            return true;
        }

        /**
         * Rebuilds the rows in the descriptor's key order. Known keys keep their existing arrays,
         * and new keys get the column values of their default. No table event is fired here.
         */
        public void updateTable() {
            Map<K, Object[]> old = new LinkedHashMap<K, Object[]>(tableMap);
            tableMap.clear();
            for (K key : descriptor.getKeys()) {
                if (old.containsKey(key)) {
                    tableMap.put(key, old.get(key));
                } else {
                    tableMap.put(key, descriptor.getColumnValues(descriptor.getDefaultValue(key)));
                }
            }
        }

        @Override
        public void updateEditor() {
            // Keys are refreshed before the stored text is applied. Keys in the text that are not
            // rows are appended as new rows. Rows missing from the text keep their current cells.
            descriptor.updateKeySet();
            Map<? extends K, ? extends V> v = readText(getEditorValue());
            for (K key : v.keySet()) {
                tableMap.put(key, descriptor.getColumnValues(v.get(key)));
            }
            tableModel.fireTableDataChanged();
        }

    }

}
