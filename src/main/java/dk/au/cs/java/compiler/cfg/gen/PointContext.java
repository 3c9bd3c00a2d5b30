package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.Collection;

/**
 * What a new point takes from the place it is created: the locals in scope and the #ifdef var set.
 */
public interface PointContext {
	Collection<? extends Local> getLocalsInScope();

	IfDefVarSet getVarSet();
}
