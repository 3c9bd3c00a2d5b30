package dk.brics.java5.codeanalysis.query.analysis;

import dk.brics.java5.codeanalysis.query.node.Node;
import dk.brics.java5.codeanalysis.query.node.Token;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Numbers nodes and tokens in pre-order visit order, starting at zero. Grapher reads the numbers.
 */
public class Indexer extends DepthFirstAdapter
{
    protected Map<Node, Integer> indexMap = new LinkedHashMap<Node, Integer>();

    public int getIndex(Node node)
    {
        return indexMap.get(node);
    }

    @Override
    public void defaultIn(Node node)
    {
        indexMap.put(node, indexMap.size());
    }

    @Override
    public void defaultToken(Token token)
    {
        indexMap.put(token, indexMap.size());
    }
}
