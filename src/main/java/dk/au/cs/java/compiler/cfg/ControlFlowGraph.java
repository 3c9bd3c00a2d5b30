package dk.au.cs.java.compiler.cfg;

import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.EntryPoint;
import dk.au.cs.java.compiler.cfg.point.ExitPoint;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.visualizer.AnalysisResult;
import dk.au.cs.java.compiler.cfg.visualizer.DotVisualizer;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.members.MethodOrConstructor;
import dk.brics.util.collection.CollectionUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ControlFlowGraph implements Cloneable {
	private final ControlFlowGraphSource controlFlowGraphSource;
	private final EntryPoint entryPoint;
	private final ExitPoint exitPoint;
	
	public ControlFlowGraph(ControlFlowGraphSource controlFlowGraphSource,EntryPoint entryPoint,ExitPoint exitPoint) {
		this.controlFlowGraphSource = controlFlowGraphSource;
		this.entryPoint = entryPoint;
		this.exitPoint = exitPoint;
	}
	
	public String getName() {
		return controlFlowGraphSource.getName();
	}
	
	public String getFileName() {
		return controlFlowGraphSource.getFileName();
	}
	
	public MethodOrConstructor<?> getMethodOrConstructor() {
		return controlFlowGraphSource.getMethodOrConstructor();
	}
	
	public TypeDeclaration getTypeDeclaration() {
		return controlFlowGraphSource.getTypeDeclaration();
	}
	 
	/**
	 * The formals are kept on the entry point, not on the source.
	 */
	public List<? extends Local> getFormals() {
		return entryPoint.getFormals();
	}
	
	public ControlFlowGraphSource getSource() {
		return controlFlowGraphSource;
	}
	
	public EntryPoint getEntryPoint() {
		return entryPoint;
	}
	
	public ExitPoint getExitPoint() {
		return exitPoint;
	}
	
	/**
	 * Breadth-first copy starting at the entry: each original point is cloned once and tracked in
	 * pointToPointMap, and each outgoing edge is recreated between the clones with the same info
	 * set. The exit point is cloned up front, so the copy has its own exit even if no edge reaches
	 * it. Points reachable only along ingoing edges are not copied, and the source object is
	 * shared with the copy.
	 */
	public ControlFlowGraph clone() {
		Map<Point,Point> pointToPointMap = CollectionUtil.<Point,Point>newMap();
		LinkedList<Point> pendingList = new LinkedList<Point>();
		pendingList.add(entryPoint);
		EntryPoint newEntryPoint = entryPoint.clone();
		ExitPoint newExitPoint = exitPoint.clone();
		pointToPointMap.put(entryPoint, newEntryPoint);
		pointToPointMap.put(exitPoint, newExitPoint);
		while(!pendingList.isEmpty()){
			Point source = pendingList.removeFirst();
			Point newSource = pointToPointMap.get(source);
			for(Edge outgoingEdge : source.getOutgoingEdges()){
				Point target = outgoingEdge.getTarget();
				Point newTarget = pointToPointMap.get(target);
				if(newTarget==null){
					newTarget = target.clone();
					pointToPointMap.put(target, newTarget);
					// A target is queued only when it is first seen, so cycles end and a target
					// shared by several edges is copied once.
					pendingList.add(target);
				}
				newSource.createOutgoingEdge(newTarget).addInfoSet(outgoingEdge.getInfo());
			}
		}
		return new ControlFlowGraph(controlFlowGraphSource,newEntryPoint,newExitPoint);
	}	
	
	/**
	 * Collects every point connected to the entry, following edges both backwards and forwards,
	 * then applies the visitor to each point with a null argument in the set's iteration order. A
	 * point may be queued more than once, but the set visits it once.
	 */
	public void apply(PointVisitor<?,?> visitor) {
		Set<Point> visitedPoints = CollectionUtil.<Point>newSet();
		LinkedList<Point> pendingList = new LinkedList<Point>();
		pendingList.add(getEntryPoint());
		while(!pendingList.isEmpty()){
			Point point = pendingList.removeFirst();
			visitedPoints.add(point);
			for(Edge ingoingEdge : point.getIngoingEdges()){
				Point source = ingoingEdge.getSource();
				if(!visitedPoints.contains(source)){
					pendingList.add(source);
				}
			}
			for(Edge outgoingEdge : point.getOutgoingEdges()){
				Point target = outgoingEdge.getTarget();
				if(!visitedPoints.contains(target)){
					pendingList.add(target);
				}
			}
		}
		for(Point point : visitedPoints){
			point.apply(visitor,null);
		}
	}
	
	/**
	 * The points reachable from the entry along outgoing edges, the entry included.
	 */
	public Set<Point> getReachable() {
		Set<Point> reachable = CollectionUtil.<Point>newInsertOrderSet();
		LinkedList<Point> pendingList = new LinkedList<Point>();
		pendingList.add(entryPoint);
		reachable.add(entryPoint);
		while(!pendingList.isEmpty()){
			for(Edge outgoingEdge : pendingList.removeFirst().getOutgoingEdges()){
				// Set.add returns false for a point already seen, which both removes duplicates
				// and stops cycles.
				if(reachable.add(outgoingEdge.getTarget())){
					pendingList.add(outgoingEdge.getTarget());
				}
			}
		}
		return reachable;
	}
	
	/**
	 * Takes the point out of the graph. Each predecessor gets an edge to each successor, carrying the
	 * infos of both edges, so control still flows past the removed point.
	 */
	public void remove(Point point) {
		for(Edge ingoingEdge : point.getIngoingEdges()){
			for(Edge outgoingEdge : point.getOutgoingEdges()){
				// Edges looping on the point itself are skipped, because their other end is the
				// point being removed.
				if(ingoingEdge.getSource()!=point && outgoingEdge.getTarget()!=point){
					ingoingEdge.getSource().createOutgoingEdge(outgoingEdge.getTarget())
						.addInfoSet(ingoingEdge.getInfo()).addInfoSet(outgoingEdge.getInfo());
				}
			}
		}
		point.dispose();
	}
	
	public String toDot() {
		return toDot(new AnalysisResult[0]);
	}

	public String toDot(AnalysisResult... analyses) {
		StringWriter out = new StringWriter();
		try {
			new DotVisualizer().generate(out, this,analyses);
		} catch (IOException e) {
			//Not possible
		}
		return out.toString();
	}
	
	/**
	 * Renders as DOT with no analysis results.
	 */
	@Override
	public String toString() {
		return toDot();
	}
}
