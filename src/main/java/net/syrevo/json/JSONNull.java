package net.syrevo.json;

/**
 * The JSON value null; getValue returns null.
 */
public interface JSONNull extends JSONValue {
}
