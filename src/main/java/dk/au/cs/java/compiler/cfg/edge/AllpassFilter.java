/*
 * Edge filter that accepts every edge, whatever its infos, even an empty set.
 */
package dk.au.cs.java.compiler.cfg.edge;

import java.util.Set;

/**
 * Accepts every edge.
 */
public enum AllpassFilter implements EdgeFilter {
	INSTANCE;

	@Override
	public boolean accept(Set<EdgeInfo> info) {
		return true;
	}
}
