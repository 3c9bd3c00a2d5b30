/*
 * A vertical stack of collapsible sections laid out as rows of this table panel. Each tab adds a
 * label row with its component row beneath, and clicking the label toggles whether the component
 * row is displayed. Tabs are built through the overridable createTab and kept in a list, so
 * removeTab and remove can find a tab and drop both of its rows together.
 */
package dk.brics.java5.codeanalysis.gui;

import dk.brics.util.swing.HAlign;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;
import dk.brics.util.swing.VAlign;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

public class StackPane extends TablePanel
{
	public interface Tab
	{
		String getName ();

		void setName (String name);

		void expand ();

		void collapse ();

		boolean isExpanded ();

		boolean isCollapsed ();

		Component getLabel ();

		Component getComponent ();

		void dispose ();
	}

	private class TabImpl implements Tab
	{
		private final JLabel label;

		private final Component component;

		public TableRow labelRow;

		public TableCell labelCell;

		public TableRow componentRow;

		public TableCell componentCell;

		public TabImpl (String name, Component component)
		{
			label = new JLabel (name);
			// A click flips the display of the component row only; the label row stays visible, so
			// the tab can always be reopened.
			label.addMouseListener (new MouseAdapter ()
			{
				public void mouseClicked (MouseEvent e)
				{
					if (isExpanded ())
					{
						collapse ();
					}
					else
					{
						expand ();
					}
				}
			});
			this.component = component;
			// Rows are appended to the end of the shared table, so tabs appear top to bottom in
			// the order addTab is called, and each label row sits directly above its component row
			// because it is added first.
			labelRow = table.addTableRow ();
			labelCell = labelRow.addTableCell ();
			labelCell.setHAlign (HAlign.JUSTIFY);
			labelCell.setVAlign (VAlign.JUSTIFY);
			labelCell.add (label);
			componentRow = table.addTableRow ();
			componentCell = componentRow.addTableCell ();
			componentCell.setHAlign (HAlign.JUSTIFY);
			componentCell.setVAlign (VAlign.JUSTIFY);
			componentCell.add (component);
		}

		public void collapse ()
		{
			componentRow.setDisplay (false);
		}

		public void expand ()
		{
			componentRow.setDisplay (true);
		}

		public String getName ()
		{
			return label.getText ();
		}

		public boolean isCollapsed ()
		{
			return !isExpanded ();
		}

		public boolean isExpanded ()
		{
			return componentRow.isDisplay ();
		}

		public void setName (String name)
		{
			if (name == null)
			{
				throw new NullPointerException ("Tab name must be non-null");
			}
			label.setText (name);
		}

		public Component getComponent ()
		{
			return component;
		}

		public Component getLabel ()
		{
			return label;
		}

		public void dispose ()
		{
			// Removes just this tab's two rows from the shared table and leaves the rows of every
			// other tab in place.
			table.removeTableRow (componentRow);
			table.removeTableRow (labelRow);
		}
	}

	/**
	 * Aliases the enclosing panel so the inner tab code adds and removes its rows on this panel.
	 */
	private TablePanel table = this;

	private List<Tab> tabList = new ArrayList<Tab> ();

	public StackPane ()
	{
		setVAlign (VAlign.TOP);
	}

	public Tab addTab (String name, Component component)
	{
		Tab tab = createTab (name, component);
		tabList.add (tab);
		return tab;
	}

	public void removeTab (Tab tab)
	{
		// A tab that is not in the list is ignored, including one already removed, so this method
		// disposes each added tab at most once.
		if (tabList.contains (tab))
		{
			tabList.remove (tab);
			tab.dispose ();
		}
	}

	protected Tab createTab (String name, Component component)
	{
		return new TabImpl (name, component);
	}

	public void remove (Component component)
	{
		// a tab's component is removed together with its tab
		for (Tab tab : tabList)
		{
			// Components are matched by identity, and only the first matching tab is removed; a
			// component that belongs to no tab falls through to ordinary container removal.
			if (tab.getComponent () == component)
			{
				removeTab (tab);
				return;
			}
		}
		super.remove (component);
	}
}
