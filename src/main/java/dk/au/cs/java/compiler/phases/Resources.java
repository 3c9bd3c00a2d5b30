package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ACatchClause;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AInitDecl;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.AStaticInitDecl;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.ASynchronizedStm;
import dk.au.cs.java.compiler.node.ATryStm;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.codegen.CGUtil;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Assigns the local variable slots that the generated code uses: one for each parameter and
 * local, the slots of the monitor and the pending exception of each synchronized statement, and
 * the temporary slots of switches over enums and try statements with a finally block. A slot is used again after the block of its local ends.
 */
public class Resources extends AbstractPhase {

	private static Map<Local, Integer> localIndices = new HashMap<Local, Integer>();
	private static Map<Node, Integer> nodeIndices = new HashMap<Node, Integer>();

	/**
	 * The next free slot of the method being visited.
	 */
	private int next;

	/**
	 * The next free slots of the enclosing blocks and methods.
	 */
	private final LinkedList<Integer> saved = new LinkedList<Integer>();

	public Resources() {
		localIndices = new HashMap<Local, Integer>();
		nodeIndices = new HashMap<Node, Integer>();
	}

	/**
	 * Returns the slot of a parameter or local.
	 */
	public static int getIndex(Local local) {
		Integer index = localIndices.get(local);
		if (index == null) {
			throw new InternalCompilerError("No slot for local " + local.getName());
		}
		return index;
	}

	public static boolean hasIndex(Local local) {
		return localIndices.containsKey(local);
	}

	/**
	 * Returns the temporary slot of a switch statement (one slot) or the first of a try statement
	 * with a finally block (the exception in one slot, a returned value in the next two).
	 */
	public static int getIndex(Node node) {
		Integer index = nodeIndices.get(node);
		if (index == null) {
			throw new InternalCompilerError("No temporary slot for " + node.getClass().getSimpleName());
		}
		return index;
	}

	private void save() {
		saved.addFirst(next);
	}

	private void restore() {
		next = saved.removeFirst();
	}

	private void reserve(Node node, int size) {
		nodeIndices.put(node, next);
		next += size;
	}

	@Override
	public void defaultInPTypeDecl(PTypeDecl node) {
		save();
	}

	@Override
	public void defaultOutPTypeDecl(PTypeDecl node) {
		restore();
	}

	@Override
	public void inAMethodDecl(AMethodDecl node) {
		next = node.getMethod().isStatic() ? 0 : 1;
	}

	@Override
	public void inAConstructorDecl(AConstructorDecl node) {
		next = CGUtil.getParameterBase(node.getAncestor(PTypeDecl.class));
	}

	@Override
	public void inABody(ABody node) {
		if (node.parent() instanceof AConstructorDecl) {
			// The captured locals of a local class follow the parameters.
			next += CGUtil.getSize(CGUtil.getCapturedLocals(node.getAncestor(PTypeDecl.class)));
		}
	}

	@Override
	public void inAInitDecl(AInitDecl node) {
		next = CGUtil.getInitializerBase(node.getAncestor(PTypeDecl.class));
	}

	@Override
	public void inAStaticInitDecl(AStaticInitDecl node) {
		next = 0;
	}

	@Override
	public void inALocalDecl(ALocalDecl node) {
		Local local = node.getLocal();
		if (local != null && !localIndices.containsKey(local)) {
			localIndices.put(local, next);
			next += CGUtil.getSize(local.getType());
		}
	}

	@Override
	public void inABlock(ABlock node) {
		save();
	}

	@Override
	public void outABlock(ABlock node) {
		restore();
	}

	@Override
	public void inAForStm(AForStm node) {
		save();
	}

	@Override
	public void outAForStm(AForStm node) {
		restore();
	}

	@Override
	public void inASwitchStm(ASwitchStm node) {
		save();
		reserve(node, 1);
	}

	@Override
	public void outASwitchStm(ASwitchStm node) {
		restore();
	}

	@Override
	public void inACatchClause(ACatchClause node) {
		save();
	}

	@Override
	public void outACatchClause(ACatchClause node) {
		restore();
	}

	@Override
	public void inATryStm(ATryStm node) {
		save();
		if (node.getFinallyClause() != null) {
			reserve(node, 3);
		}
	}

	@Override
	public void outATryStm(ATryStm node) {
		restore();
	}

	@Override
	public void inASynchronizedStm(ASynchronizedStm node) {
		save();
		node.setMonitorIndex(next++);
		node.setCatchAnyIndex(next++);
	}

	@Override
	public void outASynchronizedStm(ASynchronizedStm node) {
		restore();
	}
}
