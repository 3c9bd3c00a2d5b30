/*
 * Contract for statements that continue statements can target; AWhileStm implements it. Besides
 * the continue sources it also declares the break sources, so every continue target tracks its
 * breaks as well, along with the same reachability, completion and type-map accessors that
 * IReachable lists.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;

import java.util.Set;

public interface IContinuable extends ITargetable, NodeInterface
{
	Set<ABreakStm> getBreakSource ();

	void setBreakSource (Set<ABreakStm> value);
	
	// From IReachable
	boolean getCompletes();

	void setCompletes(boolean value);
	
	IfDefVarSet getReachableSet();

	void setReachableSet(IfDefVarSet value);
	
	boolean getReachable();

	void setReachable(boolean value);
	
	Set<AContinueStm> getContinueSource ();

	void setContinueSource (Set<AContinueStm> value);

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
