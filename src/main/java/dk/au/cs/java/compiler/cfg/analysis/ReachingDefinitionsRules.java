/*
 * Forward reaching definitions over Write points: each write removes earlier writes to the same
 * lvalue and adds itself, and sets union where paths merge. For display, each Read is labeled with
 * the writes to its expression that reach it.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.ForwardStrategy;
import dk.au.cs.java.compiler.cfg.point.LValue;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.point.Read;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.cfg.visualizer.VisualizerPropertyCollector;
import dk.brics.lattice.Lattice;
import dk.brics.lattice.LatticeSet;
import dk.brics.lattice.LatticeSetFilter;
import dk.brics.lattice.UnionSetLattice;
import dk.brics.util.collection.CollectionUtil;
import dk.brics.util.collection.Stringifier;

import java.util.Set;

public class ReachingDefinitionsRules extends Analysis<LatticeSet<Write>> {

	private static final String ID = "RD";
	
	public ReachingDefinitionsRules() {
		super(ID,ForwardStrategy.INSTANCE);
	}

	@Override
	public Lattice<LatticeSet<Write>> createLattice(ControlFlowGraph cfg) {
		// Union join: a write reaching a merge along any path reaches it.
		return new UnionSetLattice<>(); 
	}

	@Override
	public void generateProperty(VisualizerPropertyCollector props) {
		props.addNodeSetProperty(ID, "ReachingDefinitions");
	}

	@Override
	public void generateProperties(VisualizerPropertyCollector props,
			VariableRead<LatticeSet<Write>> info) {
		for (Point point : props.getPoints()) {
			// Only Read points get labeled, and only when a value was computed.
			if (point instanceof Read) {
				Read read = (Read)point;
				LatticeSet<Write> writes = info.getVariable(point);
				if (writes != null) {
					// Collects every shown write whose target equals the read's expression and
					// that is in the computed reaching set of the read.
					Set<Point> writesInPoint = CollectionUtil.newInsertOrderSet();
					for (Point otherPoint : props.getPoints()) {
						if (otherPoint instanceof Write) {
							Write write = (Write)otherPoint;
							
							if (read.getExpression().equals(write.getLValue()) && writes.contains(write)) {
								writesInPoint.add(write);
							}
						}
					}
					props.addNodeSetPropertyValue(point, ID, writesInPoint);
				}
			}
		}
	}

	@Override
	public String getVariableText(LatticeSet<Write> variable) {
		// A missing value shows as an empty string.
		if (variable == null) {
			return "";
		}
		return variable.toString(new Stringifier<Write>(){

			@Override
			public String toString(Write write) {
				return write.getLabelText();
			}});
	}
	
	@Override
	public void computeWrite(final Write point, VariableInfo<LatticeSet<Write>> info) {
		info.process(point, new Process<LatticeSet<Write>>(){

			@Override
			public LatticeSet<Write> process(LatticeSet<Write> in) {
				// Kill before gen, so the new write is not filtered out of its own result.
				// Example: {w1: x=.., w2: y=..} through w3: x=.. becomes {w2, w3}.
				final LValue lvalue = point.getLValue();
				in = in.filter(new LatticeSetFilter<Write>(){

					@Override
					public boolean accept(Write point) {
						return !point.getLValue().equals(lvalue);
					}

					// Describes the kill filter when printed, as !(x = ...) for lvalue x.
					@Override
					public String toString() {
						return "!(" + lvalue + " = ...)";
					}});
				in = in.include(point);
				return in;
			}
		});
	}
}
