/*
 * Declares the operations the generators call to build a method's graph. It extends PointContext
 * so the same object can be handed to each new point. ConditionGenerator shows the order the calls
 * need: commands go into the current block, then branch edges are attached to it, then endBlock
 * closes it, and startBlock makes a prepared block current before more code is generated.
 */
package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.edge.SwitchInfo;
import dk.au.cs.java.compiler.cfg.point.Command;
import dk.au.cs.java.compiler.cfg.point.EntryPoint;
import dk.au.cs.java.compiler.cfg.point.ExitPoint;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.node.AFinallyClause;
import dk.au.cs.java.compiler.node.ASynchronizedStm;
import dk.au.cs.java.compiler.node.IBreakable;
import dk.au.cs.java.compiler.node.IContinuable;
import dk.au.cs.java.compiler.node.ITargetable;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.Map;
import java.util.Set;

/**
 * The state of the generation of a method's graph, passed to the generators: the current command
 * block, jump targets, handlers, monitors, finally clauses and the locals in scope. MethodContext
 * keeps the state; ProxyContext and its subclasses forward to it.
 */
public interface Context extends PointContext {
	void addCommand(Command command);

	void addControlFlowGraph(ControlFlowGraph cfg);

	void addExitEdge();

	EntryPoint getEntryPoint();

	ExitPoint getExitPoint();

	void addExceptionEdge(Type type);

	void addSwitchEdge(CommandBlock block, Variable variable, Set<? extends SwitchInfo.SwitchConstant> values, boolean contained);

	void continueBlock(CommandBlock block);

	/**
	 * ConditionGenerator passes a block it created earlier as a branch target, so the right
	 * operand of && or || is generated into that block.
	 */
	void startBlock(CommandBlock block);

	void linkBlock(Point block);

	void endBlock();

	void setContinueBlock(IContinuable node, CommandBlock block);

	CommandBlock getContinueBlock(IContinuable node);

	void clearContinueBlock(IContinuable node);

	void setBreakBlock(IBreakable node, CommandBlock block);

	CommandBlock getBreakBlock(IBreakable node);

	void clearBreakBlock(IBreakable node);

	void pushCatchBlockMap(Map<Type, CommandBlock> blockMap);

	void popCatchBlockMap();

	/**
	 * ConditionGenerator first adds a Condition command on the same variable and then calls
	 * endBlock at once, so the edges leave the block that holds the test.
	 */
	void addTrueFalseEdges(Variable variable, TrueFalseBlocks trueFalseBlocks);

	/**
	 * ConditionGenerator sets trueAlive when the constant's value equals Boolean.TRUE, so a
	 * constant false condition makes the false block the live one.
	 */
	void addDeadEdges(Token token, TrueFalseBlocks trueFalseBlocks, boolean trueAlive, boolean semiDead);

	void insertBranch(Token token, ITargetable target, CommandBlock block);

	void pushMonitor(ASynchronizedStm stm, Variable monitor);

	void popMonitor(ASynchronizedStm stm);

	void monitorEnter(Token token, Variable monitor);

	void monitorExit(Token token, Variable monitor);

	void pushFinally(AFinallyClause clause);

	void popFinally();

	void addLocal(Local local);

	void removeLocal(Local local);
}
