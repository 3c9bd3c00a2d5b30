package net.syrevo.json;

import java.util.List;

/**
 * A JSON array; its elements are iterated in order.
 */
public interface JSONArray extends JSONValue, Iterable<JSONValue> {

	/** @return the element at idx, or null */
	public JSONValue get(int idx);

	/** @return the number of elements */
	public int size();

	public List<? extends JSONValue> getValue();
}
