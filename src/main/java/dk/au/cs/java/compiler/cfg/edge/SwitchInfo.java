package dk.au.cs.java.compiler.cfg.edge;

import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.members.Field;
import dk.brics.util.string.StringUtility;

import java.util.ArrayList;
import java.util.Set;

/**
 * An edge out of a switch: taken when the variable is one of the constants (contained) or none of
 * them (not contained, the default edge).
 */
public class SwitchInfo implements EdgeInfo {
	private final Set<? extends SwitchConstant> constants;
	private final boolean contained;

	public SwitchInfo(Variable variable, Set<? extends SwitchConstant> constants, boolean contained) {
		this.constants = constants;
		this.contained = contained;
	}

	/**
	 * Prints as "case 1,2" or "default".
	 */
	@Override
	public String toString() {
		return contained ? "case " + StringUtility.listToString(new ArrayList<SwitchConstant>(constants), ",") : "default";
	}

	/**
	 * A case label value.
	 */
	public static abstract class SwitchConstant {
	}

	/**
	 * An enum constant label, equal when the field is the same.
	 */
	public static class EnumConstant extends SwitchConstant {
		private final Field field;

		public EnumConstant(Field field) {
			this.field = field;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof EnumConstant && ((EnumConstant)obj).field.equals(field);
		}

		@Override
		public int hashCode() {
			return field.hashCode();
		}

		@Override
		public String toString() {
			return field.getName();
		}
	}

	/**
	 * A constant label of primitive or string type, equal when the constants are equal.
	 */
	public static class PrimitiveConstant extends SwitchConstant {
		private final Constant constant;

		public PrimitiveConstant(Constant constant) {
			this.constant = constant;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof PrimitiveConstant && ((PrimitiveConstant)obj).constant.equals(constant);
		}

		@Override
		public int hashCode() {
			return constant.hashCode();
		}

		@Override
		public String toString() {
			return constant.getText();
		}
	}
}
