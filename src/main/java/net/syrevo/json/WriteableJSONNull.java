/*
 * Represents the JSON null literal: its type is NULL, its Java value is null, and it encodes as
 * the text null, holding no state to free. Equality and hashing go through JSONUtilities, so any
 * JSONNull compares against it.
 */
package net.syrevo.json;

import java.io.IOException;
import java.io.Writer;

public class WriteableJSONNull implements JSONNull {

    public WriteableJSONNull() {}
    
    /**
     * @see JSONValue
     */
    @Override
    public JSONType getType() {
        return JSONType.NULL;
    }

    /**
     *   @return simply null
     */
    @Override
    public Object getValue() {
        return null;
    }

    /**
     * Simply append the word null
     */
    @Override
    public void encodeJSON(Writer w) throws IOException {
        // Reusing toString keeps the written text and the string form identical.
        w.append(this.toString());
    }

    /** Nothing to do here */
    @Override
    public void dispose() { }

    /**
     * @see JSONValue
     */
    @Override
    public String toString() {
        return "null";
    }

	@Override
	public int hashCode() {
		return JSONUtilities.hashCode(this);
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o instanceof JSONNull) {
			return JSONUtilities.equals(this, (JSONNull) o);
		} else {
			return false;
		}
	}

}
