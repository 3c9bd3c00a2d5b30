package net.syrevo.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A thin wrapper around Map&lt;String, JSONValue&gt;
 */
public class WriteableJSONObject implements JSONObject {

	/**
	 * The map's iteration order is the order in which keys are written. The default LinkedHashMap
	 * keeps insertion order.
	 */
	private Map<String, JSONValue> map;

	/**
	 * Constructs an writeable object backed by a java.util.LinkedHashMap This is
	 * usually a good default implementation for this class
	 */
	public WriteableJSONObject() {
		this(new LinkedHashMap<String, JSONValue>());
	}

	/**
	 * @param map
	 *            a map for this WriteableObject to be backed by
	 *            {@code WriteableJSONObject(new HashMap<String, JSONValue>);}
	 *            would create a WriteableObject with arbitrary order and by
	 *            using a LinkedHashMap you define the order
	 */
	public WriteableJSONObject(final Map<String, JSONValue> map) {
		// The map is kept as given, not copied, so the caller's later changes show up here.
		this.map = map;
	}

	/**
	 * @see JSONValue
	 */
	@Override
	public JSONType getType() {
		return JSONType.OBJECT;
	}

	/**
	 * @see JSONObject
	 */
	@Override
	public boolean containsKey(final String key) {
		return map.containsKey(key);
	}

	/**
	 * @see JSONObject
	 */
	@Override
	public JSONValue get(final String key) {
		// Null means the key is absent, since addEntry stores WriteableJSONNull for null values.
		return map.get(key);
	}

	/**
	 * @return an unmodifiable map backing this JSONObject
	 */
	@Override
	public Map<String, ? extends JSONValue> getValue() {
		return Collections.unmodifiableMap(map);
	}

	/**
	 * @see JSONObject
	 */
	@Override
	public Iterator<Entry> iterator() {
		// The entries are read live from the map. remove() is blocked, so iterating cannot change
		// this object.
		final Iterator<Map.Entry<String, JSONValue>> iterator = this.map.entrySet().iterator();
		return new Iterator<Entry>() {

			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}

			@Override
			public Entry next() {
				final Map.Entry<String, JSONValue> entry = iterator.next();
				return new Entry() {

					@Override
					public String getKey() {
						return entry.getKey();
					}

					@Override
					public JSONValue getValue() {
						return entry.getValue();
					}

				};
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException("Iterator.remove()");
			}

		};
	}
	
	/** Adds a boolean elem to this object bound with key */
	public void addEntry(final String key, final boolean elem) {
		// A repeated key gets the new value but keeps its LinkedHashMap position. The replaced
		// value is not disposed.
		this.map.put(key, new WriteableJSONBoolean(elem));
	}
	
	/** Adds a integer elem to this object bound with key */
	public void addEntry(final String key, final int elem) {
		this.map.put(key, new WriteableJSONNumber(elem));
	}
	
	/** Adds a long elem to this object bound with key */
	public void addEntry(final String key, final long elem) {
		this.map.put(key, new WriteableJSONNumber(elem));
	}
	
	/** Adds a float elem to this object bound with key */
	public void addEntry(final String key, final float elem) {
		this.map.put(key, new WriteableJSONNumber(elem));
	}
	
	/** Adds a double elem to this object bound with key */
	public void addEntry(final String key, final double elem) {
		this.map.put(key, new WriteableJSONNumber(elem));
	}
	
	/** Adds a String elem to this object bound with key */
	public void addEntry(final String key, final String elem) {
		this.map.put(key, new WriteableJSONString(elem));
	}
	
	/** Adds an arbitrary JSONValue to this object and binds it with key */
	public void addEntry(final String key, final JSONValue value) {
		// Null is replaced so that encodeJSON, which calls encodeJSON on every value, never meets
		// a null.
		this.map.put(key, value == null ? new WriteableJSONNull() : value);
	}

	/**
	 * @see JSONObject
	 */
	@Override
	public int size() {
		return map.size();
	}

	/**
	 * @see JSONValue
	 */
	@Override
	public void encodeJSON(Writer w) throws IOException {
		w.append('{');
		boolean is_first_elem = true;
		for (final String key : map.keySet()) {
			if (!is_first_elem) {
				w.append(',');
			}
			w.append('"');
			// Keys are escaped the same way string values are.
			JSONUtilities.encodeString(w, key);
			w.append("\":");
			// Every value must be non-null. A null value in a map passed to the constructor throws
			// NullPointerException here.
			map.get(key).encodeJSON(w);
			is_first_elem = false;
		}
		w.append('}');
	}

	/**
	 * @see JSONValue
	 */
	@Override
	public void dispose() {
		if (map != null) {
			// iterate throu values
			for (final JSONValue value : map.values()) {
				if (value != null) { // only dispose non-null values
					value.dispose(); // free item
				}
			}
			// This also empties a map the caller passed to the constructor.
			map.clear(); // remove elements
			map = null; // help gc
		}
	}

	/**
	 * @see JSONValue
	 */
	@Override
	public String toString() {
		StringWriter w = new StringWriter();
		try {
			this.encodeJSON(w);
		} catch (IOException e) {
			// cant happen, hopefully...
		}
		return w.toString();
	}

	@Override
	public int hashCode() {
		return JSONUtilities.hashCode(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o instanceof JSONObject) {
			return JSONUtilities.equals(this, (JSONObject) o);
		} else {
			return false;
		}
	}

}
