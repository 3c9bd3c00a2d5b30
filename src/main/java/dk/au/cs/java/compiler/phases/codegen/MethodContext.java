package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AFinallyClause;
import dk.au.cs.java.compiler.node.ASynchronizedStm;
import dk.au.cs.java.compiler.node.ATryStm;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.Resources;
import dk.au.cs.java.compiler.phases.codegen.InstructionListWrapper.Label;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.bcel.generic.InstructionConst;
import org.apache.bcel.generic.InstructionHandle;
import org.apache.bcel.generic.ObjectType;

/**
 * The state of the code generation of one method, constructor or class initializer: its
 * instruction list, the targets of jumps and the code ranges protected by exception handlers.
 */
public class MethodContext {

	/**
	 * The code of a try block, the catch blocks of a try statement or the block of a synchronized
	 * statement. Jumps out of it leave gaps in it, so that the code they run on the way out (a
	 * finally block, a monitor exit) is not protected by its handlers.
	 */
	public static class Region {
		private final Node owner;
		private final List<Label> starts = new ArrayList<Label>();
		private final List<InstructionHandle> ends = new ArrayList<InstructionHandle>();
		private Label start;

		public Region(Node owner) {
			this.owner = owner;
		}

		private void open(InstructionListWrapper instructionList) {
			start = instructionList.here();
		}

		private void close(InstructionListWrapper instructionList) {
			if (start != null && start.getHandle() != null) {
				starts.add(start);
				ends.add(instructionList.getEnd());
			}
			start = null;
		}

		/**
		 * Adds a handler for all the code of the region.
		 */
		public void addHandler(InstructionListWrapper instructionList, Label handler, ObjectType catchType) {
			for (int i = 0; i < starts.size(); i++) {
				instructionList.addExceptionHandler(starts.get(i), ends.get(i), handler, catchType);
			}
		}
	}

	private final ClassGenerator classGenerator;
	private final InstructionListWrapper instructionList = new InstructionListWrapper();
	private final Node member;
	private final boolean isStatic;
	private final boolean constructor;
	private final dk.au.cs.java.compiler.type.Type returnType;
	private final Map<Node, Label> breakLabels = new HashMap<Node, Label>();
	private final Map<Node, Label> continueLabels = new HashMap<Node, Label>();
	private final LinkedList<Region> regions = new LinkedList<Region>();

	/**
	 * @param member the method, constructor or class of the code (the class for its class
	 *            initializer and the constructors it has no declaration of)
	 * @param isStatic whether the code has no this
	 * @param constructor whether the code is in a constructor, where the enclosing instance and the
	 *            captured locals are read from the parameters
	 * @param returnType the declared return type of the method
	 */
	public MethodContext(ClassGenerator classGenerator, Node member, boolean isStatic, boolean constructor, dk.au.cs.java.compiler.type.Type returnType) {
		this.classGenerator = classGenerator;
		this.member = member;
		this.isStatic = isStatic;
		this.constructor = constructor;
		this.returnType = returnType;
	}

	public Node getMember() {
		return member;
	}

	public dk.au.cs.java.compiler.type.Type getReturnType() {
		return returnType;
	}

	public ClassGenerator getClassGenerator() {
		return classGenerator;
	}

	public InstructionListWrapper getInstructionList() {
		return instructionList;
	}

	public void setBreakLabel(Node target, Label label) {
		breakLabels.put(target, label);
	}

	public void setContinueLabel(Node target, Label label) {
		continueLabels.put(target, label);
	}

	public Label getBreakLabel(Node target) {
		Label label = breakLabels.get(target);
		if (label == null) {
			throw new InternalCompilerError("No break target");
		}
		return label;
	}

	public Label getContinueLabel(Node target) {
		Label label = continueLabels.get(target);
		if (label == null) {
			throw new InternalCompilerError("No continue target");
		}
		return label;
	}

	/**
	 * Starts a protected region at the next instruction.
	 */
	public Region openRegion(Node owner) {
		Region region = new Region(owner);
		region.open(instructionList);
		regions.addFirst(region);
		return region;
	}

	/**
	 * Continues a closed protected region at the next instruction.
	 */
	public void reopenRegion(Region region) {
		region.open(instructionList);
		regions.addFirst(region);
	}

	/**
	 * Ends the innermost protected region after the last instruction.
	 */
	public void closeRegion(Region region) {
		region.close(instructionList);
		regions.remove(region);
	}

	/**
	 * Returns the local slot of a local of this method.
	 */
	public int getSlot(Local local) {
		return Resources.getIndex(local);
	}

	/**
	 * Emits the code that a jump from the node to the target runs on the way out: the finally
	 * blocks of the try statements and the monitor exits of the synchronized statements it leaves.
	 * A null target leaves the method. Returns the regions left, which the caller reopens with
	 * {@link #reenter(List)} after the jump.
	 */
	public List<Region> exit(Node from, Node target, ExpressionContext context) {
		List<Region> left = new ArrayList<Region>();
		Node child = from;
		Node node = from.parent();
		while (node != null && node != target && !(node instanceof PDecl) && !(node instanceof PTypeDecl)) {
			if (node instanceof ATryStm || node instanceof ASynchronizedStm) {
				for (Region region : new ArrayList<Region>(regions)) {
					if (region.owner == node) {
						region.close(instructionList);
						regions.remove(region);
						left.add(region);
					}
				}
			}
			if (node instanceof ATryStm) {
				AFinallyClause finallyClause = ((ATryStm)node).getFinallyClause();
				if (finallyClause != null && child != finallyClause) {
					finallyClause.getBlock().apply(StatementGenerator.INSTANCE, context);
				}
			} else if (node instanceof ASynchronizedStm && child == ((ASynchronizedStm)node).getBlock()) {
				instructionList.appendInstr(context.getFactory().createLoad(CGUtil.javaLangObjectType, ((ASynchronizedStm)node).getMonitorIndex()));
				instructionList.appendInstr(InstructionConst.MONITOREXIT);
			}
			child = node;
			node = node.parent();
		}
		return left;
	}

	/**
	 * Reopens the regions left by a jump, for the code after it.
	 */
	public void reenter(List<Region> left) {
		for (int i = left.size() - 1; i >= 0; i--) {
			Region region = left.get(i);
			region.open(instructionList);
			regions.addFirst(region);
		}
	}

	/**
	 * Emits the instance of the class declared by the node that the code can reach: this, or the
	 * enclosing instance of this, and so on outwards.
	 */
	public void loadInstance(PTypeDecl target, ExpressionContext context) {
		if (isStatic) {
			throw new InternalCompilerError("No enclosing instance in a static context");
		}
		PTypeDecl current = classGenerator.getNode();
		if (current == target) {
			instructionList.appendInstr(InstructionConst.ALOAD_0);
			return;
		}
		if (!CGUtil.isInner(current)) {
			throw new InternalCompilerError("No enclosing instance of " + CGUtil.getTypeDeclaration(target).getBinaryName());
		}
		if (constructor) {
			// The enclosing instance is the first parameter, as this$0 may not be set yet.
			instructionList.appendInstr(context.getFactory().createLoad(CGUtil.javaLangObjectType, 1));
		} else {
			instructionList.appendInstr(InstructionConst.ALOAD_0);
			loadOuterField(current, context);
		}
		current = CGUtil.getOuterClass(current);
		while (current != target) {
			if (current == null || !CGUtil.isInner(current)) {
				throw new InternalCompilerError("No enclosing instance of " + CGUtil.getTypeDeclaration(target).getBinaryName());
			}
			loadOuterField(current, context);
			current = CGUtil.getOuterClass(current);
		}
	}

	private void loadOuterField(PTypeDecl node, ExpressionContext context) {
		if (!CGUtil.isInner(node)) {
			throw new InternalCompilerError("No enclosing instance of " + CGUtil.getTypeDeclaration(node).getBinaryName());
		}
		TypeDeclaration outer = CGUtil.getTypeDeclaration(CGUtil.getOuterClass(node));
		instructionList.appendInstr(context.getFactory().createGetField(CGUtil.getTypeDeclaration(node).getBinaryName(),
				CGUtil.OUTER_THIS, new ObjectType(outer.getBinaryName())));
	}

	/**
	 * Emits the value of a local: from its slot, or, for a local of an enclosing method, from the
	 * field (or constructor parameter) of the class that captured it.
	 */
	public void loadLocal(Local local, ExpressionContext context) {
		if (!Resources.hasIndex(local) || !isDeclaredHere(local)) {
			loadCaptured(local, context);
			return;
		}
		instructionList.appendInstr(context.getFactory().createLoad(CGUtil.getType(local.getType()), getSlot(local)));
	}

	private boolean isDeclaredHere(Local local) {
		return !CGUtil.getCapturedLocals(classGenerator.getNode()).contains(local);
	}

	private void loadCaptured(Local local, ExpressionContext context) {
		PTypeDecl node = classGenerator.getNode();
		List<Local> captured = CGUtil.getCapturedLocals(node);
		int index = captured.indexOf(local);
		if (index < 0) {
			throw new InternalCompilerError("Local " + local.getName() + " is not captured");
		}
		if (constructor) {
			// The fields may not be read before the super constructor has run.
			int slot = (member instanceof AConstructorDecl ? ClassGenerator.getCapturedBase((AConstructorDecl)member)
				: classGenerator.getAnonymousCapturedBase()) + CGUtil.getSize(captured.subList(0, index));
			instructionList.appendInstr(context.getFactory().createLoad(CGUtil.getType(local.getType()), slot));
			return;
		}
		instructionList.appendInstr(InstructionConst.ALOAD_0);
		instructionList.appendInstr(context.getFactory().createGetField(classGenerator.getDeclaration().getBinaryName(),
				CGUtil.CAPTURED_PREFIX + local.getName(), CGUtil.getType(local.getType())));
	}
}
