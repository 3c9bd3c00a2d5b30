package net.syrevo.json;

/**
 * A JSON true or false.
 */
public interface JSONBoolean extends JSONValue {

	public Boolean getValue();
}
