/*
 * Generates JVM bytecode for statement nodes by visiting them with an ExpressionContext and
 * appending BCEL instructions to the InstructionListWrapper of the current MethodContext.
 * Expressions go to ExpressionGenerator and conditions to ConditionGenerator, which jumps to
 * Labels that are placed later and bind to the next instruction appended. Loops, labelled
 * statements and switches register their break and continue labels in the MethodContext before
 * their bodies are generated, so nested break and continue statements can look them up. A break,
 * continue or return that leaves try or synchronized statements goes through MethodContext.exit,
 * which inlines finally blocks and monitor exits and closes the protected regions around them, and
 * then through reenter, which reopens those regions for the code that follows.
 */
package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.analysis.QuestionAdapter;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.node.AAssertStm;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABlockStm;
import dk.au.cs.java.compiler.node.ABreakStm;
import dk.au.cs.java.compiler.node.ACaseSwitchLabel;
import dk.au.cs.java.compiler.node.ACatchClause;
import dk.au.cs.java.compiler.node.AConstructorInvocationStm;
import dk.au.cs.java.compiler.node.AContinueStm;
import dk.au.cs.java.compiler.node.ADoStm;
import dk.au.cs.java.compiler.node.AEmptyStm;
import dk.au.cs.java.compiler.node.AExpStm;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AIfStm;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.ALabelStm;
import dk.au.cs.java.compiler.node.AListStm;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.ANamePrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AReturnStm;
import dk.au.cs.java.compiler.node.ASwitchBlockStm;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.ASynchronizedStm;
import dk.au.cs.java.compiler.node.AThisPrimary;
import dk.au.cs.java.compiler.node.AThrowStm;
import dk.au.cs.java.compiler.node.ATryStm;
import dk.au.cs.java.compiler.node.ATypeStm;
import dk.au.cs.java.compiler.node.AWhileStm;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PSwitchLabel;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.Resources;
import dk.au.cs.java.compiler.phases.codegen.ExpressionContext.Intent;
import dk.au.cs.java.compiler.phases.codegen.InstructionListWrapper.Label;
import dk.au.cs.java.compiler.phases.codegen.MethodContext.Region;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.constant.IntConstant;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.util.Types;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.bcel.Constants;
import org.apache.bcel.generic.GOTO;
import org.apache.bcel.generic.IFEQ;
import org.apache.bcel.generic.IF_ACMPEQ;
import org.apache.bcel.generic.InstructionConst;
import org.apache.bcel.generic.InstructionFactory;
import org.apache.bcel.generic.LDC;
import org.apache.bcel.generic.LOOKUPSWITCH;
import org.apache.bcel.generic.ObjectType;
import org.apache.bcel.generic.Select;
import org.apache.bcel.generic.TABLESWITCH;

/**
 * Generate code for statements.
 */
public class StatementGenerator extends QuestionAdapter<ExpressionContext> {

	/**
	 * This is a stateless singleton; all per-statement state travels in the ExpressionContext.
	 */
	public final static StatementGenerator INSTANCE = new StatementGenerator();

	/**
	 * Private so that INSTANCE is the only instance; the class has no fields, so the one instance
	 * serves every method.
	 */
	private StatementGenerator() { }

	@Override
	public void defaultNode(Node node, ExpressionContext context) {
		// Any statement node without its own case ends here, so a statement kind with no case
		// fails at compile time instead of producing no code.
		throw new InternalCompilerError("StatementGenerator not implemented for " + node.getClass().getSimpleName());
	}

	private static void effect(PExp exp, ExpressionContext context) {
		// Intent.EFFECT marks an expression whose value is not used, as in an expression statement
		// or a for update.
		exp.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context, Intent.EFFECT));
	}

	private static void value(PExp exp, ExpressionContext context, Type type) {
		// The expression is generated with the default intent and then converted by CGUtil.convert
		// from its own type to the given type, for example an initializer converted to the
		// declared type of the local before it is stored.
		exp.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
		CGUtil.convert(context, CGUtil.getType(exp), type);
	}

	private static void store(Local local, ExpressionContext context) {
		// BCEL's createStore picks the store instruction from the type (istore, lstore, astore and
		// so on); the slot comes from MethodContext.getSlot.
		context.getInstructionList().appendInstr(context.getFactory().createStore(CGUtil.getType(local.getType()), context.getMethod().getSlot(local)));
	}

	/**
	 * Registers the continue label of a loop for the loop and the labels on it.
	 */
	private static void setContinueLabel(Node loop, Label label, ExpressionContext context) {
		context.getMethod().setContinueLabel(loop, label);
		// Walks up only through directly enclosing labelled statements, so in a loop labelled both
		// a and b, continue a, continue b and a plain continue all reach the same label; the walk
		// stops at the first parent that is not a label.
		for (Node node = loop.parent(); node instanceof ALabelStm; node = node.parent()) {
			context.getMethod().setContinueLabel(node, label);
		}
	}

	@Override
	public void caseABlock(ABlock node, ExpressionContext context) {
		for (PStm statement : node.getStatements()) {
			statement.apply(this, context);
		}
	}

	@Override
	public void caseABlockStm(ABlockStm node, ExpressionContext context) {
		node.getBlock().apply(this, context);
	}

	@Override
	public void caseAEmptyStm(AEmptyStm node, ExpressionContext context) {
	}

	@Override
	public void caseATypeStm(ATypeStm node, ExpressionContext context) {
		// A local class gets its own class file from CodeGeneration.
	}

	@Override
	public void caseALocalDeclStm(ALocalDeclStm node, ExpressionContext context) {
		// A declaration without an initializer emits no code and no line entry; the slot is first
		// written by a later assignment.
		if (node.getInit() != null) {
			context.getInstructionList().setLine(node.getToken());
			Local local = node.getLocalDecl().getLocal();
			value(node.getInit(), context, local.getType());
			store(local, context);
		}
	}

	@Override
	public void caseAExpStm(AExpStm node, ExpressionContext context) {
		context.getInstructionList().setLine(node.getToken());
		effect(node.getExp(), context);
	}

	@Override
	public void caseAListStm(AListStm node, ExpressionContext context) {
		for (PExp exp : node.getExps()) {
			// setLine records a new entry only when the line differs from the current one, so
			// expressions on one line share a single entry.
			context.getInstructionList().setLine(exp.getToken());
			effect(exp, context);
		}
	}

	@Override
	public void caseAIfdefStm(AIfdefStm node, ExpressionContext context) {
		// The code is that of the configurations of the feature model.
		IfDefVarSet varSet = node.getVarSet();
		// A null variable set means the statement is unconditional; otherwise the then body is
		// generated when the set and the model share at least one element. Only when they share
		// none is the else body, if any, generated.
		if (varSet == null || !varSet.and(IfDefVarSet.getModel()).isEmpty()) {
			node.getThenBody().apply(this, context);
		} else if (node.getElseBody() != null) {
			node.getElseBody().apply(this, context);
		}
	}

	@Override
	public void caseAIfStm(AIfStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		instructionList.setLine(node.getToken());
		Label otherwise = new Label();
		// The false argument makes the code jump to otherwise when the condition is false and fall
		// into the then branch when it is true; the do loop passes true to jump back on a true
		// condition.
		ConditionGenerator.branch(node.getCondition(), context, otherwise, false);
		node.getIfStm().apply(this, context);
		if (node.getElseStm() != null) {
			Label end = new Label();
			// Skips the else branch once the then branch completes normally.
			instructionList.appendBranch(new GOTO(null), end);
			instructionList.placeLabel(otherwise);
			node.getElseStm().apply(this, context);
			// Both end and, through the else branch, otherwise bind to whatever instruction is
			// appended next, even if it belongs to the statement that follows.
			instructionList.placeLabel(end);
		} else {
			instructionList.placeLabel(otherwise);
		}
	}

	@Override
	public void caseAWhileStm(AWhileStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		instructionList.setLine(node.getToken());
		// Placed before the condition, so the back jump and every continue test the condition
		// again.
		Label start = instructionList.here();
		Label end = new Label();
		// Registered before the body, since getBreakLabel throws InternalCompilerError for a
		// target with no label.
		context.getMethod().setBreakLabel(node, end);
		setContinueLabel(node, start, context);
		ConditionGenerator.branch(node.getCondition(), context, end, false);
		node.getBodyStm().apply(this, context);
		instructionList.appendBranch(new GOTO(null), start);
		instructionList.placeLabel(end);
	}

	@Override
	public void caseADoStm(ADoStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		// A do loop tests its condition after the body, so start is placed before the body and no
		// test is emitted on entry.
		Label start = instructionList.here();
		Label next = new Label();
		Label end = new Label();
		context.getMethod().setBreakLabel(node, end);
		// Continue goes to next, the condition, not to start, so a continue still tests whether
		// the loop repeats.
		setContinueLabel(node, next, context);
		node.getBodyStm().apply(this, context);
		instructionList.placeLabel(next);
		// Set here so that the condition's instructions carry the line of the do statement, not
		// the last line of the body.
		instructionList.setLine(node.getToken());
		ConditionGenerator.branch(node.getCondition(), context, start, true);
		instructionList.placeLabel(end);
	}

	@Override
	public void caseAForStm(AForStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		instructionList.setLine(node.getToken());
		// The init statements come before start, so they run once and are not repeated by the back
		// jump.
		for (PStm init : node.getInit()) {
			init.apply(this, context);
		}
		Label start = instructionList.here();
		Label next = new Label();
		Label end = new Label();
		context.getMethod().setBreakLabel(node, end);
		// Continue in a for loop goes to next, which runs the update before the back jump to the
		// condition.
		setContinueLabel(node, next, context);
		ConditionGenerator.branch(node.getCondition(), context, end, false);
		node.getBodyStm().apply(this, context);
		instructionList.placeLabel(next);
		node.getUpdate().apply(this, context);
		instructionList.appendBranch(new GOTO(null), start);
		instructionList.placeLabel(end);
	}

	@Override
	public void caseALabelStm(ALabelStm node, ExpressionContext context) {
		// A labelled loop also registers its own end label; both end labels stay pending together
		// and bind to the same next instruction.
		Label end = new Label();
		context.getMethod().setBreakLabel(node, end);
		node.getStm().apply(this, context);
		context.getInstructionList().placeLabel(end);
	}

	@Override
	public void caseABreakStm(ABreakStm node, ExpressionContext context) {
		// The break target node is the one stored on the statement by earlier analysis; the label
		// lookup is keyed by that node.
		jump(node, (Node)node.getBreakTarget(), context.getMethod().getBreakLabel((Node)node.getBreakTarget()), context);
	}

	@Override
	public void caseAContinueStm(AContinueStm node, ExpressionContext context) {
		jump(node, (Node)node.getContinueTarget(), context.getMethod().getContinueLabel((Node)node.getContinueTarget()), context);
	}

	private static void jump(Node from, Node target, Label label, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		instructionList.setLine(((PStm)from).getToken());
		// For example, a break inside try { break; } finally { f(); } within a loop closes the try
		// region, inlines f() and then jumps, so neither the inlined f() nor the goto is covered
		// by the try's handlers.
		List<Region> left = context.getMethod().exit(from, target, context);
		instructionList.appendBranch(new GOTO(null), label);
		// Reopens the regions left, so code after the jump inside the same try or synchronized
		// block is protected again.
		context.getMethod().reenter(left);
	}

	@Override
	public void caseAReturnStm(AReturnStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		InstructionFactory factory = context.getFactory();
		instructionList.setLine(node.getToken());
		// A return with a value uses the method's declared return type, so value converts the
		// expression to it; a bare return uses VOID.
		Type returnType = node.getExp() == null ? PrimitiveType.VOID : context.getMethod().getReturnType();
		org.apache.bcel.generic.Type jvmType = CGUtil.getType(returnType);
		// The value waits in a slot of the outermost try statement left while the finally blocks run.
		ATryStm outermost = null;
		Node child = node;
		// The walk stops at the method or class boundary; each try with a finally on the way
		// overwrites outermost, so the one highest up the tree wins.
		for (Node n = node.parent(); n != null && !(n instanceof PDecl) && !(n instanceof PTypeDecl); n = n.parent()) {
			// A return inside a finally block does not run that same finally again, hence the
			// check against child.
			if (n instanceof ATryStm && ((ATryStm)n).getFinallyClause() != null && ((ATryStm)n).getFinallyClause() != child) {
				outermost = (ATryStm)n;
			}
			child = n;
		}
		if (node.getExp() != null) {
			value(node.getExp(), context, returnType);
			if (outermost != null) {
				// The value is evaluated before any finally block runs and kept in a local rather
				// than on the operand stack while the finally code is inlined; the slot is one
				// above the try statement's own index, which caseATryStm uses for the rethrown
				// exception.
				instructionList.appendInstr(factory.createStore(jvmType, Resources.getIndex(outermost) + 1));
			}
		}
		// A null target makes exit walk all the way out to the method, leaving every enclosing try
		// and synchronized statement.
		List<Region> left = context.getMethod().exit(node, null, context);
		if (node.getExp() != null && outermost != null) {
			instructionList.appendInstr(factory.createLoad(jvmType, Resources.getIndex(outermost) + 1));
		}
		// createReturn picks the return instruction from the type, for example ireturn for int and
		// plain return for void.
		instructionList.appendInstr(InstructionFactory.createReturn(jvmType));
		context.getMethod().reenter(left);
	}

	@Override
	public void caseAThrowStm(AThrowStm node, ExpressionContext context) {
		context.getInstructionList().setLine(node.getToken());
		// The exception value is generated with the default intent, leaving it on the stack for
		// ATHROW.
		node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
		context.getInstructionList().appendInstr(InstructionConst.ATHROW);
	}

	@Override
	public void caseATryStm(ATryStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		InstructionFactory factory = context.getFactory();
		MethodContext method = context.getMethod();
		// Shared by the normal exit of the try block, the exit of each catch block and the end of
		// the finally handler.
		Label end = new Label();
		// If the try block emits no instruction the region records no range when closed, so no
		// handler is added for it.
		Region tryRegion = method.openRegion(node);
		node.getTryClause().apply(this, context);
		method.closeRegion(tryRegion);
		// The normal completion path: the finally block inlined, then a jump over the handlers.
		finallyAndExit(node, end, context);
		List<Label> handlers = new ArrayList<Label>();
		// One region spans all catch blocks; it is closed around each inlined finally block and
		// goto so that code is not caught by the catch-all below.
		Region catchRegion = method.openRegion(node);
		for (ACatchClause clause : node.getCatchClause()) {
			// The JVM enters a handler with the exception on the stack, which the store moves into
			// the catch parameter's slot.
			Label handler = instructionList.here();
			handlers.add(handler);
			Local local = clause.getParameter().getLocal();
			store(local, context);
			clause.getBlock().apply(this, context);
			method.closeRegion(catchRegion);
			finallyAndExit(node, end, context);
			method.reopenRegion(catchRegion);
		}
		// The reopen after the last clause is closed here with no instruction in between, so it
		// adds no range.
		method.closeRegion(catchRegion);
		// Handlers are added after all catch code so their labels are bound; an inner try
		// generated inside the try block has already added its entries, so they come before these
		// and match first.
		for (int i = 0; i < handlers.size(); i++) {
			Local local = node.getCatchClause().get(i).getParameter().getLocal();
			// Each catch clause covers only the try block, not the other catch blocks; the entries
			// are added in clause order.
			tryRegion.addHandler(instructionList, handlers.get(i), (ObjectType)CGUtil.getType(local.getType()));
		}
		if (node.getFinallyClause() != null) {
			// Any other exception runs the finally block and is thrown again.
			int slot = Resources.getIndex(node);
			// The catch-all is added after the clause handlers, so an exception a clause matches
			// goes there first; any other exception, or one thrown in a catch block, runs the
			// finally block and is rethrown.
			Label any = instructionList.here();
			instructionList.appendInstr(factory.createStore(CGUtil.javaLangObjectType, slot));
			node.getFinallyClause().getBlock().apply(this, context);
			instructionList.appendInstr(factory.createLoad(CGUtil.javaLangObjectType, slot));
			instructionList.appendInstr(InstructionConst.ATHROW);
			// A null catch type makes the handler catch every exception.
			tryRegion.addHandler(instructionList, any, null);
			catchRegion.addHandler(instructionList, any, null);
		}
		// The handler code above ends in ATHROW, so end is reached only through the jumps to it.
		instructionList.placeLabel(end);
	}

	/**
	 * Emits the finally block of the try statement, if any, and a jump to the end.
	 */
	private void finallyAndExit(ATryStm node, Label end, ExpressionContext context) {
		if (node.getFinallyClause() != null) {
			node.getFinallyClause().getBlock().apply(this, context);
		}
		// The goto is emitted even without a finally clause, to skip the handler code that
		// follows.
		context.getInstructionList().appendBranch(new GOTO(null), end);
	}

	@Override
	public void caseASynchronizedStm(ASynchronizedStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		InstructionFactory factory = context.getFactory();
		MethodContext method = context.getMethod();
		Label end = new Label();
		instructionList.setLine(node.getToken());
		// The monitor expression is evaluated once; DUP keeps one copy for MONITORENTER and stores
		// the other in the monitor slot for every exit path.
		node.getMonitor().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
		instructionList.appendInstr(InstructionConst.DUP);
		instructionList.appendInstr(factory.createStore(CGUtil.javaLangObjectType, node.getMonitorIndex()));
		instructionList.appendInstr(InstructionConst.MONITORENTER);
		// Opened after MONITORENTER, so the enter itself is not protected by the handler.
		Region region = method.openRegion(node);
		node.getBlock().apply(this, context);
		method.closeRegion(region);
		// Normal exit of the block: release the monitor, then jump over the handler.
		instructionList.appendInstr(factory.createLoad(CGUtil.javaLangObjectType, node.getMonitorIndex()));
		instructionList.appendInstr(InstructionConst.MONITOREXIT);
		instructionList.appendBranch(new GOTO(null), end);
		// The handler saves the exception, releases the monitor and rethrows it; break, continue
		// and return inside the block release it through MethodContext.exit instead.
		Label any = instructionList.here();
		instructionList.appendInstr(factory.createStore(CGUtil.javaLangObjectType, node.getCatchAnyIndex()));
		instructionList.appendInstr(factory.createLoad(CGUtil.javaLangObjectType, node.getMonitorIndex()));
		instructionList.appendInstr(InstructionConst.MONITOREXIT);
		instructionList.appendInstr(factory.createLoad(CGUtil.javaLangObjectType, node.getCatchAnyIndex()));
		instructionList.appendInstr(InstructionConst.ATHROW);
		// A null catch type covers any exception thrown in the ranges of the block.
		region.addHandler(instructionList, any, null);
		instructionList.placeLabel(end);
	}

	@Override
	public void caseASwitchStm(ASwitchStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		InstructionFactory factory = context.getFactory();
		instructionList.setLine(node.getToken());
		Label end = new Label();
		context.getMethod().setBreakLabel(node, end);
		Type type = CGUtil.getType(node.getExp());
		List<Label> blocks = new ArrayList<Label>();
		// Without a default label an unmatched value jumps straight to end, skipping every block.
		Label defaultLabel = end;
		for (ASwitchBlockStm block : node.getStatements()) {
			// One label per switch block, shared by all case labels of that block; a block holding
			// the default label becomes the default target.
			Label label = new Label();
			blocks.add(label);
			for (PSwitchLabel switchLabel : block.getLabels()) {
				if (!(switchLabel instanceof ACaseSwitchLabel)) {
					defaultLabel = label;
				}
			}
		}
		if (Types.isEnumType(type)) {
			// Each case compares the value with its constant, so no ordinal is fixed at compile time.
			int temp = Resources.getIndex(node);
			String enumName = ((ClassOrInterface)type.getErasure()).getTypeDeclaration().getBinaryName();
			node.getExp().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
			instructionList.appendInstr(InstructionConst.DUP);
			instructionList.appendInstr(factory.createStore(CGUtil.javaLangObjectType, temp));
			// A null value fails as with the Java compiler.
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKEVIRTUAL, "java.lang.Enum", "ordinal", "()I"));
			// Only the null check of the ordinal call matters; its result is discarded.
			instructionList.appendInstr(InstructionConst.POP);
			// Compares the value with each case constant in source order using IF_ACMPEQ, that is
			// reference equality, and jumps to the block of the first match.
			for (int i = 0; i < blocks.size(); i++) {
				for (PSwitchLabel switchLabel : node.getStatements().get(i).getLabels()) {
					if (switchLabel instanceof ACaseSwitchLabel) {
						instructionList.appendInstr(factory.createLoad(CGUtil.javaLangObjectType, temp));
						instructionList.appendInstr(factory.createGetStatic(enumName, getEnumConstantName(((ACaseSwitchLabel)switchLabel).getConstant()),
								new ObjectType(enumName)));
						instructionList.appendBranch(new IF_ACMPEQ(null), blocks.get(i));
					}
				}
			}
			// Reached when no constant matched.
			instructionList.appendBranch(new GOTO(null), defaultLabel);
		} else {
			// The selector is converted to int, the type the switch instructions take.
			value(node.getExp(), context, PrimitiveType.INT);
			// The TreeMap keeps keys ascending, which LOOKUPSWITCH needs and which makes match[0]
			// and the last key the bounds of the range.
			TreeMap<Integer, Label> cases = new TreeMap<Integer, Label>();
			for (int i = 0; i < blocks.size(); i++) {
				for (PSwitchLabel switchLabel : node.getStatements().get(i).getLabels()) {
					if (switchLabel instanceof ACaseSwitchLabel) {
						cases.put(getIntValue(((ACaseSwitchLabel)switchLabel).getConstant()), blocks.get(i));
					}
				}
			}
			int[] match = new int[cases.size()];
			Label[] targets = new Label[cases.size()];
			int i = 0;
			for (Integer key : cases.keySet()) {
				match[i] = key;
				targets[i++] = cases.get(key);
			}
			Select select;
			// Computed as a long so that a span such as Integer.MIN_VALUE to Integer.MAX_VALUE,
			// 2^32 values, does not overflow.
			long range = match.length == 0 ? 0 : (long)match[match.length - 1] - match[0] + 1;
			// A table is used when the range is at most twice the number of cases plus 10. For
			// cases 1, 2 and 5 the range is 5, at most 16, so a table of 1 to 5 is built with 3
			// and 4 going to the default; for cases 0 and 100 the range is 101, over 14, so a
			// lookup switch is used. No cases at all give an empty lookup switch that always goes
			// to the default.
			if (match.length > 0 && range <= 2L * match.length + 10) {
				// A table of the whole range; the gaps go to the default.
				int[] tableMatch = new int[(int)range];
				Label[] tableTargets = new Label[(int)range];
				for (int j = 0; j < range; j++) {
					tableMatch[j] = match[0] + j;
					Label target = cases.get(match[0] + j);
					tableTargets[j] = target == null ? defaultLabel : target;
				}
				// The target array is empty here; appendSelect sets each target and the default
				// through the labels once they are placed.
				select = new TABLESWITCH(tableMatch, new org.apache.bcel.generic.InstructionHandle[tableMatch.length], null);
				instructionList.appendSelect(select, tableTargets, defaultLabel);
			} else {
				select = new LOOKUPSWITCH(match, new org.apache.bcel.generic.InstructionHandle[match.length], null);
				instructionList.appendSelect(select, targets, defaultLabel);
			}
		}
		// Blocks are placed in source order with no jumps between them, so a block without a break
		// falls through into the next.
		for (int i = 0; i < blocks.size(); i++) {
			instructionList.placeLabel(blocks.get(i));
			for (PStm statement : node.getStatements().get(i).getStatements()) {
				statement.apply(this, context);
			}
		}
		instructionList.placeLabel(end);
	}

	private static int getIntValue(PExp constant) {
		Constant value = constant.getConstant();
		// An IntConstant is read directly; a char constant gives its code, for example 'A' gives
		// 65; any other Number is narrowed by intValue.
		if (value instanceof IntConstant) {
			return ((IntConstant)value).intValue();
		}
		if (value != null && value.getValue() instanceof Character) {
			return ((Character)value.getValue()).charValue();
		}
		if (value != null && value.getValue() instanceof Number) {
			return ((Number)value.getValue()).intValue();
		}
		throw new InternalCompilerError("Case label is not constant");
	}

	private static String getEnumConstantName(PExp constant) {
		// A case label written as a name such as RED takes the last identifier of the name; one
		// written as a field access such as Color.RED takes the field name.
		PPrimary primary = constant instanceof APrimaryExp ? ((APrimaryExp)constant).getPrimary() : null;
		if (primary instanceof AFieldAccessPrimary) {
			return ((AFieldAccessPrimary)primary).getField().getName();
		}
		if (primary instanceof ANamePrimary) {
			return ((ANamePrimary)primary).getName().getIdentifiers().getLast().getText();
		}
		throw new InternalCompilerError("Case label is not an enum constant");
	}

	@Override
	public void caseAAssertStm(AAssertStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		InstructionFactory factory = context.getFactory();
		instructionList.setLine(node.getToken());
		Label end = new Label();
		// Assertions are checked only when enabled for the class (java -ea).
		TypeDeclaration declaration = context.getMethod().getClassGenerator().getDeclaration();
		// Loads the Class object of the current class and asks whether assertions are enabled for
		// it each time the statement runs.
		instructionList.appendInstr(new LDC(context.getConstantPool().addClass(declaration.getBinaryName())));
		instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKEVIRTUAL, "java.lang.Class", "desiredAssertionStatus", "()Z"));
		// When assertions are disabled the condition is not evaluated at all, so its side effects
		// do not happen.
		instructionList.appendBranch(new IFEQ(null), end);
		// A true condition jumps past the throw.
		ConditionGenerator.branch(node.getFirst(), context, end, true);
		instructionList.appendInstr(factory.createNew("java.lang.AssertionError"));
		instructionList.appendInstr(InstructionConst.DUP);
		if (node.getSecond() == null) {
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, "java.lang.AssertionError", "<init>", "()V"));
		} else {
			Type type = CGUtil.getType(node.getSecond());
			String descriptor;
			if (type instanceof PrimitiveType) {
				PrimitiveType primitive = (PrimitiveType)type;
				// AssertionError has no byte or short constructor, so those map to the int one;
				// every reference type, including String, maps to the Object constructor.
				descriptor = primitive == PrimitiveType.BYTE || primitive == PrimitiveType.SHORT ? "I" : primitive.getDescriptor();
			} else {
				descriptor = "Ljava/lang/Object;";
			}
			node.getSecond().apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context));
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, "java.lang.AssertionError", "<init>", "(" + descriptor + ")V"));
		}
		instructionList.appendInstr(InstructionConst.ATHROW);
		instructionList.placeLabel(end);
	}

	@Override
	public void caseAConstructorInvocationStm(AConstructorInvocationStm node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		MethodContext method = context.getMethod();
		ClassGenerator classGenerator = method.getClassGenerator();
		PTypeDecl current = classGenerator.getNode();
		instructionList.setLine(node.getToken());
		// Tells a this(...) call from a super(...) call.
		boolean isThis = node.getTarget() instanceof AThisPrimary;
		if (!isThis) {
			// Only a super call stores the synthetic fields, and it does so before ALOAD_0 and the
			// call, so they are set before the super constructor runs.
			classGenerator.storeSyntheticFields(context);
		}
		instructionList.appendInstr(InstructionConst.ALOAD_0);
		if (isThis) {
			if (CGUtil.isEnum(current)) {
				// An enum constructor receives the constant's name and ordinal in slots 1 and 2
				// and passes them on, here to the other constructor and below to Enum(String,
				// int).
				instructionList.appendInstr(InstructionConst.ALOAD_1);
				instructionList.appendInstr(InstructionConst.ILOAD_2);
			}
			ExpressionGenerator.constructorCall(context, current, classGenerator.getDeclaration(), node.getConstructor(), null, node.getArguments(), true);
			// A this call returns before the instance initializers, so they run only after a super
			// call.
			return;
		}
		if (CGUtil.isEnum(current)) {
			instructionList.appendInstr(InstructionConst.ALOAD_1);
			instructionList.appendInstr(InstructionConst.ILOAD_2);
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, "java.lang.Enum", "<init>", "(Ljava/lang/String;I)V"));
		} else {
			TypeDeclaration superDeclaration = classGenerator.getDeclaration().getSuperClass().getTypeDeclaration();
			// The prefix is the qualifying expression of a qualified super call, such as
			// outer.super(...).
			ExpressionGenerator.constructorCall(context, CGUtil.getNode(superDeclaration), superDeclaration, node.getConstructor(),
					node.getPrefix(), node.getArguments(), true);
		}
		// Instance initializers run right after the super constructor returns and before the rest
		// of the constructor body.
		classGenerator.generateInstanceInitializers(context);
	}
}
