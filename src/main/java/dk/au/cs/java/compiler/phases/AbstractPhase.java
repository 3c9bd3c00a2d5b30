package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.analysis.DepthFirstAdapter;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.Token;

/**
 * A phase that walks the whole program depth first. It keeps the current compilation unit and the
 * last visited token in {@link Main}, so that an internal compiler error can be located.
 */
public abstract class AbstractPhase extends DepthFirstAdapter {

	@Override
	public void caseACompilationUnit(ACompilationUnit node) {
		Main.current_compilation_unit = node;
		super.caseACompilationUnit(node);
	}

	@Override
	public void defaultToken(Token token) {
		Main.last_visited_token = token;
	}
}
