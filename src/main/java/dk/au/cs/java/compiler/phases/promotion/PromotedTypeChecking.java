package dk.au.cs.java.compiler.phases.promotion;

import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.phases.TypeChecking;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.members.Local;

/**
 * Type checking with guarded type promotion: where an instanceof test on a local guards the code,
 * the local has the tested type there, so its uses need no cast. The use keeps the declared type
 * as its type and gets the promoted one as its promoted type.
 */
public class PromotedTypeChecking extends TypeChecking {

	@Override
	protected Type getLocalType(ALocalAccessPrimary node, Local local) {
		Type promoted = typeMap.get(local);
		return promoted != null ? promoted : local.getType();
	}
}
