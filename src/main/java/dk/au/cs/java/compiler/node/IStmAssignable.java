/*
 * Declares exactly the accessors of IReachable without extending it. A statement seen through this
 * type exposes reachability and completion flags and sets, type maps before and after, its token
 * and its synthetic flag.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;

public interface IStmAssignable extends NodeInterface
{
	// From IReachable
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
