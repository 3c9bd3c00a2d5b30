package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.type.members.Local;
import dk.brics.util.collection.CollectionUtil;

import java.util.Collection;
import java.util.Set;

/**
 * The context of a point joining two graphs, e.g. a call site and the callee's entry: the locals of
 * both are in scope, and it lies in the configurations of both.
 */
public class JoinContext implements PointContext {
	private final Set<Local> localsInScope = CollectionUtil.newSet();
	private final IfDefVarSet varSet;

	public JoinContext(Point first, Point second) {
		localsInScope.addAll(first.getLocalsInScope());
		localsInScope.addAll(second.getLocalsInScope());
		varSet = first.getVarSet().and(second.getVarSet());
	}

	@Override
	public Collection<? extends Local> getLocalsInScope() {
		return localsInScope;
	}

	@Override
	public IfDefVarSet getVarSet() {
		return varSet;
	}
}
