/*
 * Adapts an Analysis to PointVisitor dispatch. Visiting a point with a VariableInfo calls the
 * analysis's compute hook for that point's concrete kind, then returns null. The only state is the
 * wrapped analysis, so one instance serves any number of points for that analysis. Point kinds
 * without a case here reach defaultPoint and fail with an InternalCompilerError. A new point class
 * therefore needs both a case here and a compute hook in Analysis.
 */
package dk.au.cs.java.compiler.cfg.analysis;

import dk.au.cs.java.compiler.InternalCompilerError;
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

public class ComputeAnalysis<V> extends PointVisitor<VariableInfo<V>, Void> {

	/**
	 * Receives every call; its hooks decide what each point does to the value held in info.
	 */
	private final Analysis<V> analysis;

	public ComputeAnalysis(Analysis<V> analysis) {
		this.analysis = analysis;
	}

	@Override
	protected Void defaultPoint(Point point, VariableInfo<V> info) {
		// Reached for any Point subclass that has no overriding case below. The simple class name
		// in the message shows which kind lacks dispatch.
		throw new InternalCompilerError("Unsupported point type: "
				+ point.getClass().getSimpleName());
	}

	/**
	 * Each case forwards point and info unchanged to the hook with the matching name; pairing a
	 * case with the wrong hook would run another kind's transfer.
	 */
	@Override
	public Void caseCondition(Condition point, VariableInfo<V> info) {
		analysis.computeCondition(point, info);
		// The result type is Void, so null is the only value a case can return; the visit's whole
		// effect is what the hook did to info.
		return null;
	}

	@Override
	public Void caseNew(New point, VariableInfo<V> info) {
		analysis.computeNew(point, info);
		return null;
	}

	@Override
	public Void caseRead(Read point, VariableInfo<V> info) {
		analysis.computeRead(point, info);
		return null;
	}

	@Override
	public Void caseConstructorInvocation(ConstructorInvocation point,
			VariableInfo<V> info) {
		analysis.computeConstructorInvocation(point, info);
		return null;
	}

	@Override
	public Void caseSwitch(Switch point, VariableInfo<V> info) {
		analysis.computeSwitch(point, info);
		return null;
	}

	@Override
	public Void caseThrow(Throw point, VariableInfo<V> info) {
		analysis.computeThrow(point, info);
		return null;
	}

	@Override
	public Void caseValueReturn(ValueReturn point, VariableInfo<V> info) {
		analysis.computeValueReturn(point, info);
		return null;
	}

	@Override
	public Void caseVoidReturn(VoidReturn point, VariableInfo<V> info) {
		analysis.computeVoidReturn(point, info);
		return null;
	}

	@Override
	public Void caseWrite(Write point, VariableInfo<V> info) {
		analysis.computeWrite(point, info);
		return null;
	}

	@Override
	public Void caseNonstaticInvocation(NonstaticInvocation point,
			VariableInfo<V> info) {
		analysis.computeNonstaticInvocation(point, info);
		return null;
	}

	@Override
	public Void caseStaticInvocation(StaticInvocation point, VariableInfo<V> info) {
		analysis.computeStaticInvocation(point, info);
		return null;
	}

	@Override
	public Void caseEntry(EntryPoint point, VariableInfo<V> info) {
		analysis.computeEntry(point, info);
		return null;
	}

	@Override
	public Void caseExit(ExitPoint point, VariableInfo<V> info) {
		analysis.computeExit(point, info);
		return null;
	}

	@Override
	public Void caseEmpty(EmptyPoint point, VariableInfo<V> info) {
		analysis.computeEmpty(point, info);
		return null;
	}

	@Override
	public Void caseDead(DeadPoint point, VariableInfo<V> info) {
		analysis.computeDead(point, info);
		return null;
	}

	@Override
	public Void caseMonitorEnter(MonitorEnter point, VariableInfo<V> info) {
		analysis.computeMonitorEnter(point, info);
		return null;
	}

	@Override
	public Void caseMonitorExit(MonitorExit point, VariableInfo<V> info) {
		analysis.computeMonitorExit(point, info);
		return null;
	}

	@Override
	public Void caseCatch(Catch point, VariableInfo<V> info) {
		analysis.computeCatch(point, info);
		return null;
	}

	@Override
	public Void caseLocalDecl(LocalDecl point, VariableInfo<V> info) {
		analysis.computeLocalDecl(point, info);
		return null;
	}
}
