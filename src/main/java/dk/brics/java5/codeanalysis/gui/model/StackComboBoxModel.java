/*
 * Holds distinct elements for a combo box in insertion order, using a set to reject duplicates and
 * a stack to give each element its list index. The selected item is stored separately, and nothing
 * requires it to be one of the elements.
 */
package dk.brics.java5.codeanalysis.gui.model;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class StackComboBoxModel<E> extends AbstractListModel implements
		ComboBoxModel
{
	private Object selectedItem;

	private Set<E> elementSet = new HashSet<E> ();

	private Stack<E> elementStack = new Stack<E> ();

	public void addElement (E element)
	{
		// The set rejects a duplicate, so no stack push and no event happen for it.
		if (elementSet.add (element))
		{
			elementStack.push (element);
			fireIntervalAdded (this, elementStack.size () - 1, elementStack.size () - 1);
		}
	}

	public void removeElement (E element)
	{
		if (elementSet.remove (element))
		{
			// The index is read before removal so that the removal event reports the position the
			// element held.
			int index = elementStack.indexOf (element);
			elementStack.remove (element);
			fireIntervalRemoved (this, index, index);
		}
	}

	public void clear ()
	{
		if (!elementSet.isEmpty ())
		{
			elementSet.clear ();
			// The last index is captured before clearing so that the event spans all former rows
			// from 0 to size-1.
			int index = elementStack.size () - 1;
			elementStack.clear ();
			fireIntervalRemoved (this, 0, index);
		}
	}

	public int getSize ()
	{
		return elementStack.size ();
	}

	public Object getElementAt (int index)
	{
		return elementStack.get (index);
	}

	public void setSelectedItem (Object anItem)
	{
		selectedItem = anItem;
		// The range -1 to -1 signals a change of selection rather than a change to the elements.
		fireContentsChanged (this, -1, -1);
	}

	public Object getSelectedItem ()
	{
		return selectedItem;
	}
}
