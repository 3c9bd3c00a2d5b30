package net.syrevo.json;

import java.io.IOException;
import java.io.Writer;

/**
 * A value of a JSON document: null, boolean, number, string, array or object.
 */
public interface JSONValue {

	/** @return the kind of this value */
	public JSONType getType();

	/** @return the plain Java form of this value */
	public Object getValue();

	/** Writes this value as JSON text to w */
	public void encodeJSON(Writer w) throws IOException;

	/** Releases what this value holds; it must not be used afterwards */
	public void dispose();
}
