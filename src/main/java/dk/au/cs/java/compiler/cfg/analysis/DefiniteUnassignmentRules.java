/*
 * Computes, at each point, the set of locals that may already have been assigned, and reports
 * writes to final locals that could be a repeated assignment. It runs forward over a
 * UnionSetLattice. A write to a local adds it, other points drop locals out of scope, the entry
 * starts from the locals in scope, and fully dead points start from a set built with false.
 * visitWrite checks each write to a final local against the set at that write. It raises a
 * DEFINITE_ASSIGNMENT error when the local is a parameter or already in the set.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.ForwardStrategy;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.DeadPoint;
import dk.au.cs.java.compiler.cfg.point.EntryPoint;
import dk.au.cs.java.compiler.cfg.point.LValue;
import dk.au.cs.java.compiler.cfg.point.LocalValue;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.cfg.visualizer.VisualizerPropertyCollector;
import dk.au.cs.java.compiler.type.members.Local;
import dk.brics.lattice.Lattice;
import dk.brics.lattice.LatticeSet;
import dk.brics.lattice.LatticeSetFilter;
import dk.brics.lattice.UnionSetLattice;

public class DefiniteUnassignmentRules extends Analysis<LatticeSet<Local>> {

	/**
	 * Serves both as the analysis name and as the visualizer property key.
	 */
	private static final String ID = "DUA";

	public DefiniteUnassignmentRules() {
		super(ID, ForwardStrategy.INSTANCE);
	}

	@Override
	public String getVariableText(LatticeSet<Local> value) {
		// A null value prints as an empty string.
		return value != null ? value.toString(LocalStringifier.INSTANCE) : "";
	}

	@Override
	public void generateProperty(VisualizerPropertyCollector visualizer) {
		visualizer.addStringProperty(ID, "DefiniteUnassignment");
	}

	@Override
	public void generateProperties(VisualizerPropertyCollector visualizer,
			VariableRead<LatticeSet<Local>> info) {
		for (Edge edge : visualizer.getEdges()) {
			LatticeSet<Local> variable = info.getVariable(edge);

			// Edges with no computed value get no property entry.
			if (variable != null) {
				visualizer.addStringPropertyValue(edge, ID,
						variable.toString(LocalStringifier.INSTANCE));
			}
		}
	}

	@Override
	public Lattice<LatticeSet<Local>> createLattice(ControlFlowGraph cfg) {
		return new UnionSetLattice<Local>();
	}

	@Override
	protected void defaultCompute(final Point point,
			VariableInfo<LatticeSet<Local>> info) {
		info.process(point, new Process<LatticeSet<Local>>() {

			@Override
			public LatticeSet<Local> process(LatticeSet<Local> element) {
				// Keeps only locals in scope at this point. Example: with x in scope and {x, y}
				// arriving, the result is {x}.
				return element.filter(new LatticeSetFilter<Local>() {

					@Override
					public boolean accept(Local value) {
						return point.getLocalsInScope().contains(value);
					}

				});
			}

		});
	}

	@Override
	public void computeEntry(final EntryPoint point,
			VariableInfo<LatticeSet<Local>> info) {
		info.process(point, new Process<LatticeSet<Local>>() {

			@Override
			public LatticeSet<Local> process(LatticeSet<Local> element) {
				// Ignores the incoming element; the result is exactly the locals in scope at the
				// entry.
				return new LatticeSet<Local>(point.getLocalsInScope());
			}

		});
	}

	@Override
	public void computeWrite(final Write point,
			VariableInfo<LatticeSet<Local>> info) {
		info.process(point, new Process<LatticeSet<Local>>() {

			@Override
			public LatticeSet<Local> process(LatticeSet<Local> element) {
				LatticeSet<Local> decls = element;

				LValue lvalue = point.getLValue();
				// Only writes whose target is a LocalValue add anything; other writes pass the set
				// through.
				if (lvalue instanceof LocalValue) {
					decls = decls.include(((LocalValue) lvalue)
							.getLocalDecl());
				}

				return decls;
			}

		});
	}

	@Override
	public void computeDead(DeadPoint point, VariableInfo<LatticeSet<Local>> info) {
		// Semi-dead points go through super.computeDead, which calls the overriding defaultCompute
		// above and so filters by scope.
		if (point.isSemiDead()) {
			super.computeDead(point, info);
		} else {
			info.process(point, new Process<LatticeSet<Local>>() {

				@Override
				public LatticeSet<Local> process(LatticeSet<Local> element) {
					// Discards the incoming element and, unlike the definite assignment analysis,
					// does not use the in-scope locals.
					return new LatticeSet<Local>(false);
				}

			});
		}
	}

	@Override
	public void visitWrite(final Write point,
			VariableRead<LatticeSet<Local>> info) {

		LValue lvalue = point.getLValue();
		if (lvalue instanceof LocalValue) {
			LocalValue localValue = (LocalValue) lvalue;
			Local local = localValue.getLocalDecl();

			// Only final locals are checked, so a write to a non-final local never raises an error
			// here.
			if (local.isFinal()) {
				LatticeSet<Local> maybeAssigned = info.getVariable(point);

				// A parameter already holds a value on entry, so any write to a final parameter is
				// reported. Example: once one write to final x has added x to the set, a later
				// write reached from it finds x present and is reported.
				if (local.isParameter() || maybeAssigned.contains(local)) {
					Errors.error(ErrorType.DEFINITE_ASSIGNMENT,
							localValue.getToken(),
							"Final local variable " + local.getName()
									+ " is not definitely unassigned.", false);
				}
			}
		}
	}
}
