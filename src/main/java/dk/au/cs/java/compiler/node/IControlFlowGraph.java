/*
 * Contract for nodes that own a control-flow graph, exposed alongside their token and synthetic
 * flag.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;

public interface IControlFlowGraph extends NodeInterface 
{
	boolean isSynthetic();

	void setSynthetic(boolean value);
	
	Token getToken();
	
	ControlFlowGraph getControlFlowGraph ();

	void setControlFlowGraph (ControlFlowGraph value);
}
