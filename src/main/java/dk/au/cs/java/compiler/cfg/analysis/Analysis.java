/*
 * Defines the base of a dataflow analysis over control flow graph points whose values have type V.
 * ComputeAnalysis dispatches each point to the compute hook for its kind. Every hook here falls
 * back to defaultCompute, which runs the identity process with the default edge filter. A second
 * family of visit hooks receives a VariableRead; the shown subclasses use it to look up the value
 * at a point and report errors, and by default these hooks do nothing. The name, getVariableText
 * and the two generate methods feed the visualizer.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.DependencyStrategy;
import dk.au.cs.java.compiler.cfg.edge.AllpassFilter;
import dk.au.cs.java.compiler.cfg.edge.EdgeFilter;
import dk.au.cs.java.compiler.cfg.point.Catch;
import dk.au.cs.java.compiler.cfg.point.Condition;
import dk.au.cs.java.compiler.cfg.point.ConstructorInvocation;
import dk.au.cs.java.compiler.cfg.point.DeadPoint;
import dk.au.cs.java.compiler.cfg.point.EmptyPoint;
import dk.au.cs.java.compiler.cfg.point.EntryPoint;
import dk.au.cs.java.compiler.cfg.point.ExitPoint;
import dk.au.cs.java.compiler.cfg.point.LocalDecl;
import dk.au.cs.java.compiler.cfg.point.MonitorEnter;
import dk.au.cs.java.compiler.cfg.point.MonitorExit;
import dk.au.cs.java.compiler.cfg.point.New;
import dk.au.cs.java.compiler.cfg.point.NonstaticInvocation;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.point.Read;
import dk.au.cs.java.compiler.cfg.point.StaticInvocation;
import dk.au.cs.java.compiler.cfg.point.Switch;
import dk.au.cs.java.compiler.cfg.point.Throw;
import dk.au.cs.java.compiler.cfg.point.ValueReturn;
import dk.au.cs.java.compiler.cfg.point.VoidReturn;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.cfg.visualizer.VisualizerPropertyCollector;
import dk.brics.lattice.Lattice;

/**
 * Base class for an analysis.
 * 
 * @param <V >
 *            the variable type
 */
public abstract class Analysis<V> {
	/**
	 * The name of this analysis.
	 */
	private final String name;

	/**
	 * The dependency strategy.
	 */
	private final DependencyStrategy dependencyStrategy;

	/**
	 * The default filter.
	 */
	private final EdgeFilter defaultFilter;

	/**
	 * Default method for processing a variable value.
	 */
	private final Process<V> defaultProcess = new Process<V>() {

		@Override
		public V process(V value) {
			// Returns its argument unchanged, so this is the transfer that defaultCompute applies
			// to every point kind a subclass does not override.
			return value;
		}

	};

	/**
	 * Creates an analysis with no standard edge filter.
	 * 
	 * @param name
	 *            the <link>name</link> of the analysis
	 * @param dependencyStrategy
	 *            the <link>dependencyStrategy</link> to use
	 */
	public Analysis(String name, DependencyStrategy dependencyStrategy) {
		// Uses the shared AllpassFilter instance as defaultFilter, so analyses built with this
		// constructor apply no edge restriction in defaultCompute.
		this(name, dependencyStrategy, AllpassFilter.INSTANCE);
	}

	/**
	 * Creates an analysis.
	 * 
	 * @param name
	 *            the <link>name</link> of the analysis
	 * @param dependencyStrategy
	 *            the <link>dependencyStrategy</link> to use
	 * @param defaultFilter
	 *            the default <link>EdgeFilter</link>
	 */
	public Analysis(String name, DependencyStrategy dependencyStrategy,
			EdgeFilter defaultFilter) {
		this.name = name;
		this.dependencyStrategy = dependencyStrategy;
		this.defaultFilter = defaultFilter;
	}

	/**
	 * Gets the name of this analysis.
	 * 
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the dependency strategy.
	 * 
	 * @return the dependency strategy
	 */
	public final DependencyStrategy getDependencyStrategy() {
		return dependencyStrategy;
	}

	/**
	 * Gets the default filter.
	 * 
	 * @return the default filter
	 */
	public final EdgeFilter getDefaultFilter() {
		return defaultFilter;
	}

	/**
	 * Creates a new lattice for this analysis.
	 * 
	 * @param cfg
	 *            the control flow graph
	 * @return a new lattice
	 */
	public abstract Lattice<V> createLattice(ControlFlowGraph cfg);

	/**
	 * Default computing routine, lift everything.
	 * 
	 * @param point
	 *            point to process
	 * @param info
	 *            information
	 */
	protected void defaultCompute(Point point, VariableInfo<V> info) {
		// Passes the identity process and the same defaultFilter in both filter positions of
		// VariableInfo.process. Every compute hook below calls this method virtually, so a
		// subclass that overrides it changes every hook it does not override itself, as both
		// definite assignment analyses do.
		info.process(point, defaultProcess, defaultFilter, defaultFilter);
	}

	/**
	 * Each compute hook is reached from ComputeAnalysis for one point kind. Override a hook to
	 * give that kind its own transfer; otherwise defaultCompute runs.
	 */
	public void computeCondition(Condition point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeNew(New point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeRead(Read point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeConstructorInvocation(ConstructorInvocation point,
			VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeSwitch(Switch point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeThrow(Throw point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeValueReturn(ValueReturn point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeVoidReturn(VoidReturn point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeWrite(Write point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeNonstaticInvocation(NonstaticInvocation point,
			VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeStaticInvocation(StaticInvocation point,
			VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeEntry(EntryPoint point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeExit(ExitPoint point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeEmpty(EmptyPoint point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeDead(DeadPoint point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeMonitorEnter(MonitorEnter point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeMonitorExit(MonitorExit point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeCatch(Catch point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	public void computeLocalDecl(LocalDecl point, VariableInfo<V> info) {
		defaultCompute(point, info);
	}

	/**
	 * Does nothing, so any visit hook a subclass leaves alone is a no-op. Subclasses override only
	 * the kinds they check, such as reads or writes.
	 */
	public void defaultVisit(Point point, VariableRead<V> info) {
		// do nothing.
	}

	public void visitCondition(Condition point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitNew(New point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitRead(Read point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitConstructorInvocation(ConstructorInvocation point,
			VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitSwitch(Switch point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitThrow(Throw point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitValueReturn(ValueReturn point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitVoidReturn(VoidReturn point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitWrite(Write point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitNonstaticInvocation(NonstaticInvocation point,
			VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitStaticInvocation(StaticInvocation point,
			VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitEntry(EntryPoint point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitExit(ExitPoint point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitEmpty(EmptyPoint point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitDead(DeadPoint point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitMonitorEnter(MonitorEnter point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitMonitorExit(MonitorExit point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitCatch(Catch point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	public void visitLocalDecl(LocalDecl point, VariableRead<V> info) {
		defaultVisit(point, info);
	}

	// ////////////////////////////////////////////////////////////
	// Tooling methods
	// ////////////////////////////////////////////////////////////

	/**
	 * Visualize the computed value.
	 * 
	 * @param value
	 *            the value
	 * @return a text describing the value
	 */
	public abstract String getVariableText(V value);

	/**
	 * Both shown subclasses register one string property here, keyed by their ID, with a readable
	 * label.
	 */
	public abstract void generateProperty(
			VisualizerPropertyCollector visualizer);

	/**
	 * Both shown subclasses walk the visualizer's edges and attach the text of each edge's value,
	 * skipping edges whose value is null.
	 */
	public abstract void generateProperties(
			VisualizerPropertyCollector visualizer, VariableRead<V> info);
}
