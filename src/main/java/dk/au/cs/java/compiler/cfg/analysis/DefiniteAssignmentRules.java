/*
 * Computes, at each point, the set of locals that count as assigned there, and reports reads of
 * locals not in that set. It runs forward over an IntersectionSetLattice. Entry points and fully
 * dead points start from all locals in scope, and a write to a local adds it. Every other point
 * drops locals no longer in scope. visitRead looks up the set at each read and raises a
 * DEFINITE_ASSIGNMENT error for a non-parameter local that is missing from it.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.ForwardStrategy;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.DeadPoint;
import dk.au.cs.java.compiler.cfg.point.EntryPoint;
import dk.au.cs.java.compiler.cfg.point.Expression;
import dk.au.cs.java.compiler.cfg.point.LValue;
import dk.au.cs.java.compiler.cfg.point.LocalValue;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.cfg.point.Read;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.cfg.visualizer.VisualizerPropertyCollector;
import dk.au.cs.java.compiler.type.members.Local;
import dk.brics.lattice.IntersectionSetLattice;
import dk.brics.lattice.Lattice;
import dk.brics.lattice.LatticeSet;
import dk.brics.lattice.LatticeSetFilter;

public class DefiniteAssignmentRules extends Analysis<LatticeSet<Local>> {

	/**
	 * Serves both as the analysis name and as the visualizer property key, so the two always
	 * match.
	 */
	private static final String ID = "DA";

	public DefiniteAssignmentRules() {
		super(ID, ForwardStrategy.INSTANCE);
	}

	@Override
	public String getVariableText(LatticeSet<Local> value) {
		// A null value prints as <unknown>, whereas the unassignment analysis prints an empty
		// string.
		return value != null ? value.toString(LocalStringifier.INSTANCE)
				: "<unknown>";
	}

	@Override
	public void generateProperty(VisualizerPropertyCollector visualizer) {
		visualizer.addStringProperty(ID, "DefiniteAssignment");
	}

	@Override
	public void generateProperties(VisualizerPropertyCollector visualizer,
			VariableRead<LatticeSet<Local>> info) {
		for (Edge edge : visualizer.getEdges()) {
			LatticeSet<Local> variable = info.getVariable(edge);

			if (variable != null) {
				visualizer.addStringPropertyValue(edge, ID,
						variable.toString(LocalStringifier.INSTANCE));
			}
		}
	}

	@Override
	public Lattice<LatticeSet<Local>> createLattice(ControlFlowGraph cfg) {
		return new IntersectionSetLattice<Local>();
	}

	@Override
	protected void defaultCompute(final Point point,
			VariableInfo<LatticeSet<Local>> info) {
		// Uses the two-argument process overload, so unlike the base defaultCompute no edge
		// filters are passed. Example: with x and y in scope and {x, z} arriving, the result is
		// {x}.
		info.process(point, new Process<LatticeSet<Local>>() {

			@Override
			public LatticeSet<Local> process(LatticeSet<Local> element) {
				return element.filter(new LatticeSetFilter<Local>() {

					@Override
					public boolean accept(Local value) {
						// Checked per element, so a local that has left scope here is dropped even
						// if it was assigned.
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
				// Writes whose target is not a LocalValue leave the set unchanged.
				if (lvalue instanceof LocalValue) {
					// Example: {x} followed by a write to y becomes {x, y}.
					decls = decls.include(((LocalValue) lvalue).getLocalDecl());
				}

				return decls;
			}

		});
	}

	@Override
	public void computeDead(final DeadPoint point, VariableInfo<LatticeSet<Local>> info) {
		// Semi-dead points go through super.computeDead, which calls the overriding defaultCompute
		// above and so filters by scope. Other dead points get all in-scope locals, as the entry
		// does.
		if (point.isSemiDead()) {
			super.computeDead(point, info);
		} else {
			info.process(point, new Process<LatticeSet<Local>>() {

				@Override
				public LatticeSet<Local> process(LatticeSet<Local> element) {
					return new LatticeSet<Local>(point.getLocalsInScope());
				}

			});
		}
	}

	@Override
	public void visitRead(Read point, VariableRead<LatticeSet<Local>> info) {
		Expression expression = point.getExpression();

		// Only reads whose expression is a LocalValue are checked.
		if (expression instanceof LocalValue) {
			LocalValue localValue = ((LocalValue) expression);
			Local local = localValue.getLocalDecl();
			LatticeSet<Local> definitelyAssignedLocals = info
					.getVariable(point);

			// Parameters count as assigned without appearing in the set. Example: a local x that
			// is declared but never written, then read, is absent from the set at the read, so an
			// error is reported at x's token.
			if (!local.isParameter()
					&& !definitelyAssignedLocals.contains(local)) {
				Errors.error(ErrorType.DEFINITE_ASSIGNMENT,
						localValue.getToken(),
						"Local variable " + local.getName()
								+ " is not definitely assigned.", false);
			}
		}
	}
}
