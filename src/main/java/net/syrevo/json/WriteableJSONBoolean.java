/*
 * A JSON boolean that writes itself as the literal true or false. It hands hashing and equality to
 * JSONUtilities, so it matches any other JSONBoolean holding the same value.
 */
package net.syrevo.json;

import java.io.IOException;
import java.io.Writer;

/**
 * A JSON true or false that encodes itself.
 */
public class WriteableJSONBoolean implements JSONBoolean {

	private Boolean value;

	public WriteableJSONBoolean(boolean val) {
		value = val;
	}

	/**
	 * @return BOOLEAN
	 */
	@Override
	public JSONType getType() {
		return JSONType.BOOLEAN;
	}

	@Override
	public Boolean getValue() {
		return value;
	}

	@Override
	public void encodeJSON(Writer w) throws IOException {
		w.append(this.toString());
	}

	@Override
	public void dispose() {
		// getValue returns null after this call.
		value = null;
	}

	@Override
	public String toString() {
		return value.toString();
	}

	@Override
	public int hashCode() {
		return JSONUtilities.hashCode(this);
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o instanceof JSONBoolean) {
			// The comparison is by value only, so a different JSONBoolean implementation with an
			// equal Boolean is equal.
			return JSONUtilities.equals(this, (JSONBoolean) o);
		} else {
			return false;
		}
	}
}
