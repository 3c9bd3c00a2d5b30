/*
 * Presents a filtered list of code entries as a table: column 0 holds each entry's file/line
 * position, and each later column holds one tag's value. When the list's filter changes, the tag
 * names are reloaded, a structure change fires only if they differ, and a data change then redraws
 * the rows.
 */
package dk.brics.java5.codeanalysis.gui.model;

import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.FilteredCodeEntryList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class CodeEntryTableModel extends AbstractTableModel
{
	private List<String> tags = new ArrayList<String> ();

	private final FilteredCodeEntryList entryList;

	public CodeEntryTableModel (FilteredCodeEntryList entryList)
	{
		this.entryList = entryList;
		entryList.addEntryListener (new FilteredCodeEntryList.EntryListener ()
		{
			public void onFilterChange ()
			{
				// setTags runs first so the column set is current before the rows are redrawn.
				setTags (CodeEntryTableModel.this.entryList.getTags ());
				CodeEntryTableModel.this.fireTableDataChanged ();
			}
		});
	}

	public int getRowCount ()
	{
		return entryList.getFilteredCodeEntryList ().size ();
	}

	public int getColumnCount ()
	{
		return 1 + tags.size ();
	}

	public Object getValueAt (int rowIndex, int columnIndex)
	{
		List<? extends CodeEntry> codeEntryList = entryList.getFilteredCodeEntryList ();
		if (rowIndex >= 0 && rowIndex < codeEntryList.size ())
		{
			CodeEntry codeEntry = codeEntryList.get (rowIndex);
			switch (columnIndex)
			{
			// Column -1 lies outside the visible columns and returns the entry object itself, for
			// callers that need the row's underlying entry.
			case -1:
				return codeEntry;
			case 0:
				return codeEntry.getFileLinePos ();
			default:
				// Tag column n reads tags[n-1]; for example, with tags [a, b], column 2 reads tag
				// "b". Any column outside this range falls through to null.
				if (1 <= columnIndex && columnIndex <= tags.size ())
				{
					return codeEntry.getTag (tags.get (columnIndex - 1));
				}
			}
		}
		return null;
	}

	public Class<?> getColumnClass (int columnIndex)
	{
		return String.class;
	}

	public String getColumnName (int columnIndex)
	{
		switch (columnIndex)
		{
		case -1:
		case 0:
			return "entry";
		default:
			if (1 <= columnIndex && columnIndex <= tags.size ())
			{
				return tags.get (columnIndex - 1);
			}
			return "";
		}
	}

	protected void setTags (List<? extends String> tags)
	{
		// Lists are compared element by element, so an equal list fires no structure change; the
		// new list is copied into a fresh ArrayList.
		if (!this.tags.equals (tags))
		{
			this.tags = new ArrayList<String> (tags);
			fireTableStructureChanged ();
		}
	}
}
