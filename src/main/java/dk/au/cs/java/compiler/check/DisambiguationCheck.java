package dk.au.cs.java.compiler.check;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.ACaseSwitchLabel;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.ANamePrimary;
import dk.au.cs.java.compiler.node.ATypePrimary;
import dk.au.cs.java.compiler.phases.AbstractPhase;

/**
 * Checks what disambiguation promises: no name is left undecided but the enum constant of a case
 * label, every local access has its local and every type primary its type.
 */
public class DisambiguationCheck extends AbstractPhase {

	@Override
	public void inANamePrimary(ANamePrimary node) {
		if (!(node.parent().parent() instanceof ACaseSwitchLabel && node.getName().getIdentifiers().size() == 1)) {
			throw new InternalCompilerError("Name not disambiguated: " + Util.getNameText(node.getName()));
		}
	}

	@Override
	public void inALocalAccessPrimary(ALocalAccessPrimary node) {
		if (node.getLocal() == null) {
			throw new InternalCompilerError("Local not linked: " + node.getName().getText());
		}
	}

	@Override
	public void inATypePrimary(ATypePrimary node) {
		if (node.getReferencedType().getType() == null) {
			throw new InternalCompilerError("Type not linked: " + Util.getTypeName(node.getReferencedType()));
		}
	}
}
