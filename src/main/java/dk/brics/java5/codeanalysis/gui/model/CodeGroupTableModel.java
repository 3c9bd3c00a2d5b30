/*
 * Lists the groups of a code collection, one row per group, showing its name, how many of its
 * entries pass the current filter, and its total entry count. The model listens to the collection,
 * to each group and to the filtered entry list, and turns their events into row-level table
 * events. codeGroupList keeps the groups in the order they arrive, so looking a group up by index
 * finds its row. setCodeCollection moves these listeners from the old collection and its groups to
 * the new ones.
 */
package dk.brics.java5.codeanalysis.gui.model;

import dk.brics.java5.codeanalysis.CodeCollection;
import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.CodeGroup;
import dk.brics.java5.codeanalysis.FilteredCodeEntryList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class CodeGroupTableModel extends AbstractTableModel implements
		CodeCollection.Listener, CodeGroup.Listener, FilteredCodeEntryList.EntryListener
{
	private CodeCollection codeCollection;

	private final FilteredCodeEntryList codeEntryList;

	private List<CodeGroup> codeGroupList = new ArrayList<CodeGroup> ();

	public CodeGroupTableModel (FilteredCodeEntryList codeEntryList)
	{
		this.codeEntryList = codeEntryList;
		codeEntryList.addEntryListener (this);
	}

	public void setCodeCollection (CodeCollection codeCollection)
	{
		// A null-safe inequality test: passing the same or an equal collection, or null when none
		// is set, changes nothing.
		if (this.codeCollection == null ? codeCollection != null
				: !this.codeCollection.equals (codeCollection))
		{
			if (this.codeCollection != null)
			{
				// Listeners come off the old collection and its current groups before the field is
				// replaced, so their later events no longer reach this model.
				this.codeCollection.removeListener (this);
				for (CodeGroup codeGroup : this.codeCollection.getCodeGroupList ())
				{
					codeGroup.removeListener (this);
				}
			}
			this.codeCollection = codeCollection;
			codeGroupList.clear ();
			if (this.codeCollection != null)
			{
				this.codeCollection.addListener (this);
				for (CodeGroup codeGroup : this.codeCollection.getCodeGroupList ())
				{
					codeGroup.addListener (this);
					codeGroupList.add (codeGroup);
				}
			}
			fireTableDataChanged ();
		}
	}

	public int getRowCount ()
	{
		return codeGroupList.size ();
	}

	public int getColumnCount ()
	{
		return 3;
	}

	public Object getValueAt (int rowIndex, int columnIndex)
	{
		if (rowIndex >= 0 && rowIndex < codeGroupList.size ())
		{
			CodeGroup codeGroup = codeGroupList.get (rowIndex);
			switch (columnIndex)
			{
			// Column -1 returns the group object itself, for callers that need it.
			case -1:
				return codeGroup;
			case 0:
				return codeGroup.getName ();
			case 1:
			{
				// The filtered count is recomputed on every read rather than cached, so it always
				// reflects the filter at the moment of the call.
				int count = 0;
				for (CodeEntry codeEntry : codeGroup.getCodeEntryList ())
				{
					if (codeEntryList.include (codeEntry))
					{
						count++;
					}
				}
				return count;
			}
			case 2:
				return codeGroup.getCodeEntryList ().size ();
			}
		}
		return null;
	}

	public Class<?> getColumnClass (int columnIndex)
	{
		switch (columnIndex)
		{
		case 0:
			return String.class;
		case 1:
		case 2:
			return Integer.class;
		default:
			return Object.class;
		}
	}

	public String getColumnName (int columnIndex)
	{
		switch (columnIndex)
		{
		case 0:
			return "group";
		case 1:
			return "# selected";
		case 2:
			return "# entries";
		default:
			return "";
		}
	}

	public boolean isCellEditable (int rowIndex, int columnIndex)
	{
		switch (columnIndex)
		{
		case 0: // name
			return true;
		case 1: // # filtered entries
		case 2: // # entries
		default:
			return false;
		}
	}

	public void setValueAt (Object aValue, int rowIndex, int columnIndex)
	{
		if (rowIndex >= 0 && rowIndex < codeGroupList.size ())
		{
			CodeGroup codeGroup = codeGroupList.get (rowIndex);
			switch (columnIndex)
			{
			case 0:
				// Non-string values are ignored, so only the name column can be edited through the
				// table.
				if (aValue instanceof String)
				{
					codeGroup.setName ((String) aValue);
				}
				break;
			case 1:
			case 2:
			default:
				break;
			}
		}
	}

	public void onCodeGroupAdded (CodeCollection codeCollection,
			CodeGroup codeGroup)
	{
		// The new group is appended, so its row index is the old size; with 3 groups, the inserted
		// row is 3.
		int index = codeGroupList.size ();
		codeGroup.addListener (this);
		codeGroupList.add (codeGroup);
		fireTableRowsInserted (index, index);
	}

	public void onCodeGroupRemoved (CodeCollection codeCollection,
			CodeGroup codeGroup)
	{
		// The index is taken before removal so that the deleted-row event names the row the group
		// held.
		int index = codeGroupList.indexOf (codeGroup);
		codeGroup.removeListener (this);
		codeGroupList.remove (codeGroup);
		fireTableRowsDeleted (index, index);
	}

	public void onCodeGroupNameChange (CodeGroup codeGroup, String oldName,
			String newName)
	{
		int index = codeGroupList.indexOf (codeGroup);
		// A rename changes only the name cell, so only cell (index, 0) is refreshed.
		fireTableCellUpdated (index, 0);
	}

	public void onCodeEntryAdded (CodeGroup codeGroup, CodeEntry codeEntry)
	{
		int index = codeGroupList.indexOf (codeGroup);
		// Adding or removing an entry changes both counts of that group, so its whole row is
		// refreshed.
		fireTableRowsUpdated (index, index);
	}

	public void onCodeEntryRemoved (CodeGroup codeGroup, CodeEntry codeEntry)
	{
		int index = codeGroupList.indexOf (codeGroup);
		fireTableRowsUpdated (index, index);
	}

	public void onFilterChange ()
	{
		// A filter change can change every row's filtered count, so all rows are refreshed.
		fireTableRowsUpdated (0, codeGroupList.size () - 1);
	}
}
