package dk.au.cs.java.compiler.node;

/**
 * Conversion constants name source then target type, for example INT_TO_STRING.
 */
public enum EUnop
{
	INT_TO_LONG,
	LONG_TO_DOUBLE,
	COMPLEMENT,
	INT_TO_STRING,
	
	/**
	 * Convert from an object to a String using the Object.toString() method.
	 */
	OBJECT_TO_STRING,
	LONG_TO_FLOAT,
	PLUS,
	NOT,
	DOUBLE_TO_STRING,
	FLOAT_TO_DOUBLE,
	LONG_TO_STRING,
	INT_TO_DOUBLE,
	MINUS,
	BOOLEAN_TO_STRING,
	FLOAT_TO_STRING,
	INT_TO_FLOAT,
	CHAR_TO_STRING
}
