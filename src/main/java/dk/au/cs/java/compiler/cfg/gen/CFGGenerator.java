package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.analysis.DepthFirstAdapter;
import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.ControlFlowGraphSource;
import dk.au.cs.java.compiler.cfg.point.SyntheticVariable;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.IControlFlowGraph;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.AbstractPhase;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.members.MethodOrConstructor;
import dk.brics.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the control flow graph of every method and constructor with a body, and stores it on the
 * declaration node and on the method or constructor. Instance initializers and field initializers
 * are part of the constructors that call super (see StatementGenerator).
 */
public class CFGGenerator extends AbstractPhase {
	/**
	 * The captured locals of each type declaration met so far.
	 */
	private final Map<PTypeDecl, Set<Local>> capturedLocalsMap = CollectionUtil.newMap();

	@Override
	public void inAMethodDecl(AMethodDecl node) {
		if (node.getBody() != null) {
			generate(node, node.getMethod(), node.getParameters(), node.getBody().getBlock());
		}
	}

	@Override
	public void inAConstructorDecl(AConstructorDecl node) {
		if (node.getBody() != null) {
			generate(node, node.getConstructor(), node.getParameters(), node.getBody().getBlock());
		}
	}

	/**
	 * The graph is named by the declaring type, the name and the descriptor, e.g.
	 * "a.B.m(I)V"; its files go to "a/B.m(I)V" under the report directory, with the slashes of the
	 * descriptor as dots and the angle brackets of "<init>" as underscores.
	 */
	private void generate(IControlFlowGraph node, MethodOrConstructor<?> method, List<ALocalDecl> parameterDecls, ABlock body) {
		List<Local> parameters = new ArrayList<Local>();
		for (ALocalDecl parameterDecl : parameterDecls) {
			parameters.add(parameterDecl.getLocal());
		}
		PTypeDecl typeDecl = ((Node)node).getAncestor(PTypeDecl.class);
		if (!capturedLocalsMap.containsKey(typeDecl)) {
			capturedLocalsMap.put(typeDecl, getCapturedLocals(typeDecl));
		}
		parameters.addAll(capturedLocalsMap.get(typeDecl));
		SyntheticVariable thisVariable = method.isStatic() ? null : new SyntheticVariable(node.getToken());
		String className = method.getDeclaringType().getBinaryName();
		String name = className + "." + method.getName() + method.getDescriptor();
		MethodContext context = new MethodContext(node.getToken(), IfDefVarSet.getAll(), name, thisVariable, parameters);
		body.apply(StatementGenerator.INSTANCE, context);
		String fileName = className.replace('.', '/') + "." + method.getName().replace('<', '_').replace('>', '_')
				+ method.getDescriptor().replace('/', '.');
		ControlFlowGraph controlFlowGraph = context.createControlFlowGraph(
				new ControlFlowGraphSource(name, fileName, method, method.getDeclaringType()));
		node.setControlFlowGraph(controlFlowGraph);
		method.setControlFlowGraph(controlFlowGraph);
	}

	/**
	 * The locals of enclosing methods that a local or anonymous class uses: those read or written
	 * in the class but not declared in it (as parameters or locals). They are definitely assigned
	 * when the class is declared, so the graphs of its methods have them in scope from the entry
	 * on, like parameters. For a top level class there are none.
	 */
	private static Set<Local> getCapturedLocals(PTypeDecl typeDecl) {
		final Set<Local> usedLocals = CollectionUtil.newInsertOrderSet();
		final Set<Local> declaredLocals = CollectionUtil.newSet();
		typeDecl.apply(new DepthFirstAdapter() {
			@Override
			public void inALocalAccessPrimary(ALocalAccessPrimary node) {
				usedLocals.add(node.getLocal());
			}

			@Override
			public void inALocalDecl(ALocalDecl node) {
				declaredLocals.add(node.getLocal());
			}
		});
		usedLocals.removeAll(declaredLocals);
		return usedLocals;
	}
}
