package dk.brics.dot.record;

import dk.brics.dot.Util;

/**
 * A record field holding a text, which is escaped for the record label syntax.
 */
public class RecordStringField implements RecordField {

	protected String text;

	public RecordStringField(String text) {
		this.text = text;
	}

	/**
	 * @return the text escaped by {@link Util#stringToRecord(String)}
	 */
	@Override
	public String toString() {
		return Util.stringToRecord(text);
	}
}
