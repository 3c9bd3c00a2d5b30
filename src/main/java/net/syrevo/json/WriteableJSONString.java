package net.syrevo.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Not very different from java.lang.String, but JSONString must know how to
 * encode itself to JSON-ified String.
 */
public class WriteableJSONString implements JSONString {

	/**
	 * Protected, so subclasses can read or replace the text.
	 */
	protected String text;

	public WriteableJSONString(String val) {
		text = val;
	}

	/**
	 * @return STRING
	 */
	@Override
	public JSONType getType() {
		return JSONType.STRING;
	}

	/**
	 * @return the content of this JSONString, titled "text"
	 */
	@Override
	public String getValue() {
		return this.text;
	}

	@Override
	public void encodeJSON(Writer w) throws IOException {
		w.append('"');
		// The quotes are written here, around the escaped content, so toString returns the quoted
		// JSON form. getValue returns the raw text.
		JSONUtilities.encodeString(w, text);
		w.append('"');
	}

	@Override
	public void dispose() {
		// After dispose, getValue returns null.
		text = null; // help gc
	}

	@Override
	public String toString() {
		StringWriter w = new StringWriter();
		try {
			this.encodeJSON(w);
		} catch (IOException e) {
			// cant happen, hopefully
		}
		return w.toString();
	}

	@Override
	public int hashCode() {
		return JSONUtilities.hashCode(this);
	}

	@Override
	public boolean equals(final Object o) {
		if(this == o) {
			return true;
		} else if(o instanceof JSONString) {
			return JSONUtilities.equals(this, (JSONString)o);
		} else {
			return false;
		}
	}
}
