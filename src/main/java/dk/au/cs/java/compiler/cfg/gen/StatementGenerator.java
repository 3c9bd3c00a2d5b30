/*
 * Builds control-flow graph command blocks from statements by visiting each statement node and
 * recursing into nested statements through the shared INSTANCE. The visitor keeps no state of its
 * own. All state lives in the Context: the current block, the catch-block maps, finally clauses,
 * break and continue targets, monitors and locals in scope. Values come from VariableGenerator and
 * branches from ConditionGenerator, which jumps to a TrueFalseBlocks pair. Each case creates its
 * target blocks first, registers them in the Context, generates the nested code, and then pops or
 * clears what it registered. Code generated later therefore sees only the handlers and targets of
 * the statements that enclose it.
 */
package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.Flags;
import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.cfg.edge.EdgeInfos;
import dk.au.cs.java.compiler.cfg.edge.SwitchInfo;
import dk.au.cs.java.compiler.cfg.point.Catch;
import dk.au.cs.java.compiler.cfg.point.ConstructorInvocation;
import dk.au.cs.java.compiler.cfg.point.DeadPoint;
import dk.au.cs.java.compiler.cfg.point.LValue;
import dk.au.cs.java.compiler.cfg.point.LocalDecl;
import dk.au.cs.java.compiler.cfg.point.LocalValue;
import dk.au.cs.java.compiler.cfg.point.MonitorEnter;
import dk.au.cs.java.compiler.cfg.point.MonitorExit;
import dk.au.cs.java.compiler.cfg.point.Read;
import dk.au.cs.java.compiler.cfg.point.Switch;
import dk.au.cs.java.compiler.cfg.point.SyntheticVariable;
import dk.au.cs.java.compiler.cfg.point.Throw;
import dk.au.cs.java.compiler.cfg.point.ValueReturn;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.cfg.point.VoidReturn;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.node.AAssertStm;
import dk.au.cs.java.compiler.node.AAssignExp;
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
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AFinallyClause;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AIfStm;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.AInitDecl;
import dk.au.cs.java.compiler.node.ALabelStm;
import dk.au.cs.java.compiler.node.AListStm;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AReturnStm;
import dk.au.cs.java.compiler.node.ASwitchBlockStm;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.ASynchronizedStm;
import dk.au.cs.java.compiler.node.AThrowStm;
import dk.au.cs.java.compiler.node.ATryStm;
import dk.au.cs.java.compiler.node.ATypeStm;
import dk.au.cs.java.compiler.node.AWhileStm;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PSwitchLabel;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.NullType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.util.Types;
import dk.brics.util.collection.CollectionUtil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton visitor with a private constructor and no instance fields, so one instance serves
 * every method and recursion always goes through INSTANCE.
 */
public class StatementGenerator extends AbstractQuestionGenerator<Context> {
    public static final StatementGenerator INSTANCE = new StatementGenerator();

    private StatementGenerator() {
    }

    @Override
    public void caseATryStm(ATryStm node, Context context) {
        Token token = node.getToken();
        final CommandBlock tryBlock = new CommandBlock(token, context);
        final CommandBlock nextBlock = new CommandBlock(token, context);

        // A LinkedHashMap keeps the catch clauses in source order, so the exception edges at the
        // loop below are added in that same order.
        Map<Type, CommandBlock> catchBlockMap = new LinkedHashMap<Type, CommandBlock>();
        for (ACatchClause catchClause : node.getCatchClause()) {
            CommandBlock commandBlock = new CommandBlock(catchClause.getToken(), context);
            catchBlockMap.put(catchClause.getParameter().getLocal().getType(), commandBlock);
        }
        // The handlers are pushed before the try body is generated, so exception edges from the
        // body can reach them. The map is popped right after the try body, so an exception thrown
        // in a catch or finally body goes to an enclosing handler, not to this try's own.
        context.pushCatchBlockMap(catchBlockMap);

        // Without a finally clause, finallyBlock is simply nextBlock, so the try and catch bodies
        // link straight to the join point.
        CommandBlock finallyBlock = nextBlock;
        AFinallyClause finallyClause = node.getFinallyClause();
        if (finallyClause != null) {
            finallyBlock = new CommandBlock(finallyClause.getToken(), context);
            // The finally clause stays registered while the try and catch bodies are generated,
            // and it is popped before its own body is generated.
            context.pushFinally(node.getFinallyClause());
        }

        // generate code for try block; each catch block can be entered before any of it has run
        context.continueBlock(tryBlock);
        // These edges leave tryBlock itself, before any body command exists, so every handler is
        // reachable even when the body throws at its first command.
        for (Type type : catchBlockMap.keySet()) {
            context.addExceptionEdge(type);
        }
        // A fresh block holds the body, so tryBlock carries only the handler edges and no body
        // commands.
        context.continueBlock(new CommandBlock(token, context));
        node.getTryClause().getBlock().apply(INSTANCE, context);
        context.popCatchBlockMap();
        // Normal completion of the try body goes to the finally block, or to nextBlock when there
        // is no finally clause.
        context.linkBlock(finallyBlock);

        // generate code for catch blocks
        for (ACatchClause catchClause : node.getCatchClause()) {
            Local parameter = catchClause.getParameter().getLocal();
            // The catch parameter is registered before its block starts, so the catch body can use
            // it as a local.
            context.addLocal(parameter);
            // The catch block is found by the parameter's type, the same key it was stored under
            // when the map was filled.
            context.startBlock(catchBlockMap.get(parameter.getType()));
            catchClause.getBlock().apply(INSTANCE, context);
            context.linkBlock(finallyBlock);
        }

        // generate code for finally block
        if (finallyClause != null) {
            context.popFinally();
            // The finally body is entered only through the links made above from the end of the
            // try body and each catch body.
            context.startBlock(finallyBlock);
            finallyClause.getBlock().apply(INSTANCE, context);
            context.linkBlock(nextBlock);
        }

        // All paths join here, and generation of the following statements continues in nextBlock.
        context.startBlock(nextBlock);
    }

    @Override
    public void caseAConstructorInvocationStm(AConstructorInvocationStm node, Context context) {
        // The qualifying prefix, if present, is evaluated first and becomes the first argument,
        // followed by the explicit arguments in source order.
        List<Variable> arguments = new LinkedList<Variable>();

        if (node.getPrefix() != null) {
            arguments.add(node.getPrefix().apply(VariableGenerator.INSTANCE, context));
        }

        for (PExp argument : node.getArguments()) {
            arguments.add(argument.apply(VariableGenerator.INSTANCE, context));
        }

        switch (node.getTarget().kindPPrimary()) {
            case THIS:
                // call this
                context.addCommand(new ConstructorInvocation(node.getToken(), context,
                        context.getEntryPoint().getThisVariable(), node.getConstructor(), arguments));
                break;
            case SUPER:
                // call super
                context.addCommand(new ConstructorInvocation(node.getToken(), context,
                        context.getEntryPoint().getThisVariable(), node.getConstructor(), arguments));

                // After super(...) the instance initializers run in declaration order: non-static
                // field initializers and initializer blocks, interleaved as they appear among the
                // members. If no enclosing type declaration is found, nothing is added.
                PTypeDecl typeDecl = node.getAncestor(PTypeDecl.class);
                if (typeDecl != null) {
                    for (PDecl decl : typeDecl.getMembers()) {
                        if (decl instanceof AFieldDecl) {
                            AFieldDecl fieldDecl = (AFieldDecl)decl;
                            if (!fieldDecl.getField().isStatic()) {
                                CFGUtil.createFieldInit(context, fieldDecl);
                            }
                        }
                        if (decl instanceof AInitDecl) {
                            AInitDecl initDecl = (AInitDecl)decl;
                            initDecl.getBlock().apply(INSTANCE, context);
                        }
                    }
                }
                break;
            default:
                // Only THIS and SUPER are valid targets here, so any other primary kind is an
                // internal error.
                throw new InternalCompilerError("Unexpected constructor invocation target: " + node.getTarget().getClass().getSimpleName());
        }
    }

    /**
     * A local type declaration produces no commands.
     */
    @Override
    public void caseATypeStm(ATypeStm node, Context context) {
    }

    /**
     * An empty statement produces no commands.
     */
    @Override
    public void caseAEmptyStm(AEmptyStm node, Context context) {
    }

    @Override
    public void caseAExpStm(AExpStm node, Context context) {
        // The expression is dispatched back into this visitor. Its assignment, new, method
        // invocation, pre/post and list cases emit the commands for the kinds of expression that
        // may stand as statements.
        node.getExp().apply(INSTANCE, context);
    }

    @Override
    public void caseAIfStm(AIfStm node, Context context) {
        Token token = node.getToken();
        PExp cond = node.getCondition();
        PStm ifStm = node.getIfStm();
        PStm elseStm = node.getElseStm();

        // With an else branch there are three distinct blocks. The condition jumps to trueBlock or
        // falseBlock, the then branch links to nextBlock, and the else branch continues into it.
        if (elseStm != null) {
            // if with else
            CommandBlock trueBlock = new CommandBlock(token, context);
            CommandBlock falseBlock = new CommandBlock(token, context);
            CommandBlock nextBlock = new CommandBlock(token, context);

            // jump according to condition
            ConditionContext conditionContext = new ConditionContext(context, new TrueFalseBlocks(trueBlock, falseBlock), false);
            cond.apply(ConditionGenerator.INSTANCE, conditionContext);

            // generate code for true case
            context.startBlock(trueBlock);
            ifStm.apply(INSTANCE, context);
            context.linkBlock(nextBlock);

            // generate code for false case
            context.startBlock(falseBlock);
            elseStm.apply(INSTANCE, context);

            context.continueBlock(nextBlock);
        } else {
            // only if statement
            CommandBlock trueBlock = new CommandBlock(token, context);
            CommandBlock falseBlock = new CommandBlock(token, context);
            // Without an else branch the false target is the join point itself. For example, in
            // `if (c) x++;` a false c goes directly to the block where the following statement is
            // generated.
            CommandBlock nextBlock = falseBlock;

            // jump according to condition
            ConditionContext conditionContext = new ConditionContext(context, new TrueFalseBlocks(trueBlock, falseBlock), false);
            cond.apply(ConditionGenerator.INSTANCE, conditionContext);

            // generate true case
            context.startBlock(trueBlock);
            ifStm.apply(INSTANCE, context);

            context.continueBlock(nextBlock);
        }
    }

    @Override
    public void caseAReturnStm(AReturnStm node, Context context) {
        PExp exp = node.getExp();
        if (exp != null) {
            // The return value is evaluated before insertBranch, so its commands run ahead of
            // anything insertBranch places on the way out.
            Variable variable = exp.apply(VariableGenerator.INSTANCE, context);

            context.insertBranch(node.getToken(), null, null);
            // read result into exit variable
            context.addCommand(new Read(node.getToken(), context, context.getExitPoint().getExitVariable(), variable));
            // return result
            context.addCommand(new ValueReturn(node, context, variable));
        } else {
            context.insertBranch(node.getToken(), null, null);
            // return without value
            context.addCommand(new VoidReturn(node, context));
        }

        // add edge to exit node
        context.addExitEdge();
    }

    @Override
    public void caseAAssignExp(AAssignExp node, Context context) {
        CFGUtil.handleAssignment(node, context);
    }

    @Override
    public void caseANewPrimary(ANewPrimary node, Context context) {
        CFGUtil.handleNew(node, context);
    }

    @Override
    public void caseAMethodInvocationPrimary(AMethodInvocationPrimary node, Context context) {
        context.addCommand(CFGUtil.handleMethodInvocation(node, context));
    }

    @Override
    public void caseAPreExp(APreExp node, Context context) {
        CFGUtil.handlePreExp(node, context);
    }

    @Override
    public void caseAPostExp(APostExp node, Context context) {
        CFGUtil.handlePostExp(node, context);
    }

    @Override
    public void caseALocalDeclStm(ALocalDeclStm node, Context context) {
        Local local = node.getLocalDecl().getLocal();
        // register local in context
        context.addLocal(local);

        // mark local as declared
        context.addCommand(new LocalDecl(node, node.getToken(), context, local));

        // evaluate init if present
        if (node.getInit() != null) {
            // The initializer's value is computed first, then written to the local through a
            // LocalValue lvalue.
            Variable init = node.getInit().apply(VariableGenerator.INSTANCE, context);

            LValue lvalue = new LocalValue(node.getToken(), local);
            context.addCommand(new Write(node.getToken(), context, lvalue, init));
        }
    }

    @Override
    public void caseABlock(ABlock node, Context context) {
        // Statements are generated in order, each continuing from whatever block the previous one
        // left open.
        for (PStm stm : node.getStatements()) {
            stm.apply(INSTANCE, context);
        }

        // After the block, the locals declared in it are removed from the context, so later
        // statements cannot see them.
        for (Local local : node.getLocalEnv().values()) {
            context.removeLocal(local);
        }
    }

    @Override
    public void caseABlockStm(ABlockStm node, Context context) {
        node.getBlock().apply(INSTANCE, context);
    }

    @Override
    public void caseAThrowStm(AThrowStm node, Context context) {
        // The thrown value is evaluated first, so any exceptions raised while evaluating it come
        // before the Throw command.
        Variable value = node.getExp().apply(VariableGenerator.INSTANCE, context);
        context.addCommand(new Throw(node, context, value));
        // The exception edge uses the static type of the thrown expression; throw null throws a
        // NullPointerException.
        Type type = node.getExp().getType();
        context.addExceptionEdge(type instanceof NullType ? ClassEnvironment.lookupBinaryName("java.lang.NullPointerException").getSelfType() : type);
        // Nothing follows a throw in this block, so it is ended; any following statement starts in
        // a new block.
        context.endBlock();
    }

    @Override
    public void caseAWhileStm(AWhileStm node, Context context) {
        Token token = node.getToken();
        // Layout: conditionBlock evaluates the test and goes to loopBlock when true or endBlock
        // when false; loopBlock links back to conditionBlock.
        CommandBlock conditionBlock = new CommandBlock(token, context);
        CommandBlock loopBlock = new CommandBlock(token, context);
        CommandBlock endBlock = new CommandBlock(token, context);

        // block where continue jumps to
        context.setContinueBlock(node, conditionBlock);
        // block where break jumps to
        context.setBreakBlock(node, endBlock);

        // evaluate condition
        context.continueBlock(conditionBlock);
        node.getCondition().apply(ConditionGenerator.INSTANCE,
                new ConditionContext(context, new TrueFalseBlocks(loopBlock, endBlock), false));

        // generate body of loop
        context.startBlock(loopBlock);
        node.getBodyStm().apply(INSTANCE, context);

        // loop back to condition
        context.linkBlock(conditionBlock);

        context.startBlock(endBlock);
        context.clearContinueBlock(node);
        context.clearBreakBlock(node);
    }

    @Override
    public void caseADoStm(ADoStm node, Context context) {
        Token token = node.getToken();
        CommandBlock conditionBlock = new CommandBlock(token, context);
        CommandBlock loopBlock = new CommandBlock(token, context);
        CommandBlock endBlock = new CommandBlock(token, context);

        // block where continue jumps to
        context.setContinueBlock(node, conditionBlock);
        // block where break jumps to
        context.setBreakBlock(node, endBlock);

        // always loop at least once
        context.continueBlock(loopBlock);
        node.getBodyStm().apply(INSTANCE, context);

        // evaluate condition
        context.continueBlock(conditionBlock);
        node.getCondition().apply(ConditionGenerator.INSTANCE,
                new ConditionContext(context, new TrueFalseBlocks(loopBlock, endBlock), false));

        context.startBlock(endBlock);
        context.clearContinueBlock(node);
        context.clearBreakBlock(node);
    }

    @Override
    public void caseAForStm(AForStm node, Context context) {
        Token token = node.getToken();
        CommandBlock conditionBlock = new CommandBlock(token, context);
        CommandBlock updateBlock = new CommandBlock(token, context);
        CommandBlock loopBlock = new CommandBlock(token, context);
        CommandBlock endBlock = new CommandBlock(token, context);

        // block where continue jumps to
        context.setContinueBlock(node, updateBlock);
        // block where break jumps to
        context.setBreakBlock(node, endBlock);

        // init loop variables
        for (PStm init : node.getInit()) {
            init.apply(INSTANCE, context);
        }

        // evaluate condition
        context.continueBlock(conditionBlock);
        node.getCondition().apply(ConditionGenerator.INSTANCE,
                new ConditionContext(context, new TrueFalseBlocks(loopBlock, endBlock), false));

        // generate body of loop
        context.startBlock(loopBlock);
        node.getBodyStm().apply(INSTANCE, context);

        // generate update code
        context.continueBlock(updateBlock);
        node.getUpdate().apply(INSTANCE, context);

        // loop back to condition
        context.linkBlock(conditionBlock);

        context.clearContinueBlock(node);
        context.clearBreakBlock(node);

        context.startBlock(endBlock);
        // Locals declared in the for header are removed only after the whole loop, because the
        // condition, update and body all use them.
        for (Local local : node.getLocalEnv().values()) {
            context.removeLocal(local);
        }
    }

    @Override
    public void caseAAssertStm(AAssertStm node, Context context) {
        Token token = node.getToken();
        // The condition's true target is nextBlock, so a passing assertion simply continues; only
        // a false result reaches the block that builds and throws the error.
        CommandBlock falseBlock = new CommandBlock(token, context);
        CommandBlock nextBlock = new CommandBlock(token, context);

        // check condition
        node.getFirst().apply(ConditionGenerator.INSTANCE,
                new ConditionContext(context, new TrueFalseBlocks(nextBlock, falseBlock), false));

        // condition is false case
        context.startBlock(falseBlock);

        // A synthetic variable holds the new AssertionError between its construction and the
        // Throw.
        Variable newVariable = new SyntheticVariable(node.getToken());
        ClassOrInterface javaLangAssertionError = ClassEnvironment.getJavaLangAssertionError();
        if (node.getSecond() != null) {

            // find constructor to call
            Constructor constructor;
            // The constructor is chosen by the descriptor that matches the message type. byte and
            // short share the int constructor, and null and reference messages use the Object one.
            // For example, `assert ok : 'x'` selects "(C)V".
            switch (node.getSecond().getType().kindType()) {
                case BOOLEAN:
                    constructor = javaLangAssertionError.getConstructor("(Z)V");
                    break;
                case CHAR:
                    constructor = javaLangAssertionError.getConstructor("(C)V");
                    break;
                case BYTE:
                case SHORT:
                case INT:
                    constructor = javaLangAssertionError.getConstructor("(I)V");
                    break;
                case LONG:
                    constructor = javaLangAssertionError.getConstructor("(J)V");
                    break;
                case FLOAT:
                    constructor = javaLangAssertionError.getConstructor("(F)V");
                    break;
                case DOUBLE:
                    constructor = javaLangAssertionError.getConstructor("(D)V");
                    break;
                case NULL:
                case REFERENCE:
                    constructor = javaLangAssertionError.getConstructor("(Ljava/lang/Object;)V");
                    break;
                default:
                    throw new InternalCompilerError("Unexpected assert message type: " + node.getSecond().getType().kindType());
            }

            // evaluate message
            Variable variable = node.getSecond().apply(VariableGenerator.INSTANCE, context);
            // CreateNew builds the allocation and constructor call, and the Read copies the
            // resulting object into the synthetic variable.
            context.addCommand(new Read(token, context, newVariable,
                    CFGUtil.createNew(node, token, context, constructor, javaLangAssertionError, Collections.singletonList(variable))));
        } else {
            // call empty constructor
            Constructor constructor = javaLangAssertionError.getConstructor("()V");
            context.addCommand(new Read(token, context, newVariable,
                    CFGUtil.createNew(node, token, context, constructor, javaLangAssertionError, Collections.<Variable>emptyList())));
        }

        // throw exception
        context.addCommand(new Throw(node, token, context, newVariable));

        // add exception edge
        context.addExceptionEdge(ClassEnvironment.getJavaLangAssertionError());

        // The failing block ends after the throw, and generation resumes in nextBlock on the
        // passing path.
        context.endBlock();
        context.startBlock(nextBlock);
    }

    @Override
    public void caseASwitchStm(ASwitchStm node, Context context) {
        Token token = node.getToken();
        // The scrutinee is evaluated once, and every switch edge below tests this same variable.
        Variable variable = node.getExp().apply(VariableGenerator.INSTANCE, context);

        // add switch instruction
        context.addCommand(new Switch(token, context, variable));

        // Enum switches label their edges with enum fields, and all other switches with
        // compile-time constant values.
        boolean isEnumType = Types.isEnumType(node.getExp().getType());

        // maps switch block to command block
        Map<ASwitchBlockStm, CommandBlock> switchMap = new LinkedHashMap<ASwitchBlockStm, CommandBlock>();

        // default block
        CommandBlock defaultBlock = null;

        CommandBlock endBlock = new CommandBlock(token, context);

        // set of all constants handled
        Set<SwitchInfo.SwitchConstant> allConstants = CollectionUtil.newSet();

        // Each switch block gets its own command block and an edge marked true that lists the case
        // constants of its labels.
        for (ASwitchBlockStm stm : node.getStatements()) {
            CommandBlock switchBlock = new CommandBlock(token, context);
            switchMap.put(stm, switchBlock);

            // set of constants for each block
            Set<SwitchInfo.SwitchConstant> constants = CollectionUtil.newSet();

            for (PSwitchLabel label : stm.getLabels()) {
                switch (label.kindPSwitchLabel()) {
                    case CASE:
                        PExp caseExp = ((ACaseSwitchLabel)label).getConstant();
                        if (isEnumType) {
                            try {
                                // An enum case label is expected as a field access wrapped in a
                                // primary expression; any other shape makes the cast fail, which
                                // is reported as an internal error.
                                AFieldAccessPrimary primary = (AFieldAccessPrimary)((APrimaryExp)caseExp).getPrimary();
                                Field field = primary.getField();
                                constants.add(new SwitchInfo.EnumConstant(field));
                            } catch (ClassCastException e) {
                                throw new InternalCompilerError("Unexpected enum constant exp: " + caseExp);
                            }
                        } else {
                            // The constant value of the case expression is taken directly from the
                            // expression.
                            constants.add(new SwitchInfo.PrimitiveConstant(caseExp.getConstant()));
                        }
                        break;
                    case DEFAULT:
                        // A block holding the default label also becomes the target of the default
                        // edge.
                        defaultBlock = switchBlock;
                        break;
                }
            }

            // A block whose only label is default gets no constant edge, so it is reached only
            // through the default edge or by fall-through.
            if (!constants.isEmpty()) {
                // create switch edge for block
                context.addSwitchEdge(switchBlock, variable, constants, true);
            }

            allConstants.addAll(constants);
        }

        // Without a default label, values that match no case go straight to endBlock.
        if (defaultBlock == null) {
            defaultBlock = endBlock;
        }

        // add edge for default block
        context.addSwitchEdge(defaultBlock, variable, allConstants, false);

        // The block holding the Switch command is ended, so its only successors are the switch
        // edges.
        context.endBlock();

        // The break target is set only after all edges exist and before any sub-statement is
        // generated.
        context.setBreakBlock(node, endBlock);

        // generate sub-statements
        for (ASwitchBlockStm stm : node.getStatements()) {
            CommandBlock switchBlock = switchMap.get(stm);
            // Each switch block is entered by continuing from the previous one, which gives
            // fall-through when a block does not end with break or another jump.
            context.continueBlock(switchBlock);

            for (PStm subStm : stm.getStatements()) {
                subStm.apply(INSTANCE, context);
            }
        }

        // The last switch block falls into endBlock, the same block that break and the missing
        // default lead to.
        context.continueBlock(endBlock);

        // Locals declared in any switch block stay in scope across the whole switch body and are
        // removed only here.
        for (Local local : node.getLocalEnv().values()) {
            context.removeLocal(local);
        }
    }

    @Override
    public void caseAListStm(AListStm node, Context context) {
        // The expressions of the list are generated one after another in source order.
        for (PExp exp : node.getExps()) {
            exp.apply(INSTANCE, context);
        }
    }

    @Override
    public void caseALabelStm(ALabelStm node, Context context) {
        Token token = node.getToken();

        // Both blocks are keyed by the label node, so break or continue aimed at this label finds
        // its blocks through the context.
        CommandBlock continueBlock = new CommandBlock(token, context);
        CommandBlock breakBlock = new CommandBlock(token, context);

        context.setContinueBlock(node, continueBlock);
        context.setBreakBlock(node, breakBlock);

        // The labelled statement begins in continueBlock, and breakBlock follows it directly, so a
        // break lands right after the statement.
        context.continueBlock(continueBlock);

        node.getStm().apply(INSTANCE, context);

        context.continueBlock(breakBlock);

        context.clearContinueBlock(node);
        context.clearBreakBlock(node);
    }

    @Override
    public void caseABreakStm(ABreakStm node, Context context) {
        // The target block is looked up by the break's target node; insertBranch gets the same
        // target before the jump is linked.
        context.insertBranch(node.getToken(), node.getBreakTarget(), context.getBreakBlock(node.getBreakTarget()));
        context.linkBlock(context.getBreakBlock(node.getBreakTarget()));
    }

    @Override
    public void caseAContinueStm(AContinueStm node, Context context) {
        // The continue target's block is looked up the same way: the current block gets
        // insertBranch and then a link to that block.
        context.insertBranch(node.getToken(), node.getContinueTarget(), context.getContinueBlock(node.getContinueTarget()));
        context.linkBlock(context.getContinueBlock(node.getContinueTarget()));
    }

    @Override
    public void caseASynchronizedStm(ASynchronizedStm node, Context context) {
        Token token = node.getToken();
        CommandBlock catchBlock = new CommandBlock(token, context);
        CommandBlock endBlock = new CommandBlock(token, context);

        // The monitor expression is evaluated once, and the same variable is used for the
        // MonitorEnter and for both MonitorExit commands.
        Variable monitor = node.getMonitor().apply(VariableGenerator.INSTANCE, context);

        // add command to enter monitor
        context.addCommand(new MonitorEnter(node, context, monitor));

        // remember current monitor
        context.pushMonitor(node, monitor);

        ClassOrInterface throwable = ClassEnvironment.getJavaLangThrowable();
        // A Throwable handler covers the whole body, so any exception raised inside it goes to
        // catchBlock, where the monitor is released.
        context.pushCatchBlockMap(Collections.singletonMap(throwable, catchBlock));

        node.getBlock().apply(INSTANCE, context);

        // pop throwable catch
        context.popCatchBlockMap();

        // pop current monitor
        context.popMonitor(node);

        // With IFDEF, completion is a set of configurations. A non-empty set means the body
        // completes normally under at least one configuration. Only then is the monitor exited on
        // the normal path.
        if (Main.FLAGS.contains(Flags.IFDEF)) {
            if (!node.getBlock().getCompletesSet().isEmpty()) {
                // add command to exit monitor
                context.addCommand(new MonitorExit(node, context, monitor));
            }
        } else {
            // Without IFDEF, the normal-path MonitorExit is added only when the body can complete
            // normally.
            if (node.getBlock().getCompletes()) {
                // add command to exit monitor
                context.addCommand(new MonitorExit(node, context, monitor));
            }
        }
        // A body that cannot complete may still leave an open block, e.g. after a try statement.
        context.linkBlock(endBlock);

        // The catch path stores the exception in a synthetic variable, exits the monitor, and
        // rethrows the same value.
        context.startBlock(catchBlock);
        Variable variable = new SyntheticVariable(token);
        context.addCommand(new Catch(node, token, context, variable));
        // add command to exit monitor
        context.addCommand(new MonitorExit(node, context, monitor));
        context.addCommand(new Throw(node, token, context, variable));
        // add edge to throwable
        context.addExceptionEdge(throwable);

        context.endBlock();
        // Generation continues after the synchronized statement in endBlock, which only the normal
        // path reaches.
        context.startBlock(endBlock);
    }

    @Override
    public void caseAIfdefStm(AIfdefStm node, Context context) {
        // The bodies follow each other: the points of a body are active in its configurations only,
        // and the other configurations pass them unchanged. Around a body that cannot complete, the
        // configurations that skip it go through a dead point of the body's configurations.
        IfDefVarSet varSet = context.getVarSet().and(node.getVarSet());
        CommandBlock thenBlock = new CommandBlock(node.getToken(), context);
        CommandBlock nextBlock = new CommandBlock(node.getToken(), context);
        context.continueBlock(thenBlock);
        node.getThenBody().apply(INSTANCE, new IfdefContext(context, varSet));
        // Whether the then body can complete is read as a configuration set; an empty set means no
        // configuration completes it.
        boolean thenCompletes = !node.getThenBody().getCompletesSet().isEmpty();
        if (node.getElseBody() != null) {
            IfDefVarSet elseSet = context.getVarSet().minus(node.getVarSet());
            CommandBlock elseBlock = new CommandBlock(node.getToken(), context);
            // The then body's normal end links to the else body, so the two bodies run in
            // sequence, each active only in its own configurations.
            context.linkBlock(elseBlock);
            if (!thenCompletes) {
                // When the then body cannot complete, its configurations still need a path onward.
                // A bypass leaves thenBlock through a dead point of varSet.
                addBypass(node.getToken(), context, thenBlock, elseBlock, varSet);
            }
            context.startBlock(elseBlock);
            node.getElseBody().apply(INSTANCE, new IfdefContext(context, elseSet));
            context.linkBlock(nextBlock);
            // The bypass around the else body is added only when the then body completes and the
            // else body does not.
            if (thenCompletes && node.getElseBody().getCompletesSet().isEmpty()) {
                addBypass(node.getToken(), context, elseBlock, nextBlock, elseSet);
            }
        } else {
            // Without an else body, the then body links straight to nextBlock.
            context.linkBlock(nextBlock);
            if (!thenCompletes) {
                // When the then body cannot complete and there is no else body, its bypass leads
                // to nextBlock instead of an else block.
                addBypass(node.getToken(), context, thenBlock, nextBlock, varSet);
            }
        }
        // Both bodies, and any bypasses, join at nextBlock, where the following statements are
        // generated.
        context.startBlock(nextBlock);
    }

    /**
     * Links the block to the target through a block holding a dead point of the given
     * configurations, whose edge is marked DEAD.
     */
    private static void addBypass(Token token, Context context, CommandBlock block, CommandBlock target, IfDefVarSet deadSet) {
        // The dead block is new, so it holds only the dead point, and its edges are the two
        // created below.
        CommandBlock deadBlock = new CommandBlock(token, context);
        // The dead point is built in an IfdefContext limited to deadSet, so it applies only to
        // those configurations.
        deadBlock.addCommand(new DeadPoint(token, new IfdefContext(context, deadSet), false));
        block.createOutgoingEdge(deadBlock);
        // Only the edge from the dead block to the target is marked DEAD; the edge into the dead
        // block stays unmarked.
        deadBlock.createOutgoingEdge(target).addInfo(EdgeInfos.DEAD);
    }
}
