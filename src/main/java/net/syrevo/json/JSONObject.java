package net.syrevo.json;

import java.util.Map;

/**
 * A JSON object; its entries are iterated in order.
 */
public interface JSONObject extends JSONValue, Iterable<JSONObject.Entry> {

	/**
	 * One key and its value.
	 */
	public interface Entry {

		public String getKey();

		public JSONValue getValue();
	}

	public boolean containsKey(String key);

	/** @return the value bound to key, or null if there is none */
	public JSONValue get(String key);

	public Map<String, ? extends JSONValue> getValue();

	/** @return the number of entries */
	public int size();
}
