package dk.au.cs.codevisualizer.graph;

import dk.brics.util.collection.CollectionUtil;

import java.util.Set;

/**
 * A property whose values are sets of nodes or edges. In the graph file a
 * value is the list of their ids, separated by white space.
 */
public class NodeProperty extends SetProperty<NodeOrEdge> {

    public NodeProperty(String id, String title, boolean internal) {
        super(id, title, internal);
    }

    @Override
    public PropertyValue<Set<NodeOrEdge>> parseValue(Graph g, String value) {
        Set<NodeOrEdge> set = CollectionUtil.newInsertOrderSet();
        for (String id : value.trim().split("\\s+")) {
            NodeOrEdge nodeOrEdge = g.getNodeOrEdge(id);
            if (nodeOrEdge != null) {
                set.add(nodeOrEdge);
            }
        }
        return new PropertyValue<Set<NodeOrEdge>>(this, set);
    }
}
