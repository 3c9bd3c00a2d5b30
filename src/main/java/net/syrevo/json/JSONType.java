package net.syrevo.json;

/**
 * The kinds of JSON values.
 */
public enum JSONType {
	NULL, BOOLEAN, NUMBER, STRING, ARRAY, OBJECT
}
