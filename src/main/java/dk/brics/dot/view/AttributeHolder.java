/*
 * Lets an implementer supply its default node, edge and graph attribute sets.
 */
package dk.brics.dot.view;

import dk.brics.dot.EdgeAttributes;
import dk.brics.dot.GraphAttributes;
import dk.brics.dot.NodeAttributes;

public interface AttributeHolder {

	  public NodeAttributes getDefaultNodeAttributes();
	  
	  public EdgeAttributes getDefaultEdgeAttributes();
	  
	  public GraphAttributes getDefaultGraphAttributes();
	  			
}
