/*
 * Renders a Local by its name, for liveness output.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.type.members.Local;
import dk.brics.util.collection.Stringifier;

public enum LocalStringifier implements Stringifier<Local> {
	INSTANCE;

	@Override
	public String toString(Local local) {
		return local.getName();
	}
	
}
