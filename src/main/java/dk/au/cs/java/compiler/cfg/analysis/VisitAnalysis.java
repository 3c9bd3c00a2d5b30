/*
 * Routes each control-flow point to the visit method of the wrapped Analysis that matches its
 * kind, passing the VariableRead through as the visitor's argument. Each case only forwards and
 * returns null, so all effects come from the analysis. Point kinds without a case here fall
 * through to defaultPoint and throw.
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

public class VisitAnalysis<V> extends PointVisitor<VariableRead<V>, Void> {

	/**
	 * Receives every forwarded call; set once at construction.
	 */
	private final Analysis<V> analysis;

	public VisitAnalysis(Analysis<V> analysis) {
		this.analysis = analysis;
	}
	
	/**
	 * A new Point subclass needs its own case here, or visiting it stops with an
	 * InternalCompilerError naming the class.
	 */
	@Override
	protected Void defaultPoint(Point point, VariableRead<V> info) {
		throw new InternalCompilerError("Unsupported point type: " + point.getClass().getSimpleName());
	}
	
	@Override
	public Void caseCondition(Condition point, VariableRead<V> info) {
		analysis.visitCondition(point, info);
		return null;
	}

	@Override
	public Void caseNew(New point, VariableRead<V> info) {
		analysis.visitNew(point, info);
		return null;
	}

	/**
	 * All reads go to visitRead, including reads whose expression is a method invocation.
	 */
	@Override
	public Void caseRead(Read point, VariableRead<V> info) {
		analysis.visitRead(point, info);
		return null;
	}

	/**
	 * Constructor, nonstatic and static invocations each have their own visit method rather than a
	 * shared one.
	 */
	@Override
	public Void caseConstructorInvocation(ConstructorInvocation point,
			VariableRead<V> info) {
		analysis.visitConstructorInvocation(point, info);
		return null;
	}

	@Override
	public Void caseSwitch(Switch point, VariableRead<V> info) {
		analysis.visitSwitch(point, info);
		return null;
	}

	@Override
	public Void caseThrow(Throw point, VariableRead<V> info) {
		analysis.visitThrow(point, info);
		return null;
	}

	@Override
	public Void caseValueReturn(ValueReturn point, VariableRead<V> info) {
		analysis.visitValueReturn(point, info);
		return null;
	}

	@Override
	public Void caseVoidReturn(VoidReturn point, VariableRead<V> info) {
		analysis.visitVoidReturn(point, info);
		return null;
	}

	@Override
	public Void caseWrite(Write point, VariableRead<V> info) {
		analysis.visitWrite(point, info);
		return null;
	}

	@Override
	public Void caseNonstaticInvocation(NonstaticInvocation point,
			VariableRead<V> info) {
		analysis.visitNonstaticInvocation(point, info);
		return null;
	}

	@Override
	public Void caseStaticInvocation(StaticInvocation point,
			VariableRead<V> info) {
		analysis.visitStaticInvocation(point, info);
		return null;
	}

	/**
	 * Entry and exit points are forwarded too, so an analysis handles them like any other point.
	 */
	@Override
	public Void caseEntry(EntryPoint point, VariableRead<V> info) {
		analysis.visitEntry(point, info);
		return null;
	}

	@Override
	public Void caseExit(ExitPoint point, VariableRead<V> info) {
		analysis.visitExit(point, info);
		return null;
	}

	@Override
	public Void caseEmpty(EmptyPoint point, VariableRead<V> info) {
		analysis.visitEmpty(point, info);
		return null;
	}

	/**
	 * Dead points are forwarded, not skipped; the analysis decides how to treat them.
	 */
	@Override
	public Void caseDead(DeadPoint point, VariableRead<V> info) {
		analysis.visitDead(point, info);
		return null;
	}

	@Override
	public Void caseMonitorEnter(MonitorEnter point, VariableRead<V> info) {
		analysis.visitMonitorEnter(point, info);
		return null;
	}

	@Override
	public Void caseMonitorExit(MonitorExit point, VariableRead<V> info) {
		analysis.visitMonitorExit(point, info);
		return null;
	}

	@Override
	public Void caseCatch(Catch point, VariableRead<V> info) {
		analysis.visitCatch(point, info);
		return null;
	}

	@Override
	public Void caseLocalDecl(LocalDecl point, VariableRead<V> info) {
		analysis.visitLocalDecl(point, info);
		return null;
	}
}
