package dk.au.cs.java.compiler.cfg.point;

import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.members.Field;

/**
 * A field as an l-value: an instance field of the receiver variable, or a static field when the
 * receiver is null. Equal when field and receiver are the same.
 */
public class FieldValue implements LValue {
	protected final Variable receiver;
	protected final Field field;

	public FieldValue(final Node node, final Token token, final Variable receiver, final Field field) {
		this.receiver = receiver;
		this.field = field;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof FieldValue)) {
			return false;
		}
		FieldValue other = (FieldValue)obj;
		return field.equals(other.field) && (receiver == null ? other.receiver == null : receiver.equals(other.receiver));
	}

	@Override
	public int hashCode() {
		return field.hashCode() + (receiver == null ? 0 : receiver.hashCode());
	}

	/**
	 * "#2.f" for an instance field, "C.f" for a static one.
	 */
	public String toString() {
		if (receiver == null) {
			return field.getDeclaringType().getCanonicalName() + "." + field.getName();
		}
		return receiver + "." + field.getName();
	}
}
