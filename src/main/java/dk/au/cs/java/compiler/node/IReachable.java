/*
 * Contract for statements with reachability data: reachable and completes flags with matching
 * IfDefVarSet values, type maps before and after, a token and a synthetic flag. AWhileStm provides
 * these same accessors.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;

public interface IReachable extends NodeInterface
{
	boolean getCompletes();

	void setCompletes(boolean value);
	
	IfDefVarSet getReachableSet();

	void setReachableSet(IfDefVarSet value);
	
	boolean getReachable();

	void setReachable(boolean value);
	
	boolean isSynthetic();

	void setSynthetic(boolean value);
	
	Token getToken();
	
	IfDefVarSet getCompletesSet();

	void setCompletesSet(IfDefVarSet value);

	TypeMap getTypeMapBefore();

	void setTypeMapBefore(TypeMap value);

	TypeMap getTypeMapAfter();
	
	void setTypeMapAfter(TypeMap value);
}
