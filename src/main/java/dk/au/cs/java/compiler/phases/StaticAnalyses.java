package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Flags;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.DirectAnalysis;
import dk.au.cs.java.compiler.cfg.VisualizerUtil;
import dk.au.cs.java.compiler.cfg.Worklist;
import dk.au.cs.java.compiler.cfg.analysis.Analysis;
import dk.au.cs.java.compiler.cfg.analysis.DefiniteAssignmentRules;
import dk.au.cs.java.compiler.cfg.analysis.DefiniteUnassignmentRules;
import dk.au.cs.java.compiler.cfg.analysis.LivenessRules;
import dk.au.cs.java.compiler.cfg.analysis.ReachingDefinitionsRules;
import dk.au.cs.java.compiler.cfg.visualizer.AnalysisResult;
import dk.au.cs.java.compiler.ifdef.SharedSimultaneousAnalysis;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.AProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the analyses on the control flow graph of every method and constructor: definite assignment
 * and definite unassignment, which report DEFINITE_ASSIGNMENT errors, and with +cvcfg also
 * liveness and reaching definitions, whose results go with the graph into its CVCFG file. With
 * +ifdef the analyses run for all configurations at once.
 */
public class StaticAnalyses extends AbstractPhase {

	@Override
	public void inAMethodDecl(AMethodDecl node) {
		analyse(node.getControlFlowGraph());
	}

	@Override
	public void inAConstructorDecl(AConstructorDecl node) {
		analyse(node.getControlFlowGraph());
	}

	/**
	 * Stops the compilation when an analysis reported an error.
	 */
	@Override
	public void outAProgram(AProgram node) {
		Errors.check();
	}

	private static void analyse(ControlFlowGraph controlFlowGraph) {
		if (controlFlowGraph == null) {
			return;
		}
		List<AnalysisResult> results = new ArrayList<AnalysisResult>();
		results.add(run(controlFlowGraph, new DefiniteAssignmentRules()));
		results.add(run(controlFlowGraph, new DefiniteUnassignmentRules()));
		if (Main.FLAGS.contains(Flags.CVCFG)) {
			results.add(run(controlFlowGraph, new LivenessRules()));
			results.add(run(controlFlowGraph, new ReachingDefinitionsRules()));
			VisualizerUtil.output(controlFlowGraph, results);
		}
	}

	private static <V> AnalysisResult run(ControlFlowGraph controlFlowGraph, Analysis<V> analysis) {
		if (Main.FLAGS.contains(Flags.IFDEF)) {
			SharedSimultaneousAnalysis<V> result = new SharedSimultaneousAnalysis<V>(analysis);
			Worklist.process(controlFlowGraph, result);
			return result;
		}
		DirectAnalysis<V> result = new DirectAnalysis<V>(analysis);
		Worklist.process(controlFlowGraph, result);
		return result;
	}
}
