/*
 * Tabbed statistics per tag: one sortable table per tag, each backed by a CodeGroupStatsTableModel
 * over the filtered entry list. The instance registers as a tag listener on that list; whenever
 * the tag set changes, every table is removed and disposed and a new tab is built for each tag in
 * provider order. Selecting rows turns the chosen first-column values into a query set back on the
 * same list. dispose releases the table models and the listener registration.
 */
package dk.brics.java5.codeanalysis.gui;

import dk.brics.java5.codeanalysis.FilteredCodeEntryList;
import dk.brics.java5.codeanalysis.TagProvider;
import dk.brics.java5.codeanalysis.gui.model.CodeGroupStatsTableModel;
import dk.brics.java5.codeanalysis.query.Query;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableRowSorter;

public class CodeGroupStats extends StackPane implements TagProvider.TagListener {

	/**
	 * Model, sortable table and scroll pane for a single tag's tab.
	 */
	private class StatsTable {
		private final String tag;
		private CodeGroupStatsTableModel codeGroupStatsTableModel;
		private JTable codeGroupStatsTable;
		private JScrollPane scrollPane;

		public StatsTable(String tag) {
			this.tag = tag;
			init();
		}

		private void init() {
			codeGroupStatsTableModel = new CodeGroupStatsTableModel(tagProvider, tag);
			codeGroupStatsTable = new JTable(codeGroupStatsTableModel);
			codeGroupStatsTable.setRowSorter(new TableRowSorter<CodeGroupStatsTableModel>(codeGroupStatsTableModel));
			codeGroupStatsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				@Override
				public void valueChanged(ListSelectionEvent e) {
					// Ignores the intermediate events fired while a selection is still being
					// dragged.
					if (!e.getValueIsAdjusting()) {
						Set<String> tagSet = new TreeSet<String>();
						// Selected rows and getValueAt both use view indices, so the values match
						// what is shown even after sorting.
						for (int i : codeGroupStatsTable.getSelectedRows()) {
							Object value = codeGroupStatsTable.getValueAt(i, 0);
							if (value instanceof String) {
								tagSet.add((String) value);
							}
						}
						// Example: tag "kind" with rows "a" and "b" selected gives the query kind
						// SUPERSET "a" | kind SUPERSET "b", values sorted and duplicates merged;
						// an empty selection leaves the query unchanged.
						if (!tagSet.isEmpty()) {
							StringBuilder sb = new StringBuilder();
							boolean first = true;
							for (String value : tagSet) {
								if (!first)
									sb.append(" | ");
								first = false;
								sb.append(tag);
								sb.append(" SUPERSET \"");
								sb.append(value);
								sb.append("\"");
							}
							tagProvider.setQuery(new Query(sb.toString()));
						}
					}
				}
			});
			scrollPane = new JScrollPane(codeGroupStatsTable);
		}

		public String getName() {
			return tag;
		}

		public JComponent getComponent() {
			return scrollPane;
		}

		public void dispose() {
			codeGroupStatsTableModel.dispose();
		}
	}

	private final FilteredCodeEntryList tagProvider;
	/**
	 * Insertion order matches the order in which tabs were added.
	 */
	private Map<String, StatsTable> statsTableMap = new LinkedHashMap<String, StatsTable>();

	public CodeGroupStats(FilteredCodeEntryList tagProvider) {
		this.tagProvider = tagProvider;
		// No tables are built here; the pane has no tabs until the first onTagsChange.
		this.tagProvider.addTagListener(this);
	}

	public void dispose() {
		for (StatsTable statsTable : statsTableMap.values()) {
			statsTable.dispose();
		}
		tagProvider.removeTagListener(this);
	}

	@Override
	public void onTagChange(String tag) {
	    // Do nothing.
    }

	@Override
	public void onTagsChange() {
		// Old tables are removed from the pane and their models disposed before the rebuild.
		for (StatsTable table : statsTableMap.values()) {
			remove(table.getComponent());
			table.dispose();
		}
		statsTableMap.clear();
		for (String tag : tagProvider.getTags()) {
			StatsTable table = new StatsTable(tag);
			statsTableMap.put(tag, table);
			addTab(table.getName(), table.getComponent());
		}
	}
}
