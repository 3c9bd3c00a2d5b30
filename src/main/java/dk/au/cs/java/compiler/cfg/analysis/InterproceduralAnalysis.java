/*
 * Builds one control-flow graph from a static entry method and the callee graphs spliced in at its
 * call points, then runs reaching definitions over it and sends the result to the visualizer. run
 * resolves and checks the entry, then hands its graph to Converter. Converter clones each callee
 * graph once, keyed by graph source, and scans the clones first-in first-out, wiring every handled
 * call point into the callee's entry and exit. Once the queue is empty, a final pass removes the
 * reachable invocation points that remain.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.ControlFlowGraphSource;
import dk.au.cs.java.compiler.cfg.VisualizerUtil;
import dk.au.cs.java.compiler.cfg.Worklist;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.edge.EdgeInfo;
import dk.au.cs.java.compiler.cfg.edge.InvocationInfo;
import dk.au.cs.java.compiler.cfg.gen.JoinContext;
import dk.au.cs.java.compiler.cfg.point.ConstructorInvocation;
import dk.au.cs.java.compiler.cfg.point.EntryPoint;
import dk.au.cs.java.compiler.cfg.point.ExitPoint;
import dk.au.cs.java.compiler.cfg.point.LocalValue;
import dk.au.cs.java.compiler.cfg.point.MethodInvocation;
import dk.au.cs.java.compiler.cfg.point.NonstaticInvocation;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.point.Read;
import dk.au.cs.java.compiler.cfg.point.StaticInvocation;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.ifdef.SharedSimultaneousAnalysis;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.InternalLookup;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.members.MethodOrConstructor;
import dk.brics.lattice.LatticeSet;
import dk.brics.util.collection.CollectionUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class InterproceduralAnalysis {

	public static void run(String entry) {
		// The entry is first tried as a class name with the main(String[]) descriptor; only if no
		// such class exists is it parsed as class.method(descriptor).
		String className = entry;
		String methodName = "main";
		String methodDesc = "([Ljava/lang/String;)V";
		
		TypeDeclaration clazz = ClassEnvironment.lookupCanonicalName(new InternalLookup(entry,false));
		
		// Example: "a.B.foo(I)V" gives method "foo", descriptor "(I)V" and class "a.B". With no
		// "(" indexOf returns -1, so the test fails and the lookup error below is reported; a '.'
		// after the '(' fails it too.
		if (clazz == null && entry.contains(".") && entry.lastIndexOf(".") < entry.indexOf("(")) {
			methodName = entry.substring(entry.lastIndexOf('.')+1);
			methodDesc = methodName.substring(methodName.indexOf("("));
			methodName = methodName.substring(0,methodName.indexOf("("));
			
			className = entry.substring(0,entry.lastIndexOf('.'));
			clazz = ClassEnvironment.lookupCanonicalName(new InternalLookup(className,false));
		}
		
		// Each failed check reports an argument error and returns before any graph is built.
		if (clazz == null) {
			Errors.error(ErrorType.ARGUMENT_ERROR, null, "Type for entry point " + entry + " not found", true);
			return;
		}
		
		Method method = clazz.getSelfType().getMethod(methodName, methodDesc);
		
		if (method == null) {
			Errors.error(ErrorType.ARGUMENT_ERROR, null, "Method for entry point " + entry + " not found", true);
			return;
		}
		
		if (!method.isStatic()) {
			Errors.error(ErrorType.ARGUMENT_ERROR, null, "Method for entry point " + entry + " must be static", true);
			return;
		}
		
		ControlFlowGraph cfg = method.getControlFlowGraph();
		
		if (cfg == null) {
			Errors.error(ErrorType.ARGUMENT_ERROR, null, "Method for entry point " + entry + " has no control flow graph", true);
			return;
		}
		
		cfg = createInterproceduralControlFlowGraph(cfg);
		
		// The same wrapper instance that Worklist.process fills is passed to the visualizer, so
		// its reaching-definition results are the ones shown.
		SharedSimultaneousAnalysis<LatticeSet<Write>> rd = new SharedSimultaneousAnalysis<>(new ReachingDefinitionsRules());
		
		Worklist.process(cfg, rd);
		VisualizerUtil.output(cfg, Collections.singleton(rd));
	}
	
	/**
	 * State for one conversion: clones by source, the cloned entry graph, and the queue of clones
	 * whose call points are still to be spliced.
	 */
	static class Converter {

		/**
		 * Each source gets exactly one clone, so every call site of a method, recursive ones
		 * included, is wired to the same callee copy instead of cloning it again.
		 */
		private final Map<ControlFlowGraphSource, ControlFlowGraph> controlFlowGraphMap = CollectionUtil.newMap();
		
		private final ControlFlowGraph input;
		
		private final LinkedList<ControlFlowGraph> workingSet = new LinkedList<>();
		
		public Converter(ControlFlowGraph input) {
			// The parameter is reassigned to its clone, so the map, the field and the queue all
			// hold the clone, not the graph passed in.
			input = input.clone();
			controlFlowGraphMap.put(input.getSource(), input);
			this.input = input;
			this.workingSet.add(input);
		}
		
		public ControlFlowGraph convert() {
			// A source is queued only when first put in the map, so each graph is scanned at most
			// once and the loop ends once no new callee turns up.
			while (!workingSet.isEmpty()) {
				ControlFlowGraph cfg = workingSet.removeFirst();
				
				cfg.apply(new PointVisitor<Void,Void>() {
					
					@Override
					public Void caseNonstaticInvocation(NonstaticInvocation point,
							Void question) {
						handleMethodInvocation(point, point, null);
						return null;
					}
					
					@Override
					public Void caseConstructorInvocation(ConstructorInvocation point,
							Void question) {
						handleMethodInvocation(point, point, null);
						return null;
					}
					
					@Override
					public Void caseRead(Read point, Void question) {
						// Only a Read whose expression is a call has its variable take the
						// callee's return value; other reads are left alone.
						if (point.getExpression() instanceof MethodInvocation) {
							handleMethodInvocation(point, (MethodInvocation)point.getExpression(), point.getVariable());
						}
						return null;
					}
				});
			}
			
			ControlFlowGraph result = controlFlowGraphMap.get(input.getSource());
			
			// Calls left in place, such as those whose method has no graph, are removed here; the
			// reachability check leaves unreachable ones alone.
			result.apply(new PointVisitor<Void,Void>() {

				@Override
				public Void caseNonstaticInvocation(NonstaticInvocation point,
						Void question) {
					if (result.getReachable().contains(point)) {
						result.remove(point);
					}
					return null;
				}

				@Override
				public Void caseStaticInvocation(StaticInvocation point,
						Void question) {
					if (result.getReachable().contains(point)) {
						result.remove(point);
					}
					return null;
				}

				@Override
				public Void caseConstructorInvocation(
						ConstructorInvocation point, Void question) {
					if (result.getReachable().contains(point)) {
						result.remove(point);
					}
					return null;
				}
			});
			
			return result;
		}
		
		/**
		 * Rewires the call at point so control enters the callee graph and comes back to point's
		 * successors; varForReturn, when not null, receives the exit value. If the method has no
		 * graph, nothing changes.
		 */
		final void handleMethodInvocation(Point point, MethodInvocation methodInvocation, Variable varForReturn) {
			MethodOrConstructor<?> method = methodInvocation.getMethod();
			
			ControlFlowGraph cfg = method.getControlFlowGraph();
			
			if (cfg != null) {
				if (!controlFlowGraphMap.containsKey(cfg.getSource())) {
					cfg = cfg.clone();
					controlFlowGraphMap.put(cfg.getSource(), cfg);
					workingSet.add(cfg);
				}
				else {
					cfg = controlFlowGraphMap.get(cfg.getSource());
				}
				
				EntryPoint enterTarget = cfg.getEntryPoint();
				ExitPoint exitSource = cfg.getExitPoint();
				
				// The chain placed before the callee body: an optional receiver read, then one
				// parameter write per argument.
				LinkedList<Point> threadList = new LinkedList<Point>();
				
				if (!method.isStatic()) {
					Read readThis = new Read(methodInvocation.getToken(), point, enterTarget.getThisVariable(), methodInvocation.getReceiver());
					threadList.add(readThis);
				}
				
				Iterator<? extends Variable> argIt = methodInvocation.getArguments().iterator();
				Iterator<? extends Local> parIt = cfg.getFormals().iterator();
				// Arguments and formals pair up in order until either runs out, so three arguments
				// and two formals give two writes.
				while (argIt.hasNext() && parIt.hasNext()) {
					Variable arg = argIt.next();
					Local par = parIt.next();
					
					Write write = new Write(point.getToken(), new JoinContext(point, enterTarget), new LocalValue(par.getToken(), par), arg);
					
					if (!threadList.isEmpty()) {
						new Edge(threadList.getLast(), write);
					}
					threadList.add(write);
				}
				
				EdgeInfo info = new InvocationInfo(method);
				
				// An empty chain (a static method with no argument/formal pairs) bypasses the
				// entry point: 2 ingoing edges and 3 entry successors give 6 edges, each with both
				// infos plus the invocation info.
				if (threadList.isEmpty()) {
					for (Edge inEdge : point.getIngoingEdges()) {
						for (Edge outEdge : enterTarget.getOutgoingEdges()) {
							Edge threadEdge = new Edge(inEdge.getSource(), outEdge.getTarget());
							threadEdge.addInfoSet(inEdge.getInfo());
							threadEdge.addInfoSet(outEdge.getInfo());
							threadEdge.addInfo(info);
						}
					}
				}
				else {
					for (Edge inEdge : point.getIngoingEdges()) {
						Edge threadEdge = new Edge(inEdge.getSource(), threadList.getFirst());
						threadEdge.addInfoSet(inEdge.getInfo());
						threadEdge.addInfo(info);
					}
					// The last chain point leads to every successor of the callee entry, so the
					// entry point itself is bypassed here too.
					for (Edge out : enterTarget.getOutgoingEdges()) {
						Edge last = new Edge(threadList.getLast(), out.getTarget());
						last.addInfoSet(out.getInfo());
					}
				}
				
				// A new Read copies the exit variable into varForReturn; every predecessor of the
				// callee exit feeds it and it feeds every successor of point.
				if (varForReturn != null) {
					Read newRead = new Read(point.getToken(), new JoinContext(exitSource, point), varForReturn, exitSource.getExitVariable());
					
					for (Edge ingoing : exitSource.getIngoingEdges()) {
						Edge newEdge = new Edge(ingoing.getSource(), newRead);
						newEdge.addInfoSet(ingoing.getInfo());
					}
					for (Edge outgoing : point.getOutgoingEdges()) {
						Edge newEdge = new Edge(newRead, outgoing.getTarget());
						newEdge.addInfoSet(outgoing.getInfo());
					}
				}
				else {
					// With no result to store, each predecessor of the callee exit links straight
					// to each successor of point.
					for (Edge inEdge : point.getOutgoingEdges()) {
						for (Edge outEdge : exitSource.getIngoingEdges()) {
							Edge threadEdge = new Edge(outEdge.getSource(), inEdge.getTarget());
							threadEdge.addInfoSet(outEdge.getInfo());
							threadEdge.addInfoSet(inEdge.getInfo());
						}
					}
				}
				
				// Disposal comes last, because the loops above still read point's ingoing and
				// outgoing edges.
				point.dispose();
			}
		}
		
	}
	
	/**
	 * A fresh Converter each call, so clones and the queue are never shared between conversions.
	 */
	public static ControlFlowGraph createInterproceduralControlFlowGraph(ControlFlowGraph input) {
		Converter converter = new Converter(input);
		return converter.convert();
	}
}
