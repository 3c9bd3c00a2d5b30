package dk.au.cs.java.compiler.type.constant;

/**
 * A constant whose value is an int after promotion: byte, short, char and int constants.
 */
public interface IntConstant extends Constant {

	int intValue();
}
