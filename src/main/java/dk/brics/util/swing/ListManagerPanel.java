package dk.brics.util.swing;

import dk.brics.util.collection.Stringifier;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A list of elements that the user manages with the buttons beside it: new, edit and delete,
 * and, if the list is ordered, up and down. New and edited elements come from the strategies.
 * Every change the user makes fires a property change event named "elements" with the old and
 * the new list.
 * @param <T> the type of the elements
 */
public class ListManagerPanel<T> extends JPanel {

	/**
	 * Creates a new element.
	 */
	public interface NewStrategy<T> {

		/**
		 * Returns the new element, or null if none is to be added.
		 */
		T createElement();
	}

	/**
	 * Edits an element.
	 */
	public interface EditStrategy<T> {

		/**
		 * Returns the edited element that replaces the given one, or null if nothing is to change.
		 */
		T editElement(T element);
	}

	private final DefaultListModel<T> model = new DefaultListModel<T>();

	private final JList<T> list = new JList<T>(model);

	private final JPanel buttonPanel = new JPanel();

	private final ButtonPanel buttons;

	private final JButton upButton;

	private final JButton downButton;

	private NewStrategy<? extends T> newStrategy;

	private EditStrategy<T> editStrategy;

	private Stringifier<? super T> stringifier;

	private final Action newAction = new AbstractAction("new") {
		public void actionPerformed(ActionEvent e) {
			if (newStrategy == null) {
				return;
			}
			T element = newStrategy.createElement();
			if (element != null) {
				List<T> old = getElements();
				model.addElement(element);
				list.setSelectedIndex(model.size() - 1);
				fireElementsChanged(old);
			}
		}
	};

	private final Action editAction = new AbstractAction("edit") {
		public void actionPerformed(ActionEvent e) {
			int index = list.getSelectedIndex();
			if (index < 0 || editStrategy == null) {
				return;
			}
			T element = editStrategy.editElement(model.get(index));
			if (element != null) {
				List<T> old = getElements();
				model.set(index, element);
				fireElementsChanged(old);
			}
		}
	};

	private final Action deleteAction = new AbstractAction("delete") {
		public void actionPerformed(ActionEvent e) {
			int index = list.getSelectedIndex();
			if (index < 0) {
				return;
			}
			List<T> old = getElements();
			model.remove(index);
			fireElementsChanged(old);
		}
	};

	private final Action upAction = new AbstractAction("up") {
		public void actionPerformed(ActionEvent e) {
			move(-1);
		}
	};

	private final Action downAction = new AbstractAction("down") {
		public void actionPerformed(ActionEvent e) {
			move(1);
		}
	};

	/**
	 * Constructs a new empty, ordered list.
	 */
	public ListManagerPanel() {
		super(new BorderLayout(5, 5));
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			@SuppressWarnings("unchecked")
			@Override
			public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				Object text = stringifier != null && value != null ? stringifier.toString((T) value) : value;
				return super.getListCellRendererComponent(l, text, index, isSelected, cellHasFocus);
			}
		});
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				updateActions();
			}
		});
		add(new JScrollPane(list), BorderLayout.CENTER);

		buttons = new ButtonPanel(ComponentPanel.Direction.COLUMN, new Action[] { newAction, editAction, deleteAction, upAction, downAction });
		upButton = (JButton) buttons.getComponent(3);
		downButton = (JButton) buttons.getComponent(4);
		buttonPanel.setLayout(new AbsoluteLayout(buttonPanel));
		buttonPanel.setOpaque(false);
		buttonPanel.add(buttons, new Constraints(HAlign.JUSTIFY, VAlign.TOP));
		add(buttonPanel, BorderLayout.EAST);
		updateActions();
	}

	/**
	 * Sets the strategy for the new button.
	 */
	public void setNewStrategy(NewStrategy<? extends T> newStrategy) {
		this.newStrategy = newStrategy;
	}

	/**
	 * Sets the strategy for the edit button.
	 */
	public void setEditStrategy(EditStrategy<T> editStrategy) {
		this.editStrategy = editStrategy;
	}

	/**
	 * Sets how the elements are shown in the list; by default their toString is used.
	 */
	public void setStringifier(Stringifier<? super T> stringifier) {
		this.stringifier = stringifier;
		list.repaint();
	}

	/**
	 * Sets whether the order of the elements matters, that is, whether the up and down buttons
	 * are shown.
	 */
	public void setOrdered(boolean ordered) {
		buttons.remove(upButton);
		buttons.remove(downButton);
		if (ordered) {
			buttons.add(upButton);
			buttons.add(downButton);
		}
		buttons.revalidate();
	}

	/**
	 * Returns a new list of the elements, in their order.
	 */
	public List<T> getElements() {
		List<T> elements = new ArrayList<T>();
		for (int i = 0; i < model.size(); i++) {
			elements.add(model.get(i));
		}
		return elements;
	}

	/**
	 * Replaces the elements; null gives an empty list. No event is fired.
	 */
	public void setElements(List<? extends T> elements) {
		model.clear();
		if (elements != null) {
			for (T element : elements) {
				model.addElement(element);
			}
		}
		updateActions();
	}

	/**
	 * Returns the panel beside the list that holds the buttons. It has an {@link AbsoluteLayout},
	 * so more components can be added to it with {@link Constraints}.
	 */
	public Container getButtonPanel() {
		return buttonPanel;
	}

	private void move(int delta) {
		int index = list.getSelectedIndex();
		int target = index + delta;
		if (index < 0 || target < 0 || target >= model.size()) {
			return;
		}
		List<T> old = getElements();
		T element = model.remove(index);
		model.add(target, element);
		list.setSelectedIndex(target);
		fireElementsChanged(old);
	}

	private void updateActions() {
		boolean selected = list.getSelectedIndex() >= 0;
		editAction.setEnabled(selected);
		deleteAction.setEnabled(selected);
		upAction.setEnabled(selected && list.getSelectedIndex() > 0);
		downAction.setEnabled(selected && list.getSelectedIndex() < model.size() - 1);
	}

	private void fireElementsChanged(List<T> old) {
		updateActions();
		firePropertyChange("elements", old, getElements());
	}
}
