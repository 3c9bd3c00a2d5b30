/*
 * Shows one graph in an internal frame. The left side holds a property table; the right side
 * splits into the graph view and a Java source pane. setGraph makes a GraphGenerator the base
 * drawing layer and creates one component layer per graph property, stored in propertyLayerMap but
 * not shown. Selecting table rows adds or removes those layers through setSelectedProperties.
 * Focusing an element in the graph fills the table's value column and moves the source pane to the
 * element's file line position. Tooltips show node and edge labels. main opens one such frame on a
 * desktop and loads the CVCFG file named by the first argument.
 */
package dk.au.cs.codevisualizer.graph.gui;

import dk.au.cs.codevisualizer.graph.Edge;
import dk.au.cs.codevisualizer.graph.Graph;
import dk.au.cs.codevisualizer.graph.GraphBuilder;
import dk.au.cs.codevisualizer.graph.GraphGenerator;
import dk.au.cs.codevisualizer.graph.Node;
import dk.au.cs.codevisualizer.graph.NodeOrEdge;
import dk.au.cs.codevisualizer.graph.Property;
import dk.au.cs.codevisualizer.graph.PropertyValue;
import dk.brics.dot.view.ComponentLayer;
import dk.brics.dot.view.DotComponent;
import dk.brics.dot.view.Element;
import dk.brics.dot.view.ToolTipStrategy;
import dk.brics.java5.codeanalysis.doc.JavaDocument;
import dk.brics.java5.codeanalysis.doc.JavaDocumentRepository;
import dk.brics.java5.codeanalysis.doc.gui.JavaDocumentPane;
import dk.brics.util.collection.CollectionUtil;
import dk.brics.util.file.FileLinePosition;

import java.awt.Container;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Internal frame.
 */
public class ViewerFrame extends JInternalFrame {
	/**
	 * Shared by all frames. It is incremented in each constructor, giving both the title number
	 * and the cascading position.
	 */
	static int openFrameCount = 0;
	static final int xOffset = 30, yOffset = 30;

	// Document repository.
	protected JavaDocumentRepository repository = new JavaDocumentRepository();
	protected Graph graph;
	protected GraphGenerator generator;
	protected PropertyTableModel tableModel = new PropertyTableModel(null);
	protected Map<Property,ComponentLayer> propertyLayerMap = CollectionUtil.newMap();
	protected JTable table = new JTable();
	protected DotComponent graphPanel = new DotComponent();
	protected JavaDocument document;

	protected JavaDocumentPane documentPane = new JavaDocumentPane();
	
	public ViewerFrame() {
		// The first frame is titled "Document #1" and placed at (30,30), the second at (60,60).
		super("Document #" + (++openFrameCount), true, true, true, true);
		setLocation(xOffset * openFrameCount, yOffset * openFrameCount);

		Container pane = getContentPane();

		JScrollPane tableScrollPane;
		JSplitPane documentSplitPane;
		JSplitPane mainSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,tableScrollPane=new JScrollPane(table),documentSplitPane=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,new JScrollPane(graphPanel),new JScrollPane(documentPane)));
		pane.add(mainSplitPane);
		// Caps the property table at 200 pixels wide.
		tableScrollPane.setMaximumSize(new Dimension(200,Integer.MAX_VALUE));
		// A weight of 0 gives all extra width to the graph/source side when the frame is resized.
		mainSplitPane.setResizeWeight(0.0);
		mainSplitPane.setOneTouchExpandable(true);
		documentSplitPane.setResizeWeight(0.5);
		documentSplitPane.setOneTouchExpandable(true);

		graphPanel.addPropertyChangeListener("focusedElement",new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Focus events are ignored until a graph has been set.
				if (generator!=null) {
					NodeOrEdge graphElement = generator.getNodeOrEdge(graphPanel.getFocusedElement());
					// Also called with null, which clears the value column when nothing is
					// focused.
					tableModel.setElement(graphElement);
					if (graphElement!=null) {
						FileLinePosition fileLinePosition = graphElement.getFileLinePosition();
						// The source pane keeps its current position for elements with no known
						// file line.
						if (fileLinePosition!=null) {
							documentPane.setFileLinePosition(fileLinePosition);
						}
					}
				}
			}
		});

		graphPanel.setToolTipStrategy(new ToolTipStrategy() {
			@Override
			public String getToolTip(Element element) {
				if (element!=null) {
					if (generator!=null) {
						NodeOrEdge graphElement = generator.getNodeOrEdge(element);
						if (graphElement instanceof Node) {
							return ((Node)graphElement).getLabel();
						}
						else if (graphElement instanceof Edge) {
							return ((Edge)graphElement).getLabel();
						}
					}
				}
				// Null means no tooltip for empty space, for any element the generator cannot map,
				// or before a graph is loaded.
				return null;
			}
		});

		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				Set<Property> set = CollectionUtil.newSet();

				for (int row : table.getSelectedRows()) {
					// Column -1 is the model's own convention: PropertyTableModel.getValueAt
					// returns the Property object itself there, not its title.
					Object value = table.getValueAt(row, -1);
					if (value instanceof Property) {
						set.add((Property)value);
					}
				}

				setSelectedProperties(set);
			}
		});

		setSize(600, 400);
	}

	/**
	 * Mirrors the properties whose layers are currently on the graph panel.
	 */
	private final Set<Property> selectedProperties = CollectionUtil.newSet();

	private void setSelectedProperties(Set<Property> properties) {
		// Do nothing if the properties have not changed.
		if (selectedProperties.equals(properties)) return;

		// Only the difference is applied. Going from {A,B} to {B,C} removes A's layer and adds
		// C's, and B's layer is left in place.
		Set<Property> removedProperties = CollectionUtil.minus(selectedProperties,properties);
		Set<Property> addedProperties = CollectionUtil.minus(properties,selectedProperties);

		selectedProperties.clear();
		selectedProperties.addAll(properties);

		List<ComponentLayer> removeComponentLayers = new LinkedList<ComponentLayer>();
		for (Property property : removedProperties) {
			ComponentLayer componentLayer = propertyLayerMap.get(property);
			// Properties without a layer in the map, including those whose createComponentLayer
			// returned null, are silently skipped.
			if (componentLayer!=null) {
				removeComponentLayers.add(componentLayer);
			}
		}
		graphPanel.removeComponentLayers(removeComponentLayers.toArray(new ComponentLayer[removeComponentLayers.size()]));

		List<ComponentLayer> addComponentLayers = new LinkedList<ComponentLayer>();
		for (Property property : addedProperties) {
			ComponentLayer componentLayer = propertyLayerMap.get(property);
			if (componentLayer!=null) {
				addComponentLayers.add(componentLayer);
			}
		}

		graphPanel.addComponentLayers(addComponentLayers.toArray(new ComponentLayer[addComponentLayers.size()]));
	}

	/**
	 * Set a new graph.
	 *
	 * @param graph Graph to view. May be {@code null}.
	 */
	public void setGraph(Graph graph) {
		// Null-aware equality check: passing the graph already shown, or null twice, does nothing.
		if (this.graph==null ? graph!=null : !this.graph.equals(graph)) {

			this.graph = graph;
			if (generator!=null) {
				// The previous generator's base layer is taken off the panel before a new
				// generator replaces it.
				graphPanel.removeComponentLayers(new ComponentLayer[] { generator });
			}
			// A fresh model starts with no focused element, so the value column is empty.
			tableModel = new PropertyTableModel(graph);

			if (graph!=null) {
				setTitle(graph.getName());
				generator = new GraphGenerator(graph);
			}
			else {
				setTitle("");
				generator = null;
			}
			table.setModel(tableModel);
			propertyLayerMap.clear();
			if (graph!=null && generator!=null) {
				graphPanel.addComponentLayers(generator);
				for (Property property : graph.getProperties()) {
					// Each property decides its own layer type; the result may be null, which
					// setSelectedProperties tolerates.
					ComponentLayer componentLayer = property.createComponentLayer(generator);
					propertyLayerMap.put(property,componentLayer);
				}
				// Fitting runs after the base layer is added, so the view is scaled to the whole
				// new graph.
				graphPanel.scaleToFit();
			}
		}
	}

	/**
	 * Shows the CVCFG file given as argument in a viewer frame.
	 */
	public static void main(String[] args) throws Exception {
		// Expects the CVCFG path as args[0].
		ViewerFrame viewerFrame = new ViewerFrame();
		JDesktopPane desktop = new JDesktopPane();
		desktop.add(viewerFrame);
		JFrame frame = new JFrame("Code Visualizer");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(desktop);
		frame.setSize(1000, 700);
		frame.setVisible(true);
		viewerFrame.setVisible(true);
		// setMaximum can throw a veto exception, which the throws clause passes on.
		viewerFrame.setMaximum(true);
		viewerFrame.setGraph(GraphBuilder.loadCVCFG(new File(args[0])));
	}

	/**
	 * Get the viewed graph. May return {@code null}.
	 */
	public Graph getGraph() {
		return graph;
	}

	/**
	 * Rows are the graph's properties in list order. Column 0 holds the title and column 1 the
	 * focused element's value. The hidden column -1 yields the Property itself for the selection
	 * listener.
	 */
	protected class PropertyTableModel extends AbstractTableModel {
		protected final Graph graph;
		protected final List<? extends Property> propertyList;
		protected NodeOrEdge element;

		public PropertyTableModel(Graph graph) {
			this.graph = graph;
			if (graph!=null) {
				propertyList = graph.getProperties();
			}
			else {
				propertyList = Collections.emptyList();
			}
		}

		/**
		 * Set the current graph element. May be {@code null}.
		 */
		public void setElement(NodeOrEdge element) {
			if (this.element==null ? element!=null : !this.element.equals(element)) {
				this.element = element;
				// Repaints all rows, because every value cell depends on the focused element.
				fireTableRowsUpdated(0,propertyList.size());
			}
		}

		@Override
		public int getRowCount() {
			return propertyList.size();
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return "property";
			case 1:
				return "value";
			default:
				return "";
			}
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return Object.class;

		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		@Override
		public Object getValueAt(int row, int column) {
			// Out-of-range rows yield null rather than throwing.
			if (row<0 || row>=propertyList.size()) return null;

			Property character = propertyList.get(row);

			switch (column) {
			case -1:
				return character;
			case 0:
				return character.getTitle();
			case 1:
				// The value cell is null when nothing is focused or the element has no value for
				// this property.
				if (element!=null) {
					PropertyValue<?> currentPropertyValue = element.getPropertyValue(character);
					if (currentPropertyValue!=null) {
						return currentPropertyValue.getValue();
					}
				}
				break;
			}

			return null;
		}
	};
}
