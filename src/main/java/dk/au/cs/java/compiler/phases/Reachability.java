/*
 * Checks reachability for every initializer, constructor and method body: it marks which
 * statements are reached and whether each can complete normally. It then reports unreachable
 * statements, initializers that cannot complete and missing returns. Where a void method or
 * constructor body can complete, it appends an implicit return. With the IFDEF flag, the set-based
 * visitor records, per statement, the set of configurations in which it is reached and completes;
 * otherwise the boolean visitor records plain flags. The in-methods analyse a whole body when the
 * traversal enters its declaration, and defaultOutPStm reads the stored results afterwards as it
 * leaves each statement.
 */
package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Flags;
import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.analysis.Analysis;
import dk.au.cs.java.compiler.analysis.AnalysisAdapter;
import dk.au.cs.java.compiler.analysis.Question;
import dk.au.cs.java.compiler.analysis.QuestionAdapter;
import dk.au.cs.java.compiler.ifdef.IfDefVarSet;
import dk.au.cs.java.compiler.node.AAssertStm;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABlockStm;
import dk.au.cs.java.compiler.node.ABreakStm;
import dk.au.cs.java.compiler.node.ACatchClause;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AConstructorInvocationStm;
import dk.au.cs.java.compiler.node.AContinueStm;
import dk.au.cs.java.compiler.node.ADefaultSwitchLabel;
import dk.au.cs.java.compiler.node.ADoStm;
import dk.au.cs.java.compiler.node.AEmptyStm;
import dk.au.cs.java.compiler.node.AEnhancedForStm;
import dk.au.cs.java.compiler.node.AExpStm;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AIfStm;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.AInitDecl;
import dk.au.cs.java.compiler.node.ALabelStm;
import dk.au.cs.java.compiler.node.AListStm;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.AReturnStm;
import dk.au.cs.java.compiler.node.AStaticInitDecl;
import dk.au.cs.java.compiler.node.ASwitchBlockStm;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.ASynchronizedStm;
import dk.au.cs.java.compiler.node.AThrowStm;
import dk.au.cs.java.compiler.node.ATryStm;
import dk.au.cs.java.compiler.node.ATypeStm;
import dk.au.cs.java.compiler.node.AWhileStm;
import dk.au.cs.java.compiler.node.EType;
import dk.au.cs.java.compiler.node.IReachable;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PSwitchLabel;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.util.ASTCreator;

/**
 * Checks that all statements are reachable and that
 * methods that should return a value do so.
 *
 * Works with both ifdef and non-ifdef sources.
 */
public class Reachability extends AbstractPhase {

  /**
   * The question argument is the set of configurations in which the visited node is reached. Each
   * case stores the set in which the node completes normally, and the enclosing case reads that
   * set back.
   */
  private static class ReachabilityAnalysisIfDefAware extends QuestionAdapter<IfDefVarSet> {

    /**
     * Any statement kind without its own case fails loudly here rather than getting a guessed
     * completes set.
     */
    @Override
    public void defaultPStm(PStm node, IfDefVarSet reachableSet) {
      throw new InternalCompilerError("Unsupported node type in reachability: "
          + node.getClass().getSimpleName());
    }

    /**
     * A node is analysed only on its first visit, while no reachable set is stored; the first set
     * wins. Even an empty set is stored, which marks the node as visited and lets defaultOutPStm
     * see that it is reached nowhere.
     */
    private void reach(IReachable node, IfDefVarSet reachableSet) {
      if (node.getReachableSet() == null) {
        node.setReachableSet(reachableSet);
        node.apply(this, reachableSet);
      }
    }

    @Override
    public void caseABlock(ABlock node, IfDefVarSet reachableSet) {
      // Threads the configurations through the statements: each statement is reached where the
      // previous one completes. For example, after an unconditional return the set becomes empty,
      // and every later statement is still visited with the empty set, so each gets a set.
      IfDefVarSet completes = reachableSet;
      for (PStm stm : node.getStatements()) {
        // Must run before reach, comparing where the block is reached with where this statement is
        // reached.
        checkPartlyReachable(stm, reachableSet, completes);
        reach(stm, completes);
        completes = stm.getCompletesSet();
      }
      // An empty block completes wherever it is reached.
      node.setCompletesSet(completes);
    }

    @Override
    public void caseABlockStm(ABlockStm node, IfDefVarSet reachableSet) {
      reach(node.getBlock(), reachableSet);
      // A block statement completes exactly where its block completes.
      node.setCompletesSet(node.getBlock().getCompletesSet());
    }

    @Override
    public void caseATypeStm(ATypeStm node, IfDefVarSet reachableSet) {
      // Declarations and other simple statements complete wherever they are reached.
      node.setCompletesSet(reachableSet);
    }

    @Override
    public void caseALocalDeclStm(ALocalDeclStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(reachableSet);
    }

    @Override
    public void caseAEmptyStm(AEmptyStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(reachableSet);
    }

    @Override
    public void caseALabelStm(ALabelStm node, IfDefVarSet reachableSet) {
      // The body is reached first so that the breaks inside it have their reachable sets before
      // they are read below.
      reach(node.getStm(), reachableSet);
      IfDefVarSet completes = IfDefVarSet.getEmptySet();
      // The labelled statement also completes wherever a break that targets this label is reached.
      completes = completes.or(node.getStm().getCompletesSet());

      for (ABreakStm breakStm : node.getBreakSource()) {
        completes = completes.or(breakStm.getReachableSet());
      }
      node.setCompletesSet(completes);
    }

    @Override
    public void caseAExpStm(AExpStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(reachableSet);
    }

    @Override
    public void caseAAssertStm(AAssertStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(reachableSet);
    }

    @Override
    public void caseASwitchStm(ASwitchStm node, IfDefVarSet reachableSet) {

      /* Find default and figure out whether the block of statements completes. */
      boolean containsDefault = false;
      // Every switch block is reached in the full set, since a matching label can jump straight to
      // it, regardless of whether the block before falls through.
      for (ASwitchBlockStm stm : node.getStatements()) {
        reach(stm, reachableSet);
        for (PSwitchLabel label : stm.getLabels()) {
          if (label instanceof ADefaultSwitchLabel) {
            containsDefault = true;
          }
        }
      }

      IfDefVarSet completes = IfDefVarSet.getEmptySet();

      if (!node.getStatements().isEmpty()) {
        /* The switch completes where its last block completes */
        completes = completes.or(node.getStatements().getLast().getCompletesSet());
      }

      // An empty switch, or one without a default label, can skip all blocks, so it completes
      // wherever it is reached.
      if (node.getStatements().isEmpty()) {
        completes = completes.or(reachableSet);
      }

      if (!containsDefault) {
        completes = completes.or(reachableSet);
      }

      // Reached breaks that leave the switch add their configurations to where it completes.
      for (ABreakStm breakStm : node.getBreakSource()) {
        completes = completes.or(breakStm.getReachableSet());
      }
      node.setCompletesSet(completes);
    }

    @Override
    public void caseASwitchBlockStm(ASwitchBlockStm node, IfDefVarSet reachableSet) {
      // A block with neither labels nor statements completes nowhere, so as the last block it adds
      // nothing to the switch.
      if (node.getStatements().isEmpty() && node.getLabels().isEmpty()) {
        node.setCompletesSet(IfDefVarSet.getEmptySet());
        return;
      }

      // Same threading as caseABlock, starting from where the switch is reached.
      IfDefVarSet completes = reachableSet;
      for (PStm stm : node.getStatements()) {
        checkPartlyReachable(stm, reachableSet, completes);
        reach(stm, completes);
        completes = stm.getCompletesSet();
      }
      node.setCompletesSet(completes);
    }

    /**
     * Reports a statement of a block that is reached in some configurations but not in all
     * configurations of the model where the block is; an #ifdef without else only counts where its
     * condition holds. A statement reached in no configuration is reported by defaultOutPStm.
     */
    private static void checkPartlyReachable(PStm stm, IfDefVarSet blockSet, IfDefVarSet reachableSet) {
      // Example: the block is reached in configurations {A,B}, but an earlier #ifdef B return
      // leaves only {A} for this statement; then unreachable is {B} limited to the model.
      IfDefVarSet unreachable = blockSet.minus(reachableSet).and(IfDefVarSet.getModel());
      // The body of an #ifdef without else exists only where its condition holds, so being
      // unreachable outside it does not matter.
      if (stm instanceof AIfdefStm && ((AIfdefStm) stm).getElseBody() == null) {
        unreachable = unreachable.and(((AIfdefStm) stm).getVarSet());
      }
      // When reachableSet is empty the statement is reached nowhere, and defaultOutPStm reports it
      // instead, so it is not reported twice.
      if (!reachableSet.isEmpty() && !unreachable.isEmpty()) {
        Errors.error(ErrorType.REACHABILITY, stm.getToken(), "Unreachable statement in configuration " + unreachable, false);
      }
    }

    @Override
    public void caseAWhileStm(AWhileStm node, IfDefVarSet reachableSet) {
      Constant constant = node.getCondition().getConstant();
      if (constant.isConstant()) {
        // A constant true loop exits only through a reached break; with none, it completes in no
        // configuration.
        if (constant.getValue() == Boolean.TRUE) {
          reach(node.getBodyStm(), reachableSet);
          IfDefVarSet completes = IfDefVarSet.getEmptySet();

          for (ABreakStm breakStm : node.getBreakSource()) {
            completes = completes.or(breakStm.getReachableSet());
          }
          node.setCompletesSet(completes);
        } else {
          // With a constant false condition the body is reached in no configuration, so its
          // statements are reported as unreachable.
          reach(node.getBodyStm(), IfDefVarSet.getEmptySet());
          node.setCompletesSet(reachableSet);
        }
      } else {
        // A loop with a non-constant condition may stop at any test, so it completes wherever it
        // is reached.
        reach(node.getBodyStm(), reachableSet);
        node.setCompletesSet(reachableSet);
      }
    }

    @Override
    public void caseADoStm(ADoStm node, IfDefVarSet reachableSet) {
      // The body always runs once, so it is reached in the full set before the condition is looked
      // at.
      reach(node.getBodyStm(), reachableSet);
      Constant constant = node.getCondition().getConstant();
      // As with while(true), only reached breaks let the loop complete.
      if (constant.isConstant() && constant.getValue() == Boolean.TRUE) {
        IfDefVarSet completes = IfDefVarSet.getEmptySet();
        for (ABreakStm breakStm : node.getBreakSource()) {
          completes = completes.or(breakStm.getReachableSet());
        }
        node.setCompletesSet(completes);
      } else {
        // The condition of a do loop runs after the body completes or after a continue, so the
        // loop can complete through either, as well as through a break. Continues that name the
        // enclosing label are recorded on the ALabelStm, not on the loop, so they are added
        // separately.
        IfDefVarSet completes = node.getBodyStm().getCompletesSet();
        for (AContinueStm continueStm : node.getContinueSource()) {
          completes = completes.or(continueStm.getReachableSet());
        }
        for (ABreakStm breakStm : node.getBreakSource()) {
          completes = completes.or(breakStm.getReachableSet());
        }
        if (node.parent() instanceof ALabelStm) {
          for (AContinueStm continueStm : ((ALabelStm) node.parent()).getContinueSource()) {
            completes = completes.or(continueStm.getReachableSet());
          }
        }
        node.setCompletesSet(completes);
      }
    }

    @Override
    public void caseAForStm(AForStm node, IfDefVarSet reachableSet) {
      // The init statements run once, in order, before the condition, so they are reached in the
      // full set.
      for (PStm stm : node.getInit()) {
        reach(stm, reachableSet);
      }

      Constant constant = node.getCondition().getConstant();
      if (constant.isConstant()) {
        if (constant.getValue() == Boolean.TRUE) {
          // The update runs after the body, so in the constant true and non-constant cases it is
          // reached in the same set as the body.
          reach(node.getBodyStm(), reachableSet);
          reach(node.getUpdate(), reachableSet);
          IfDefVarSet completes = IfDefVarSet.getEmptySet();

          for (ABreakStm breakStm : node.getBreakSource()) {
            completes = completes.or(breakStm.getReachableSet());
          }
          node.setCompletesSet(completes);
        } else {
          // A constant false condition means neither the body nor the update ever runs.
          reach(node.getBodyStm(), IfDefVarSet.getEmptySet());
          reach(node.getUpdate(), IfDefVarSet.getEmptySet());
          node.setCompletesSet(reachableSet);
        }
      } else {
        reach(node.getBodyStm(), reachableSet);
        reach(node.getUpdate(), reachableSet);
        node.setCompletesSet(reachableSet);
      }
    }

    @Override
    public void caseAEnhancedForStm(AEnhancedForStm node, IfDefVarSet reachableSet) {
      // The body of an enhanced for may run zero times, so the loop completes wherever it is
      // reached.
      reach(node.getBodyStm(), reachableSet);
      node.setCompletesSet(reachableSet);
    }

    @Override
    public void caseABreakStm(ABreakStm node, IfDefVarSet reachableSet) {
      // Jump statements never complete normally. Their reachable sets are read by the statement
      // they leave or by the method end.
      node.setCompletesSet(IfDefVarSet.getEmptySet());
    }

    @Override
    public void caseAContinueStm(AContinueStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(IfDefVarSet.getEmptySet());
    }

    @Override
    public void caseAReturnStm(AReturnStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(IfDefVarSet.getEmptySet());
    }

    @Override
    public void caseAThrowStm(AThrowStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(IfDefVarSet.getEmptySet());
    }

    @Override
    public void caseASynchronizedStm(ASynchronizedStm node, IfDefVarSet reachableSet) {
      reach(node.getBlock(), reachableSet);
      node.setCompletesSet(node.getBlock().getCompletesSet());
    }

    @Override
    public void caseATryStm(ATryStm node, IfDefVarSet reachableSet) {
      // Each catch clause and the finally block are reached in the full set, since an exception
      // can occur anywhere in the try block.
      reach(node.getTryClause(), reachableSet);

      for (ACatchClause catchClause : node.getCatchClause()) {
        reach(catchClause.getBlock(), reachableSet);
      }
      if (node.getFinallyClause() != null) {
        reach(node.getFinallyClause().getBlock(), reachableSet);
      }
      IfDefVarSet tryCatchCompletes = node.getTryClause().getBlock().getCompletesSet();
      for (ACatchClause catchClause : node.getCatchClause()) {
        tryCatchCompletes = tryCatchCompletes.or(catchClause.getBlock().getCompletesSet());
      }
      IfDefVarSet finallyCompletes = reachableSet;
      if (node.getFinallyClause() != null) {
        finallyCompletes = node.getFinallyClause().getBlock().getCompletesSet();
      }
      // Completes where the try block or some catch completes, and the finally block completes
      // too. Example: try {A}, catch {B}, finally {A,B,C} gives {A,B}. Without finally the second
      // factor is just where the try is reached.
      node.setCompletesSet(tryCatchCompletes.and(finallyCompletes));
    }

    @Override
    public void caseAIfStm(AIfStm node, IfDefVarSet reachableSet) {
      // Without an else the condition can be false, so the if completes wherever it is reached.
      if (node.getElseStm() == null) {
        reach(node.getIfStm(), reachableSet);
        node.setCompletesSet(reachableSet);
      } else {
        reach(node.getIfStm(), reachableSet);
        reach(node.getElseStm(), reachableSet);
        // With an else it completes wherever either branch completes.
        node.setCompletesSet(node.getIfStm().getCompletesSet().or(node.getElseStm().getCompletesSet()));
      }
    }

    @Override
    public void caseAListStm(AListStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(reachableSet);
    }

    @Override
    public void caseAConstructorInvocationStm(AConstructorInvocationStm node, IfDefVarSet reachableSet) {
      node.setCompletesSet(reachableSet);
    }

    @Override
    public void caseAIfdefStm(AIfdefStm node, IfDefVarSet reachableSet) {
      // The then body is reached only where the condition holds, and the else body only where it
      // fails. Example: reached in all configurations with condition X, then is reached where X
      // holds and else where X does not.
      IfDefVarSet active = reachableSet.and(node.getVarSet());
      IfDefVarSet inactive = reachableSet.and(node.getVarSet().not());
      reach(node.getThenBody(), active);
      if (node.getElseBody() != null) {
        reach(node.getElseBody(), inactive);
        node.setCompletesSet(node.getThenBody().getCompletesSet().or(node.getElseBody().getCompletesSet()));
      }
      else {
        // Without an else, the statement also completes wherever the condition fails, since
        // nothing is executed there.
        node.setCompletesSet(node.getThenBody().getCompletesSet().or(inactive));
      }
    }
  }

  /**
   * Both visitors are single shared instances. They keep no state of their own; all results are
   * stored on the nodes.
   */
  private static Analysis reachabilityAnalysis = new ReachabilityAnalysis();

  private static Question<IfDefVarSet> reachabilityAnalysisIfDefAware = new ReachabilityAnalysisIfDefAware();

  /**
   * Marks the appended return as reached so that the later check in defaultOutPStm does not report
   * it.
   */
  private static AReturnStm reach(AReturnStm stm) {
    stm.setReachable(true);
    return stm;
  }

  @Override
  public void inAInitDecl(AInitDecl node) {
    if (Main.FLAGS.contains(Flags.IFDEF)) {
      // Analysis starts in every configuration. Any configuration of the model outside the completes
      // set is one where the initializer cannot complete, and it is named in the message.
      node.getBlock().apply(reachabilityAnalysisIfDefAware, IfDefVarSet.getAll());
      IfDefVarSet completes = node.getBlock().getCompletesSet();
      if (!IfDefVarSet.getModel().minus(completes).isEmpty()) {
        Errors.error(ErrorType.REACHABILITY, node.getToken(),
          "Initializer does not complete normally in configuration " + IfDefVarSet.getModel().minus(completes), false);
      }
    } else {
      // Without ifdef support, the initializer is an error unless its block can complete.
      node.getBlock().apply(reachabilityAnalysis);
      if (!node.getBlock().getCompletes()) {
        Errors.error(ErrorType.REACHABILITY, node.getToken(),
          "Initializer does not complete normally", false);
      }
    }
  }

  @Override
  public void inAStaticInitDecl(AStaticInitDecl node) {
    if (Main.FLAGS.contains(Flags.IFDEF)) {
      // Same check as for instance initializers: every model configuration must let the block
      // complete.
      node.getBlock().apply(reachabilityAnalysisIfDefAware, IfDefVarSet.getAll());
      IfDefVarSet completes = node.getBlock().getCompletesSet();
      if (!IfDefVarSet.getModel().minus(completes).isEmpty()) {
        Errors.error(ErrorType.REACHABILITY, node.getToken(),
          "Initializer does not complete normally in configuration " + IfDefVarSet.getModel().minus(completes), false);
      }
    } else {
      node.getBlock().apply(reachabilityAnalysis);
      if (!node.getBlock().getCompletes()) {
        Errors.error(ErrorType.REACHABILITY, node.getToken(),
          "Initializer does not complete normally", false);
      }
    }
  }

  @Override
  public void inAConstructorDecl(AConstructorDecl node) {
    // Only declarations with a body are analysed.
    if (node.getBody() != null) {
      if (Main.FLAGS.contains(Flags.IFDEF)) {
        // A constructor is void, so where its body can complete it gets an implicit return and
        // never an error.
        node.getBody().getBlock().apply(reachabilityAnalysisIfDefAware, IfDefVarSet.getAll());
        IfDefVarSet completes = node.getBody().getBlock().getCompletesSet();
        if (!completes.isEmpty()) {
          // The return's reachable and completes sets are set directly, since reach never runs on
          // the new node. When the body completes in only some configurations, the return is
          // wrapped in an #ifdef on those configurations, so it is present only where it is
          // needed.
          ASTCreator creator = new ASTCreator(node.getToken(), true);
          PStm stm = creator.makeVoidReturnStm();
          stm.setReachableSet(completes);
          stm.setCompletesSet(IfDefVarSet.getEmptySet());
          if (!completes.isAll()) {
            stm = creator.makeIfdefStm(completes, stm);
            stm.setReachableSet(completes);
            stm.setCompletesSet(IfDefVarSet.getEmptySet());
          }
          node.getBody().getBlock().getStatements().addLast(stm);
        }
      } else {
        node.getBody().getBlock().apply(reachabilityAnalysis);
        // In boolean mode a constructor body that can complete gets a reached void return
        // appended.
        if (node.getBody().getBlock().getCompletes()) {
          ASTCreator creator = new ASTCreator(node.getToken(), true);
          node.getBody().getBlock().getStatements().addLast(reach(creator.makeVoidReturnStm()));
        }
      }
    }
  }

  @Override
  public void inAMethodDecl(AMethodDecl node) {
    if (node.getBody() != null) {
      if (Main.FLAGS.contains(Flags.IFDEF)) {
        node.getBody().getBlock().apply(reachabilityAnalysisIfDefAware, IfDefVarSet.getAll());
        IfDefVarSet completes = node.getBody().getBlock().getCompletesSet();
        // A body that completes in some configuration gets an implicit return if the method is
        // void. Otherwise it is an error naming the configurations of the model that lack a return.
        if (!completes.isEmpty()) {
          // For a void method the return is built like the constructor's one: wrapped in an #ifdef
          // when the completes set is not all configurations.
          if (node.getReturnType().kindPType() == EType.VOID) {
            ASTCreator creator = new ASTCreator(node.getToken(), true);
            PStm stm = creator.makeVoidReturnStm();
            stm.setReachableSet(completes);
            stm.setCompletesSet(IfDefVarSet.getEmptySet());
            if (!completes.isAll()) {
              stm = creator.makeIfdefStm(completes, stm);
              stm.setReachableSet(completes);
              stm.setCompletesSet(IfDefVarSet.getEmptySet());
            }
            node.getBody().getBlock().getStatements().addLast(stm);
          } else if (!completes.and(IfDefVarSet.getModel()).isEmpty()) {
            Errors.error(ErrorType.REACHABILITY, node.getToken(),
              "Missing return statement in configuration " + completes.and(IfDefVarSet.getModel()), false);
          }
        }
      } else {
        node.getBody().getBlock().apply(reachabilityAnalysis);
        if (node.getBody().getBlock().getCompletes()) {
          // Without ifdef support, a void method gets an implicit return; any other return type
          // makes a completing body an error.
          if (node.getReturnType().kindPType() == EType.VOID) {
            ASTCreator creator = new ASTCreator(node.getToken(), true);
            node.getBody().getBlock().getStatements().addLast(reach(creator.makeVoidReturnStm()));
          } else {
            Errors.error(ErrorType.REACHABILITY, node.getToken(), "Missing return statement", false);
          }
        }
      }
    }
  }

  @Override
  public void defaultOutPStm(PStm node) {
    // In ifdef mode this reports a statement that no configuration reaches but that is present in
    // one of the model; one reached in some configurations only is reported by
    // checkPartlyReachable. This runs after the in-methods above have analysed the enclosing body.
    if (Main.FLAGS.contains(Flags.IFDEF)) {
      if (node.getReachableSet().isEmpty() && isPresent(node)) {
        Errors.error(ErrorType.REACHABILITY, node.getToken(), "Unreachable statement", false);
      }
    } else {
      // In boolean mode any statement never marked reachable by the analysis is reported.
      if (!node.getReachable()) {
        Errors.error(ErrorType.REACHABILITY, node.getToken(), "Unreachable statement", false);
      }
    }
  }

  /**
   * Whether the conditions of the #ifdef statements around the node hold together in some
   * configuration of the model.
   */
  private static boolean isPresent(Node node) {
    // Walks up from the node; each enclosing #ifdef narrows the set by its condition, or by the
    // negated condition when the node is under the else branch. Example: a statement in the else
    // of #ifdef X inside the then of #ifdef Y gives model, Y and not X.
    IfDefVarSet present = IfDefVarSet.getModel();
    for (; node.parent() != null; node = node.parent()) {
      if (node.parent() instanceof AIfdefStm) {
        AIfdefStm ifdef = (AIfdefStm) node.parent();
        present = present.and(node == ifdef.getThenBody() ? ifdef.getVarSet() : ifdef.getVarSet().not());
      }
    }
    return !present.isEmpty();
  }

  // --- If def unaware analysis methods:

  private static class ReachabilityAnalysis extends AnalysisAdapter {

    /**
     * The boolean visitor below mirrors the set-based one with a single reached or not flag. Any
     * statement kind without a case is rejected here.
     */
    @Override
    public void defaultPStm(PStm node) {
      throw new InternalCompilerError("Unsupported node type in reachability: "
          + node.getClass().getSimpleName());
    }

    /**
     * The flag is set before the node is analysed, and a node already marked is skipped.
     * Statements never passed to reach keep a false flag and are reported by defaultOutPStm.
     */
    private void reach(IReachable node) {
      if (!node.getReachable()) {
        node.setReachable(true);
        node.apply(this);
      }
    }

    @Override
    public void caseABlock(ABlock node) {
      // Stops at the first statement that cannot complete, so later statements are never reached
      // and are reported. An empty block completes.
      boolean completes = true;
      for (PStm stm : node.getStatements()) {
        if (!completes) {
          break;
        }
        reach(stm);
        completes = stm.getCompletes();
      }
      node.setCompletes(completes);
    }

    @Override
    public void caseABlockStm(ABlockStm node) {
      reach(node.getBlock());
      // Completes is set only to true, so a false result relies on the node's flag being left
      // unset.
      if (node.getBlock().getCompletes()) {
        node.setCompletes(true);
      }
    }

    @Override
    public void caseATypeStm(ATypeStm node) {
      node.setCompletes(true);
    }

    @Override
    public void caseALocalDeclStm(ALocalDeclStm node) {
      node.setCompletes(true);
    }

    @Override
    public void caseAEmptyStm(AEmptyStm node) {
      node.setCompletes(true);
    }

    @Override
    public void caseALabelStm(ALabelStm node) {
      reach(node.getStm());
      // A labelled statement whose body cannot complete still completes if any break aimed at its
      // label is reached.
      if (!node.getStm().getCompletes()) {
        for (ABreakStm breakStm : node.getBreakSource()) {
          if (breakStm.getReachable()) {
            node.setCompletes(true);
            break;
          }
        }
      } else {
        node.setCompletes(true);
      }
    }

    @Override
    public void caseAExpStm(AExpStm node) {
      node.setCompletes(true);
    }

    @Override
    public void caseAAssertStm(AAssertStm node) {
      node.setCompletes(true);
    }

    @Override
    public void caseASwitchStm(ASwitchStm node) {

      /* Find default and figure out whether the block of statements completes. */

      boolean containsDefault = false;
      // Each switch block is reached, as any label can select it.
      for (ASwitchBlockStm stm : node.getStatements()) {
        reach(stm);
        for (PSwitchLabel label : stm.getLabels()) {
          if (label instanceof ADefaultSwitchLabel) {
            containsDefault = true;
          }
        }
      }

      boolean completes = false;
      if (!node.getStatements().isEmpty()) {
        /* The switch completes if its last block completes */
        if (node.getStatements().getLast().getCompletes()) {
          completes = true;
        }
      }

      // An empty switch, or one with no default label, may match nothing and so completes; a
      // reached break also lets it complete.
      if (node.getStatements().isEmpty()) {
        completes = true;
      }

      if (!containsDefault) {
        completes = true;
      }

      for (ABreakStm breakStm : node.getBreakSource()) {
        if (breakStm.getReachable()) {
          completes = true;
          break;
        }
      }
      node.setCompletes(completes);
    }

    @Override
    public void caseASwitchBlockStm(ASwitchBlockStm node) {
      // A block with neither labels nor statements is left with its flag unset, so as the last
      // block it does not make the switch complete.
      if (node.getStatements().isEmpty() && node.getLabels().isEmpty()) {
        return;
      }

      // Same early stop as caseABlock: statements after one that cannot complete stay unreached.
      boolean completes = true;
      for (PStm stm : node.getStatements()) {
        if (!completes) {
          break;
        }
        reach(stm);
        completes = stm.getCompletes();
      }
      node.setCompletes(completes);
    }

    @Override
    public void caseAWhileStm(AWhileStm node) {
      Constant constant = node.getCondition().getConstant();
      if (constant.isConstant()) {
        // A constant true loop completes only if one of its breaks was reached.
        if (constant.getValue() == Boolean.TRUE) {
          reach(node.getBodyStm());
          for (ABreakStm breakStm : node.getBreakSource()) {
            if (breakStm.getReachable()) {
              node.setCompletes(true);
              break;
            }
          }
        } else {
          // For a constant false condition the body is never reached, and the loop completes.
          node.setCompletes(true);
        }
      } else {
        // With a non-constant condition the body is reached and the loop completes.
        reach(node.getBodyStm());
        node.setCompletes(true);
      }
    }

    @Override
    public void caseADoStm(ADoStm node) {
      // The body always runs once, so it is reached before the condition is checked.
      reach(node.getBodyStm());
      Constant constant = node.getCondition().getConstant();
      if (constant.isConstant() && constant.getValue() == Boolean.TRUE) {
        for (ABreakStm breakStm : node.getBreakSource()) {
          if (breakStm.getReachable()) {
            node.setCompletes(true);
            break;
          }
        }
      } else {
        // As in the set-based version, the condition is reached after the body completes or after
        // a continue, counting continues recorded on an enclosing label. It completes through
        // those or through a reached break.
        if (node.getBodyStm().getCompletes()) {
          node.setCompletes(true);
        }
        for (ABreakStm breakStm : node.getBreakSource()) {
          if (breakStm.getReachable()) {
            node.setCompletes(true);
            break;
          }
        }
        for (AContinueStm continueStm : node.getContinueSource()) {
          if (continueStm.getReachable()) {
            node.setCompletes(true);
            break;
          }
        }
        if (node.parent() instanceof ALabelStm) {
          for (AContinueStm continueStm : ((ALabelStm) node.parent()).getContinueSource()) {
            if (continueStm.getReachable()) {
              node.setCompletes(true);
              break;
            }
          }
        }
      }
    }

    @Override
    public void caseAForStm(AForStm node) {
      // The init statements are reached once, in order, before the condition.
      for (PStm stm : node.getInit()) {
        reach(stm);
      }

      Constant constant = node.getCondition().getConstant();
      if (constant.isConstant()) {
        // The body and update are reached unless the condition is constant false; a constant true
        // loop completes only through a reached break.
        if (constant.getValue() == Boolean.TRUE) {
          reach(node.getBodyStm());
          reach(node.getUpdate());
          for (ABreakStm breakStm : node.getBreakSource()) {
            if (breakStm.getReachable()) {
              node.setCompletes(true);
              break;
            }
          }
        } else {
          node.setCompletes(true);
        }
      } else {
        reach(node.getBodyStm());
        reach(node.getUpdate());
        node.setCompletes(true);
      }
    }

    @Override
    public void caseAEnhancedForStm(AEnhancedForStm node) {
      // The body may run zero times, so the loop always completes.
      reach(node.getBodyStm());
      node.setCompletes(true);
    }

    @Override
    public void caseABreakStm(ABreakStm node) {
      // Jump statements never complete; their flags matter only to the statements they target.
      node.setCompletes(false);
    }

    @Override
    public void caseAContinueStm(AContinueStm node) {
      node.setCompletes(false);
    }

    @Override
    public void caseAReturnStm(AReturnStm node) {
      node.setCompletes(false);
    }

    @Override
    public void caseAThrowStm(AThrowStm node) {
      node.setCompletes(false);
    }

    @Override
    public void caseASynchronizedStm(ASynchronizedStm node) {
      reach(node.getBlock());
      if (node.getBlock().getCompletes()) {
        node.setCompletes(true);
      }
    }

    @Override
    public void caseATryStm(ATryStm node) {
      // Every clause is reached. The try completes only if the try block or some catch completes,
      // and the finally block, when present, completes too.
      reach(node.getTryClause());

      for (ACatchClause catchClause : node.getCatchClause()) {
        reach(catchClause.getBlock());
      }
      if (node.getFinallyClause() != null) {
        reach(node.getFinallyClause().getBlock());
      }
      boolean tryCatchCompletes = node.getTryClause().getBlock().getCompletes();
      if (!tryCatchCompletes) {
        for (ACatchClause catchClause : node.getCatchClause()) {
          if (catchClause.getBlock().getCompletes()) {
            tryCatchCompletes = true;
            break;
          }
        }
      }
      boolean finallyCompletes = true;
      if (node.getFinallyClause() != null) {
        finallyCompletes = node.getFinallyClause().getBlock().getCompletes();
      }

      if (tryCatchCompletes && finallyCompletes) {
        node.setCompletes(true);
      }
    }

    @Override
    public void caseAIfStm(AIfStm node) {
      // Without an else the if always completes; with one, it completes if either branch does.
      if (node.getElseStm() == null) {
        reach(node.getIfStm());
        node.setCompletes(true);
      } else {
        reach(node.getIfStm());
        reach(node.getElseStm());
        if (node.getIfStm().getCompletes() || node.getElseStm().getCompletes()) {
          node.setCompletes(true);
        }
      }
    }

    @Override
    public void caseAListStm(AListStm node) {
        node.setCompletes(true);
    }

    @Override
    public void caseAConstructorInvocationStm(AConstructorInvocationStm node) {
        node.setCompletes(true);
    }
      
    @Override
    public void caseAIfdefStm(AIfdefStm node) {
      // Without ifdef support, both bodies of an #ifdef are treated as ordinary code that is
      // always reached.
      reach(node.getThenBody());
      if (node.getElseBody() != null) {
        reach(node.getElseBody());
        node.setCompletes(node.getThenBody().getCompletes() || node.getElseBody().getCompletes());
      }
      else {
        node.setCompletes(node.getThenBody().getCompletes());
      }
    }
  }

}
