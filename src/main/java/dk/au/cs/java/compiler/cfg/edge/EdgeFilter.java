package dk.au.cs.java.compiler.cfg.edge;

import java.util.Set;

/**
 * Selects the edges an analysis reads from or writes to, by their infos.
 */
public interface EdgeFilter {
	boolean accept(Set<EdgeInfo> info);
}
