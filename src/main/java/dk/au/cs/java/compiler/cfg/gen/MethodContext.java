package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.ControlFlowGraphSource;
import dk.au.cs.java.compiler.cfg.edge.ConditionInfo;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.edge.EdgeInfo;
import dk.au.cs.java.compiler.cfg.edge.EdgeInfos;
import dk.au.cs.java.compiler.cfg.edge.ExceptionInfo;
import dk.au.cs.java.compiler.cfg.edge.MonitorEnter;
import dk.au.cs.java.compiler.cfg.edge.MonitorExit;
import dk.au.cs.java.compiler.cfg.edge.SwitchInfo;
import dk.au.cs.java.compiler.cfg.point.Command;
import dk.au.cs.java.compiler.cfg.point.DeadPoint;
import dk.au.cs.java.compiler.cfg.point.EmptyPoint;
import dk.au.cs.java.compiler.cfg.point.EntryPoint;
import dk.au.cs.java.compiler.cfg.point.ExitPoint;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.point.SyntheticVariable;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.node.AFinallyClause;
import dk.au.cs.java.compiler.node.ASynchronizedStm;
import dk.au.cs.java.compiler.node.ATryStm;
import dk.au.cs.java.compiler.node.IBreakable;
import dk.au.cs.java.compiler.node.IContinuable;
import dk.au.cs.java.compiler.node.ITargetable;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.members.Local;
import dk.brics.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds a method's control flow graph in two phases. Commands are first collected into command
 * blocks linked by edges. unfold() then turns each block into a chain of individual points. At
 * most one block is current at a time; null means the code being generated is unreachable or the
 * block was closed.
 */
public class MethodContext implements Context {

  /**
   * The name of this method.
   */
  private String name;

  /**
   * The entry point.
   */
  private EntryPoint entryPoint;

  /**
   * The exit point.
   */
  private ExitPoint exitPoint;

  /**
   * The current basic command block.
   */
  private CommandBlock currentBlock;

  /**
   * Stack of mappings from exception types to their corresponding handler blocks.
   */
  private LinkedList<Map<Type, CommandBlock>> catchBlockMapStack = new LinkedList<Map<Type, CommandBlock>>();

  /**
   * Mapping from continuable statements to the blocks a "continue" jumps to.
   */
  private Map<IContinuable, CommandBlock> continueBlockMap = CollectionUtil.newMap();

  /**
   * Mapping from breakable statements to the blocks a "break" jumps to.
   */
  private Map<IBreakable, CommandBlock> breakBlockMap = CollectionUtil.newMap();

  /**
   * Stack of finally clauses that must be executed when a branch leaves a try-finally structure.
   */
  private LinkedList<AFinallyClause> finallyStack = new LinkedList<AFinallyClause>();

  /**
   * Mapping from synchronized statements to a stack of monitor variables. The stack is used to keep track of the
   * variable to be used in its monitor exit command in case of a branch out of a nested synchronized statement.
   */
  private Map<ASynchronizedStm, LinkedList<Variable>> monitorMap = CollectionUtil.newInsertOrderMap();

  /**
   * The ifdef variable set.
   */
  private final IfDefVarSet varSet;

  /**
   * Create control flow graph.
   * 
   * @param name
   *          the name of the cfg.
   */
  public MethodContext(Token token, IfDefVarSet varSet, String name, Variable thisVariable,
      List<? extends Local> parameters) {
    // Parameters go in scope first, so every later scope snapshot contains them.
    for (Local local : parameters) {
      addLocal(local);
    }
    this.name = name;
    this.varSet = varSet;
    currentBlock = new CommandBlock(token, this);
    entryPoint = new EntryPoint(token, this, thisVariable, parameters);
    exitPoint = new ExitPoint(token, this, new SyntheticVariable(token));
    // The first block is reached from the entry point by an ENTRY edge.
    entryPoint.createOutgoingEdge(currentBlock).addInfo(EdgeInfos.ENTRY);
  }

  /**
   * Add a command to the cfg.
   * 
   * @param command
   *          the command to add.
   */
  @Override
  public void addCommand(Command command) {
    if (currentBlock == null) {
      System.out.print("");
    }
    // Commands can only go into an open block. After addExitEdge, linkBlock or endBlock, a
    // startBlock or continueBlock must come first.
    assert currentBlock != null;
    assert command != null;
    currentBlock.addCommand(command);
  }

  /**
   * Add a control flow graph to the cfg.
   * 
   * @param cfg
   *          the control flow graph to add.
   */
  @Override
  public void addControlFlowGraph(ControlFlowGraph cfg) {
    assert currentBlock != null;
    assert cfg != null;

    // Edges of the graph are rewired and removed below, so the work is done on the result of
    // clone() rather than on the argument.
    cfg = cfg.clone();

    // Connect current block to entry point.
    for (Edge entryEdge : cfg.getEntryPoint().getOutgoingEdges()) {
      // The current block takes over the successors of the embedded entry point; the entry point
      // itself is bypassed.
      currentBlock.createOutgoingEdge(entryEdge.getTarget());
    }

    // Create new current block to be filled by outgoing edges.
    CommandBlock next = new CommandBlock(currentBlock.getToken(), this);

    // End current block.
    endBlock();

    // Connect exit points.
    for (Edge exitEdge : cfg.getExitPoint().getIngoingEdges()) {
      // EXIT edges of the embedded graph lead to this method's exit. All other edges into its
      // exit, such as normal completion or exception edges, continue in the new block. Each keeps
      // its edge info.
      if (exitEdge.getInfo().contains(EdgeInfos.EXIT)) {
        Edge edge = new Edge(exitEdge.getSource(), exitPoint);
        edge.addInfoSet(exitEdge.getInfo());
      } else {
        Edge edge = new Edge(exitEdge.getSource(), next);
        edge.addInfoSet(exitEdge.getInfo());
      }
    }

    // Remove edges to entry and from exit point.
    for (Edge entryEdge : cfg.getEntryPoint().getOutgoingEdges()) {
      entryEdge.remove();
    }
    for (Edge exitEdge : cfg.getExitPoint().getIngoingEdges()) {
      exitEdge.remove();
    }

    startBlock(next);
  }

  /**
   * Add an edge to the exit point.
   */
  @Override
  public void addExitEdge() {
    currentBlock.createOutgoingEdge(exitPoint).addInfo(EdgeInfos.EXIT);
    // A jump to the exit closes the block; later code needs a new block before commands can be
    // added.
    currentBlock = null;
  }

  /**
   * Get the exit point.
   * 
   * @return the exit point.
   */
  @Override
  public ExitPoint getExitPoint() {
    return exitPoint;
  }

  /**
   * Get the entry point.
   * 
   * @return the entry point.
   */
  @Override
  public EntryPoint getEntryPoint() {
    return entryPoint;
  }

  /**
   * Add an exception edge from the current block to the first matching catch block, or to the exit point.
   * 
   * @param type
   *          the thrown type.
   */
  @Override
  public void addExceptionEdge(Type type) {
    // Only reference types can be thrown; anything else is an internal error.
    if (type instanceof ReferenceType) {
      Point targetBlock = exitPoint;
      // The stack is searched from the most recently pushed map outward, so the innermost try with
      // a matching catch wins. If nothing matches, the edge goes to the exit point.
      search: for (Map<Type, CommandBlock> blockMap : catchBlockMapStack) {
        for (Type catchType : blockMap.keySet()) {
          if (type.getSubtypeConversion(catchType).isValid()) {
            targetBlock = blockMap.get(catchType);
            break search;
          }
        }
      }
      currentBlock.createOutgoingEdge(targetBlock).addInfo(new ExceptionInfo((ReferenceType) type));
    } else {
      throw new InternalCompilerError("Unexpected thrown type: " + type.getClass());
    }
  }

  /**
   * Add an edge in the cfg with the switch information.
   *
   * @param block
   *          the next block.
   * @param variable
   *          the variable matched on.
   * @param values
   *          the values.
   * @param contained
   *          whether block is executed when variable is one of the values.
   */
  @Override
  public void addSwitchEdge(CommandBlock block, Variable variable, Set<? extends SwitchInfo.SwitchConstant> values,
      boolean contained) {
    assert currentBlock != null;
    currentBlock.createOutgoingEdge(block).addInfo(new SwitchInfo(variable, values, contained));
  }

  /**
   * Link the current block to the given block and let it become the current block.
   * 
   * @param block
   *          the next block.
   */
  @Override
  public void continueBlock(CommandBlock block) {
    linkBlock(block);
    startBlock(block);
  }

  /**
   * Let the given block become the current block. Used for a block that has been ended with
   * {@link #endBlock()}.
   * 
   * @param block
   *          the next block.
   */
  @Override
  public void startBlock(CommandBlock block) {
    if (currentBlock != null) {
      System.out.print("");
    }
    assert currentBlock == null;
    // The block becomes current even when assertions are disabled.
    if (currentBlock != block) {
      currentBlock = block;
    }
  }

  /**
   * Link current block to given block.
   *
   * @param block
   *          the next block.
   */
  @Override
  public void linkBlock(Point block) {
    // Linking a block to itself does nothing and leaves it current. From an unreachable point (no
    // current block) no edge is made, but the context still ends with no current block.
    if (currentBlock != block) {
      if (currentBlock != null) {
        currentBlock.createOutgoingEdge(block);
      }
      currentBlock = null;
    }
  }

  /**
   * Remove current block. Ensures that no more commands can be added to the given block (e.g. an added command will
   * raise an assertion error).
   */
  @Override
  public void endBlock() {
    assert currentBlock != null;
    currentBlock = null;
  }

  /**
   * Record the block a continue on the given node jumps to.
   * 
   * @param node
   *          the continuable statement.
   * @param block
   *          the continued block.
   */
  @Override
  public void setContinueBlock(IContinuable node, CommandBlock block) {
    // Each node has at most one continue block at a time; it must be cleared before it is set
    // again.
    assert !continueBlockMap.containsKey(node);
    continueBlockMap.put(node, block);
  }

  /**
   * Get the block to continue on for the given node.
   * 
   * @param node
   *          the continuable statement.
   * @return the continued block.
   */
  @Override
  public CommandBlock getContinueBlock(IContinuable node) {
    assert continueBlockMap.containsKey(node);
    return continueBlockMap.get(node);
  }

  /**
   * Clear the continue mapping for the given node.
   * 
   * @param node
   *          the continuable statement.
   */
  @Override
  public void clearContinueBlock(IContinuable node) {
    assert continueBlockMap.containsKey(node);
    continueBlockMap.remove(node);
  }

  /**
   * Record the block a break out of the given node jumps to.
   * 
   * @param node
   *          the breakable statement.
   * @param block
   *          the continued block.
   */
  @Override
  public void setBreakBlock(IBreakable node, CommandBlock block) {
    // Each node has at most one break block at a time; it must be cleared before it is set again.
    assert !breakBlockMap.containsKey(node);
    breakBlockMap.put(node, block);
  }

  /**
   * Get the block to continue on for the given node.
   * 
   * @param node
   *          the breakable statement.
   * @return the continued block.
   */
  @Override
  public CommandBlock getBreakBlock(IBreakable node) {
    assert breakBlockMap.containsKey(node);
    return breakBlockMap.get(node);
  }

  /**
   * Clear the break mapping for the given node.
   * 
   * @param node
   *          the breakable statement.
   */
  @Override
  public void clearBreakBlock(IBreakable node) {
    assert breakBlockMap.containsKey(node);
    breakBlockMap.remove(node);
  }

  /**
   * Add edges to the true and false branches with conditions based on the given variable. Doesn't change the current
   * block.
   *
   * @param variable
   *          the variable.
   * @param trueFalseBlocks
   *          the true/false blocks.
   */
  @Override
  public void addTrueFalseEdges(Variable variable, TrueFalseBlocks trueFalseBlocks) {
    // The current block stays open. The caller must end or link it before starting either branch.
    assert trueFalseBlocks != null;
    assert currentBlock != null;
    currentBlock.createOutgoingEdge(trueFalseBlocks.getTrueBlock())
        .addInfo(new ConditionInfo(variable, true));
    currentBlock.createOutgoingEdge(trueFalseBlocks.getFalseBlock())
        .addInfo(new ConditionInfo(variable, false));
  }

  /**
   * Add dead edges for a feature expression in an if statement.
   * 
   * @param trueFalseBlocks
   *          the true/false blocks of the if statement.
   * @param trueAlive
   *          whether the true branch must be enabled.
   */
  @Override
  public void addDeadEdges(Token token, TrueFalseBlocks trueFalseBlocks, boolean trueAlive, boolean semiDead) {
    assert trueFalseBlocks != null;
    // The current block gets two unlabeled edges and stays open.
    assert currentBlock != null;

    // The branch that is not alive is only reached through a block holding a dead point, whose edge is marked DEAD.

    if (trueAlive) {

      // Create a block that contains a Dead point and a link to the false block.
      CommandBlock deadBlock = new CommandBlock(token, this);
      deadBlock.addCommand(new DeadPoint(token, this, semiDead));
      deadBlock.createOutgoingEdge(trueFalseBlocks.getFalseBlock()).addInfo(EdgeInfos.DEAD);

      // Link to true-block and dead block.
      currentBlock.createOutgoingEdge(trueFalseBlocks.getTrueBlock());
      currentBlock.createOutgoingEdge(deadBlock);

    } else {
      // False is alive. True will be dead.

      // Create a block that contains a Dead point and a link to the true block.
      CommandBlock deadBlock = new CommandBlock(token, this);
      deadBlock.addCommand(new DeadPoint(token, this, semiDead));
      deadBlock.createOutgoingEdge(trueFalseBlocks.getTrueBlock()).addInfo(EdgeInfos.DEAD);

      // Link to false-block and dead block.
      currentBlock.createOutgoingEdge(deadBlock);
      currentBlock.createOutgoingEdge(trueFalseBlocks.getFalseBlock());
    }
  }

  /**
   * Add the mapping of exceptions for a block to its handler block. Used to handle throws inside try-catch
   * structures.
   *
   * @param blockMap
   *          the block mapping to add to the catch map.
   */
  @Override
  public void pushCatchBlockMap(Map<Type, CommandBlock> blockMap) {
    // The pushed map is searched before any earlier one by addExceptionEdge.
    catchBlockMapStack.push(blockMap);
  }

  /**
   * Remove the top mapping of exceptions to handler block. Used to handle throws inside try-catch structures.
   */
  @Override
  public void popCatchBlockMap() {
    catchBlockMapStack.pop();
  }

  /**
   * Push a monitor variable on the monitor stack of the synchronized statement.
   */
  @Override
  public void pushMonitor(ASynchronizedStm stm, Variable monitor) {
    // Each synchronized statement keeps its own stack of monitor variables; branches out of it use
    // the top one.
    LinkedList<Variable> monitors = monitorMap.get(stm);
    if (monitors == null) {
      monitors = new LinkedList<Variable>();
      monitorMap.put(stm, monitors);
    }
    monitors.push(monitor);
  }

  /**
   * Remove the top monitor variable from the monitor stack of the synchronized statement.
   */
  @Override
  public void popMonitor(ASynchronizedStm stm) {
    LinkedList<Variable> monitors = monitorMap.get(stm);
    // Requires a matching pushMonitor for the same statement; otherwise the map holds no stack for
    // it. The entry is removed when its stack is empty.
    monitors.pop();
    if (monitors.isEmpty()) {
      monitorMap.remove(stm);
    }
  }

  /**
   * Add an edge with monitor enter info to a new current block.
   */
  @Override
  public void monitorEnter(Token token, Variable monitor) {
    assert currentBlock != null;
    CommandBlock nextBlock = new CommandBlock(token, this);
    // Monitor enter is edge info rather than a command, so a fresh block has to start after the
    // edge.
    currentBlock.createOutgoingEdge(nextBlock).addInfo(new MonitorEnter(monitor));
    // startBlock asserts there is no current block, so the old one is ended first.
    endBlock();
    startBlock(nextBlock);
  }

  /**
   * Add an edge with monitor exit info to a new current block.
   */
  @Override
  public void monitorExit(Token token, Variable monitor) {
    assert currentBlock != null;
    CommandBlock nextBlock = new CommandBlock(token, this);
    // Same block split as monitorEnter, with exit info on the edge.
    currentBlock.createOutgoingEdge(nextBlock).addInfo(new MonitorExit(monitor));
    endBlock();
    startBlock(nextBlock);
  }

  /**
   * Add a finally clause to the finally stack.
   * Used for try-finally structures where the finally clause must be executed when branching out of the try block.
   */
  @Override
  public void pushFinally(AFinallyClause clause) {
    assert clause != null;
    finallyStack.push(clause);
  }

  /**
   * Remove the top finally clause from the finally stack.
   * Used for try-finally structures where the finally clause must be executed when branching out of the try block.
   */
  @Override
  public void popFinally() {
    finallyStack.pop();
  }

  /**
   * Insert a branch from the given token to the block 'block' of the given target.
   * Insert any finally-clauses and monitor exits when jumping outside ATryStm and ASynchronizedStm.
   * 
   * @param target
   *          the target node.
   * @param block
   *          the block to jump to.
   */
  @Override
  public void insertBranch(Token token, ITargetable target, CommandBlock block) {
    LinkedList<AFinallyClause> processingFinally = new LinkedList<AFinallyClause>();
    // Walks outward from the branch through the enclosing targetable statements, stopping at the
    // type declaration. Each finally clause and monitor exit on the way is emitted before the
    // jump. If the target is never met, no link to block is made.
    ITargetable possibleTarget = token.parent().getAncestor(ITargetable.class, PTypeDecl.class);
    while (possibleTarget != null) {

      if (possibleTarget.equals(target)) {
        linkBlock(block);
        break;
      }

      if (possibleTarget instanceof ATryStm) {
        ATryStm tryStm = (ATryStm) possibleTarget;
        AFinallyClause finallyClause = tryStm.getFinallyClause();
        if (finallyStack.contains(finallyClause)) {
          // Inner finally clauses were popped in earlier iterations, so the clause of this try
          // must be on top.
          assert finallyStack.peek().equals(finallyClause);
          // The clause is popped before its body is generated. A branch inside the finally body
          // therefore does not inline the same clause again.
          processingFinally.addFirst(finallyStack.pop());
          finallyClause.getBlock().apply(StatementGenerator.INSTANCE, this);
          if (currentBlock == null) {
            // The finally clause ends abruptly, so the rest of the branch is never reached.
            startBlock(new CommandBlock(token, this));
          }
        }
      }

      if (possibleTarget instanceof ASynchronizedStm) {
        ASynchronizedStm synchronizedStm = (ASynchronizedStm) possibleTarget;
        LinkedList<Variable> monitors = monitorMap.get(synchronizedStm);
        // This is the command point class, written in full because the edge class of the same
        // simple name is imported.
        addCommand(new dk.au.cs.java.compiler.cfg.point.MonitorExit(synchronizedStm, this, monitors.peek()));
      }

      possibleTarget = possibleTarget.parent().getAncestor(ITargetable.class, PTypeDecl.class);
    }

    // Restores the stack in its original order. Example: stack top inner, then outer. The walk
    // pops inner and then outer, and addFirst gives [outer, inner]. Pushing outer and then inner
    // puts inner back on top.
    for (AFinallyClause finallyClause : processingFinally) {
      finallyStack.push(finallyClause);
    }
  }

  /**
   * Unfold the command blocks into a graph of individual points, replacing the entry and exit points with new ones.
   */
  public void unfold() {
    // An open block falls through to the exit.
    if (currentBlock != null) {
      currentBlock.createOutgoingEdge(exitPoint);
      currentBlock = null;
    }

    Map<CommandBlock, Point> commandBlockToPointMap = new LinkedHashMap<CommandBlock, Point>();
    EntryPoint newEntryPoint = entryPoint.clone();
    ExitPoint newExitPoint = exitPoint.clone();

    // A pending edge from an already created point to an old target. infoSet is the edge info
    // gathered so far, which grows as empty blocks are skipped.
    class Data {
      final Point source;
      final Set<EdgeInfo> infoSet;
      final Point target;

      /**
       * Empty blocks passed through so far, for detecting cycles of empty blocks.
       */
      final List<CommandBlock> emptyBlocks;

      public Data(Point source, Set<EdgeInfo> infoSet, Point target, List<CommandBlock> emptyBlocks) {
        this.source = source;
        this.infoSet = infoSet;
        this.target = target;
        this.emptyBlocks = emptyBlocks;
      }
    }

    LinkedList<Data> workingList = new LinkedList<Data>();

    // Unfold entry point.
    for (Edge edge : entryPoint.getOutgoingEdges()) {
      Set<EdgeInfo> infoSet = new LinkedHashSet<EdgeInfo>(edge.getInfo());
      workingList.add(new Data(newEntryPoint, infoSet, edge.getTarget(), new ArrayList<CommandBlock>()));
    }
    entryPoint = newEntryPoint;

    while (!workingList.isEmpty()) {
      Data data = workingList.removeFirst();

      Point source = data.source;
      Point target = data.target;

      // Target already handled?
      if (commandBlockToPointMap.containsKey(target)) {
        Point point = commandBlockToPointMap.get(target);
        for (CommandBlock emptyBlock : data.emptyBlocks) {
          commandBlockToPointMap.put(emptyBlock, point);
        }
        source.createOutgoingEdge(point).addInfoSet(data.infoSet);
        continue;
      }

      if (target instanceof CommandBlock) {
        boolean first = true;
        CommandBlock block = (CommandBlock) target;
        // Commands are chained by plain edges; only the first point receives the incoming edge
        // info.
        for (Point point : block.getCommands()) {

          if (first) {
            for (CommandBlock emptyBlock : data.emptyBlocks) {
              commandBlockToPointMap.put(emptyBlock, point);
            }
            commandBlockToPointMap.put(block, point);
            source.createOutgoingEdge(point).addInfoSet(data.infoSet);
          }

          else {
            source.createOutgoingEdge(point);
          }
          source = point;
          first = false;
        }

        if (first) {
          // Empty command block. Check how many successors it has.

          Collection<? extends Edge> edges = block.getOutgoingEdges();

          // Every block, empty or not, ends up with at least one successor, since unfold links an
          // open block to the exit. An empty block with none is an internal error.
          if (edges.isEmpty()) {
            throw new InternalCompilerError("Command block with no successor");
          }

          else if (edges.size() > 1) {
            // An empty block that branches cannot be skipped, so it becomes one EmptyPoint holding
            // all its outgoing edges.
            Point point = new EmptyPoint(source);
            for (CommandBlock emptyBlock : data.emptyBlocks) {
              commandBlockToPointMap.put(emptyBlock, point);
            }
            commandBlockToPointMap.put(block, point);
            source.createOutgoingEdge(point).addInfoSet(data.infoSet);
            source = point;
            first = false;
          }

          else {
            Edge outgoingEdge = edges.iterator().next();
            // A skipped empty block merges its single edge's info into the edge being built.
            // Example: a condition edge into an empty block whose edge carries EXIT yields one
            // edge carrying both.
            Set<EdgeInfo> infoSet = new LinkedHashSet<EdgeInfo>(data.infoSet);
            infoSet.addAll(outgoingEdge.getInfo());
            List<CommandBlock> emptyBlocks = new ArrayList<CommandBlock>(data.emptyBlocks);
            // Seeing the same empty block again on this path means a cycle of empty blocks.
            if (emptyBlocks.contains(block)) {
              // A cycle of empty blocks becomes a single self-looping point.
              EmptyPoint emptyShadowPoint = new EmptyPoint(source);
              for (CommandBlock emptyBlock : data.emptyBlocks) {
                commandBlockToPointMap.put(emptyBlock, emptyShadowPoint);
              }
              commandBlockToPointMap.put(block, emptyShadowPoint);
              source.createOutgoingEdge(emptyShadowPoint).addInfoSet(data.infoSet);
              emptyShadowPoint.createOutgoingEdge(emptyShadowPoint);
            }
            else {
              emptyBlocks.add(block);
              workingList.add(new Data(source, infoSet, outgoingEdge.getTarget(), emptyBlocks));
            }
            continue;
          }
        }

        if (!first) {
          for (Edge edge : block.getOutgoingEdges()) {
            Set<EdgeInfo> infoSet = new LinkedHashSet<EdgeInfo>(edge.getInfo());
            // Block already handled?
            Point edgeTarget = commandBlockToPointMap.get(edge.getTarget());
            if (edgeTarget != null) {
              source.createOutgoingEdge(edgeTarget).addInfoSet(infoSet);
            } else {
              workingList.add(new Data(source, infoSet, edge.getTarget(), new ArrayList<CommandBlock>()));
            }
          }
        }
      } else {
        // Blocks are the only targets besides the old exit point.
        assert (target == exitPoint);
        source.createOutgoingEdge(newExitPoint).addInfoSet(data.infoSet);
      }
    }

    // Replaced only after the loop, because the assertion above compares against the old exit
    // point.
    exitPoint = newExitPoint;
  }

  /**
   * The set of locals that are currently in scope.
   */
  private Set<Local> localsInScope = CollectionUtil.newSet();

  /**
   * Add a local to the set of locals that are currently in scope.
   * 
   * @param local
   *          the local.
   */
  @Override
  public void addLocal(Local local) {
    // Copy on write: the old set is never changed. A collection returned earlier by
    // getLocalsInScope keeps the scope of that moment.
    Set<Local> nextLocalsInScope = CollectionUtil.newSet();
    nextLocalsInScope.addAll(localsInScope);
    nextLocalsInScope.add(local);
    localsInScope = nextLocalsInScope;
  }

  /**
   * Remove a local from the set of locals that are currently in scope.
   * 
   * @param local
   *          the local.
   */
  @Override
  public void removeLocal(Local local) {
    Set<Local> nextLocalsInScope = CollectionUtil.newSet();
    nextLocalsInScope.addAll(localsInScope);
    nextLocalsInScope.remove(local);
    localsInScope = nextLocalsInScope;
  }

  /**
   * Get the currently in scope locals.
   * 
   * @return the locals currently in scope.
   */
  @Override
  public Collection<? extends Local> getLocalsInScope() {
    return localsInScope;
  }

  /**
   * Unfold and get the generated control flow graph.
   *
   * @param source
   *          the method to link in the cfg.
   * @return the generated control flow graph.
   */
  public ControlFlowGraph createControlFlowGraph(ControlFlowGraphSource source) {
    // unfold replaces entryPoint and exitPoint. A second call would find points rather than
    // command blocks as targets.
    unfold();
    return new ControlFlowGraph(source, entryPoint, exitPoint);
  }

  /**
   * Get the dot representation of this cfg.
   * 
   * @return the dot representation.
   */
  public String toDot() {
    StringBuilder sb = new StringBuilder();
    sb.append("digraph \"").append(name).append("\" {\n");

    Map<Point, String> blockNameMap = new LinkedHashMap<Point, String>();
    LinkedList<Point> pendingList = new LinkedList<Point>();

    pendingList.add(entryPoint);
    // Nodes are named in breadth-first discovery order. The map size gives the next unused number.
    blockNameMap.put(entryPoint, "Node0");
    sb.append("\tNode0 ").append(entryPoint.toDot()).append("\n");

    while (!pendingList.isEmpty()) {
      Point source = pendingList.removeFirst();
      String sourceName = blockNameMap.get(source);
      for (Edge edge : source.getOutgoingEdges()) {

        Point target = edge.getTarget();
        String targetName = blockNameMap.get(target);
        if (targetName == null) {
          targetName = "Node" + blockNameMap.size();
          blockNameMap.put(target, targetName);
          pendingList.add(target);

          sb.append("\t").append(targetName).append(" ").append(target.toDot()).append(";\n");
        }

        sb.append("\t").append(sourceName).append(" -> ").append(targetName).append(" ");

        String labelText = edge.getLabelText();
        if (!labelText.isEmpty()) {
          sb.append("[label=\"").append(labelText).append("\"]");
        }
        sb.append(";\n");
      }
    }

    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString() {
    return toDot();
  }

  @Override
  public IfDefVarSet getVarSet() {
    return this.varSet;
  }

}
