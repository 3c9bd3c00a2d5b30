package dk.au.cs.java.compiler.display;

import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.phases.Environments;

/**
 * Prints the tree with the environments: the locals and local types of blocks, for and switch
 * statements, the local of each declaration and the declaration of each type.
 */
public class EnvironmentsDisplay extends ParserDisplay {

	@Override
	protected String getInfo(Node node) {
		if (node instanceof ABlock) {
			ABlock block = (ABlock)node;
			return "locals=" + block.getLocalEnv().keySet() + " types=" + block.getTypeEnv().keySet();
		} else if (node instanceof AForStm) {
			return "locals=" + ((AForStm)node).getLocalEnv().keySet();
		} else if (node instanceof ASwitchStm) {
			return "locals=" + ((ASwitchStm)node).getLocalEnv().keySet();
		} else if (node instanceof ALocalDecl) {
			return "local=" + ((ALocalDecl)node).getLocal();
		} else if (node instanceof PTypeDecl) {
			return "declaration=" + Environments.getDeclaration((PTypeDecl)node);
		}
		return "";
	}
}
