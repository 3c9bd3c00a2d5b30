package dk.au.cs.java.compiler.cfg.visualizer;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.brics.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects the points and edges of a graph, numbered breadth-first from the entry (the exit is
 * added last if no edge reaches it), and the properties the analyses give them.
 */
public class VisualizerPropertyCollector {
	private final Map<Point, String> pointIds = CollectionUtil.newInsertOrderMap();
	private final Map<Edge, String> edgeIds = CollectionUtil.newInsertOrderMap();
	private final Map<String, Property> properties = CollectionUtil.newInsertOrderMap();

	public VisualizerPropertyCollector(ControlFlowGraph controlFlowGraph) {
		LinkedList<Point> pendingList = new LinkedList<Point>();
		addPoint(controlFlowGraph.getEntryPoint(), pendingList);
		while (!pendingList.isEmpty()) {
			for (Edge edge : pendingList.removeFirst().getOutgoingEdges()) {
				addPoint(edge.getTarget(), pendingList);
				edgeIds.put(edge, "e" + edgeIds.size());
			}
		}
		addPoint(controlFlowGraph.getExitPoint(), pendingList);
	}

	private void addPoint(Point point, LinkedList<Point> pendingList) {
		if (!pointIds.containsKey(point)) {
			pointIds.put(point, String.valueOf(pointIds.size()));
			pendingList.add(point);
		}
	}

	public Collection<Point> getPoints() {
		return Collections.unmodifiableCollection(pointIds.keySet());
	}

	public Collection<Edge> getEdges() {
		return Collections.unmodifiableCollection(edgeIds.keySet());
	}

	/**
	 * The id of a point: its number, e.g. "0" for the entry.
	 */
	public String getId(Point point) {
		return pointIds.get(point);
	}

	/**
	 * The id of an edge: "e" and its number.
	 */
	public String getId(Edge edge) {
		return edgeIds.get(edge);
	}

	public Collection<Property> getProperties() {
		return Collections.unmodifiableCollection(properties.values());
	}

	public void addStringProperty(String id, String title) {
		addProperty(id, title, "string", false);
	}

	/**
	 * A string property that viewers do not list.
	 */
	public void addInternalStringProperty(String id, String title) {
		addProperty(id, title, "string", true);
	}

	public void addNodeSetProperty(String id, String title) {
		addProperty(id, title, "nodeSet", false);
	}

	private void addProperty(String id, String title, String type, boolean internal) {
		properties.put(id, new Property(id, title, type, internal));
	}

	public void addStringPropertyValue(Edge edge, String id, String value) {
		properties.get(id).values.put(getId(edge), value);
	}

	public void addStringPropertyValue(Point point, String id, String value) {
		properties.get(id).values.put(getId(point), value);
	}

	/**
	 * The value is the ids of the points, separated by spaces; points outside the graph are left
	 * out.
	 */
	public void addNodeSetPropertyValue(Point point, String id, Set<Point> value) {
		List<String> ids = new ArrayList<String>();
		for (Point element : value) {
			if (pointIds.containsKey(element)) {
				ids.add(pointIds.get(element));
			}
		}
		properties.get(id).values.put(getId(point), String.join(" ", ids));
	}

	/**
	 * A property with its values, keyed by the id of the point or edge.
	 */
	public static class Property {
		private final String id;
		private final String title;
		private final String type;
		private final boolean internal;
		private final Map<String, String> values = CollectionUtil.newInsertOrderMap();

		Property(String id, String title, String type, boolean internal) {
			this.id = id;
			this.title = title;
			this.type = type;
			this.internal = internal;
		}

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * "string" or "nodeSet".
		 */
		public String getType() {
			return type;
		}

		public boolean isInternal() {
			return internal;
		}

		public Map<String, String> getValues() {
			return Collections.unmodifiableMap(values);
		}
	}
}
