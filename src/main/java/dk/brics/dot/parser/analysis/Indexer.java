/*
 * Numbers every node and token in the order a depth-first walk enters it, starting from 0.
 */
package dk.brics.dot.parser.analysis;

import dk.brics.dot.parser.node.Node;
import dk.brics.dot.parser.node.Token;

import java.util.LinkedHashMap;
import java.util.Map;

public class Indexer
        extends DepthFirstAdapter
{
    protected Map<Node, Integer> indexMap = new LinkedHashMap<Node, Integer>();

    public int getIndex(Node node)
    {
        return indexMap.get(node);
    }

    @Override
    public void defaultIn(Node node)
    {
        // The map's size before insertion is the next free number. Re-entering a recorded node
        // overwrites its number without growing the map.
        indexMap.put(node, indexMap.size());
    }

    @Override
    public void defaultToken(Token token)
    {
        indexMap.put(token, indexMap.size());
    }
}
