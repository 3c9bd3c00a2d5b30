/*
 * Backward liveness over locals: reading a local makes it live, while writing or declaring it ends
 * its liveness, and sets union where paths merge. Reads and writes of other kinds go to the base
 * Analysis, and each edge is labeled with the live local names.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.cfg.BackwardStrategy;
import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.LocalDecl;
import dk.au.cs.java.compiler.cfg.point.LocalValue;
import dk.au.cs.java.compiler.cfg.point.Read;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.cfg.visualizer.VisualizerPropertyCollector;
import dk.au.cs.java.compiler.type.members.Local;
import dk.brics.lattice.Lattice;
import dk.brics.lattice.LatticeSet;
import dk.brics.lattice.NotFilter;
import dk.brics.lattice.UnionSetLattice;

public class LivenessRules extends Analysis<LatticeSet<Local>> {

	private static final String ID = "Liveness";
	
	public LivenessRules() {
		super(ID, BackwardStrategy.INSTANCE);
	}

	@Override
	public Lattice<LatticeSet<Local>> createLattice(ControlFlowGraph cfg) {
		// Union join: a local live on any path after a merge is live at the merge.
		return new UnionSetLattice<>();
	}

	@Override
	public String getVariableText(LatticeSet<Local> variable) {
		return variable != null ? variable.toString(LocalStringifier.INSTANCE) : null;
	}

	@Override
	public void generateProperty(VisualizerPropertyCollector props) {
		props.addStringProperty(ID, "Liveness");
	}

	@Override
	public void generateProperties(VisualizerPropertyCollector props,
			VariableRead<LatticeSet<Local>> info) {
		for (Edge edge : props.getEdges()) {
			LatticeSet<Local> liveness = info.getVariable(edge);
			// Edges with no computed value stay unlabeled.
			if (liveness != null) {
				props.addStringPropertyValue(edge,ID, liveness.toString(LocalStringifier.INSTANCE));
			}
		}
	}
	
	@Override
	public void computeLocalDecl(final LocalDecl point,
			VariableInfo<LatticeSet<Local>> info) {
		info.process(point, new Process<LatticeSet<Local>>(){

			@Override
			public LatticeSet<Local> process(LatticeSet<Local> in) {
				// Nothing is live before its declaration, so the declared local is dropped from
				// the set.
				return in.filter(new NotFilter<Local>(point.getLocal()));
			}});
	}
	
	@Override
	public void computeRead(Read point, VariableInfo<LatticeSet<Local>> info) {
		if (point.getExpression() instanceof LocalValue) {
			final LocalValue localValue = (LocalValue)point.getExpression();
			info.process(point, new Process<LatticeSet<Local>>(){

				@Override
				public LatticeSet<Local> process(LatticeSet<Local> in) {
					// Example: {z} after a read of x becomes {x, z} before it.
					return in.include(localValue.getLocalDecl());
				}});
		}
		else {
			super.computeRead(point, info);
		}
	}
	
	@Override
	public void computeWrite(final Write point, VariableInfo<LatticeSet<Local>> info) {
		if (point.getLValue() instanceof LocalValue) {
			final LocalValue localValue = (LocalValue)point.getLValue();
			info.process(point, new Process<LatticeSet<Local>>(){

				@Override
				public LatticeSet<Local> process(LatticeSet<Local> in) {
					// A write kills the local: {x, z} after a write to x becomes {z} before it,
					// since the old value is never read past this point.
					return in.filter(new NotFilter<Local>(localValue.getLocalDecl()));
				}});
		}
		else {
			super.computeWrite(point, info);
		}
	}
	
}
