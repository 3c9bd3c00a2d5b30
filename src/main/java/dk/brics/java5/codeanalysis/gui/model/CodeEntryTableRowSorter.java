/*
 * Sorts the first column as file/line/position values rather than as plain strings. Each cell's
 * text is parsed, and rows are compared by name, then line, then pos; other columns use the
 * standard comparators.
 */
package dk.brics.java5.codeanalysis.gui.model;

import java.util.Comparator;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class CodeEntryTableRowSorter extends TableRowSorter<TableModel>
{
	public CodeEntryTableRowSorter (TableModel model)
	{
		super(model);
	}

	public Comparator<?> getComparator (int column)
	{
		switch (column)
		{
		case 0:
			return new Comparator<Object> ()
			{
				public int compare (Object o1, Object o2)
				{
					FileLinePosition s1 = new FileLinePosition (String.valueOf (o1));
					FileLinePosition s2 = new FileLinePosition (String.valueOf (o2));
					int result = s1.name.compareTo (s2.name);
					if (result == 0)
					{
						// Lines compare numerically: "A.java [9,1]" sorts before "A.java [10,1]"
						// because 9 - 10 is negative, whereas plain string order would put "10"
						// first.
						result = s1.line - s2.line;
					}
					if (result == 0)
					{
						result = s1.pos - s2.pos;
					}
					return result;
				}
			};
		default:
			return super.getComparator (column);
		}
	}
}
