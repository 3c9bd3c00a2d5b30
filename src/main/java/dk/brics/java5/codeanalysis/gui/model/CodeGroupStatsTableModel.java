/*
 * Tabulates the values of one tag, giving for each value how many of its entries pass the current
 * filter and how many carry it in total. Row statistics are computed lazily on first read and
 * cached in infoList, which is indexed like tagList. A change to this tag or to the filter clears
 * the cache and reloads the value list. The constructor registers the model as a listener, and
 * dispose unregisters it.
 */
package dk.brics.java5.codeanalysis.gui.model;

import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.FilteredCodeEntryList;
import dk.brics.java5.codeanalysis.TagProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

public class CodeGroupStatsTableModel extends AbstractTableModel implements
		TagProvider.TagListener, FilteredCodeEntryList.EntryListener
{
	/**
	 * Cached statistics for one row: the tag value, the count of its entries that pass the filter,
	 * and the count of all its entries.
	 */
	private static class Info
	{
		final String tag;

		final int count;

		final int total;

		public Info (String tag, int count, int total)
		{
			this.tag = tag;
			this.count = count;
			this.total = total;
		}
	}

	private final FilteredCodeEntryList tagProvider;

	private final String tag;

	private List<String> tagList;

	private List<Info> infoList = new ArrayList<Info> ();

	public CodeGroupStatsTableModel (FilteredCodeEntryList tagProvider,
			String tag)
	{
		this.tagProvider = tagProvider;
		this.tagProvider.addTagListener (this);
		this.tagProvider.addEntryListener (this);
		this.tag = tag;
		this.tagList = new ArrayList<String> (tagProvider.getTagValues (tag));
	}

	public void dispose ()
	{
		tagProvider.removeTagListener (this);
		tagProvider.removeEntryListener (this);
	}

	public String getColumnName (int column)
	{
		switch (column)
		{
		case 0:
			return "tag";
		case 1:
		{
			// This header shows the size of the whole filtered list, not a per-value count.
			int count = tagProvider.getFilteredCodeEntryList ().size ();
			return new StringBuilder ().append ("#(").append (count).append (
					")").toString ();
		}
		case 2:
		{
			// Sums the entry-set sizes over all values of the tag; for example, values with 3 and
			// 5 entries give the header "# (8)".
			int total = 0;
			for (String s : tagProvider.getTagValues (tag))
			{
				total += tagProvider.getTagValueEntrySet (tag, s).size ();
			}
			return new StringBuilder ().append ("# (").append (total).append (
					")").toString ();
		}
		default:
			return super.getColumnName (column);
		}
	}

	public Class<?> getColumnClass (int columnIndex)
	{
		switch (columnIndex)
		{
		case 0:
			return String.class;
		case 1:
			return Integer.class;
		case 2:
			return Integer.class;
		default:
			return Object.class;
		}
	}

	protected Info ensureInfo (int rowIndex)
	{
		// The cache is padded with nulls up to the requested row so rows can fill in any order;
		// reading row 4 first on an empty cache adds five nulls and then fills slot 4.
		while (rowIndex >= infoList.size ())
		{
			infoList.add (null);
		}
		Info info = infoList.get (rowIndex);
		if (info == null)
		{
			String value = tagList.get (rowIndex);
			Set<? extends CodeEntry> entrySet =
				tagProvider.getTagValueEntrySet (tag, value);
			int count = 0;
			for (CodeEntry entry : entrySet)
			{
				// include decides whether an entry passes the current filter, while total counts
				// every entry regardless of the filter.
				if (tagProvider.include (entry))
				{
					count++;
				}
			}
			int total = entrySet.size ();
			info = new Info (value, count, total);
			infoList.set (rowIndex, info);
		}
		return info;
	}

	public Object getValueAt (int rowIndex, int columnIndex)
	{
		if (rowIndex >= 0 && rowIndex < tagList.size ())
		{
			Info info = ensureInfo (rowIndex);
			switch (columnIndex)
			{
			// Column -1, like column 0, returns the tag value.
			case -1:
			case 0:
				return info.tag;
			case 1:
				return info.count;
			case 2:
				return info.total;
			}
		}
		return null;
	}

	public boolean isCellEditable (int rowIndex, int columnIndex)
	{
		switch (columnIndex)
		{
		case 0: // tag
			return true;
		case 1: // # filtered entries
		case 2: // # entries
		default:
			return false;
		}
	}

	public void setValueAt (Object aValue, int rowIndex, int columnIndex)
	{
		if (rowIndex >= 0 && rowIndex < tagList.size ())
		{
			String value = tagList.get (rowIndex);
			switch (columnIndex)
			{
			case 0:
				boolean isString = aValue instanceof String;
				break;
			case 1:
			case 2:
			default:
				break;
			}
		}
	}

	public int getColumnCount ()
	{
		return 3;
	}

	public int getRowCount ()
	{
		return tagList.size ();
	}

	public void onTagsChange ()
	{
	}

	public void onTagChange (String tag)
	{
		// Only changes to this model's own tag reset the rows; changes to other tags are ignored.
		if (this.tag.equals (tag))
		{
			infoList.clear ();
			tagList = new ArrayList<String> (tagProvider.getTagValues (tag));
			fireTableStructureChanged ();
		}
	}

	public void onFilterChange ()
	{
		// A filter change can alter every count, so the whole cache is dropped and rebuilt lazily
		// on the next read.
		infoList.clear ();
		tagList = new ArrayList<String> (tagProvider.getTagValues (tag));
		fireTableStructureChanged ();
	}
}
