/*
 * Forwards every Context operation, unchanged and with the same arguments, to one wrapped context
 * given at construction, returning whatever it returns. The proxy keeps no state of its own:
 * blocks, break and continue targets, catch maps, monitor and finally stacks, locals and the
 * variable set all live in the wrapped context. A subclass can override a chosen method to change
 * just that step of graph building, while every call it leaves alone still reaches the wrapped
 * context.
 */
package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.edge.SwitchInfo;
import dk.au.cs.java.compiler.cfg.point.Command;
import dk.au.cs.java.compiler.cfg.point.EntryPoint;
import dk.au.cs.java.compiler.cfg.point.ExitPoint;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.node.AFinallyClause;
import dk.au.cs.java.compiler.node.ASynchronizedStm;
import dk.au.cs.java.compiler.node.IBreakable;
import dk.au.cs.java.compiler.node.IContinuable;
import dk.au.cs.java.compiler.node.ITargetable;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ProxyContext implements Context {

    /**
     * The context that receives every call; since nothing is stored here, anything set through
     * this proxy is visible to code holding the wrapped context directly, and the reverse.
     */
    private final Context context;

    /**
     * No copy or check is made, so a null context shows up only as a NullPointerException on the
     * first forwarded call.
     */
    public ProxyContext(Context context) {
        this.context = context;
    }

    @Override
    public void addCommand(Command command) {
        context.addCommand(command);
    }

    @Override
    public void addControlFlowGraph(ControlFlowGraph graph) {
        context.addControlFlowGraph(graph);
    }

    @Override
    public void addExitEdge() {
        context.addExitEdge();
    }

    @Override
    public EntryPoint getEntryPoint() {
        return context.getEntryPoint();
    }

    @Override
    public ExitPoint getExitPoint() {
        return context.getExitPoint();
    }

    @Override
    public void addExceptionEdge(Type exceptionType) {
        context.addExceptionEdge(exceptionType);
    }

    @Override
    public void addSwitchEdge(CommandBlock block, Variable variable,
            Set<? extends SwitchInfo.SwitchConstant> constants, boolean defaultCase) {
        context.addSwitchEdge(block, variable, constants, defaultCase);
    }

    @Override
    public void continueBlock(CommandBlock nextBlock) {
        context.continueBlock(nextBlock);
    }

    /**
     * Block start, continue, link and end calls pass straight through, so their required order is
     * the wrapped context's rule, and calls through the proxy and the wrapped context share one
     * current block.
     */
    @Override
    public void startBlock(CommandBlock block) {
        context.startBlock(block);
    }

    @Override
    public void linkBlock(Point source) {
        context.linkBlock(source);
    }

    @Override
    public void endBlock() {
        context.endBlock();
    }

    /**
     * Continue and break targets are keyed by statement in the wrapped context, so a set through
     * the proxy can be read or cleared through the wrapped context and the reverse.
     */
    @Override
    public void setContinueBlock(IContinuable statement, CommandBlock block) {
        context.setContinueBlock(statement, block);
    }

    @Override
    public CommandBlock getContinueBlock(IContinuable statement) {
        return context.getContinueBlock(statement);
    }

    @Override
    public void clearContinueBlock(IContinuable statement) {
        context.clearContinueBlock(statement);
    }

    @Override
    public void setBreakBlock(IBreakable statement, CommandBlock block) {
        context.setBreakBlock(statement, block);
    }

    @Override
    public CommandBlock getBreakBlock(IBreakable statement) {
        return context.getBreakBlock(statement);
    }

    @Override
    public void clearBreakBlock(IBreakable statement) {
        context.clearBreakBlock(statement);
    }

    /**
     * Catch-map, monitor and finally pushes land on the wrapped context's stacks, so each push
     * made here must be matched by a pop on the same wrapped context, whichever object the pop is
     * called on.
     */
    @Override
    public void pushCatchBlockMap(Map<Type, CommandBlock> map) {
        context.pushCatchBlockMap(map);
    }

    @Override
    public void popCatchBlockMap() {
        context.popCatchBlockMap();
    }

    @Override
    public void addTrueFalseEdges(Variable condition,
            TrueFalseBlocks blocks) {
        context.addTrueFalseEdges(condition, blocks);
    }

    @Override
    public void addDeadEdges(Token token, TrueFalseBlocks blocks,
            boolean deadFirst, boolean parallel) {
        context.addDeadEdges(token, blocks, deadFirst, parallel);
    }

    @Override
    public void insertBranch(Token token, ITargetable statement,
            CommandBlock branch) {
        context.insertBranch(token, statement, branch);
    }

    @Override
    public void popMonitor(ASynchronizedStm statement) {
        context.popMonitor(statement);
    }

    @Override
    public void pushMonitor(ASynchronizedStm statement, Variable monitor) {
        context.pushMonitor(statement, monitor);
    }

    @Override
    public void monitorEnter(Token token, Variable monitor) {
        context.monitorEnter(token, monitor);
    }

    @Override
    public void monitorExit(Token token, Variable monitor) {
        context.monitorExit(token, monitor);
    }

    @Override
    public void popFinally() {
        context.popFinally();
    }

    @Override
    public void pushFinally(AFinallyClause clause) {
        context.pushFinally(clause);
    }

    @Override
    public void addLocal(Local local) {
        context.addLocal(local);
    }
    
    @Override
    public void removeLocal(Local local) {
        context.removeLocal(local);
    }

    /**
     * Returns the wrapped context's own result as it is, with no copy or filtering added here.
     */
    @Override
    public Collection<? extends Local> getLocalsInScope() {
        return context.getLocalsInScope();
    }

    @Override
    public IfDefVarSet getVarSet() {
        return context.getVarSet();
    }

}
