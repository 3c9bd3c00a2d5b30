package net.syrevo.json;

/**
 * A JSON string.
 */
public interface JSONString extends JSONValue {

	/** @return the text, without quotes or escapes */
	public String getValue();
}
