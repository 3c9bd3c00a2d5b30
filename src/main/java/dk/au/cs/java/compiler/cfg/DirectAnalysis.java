/*
 * Runs a dataflow analysis whose lattice values sit on edges, in the form the worklist drives.
 * startAnalysis builds the lattice for the graph and takes the first point from the dependency
 * strategy. computePoint joins the values on a point's join set, passes the result through the
 * analysis, writes it onto the dependency set and returns the points whose inputs changed.
 * visitPoint then lets the analysis read the settled values. variableMap keeps the results after
 * endAnalysis drops the lattice and graph.
 */
package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.cfg.analysis.Analysis;
import dk.au.cs.java.compiler.cfg.analysis.ComputeAnalysis;
import dk.au.cs.java.compiler.cfg.analysis.Process;
import dk.au.cs.java.compiler.cfg.analysis.VariableInfo;
import dk.au.cs.java.compiler.cfg.analysis.VariableRead;
import dk.au.cs.java.compiler.cfg.analysis.VisitAnalysis;
import dk.au.cs.java.compiler.cfg.edge.AllpassFilter;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.edge.EdgeFilter;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.visualizer.AnalysisResult;
import dk.au.cs.java.compiler.cfg.visualizer.VisualizerPropertyCollector;
import dk.brics.lattice.Lattice;
import dk.brics.util.collection.CollectionUtil;

import java.util.Collection;
import java.util.Map;

public class DirectAnalysis<V> implements FixedPointAnalysis<V>,AnalysisResult {
	private final Analysis<V> analysis;
	private final ComputeAnalysis<V> computeAnalysis;
	private final VisitAnalysis<V> visitAnalysis;
	private final Map<Edge,V> variableMap = CollectionUtil.newMap();
	/**
	 * Read and Info are inner views over variableMap and the current lattice, so they work only
	 * between startAnalysis and endAnalysis.
	 */
	private final DirectAnalysis<V>.Read read = new Read();
	private final DirectAnalysis<V>.Info info = new Info();
	private final DependencyStrategy dependencyStrategy;
	
	private Lattice<V> lattice;
	private ControlFlowGraph controlFlowGraph;
	
	public DirectAnalysis(Analysis<V> analysis){
		this.analysis = analysis;
		this.computeAnalysis = new ComputeAnalysis<V>(analysis);
		this.visitAnalysis = new VisitAnalysis<V>(analysis);
		this.dependencyStrategy = analysis.getDependencyStrategy();
	}
	
	@Override
	public String getName() {
		return analysis.getName();
	}
	
	@Override
	public Point startAnalysis(ControlFlowGraph controlFlowGraph) {
		this.controlFlowGraph = controlFlowGraph;
		this.lattice = analysis.createLattice(controlFlowGraph);
		return dependencyStrategy.getFirstPoint(controlFlowGraph);
	}
	
	@Override
	public void endAnalysis(ControlFlowGraph controlFlowGraph) {
		this.controlFlowGraph = null;
		this.lattice = null;
	}
	
	@Override
	public Iterable<? extends Point> computePoint(Point point) {
		// The change set reaches Info through its field for the length of the call; being a set,
		// it reports a next point only once even if several edges lead to it.
		Collection<Point> changes = CollectionUtil.newSet();
		info.changes = changes;
		point.apply(computeAnalysis,info);
		info.changes = null;
		return changes;
	}
	
	@Override
	public Iterable<? extends Point> visitPoint(Point point) {
		// Visiting writes no values, and the next points come from the strategy rather than from
		// changes.
		point.apply(visitAnalysis,read);
		return dependencyStrategy.getNextPoints(point);		
	}
	
	@Override
	public V getVariable(Edge edge) {
		return variableMap.get(edge);
	}
	
	@Override
	public String getVariableText(Edge e) {
		return analysis.getVariableText(getVariable(e));
	}
	
	/**
	 * Reopens the analysis on the graph to rebuild the lattice, so properties are read from the
	 * stored variableMap values, and then closes it again.
	 */
	@Override
	public void generateProperties(VisualizerPropertyCollector properties,ControlFlowGraph controlFlowGraph) {
		startAnalysis(controlFlowGraph);
		analysis.generateProperty(properties);
		analysis.generateProperties(properties,read);
		endAnalysis(controlFlowGraph);
	}

	@Override
	public String toString() {
		if(controlFlowGraph!=null){
			return controlFlowGraph.toDot(this);
		}
		else{
			return getName();
		}
	}
	
	private class Read implements VariableRead<V> {
		@Override
		public V getVariable(Edge edge) {
			return variableMap.get(edge);
		}
		
		@Override
		public V getVariable(Point point) {
			return getVariable(point,AllpassFilter.INSTANCE);
		}
		
		/**
		 * Joins, starting from the lattice bottom, the values of the accepted edges in the point's
		 * join set. Edges with no value yet are skipped, so a point whose inputs are all unset
		 * reads as bottom.
		 */
		@Override
		public V getVariable(Point point,EdgeFilter filter) {
			V variable = lattice.getSmallestElement();
			for(Edge edge : dependencyStrategy.getJoinSet(point)){
				if(filter.accept(edge.getInfo())){
					V edgeVariable = variableMap.get(edge);
					if(edgeVariable!=null){
						variable = lattice.getLeastUpperBound(variable, edgeVariable);
					}
				}
			}
			return variable;
		}
		
		@Override
		public ControlFlowGraph getControlFlowGraph() {
			return controlFlowGraph;
		}
	}
	
	private class Info implements VariableInfo<V> {
		private Collection<Point> changes;
		
		@Override
		public void process(Point point,Process<V> process){
			process(point, process, AllpassFilter.INSTANCE,AllpassFilter.INSTANCE);
		}
		
		@Override
		public void process(Point point,Process<V> process,EdgeFilter readFilter,EdgeFilter writeFilter){
			// The read filter picks the input edges and the write filter picks the output edges.
			// For example, with two accepted input edges holding a and b, the process receives the
			// least upper bound of bottom, a and b. Its result is stored on each accepted
			// dependency edge whose value differs, and each such edge adds the point the strategy
			// says follows it to the changes.
			V variable = lattice.getSmallestElement();
			for(Edge edge : dependencyStrategy.getJoinSet(point)){
				if(readFilter.accept(edge.getInfo())){
					V edgeVariable = variableMap.get(edge);
					if(edgeVariable!=null){
						variable = lattice.getLeastUpperBound(variable, edgeVariable);
					}
				}
			}
			V newVariable = process.process(variable);
			for(Edge edge : dependencyStrategy.getDependencySet(point)){
				if(writeFilter.accept(edge.getInfo())){
					V oldVariable = variableMap.get(edge);
					if(!lattice.equals(oldVariable, newVariable)){
						if(!lattice.isStrictlySmallerThan(oldVariable, newVariable)){
							System.out.print("");
						}
						// Only edges whose value actually changes schedule further work, which
						// lets the worklist stop once the values are stable.
						variableMap.put(edge,newVariable);
						changes.add(dependencyStrategy.getNextPoint(edge));
					}
				}
			}
		}
	}
}
