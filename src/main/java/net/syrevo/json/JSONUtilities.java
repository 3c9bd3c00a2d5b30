package net.syrevo.json;

import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * String escaping, value equality across JSONValue implementations, and conversion between JSON
 * text and plain Java maps, lists, strings, numbers and booleans.
 */
public final class JSONUtilities {

	private JSONUtilities() {}

	/**
	 * Writes text escaped for the inside of a JSON string, without the surrounding quotes.
	 * Quote, backslash and the control chars below 0x20 are escaped.
	 */
	public static void encodeString(Writer w, String text) throws IOException {
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			switch (ch) {
			case '\"':
				w.append("\\\"");
				break;
			case '\\':
				w.append("\\\\");
				break;
			case '\b':
				w.append("\\b");
				break;
			case '\f':
				w.append("\\f");
				break;
			case '\n':
				w.append("\\n");
				break;
			case '\r':
				w.append("\\r");
				break;
			case '\t':
				w.append("\\t");
				break;
			default:
				if (ch < 0x20) {
					w.append(String.format("\\u%04x", (int) ch));
				} else {
					w.append(ch);
				}
			}
		}
	}

	/**
	 * A hash code that agrees with {@link #equals(JSONValue, JSONValue)}. A null reference counts
	 * as JSON null.
	 */
	public static int hashCode(JSONValue value) {
		if (value == null) {
			return 0;
		}
		switch (value.getType()) {
		case BOOLEAN:
		case STRING:
			Object v = value.getValue();
			return v == null ? 0 : v.hashCode();
		case NUMBER:
			return ((JSONNumber) value).getDoubleValue().hashCode();
		case ARRAY:
			int h = 1;
			for (JSONValue elem : (JSONArray) value) {
				h = 31 * h + hashCode(elem);
			}
			return h;
		case OBJECT:
			int sum = 0;
			for (JSONObject.Entry entry : (JSONObject) value) {
				sum += entry.getKey().hashCode() ^ hashCode(entry.getValue());
			}
			return sum;
		default:
			return 0;
		}
	}

	/**
	 * Value equality: same type, and the same text, number or boolean; arrays element by element;
	 * objects with the same keys bound to equal values. A null reference counts as JSON null.
	 */
	public static boolean equals(JSONValue a, JSONValue b) {
		JSONType typeA = a == null ? JSONType.NULL : a.getType();
		JSONType typeB = b == null ? JSONType.NULL : b.getType();
		if (typeA != typeB) {
			return false;
		}
		switch (typeA) {
		case NULL:
			return true;
		case BOOLEAN:
		case STRING:
			Object va = a.getValue();
			Object vb = b.getValue();
			return va == null ? vb == null : va.equals(vb);
		case NUMBER:
			return ((JSONNumber) a).getDoubleValue().equals(((JSONNumber) b).getDoubleValue());
		case ARRAY:
			JSONArray arrayA = (JSONArray) a;
			JSONArray arrayB = (JSONArray) b;
			if (arrayA.size() != arrayB.size()) {
				return false;
			}
			Iterator<JSONValue> itB = arrayB.iterator();
			for (JSONValue elem : arrayA) {
				if (!equals(elem, itB.next())) {
					return false;
				}
			}
			return true;
		case OBJECT:
			JSONObject objectA = (JSONObject) a;
			JSONObject objectB = (JSONObject) b;
			if (objectA.size() != objectB.size()) {
				return false;
			}
			for (JSONObject.Entry entry : objectA) {
				if (!objectB.containsKey(entry.getKey()) || !equals(entry.getValue(), objectB.get(entry.getKey()))) {
					return false;
				}
			}
			return true;
		default:
			return false;
		}
	}

	/**
	 * Reads JSON text into plain Java: objects become LinkedHashMaps in document order, arrays
	 * Lists, numbers Doubles, and strings, booleans and null themselves. Malformed text throws
	 * the reader's IOException, also where the lazy reader wrapped it on the way.
	 */
	public static Object readValue(String text) throws IOException {
		try {
			return toJava(new ReadOnceJSONReader(new StringReader(text)).getValue());
		} catch (ReadOnceJSONReader.ReadOnceException e) {
			if (e.getCause() instanceof IOException) {
				throw (IOException) e.getCause();
			}
			throw e;
		}
	}

	private static Object toJava(JSONValue value) {
		switch (value.getType()) {
		case ARRAY:
			List<Object> list = new ArrayList<Object>();
			for (JSONValue elem : (JSONArray) value) {
				list.add(toJava(elem));
			}
			return list;
		case OBJECT:
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (JSONObject.Entry entry : (JSONObject) value) {
				String key = entry.getKey();
				map.put(key, toJava(entry.getValue()));
			}
			return map;
		default:
			return value.getValue();
		}
	}

	/**
	 * Writes plain Java as JSON text, the inverse of {@link #readValue(String)}. Maps become
	 * objects, collections arrays; any other object is written as the string of its toString.
	 */
	public static String writeValue(Object value) {
		return toJSON(value).toString();
	}

	private static JSONValue toJSON(Object value) {
		if (value == null) {
			return new WriteableJSONNull();
		} else if (value instanceof Map<?, ?>) {
			WriteableJSONObject object = new WriteableJSONObject();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				object.addEntry(String.valueOf(entry.getKey()), toJSON(entry.getValue()));
			}
			return object;
		} else if (value instanceof Collection<?>) {
			WriteableJSONArray array = new WriteableJSONArray();
			for (Object elem : (Collection<?>) value) {
				array.addElement(toJSON(elem));
			}
			return array;
		} else if (value instanceof Boolean) {
			return new WriteableJSONBoolean((Boolean) value);
		} else if (value instanceof Integer || value instanceof Long) {
			return new WriteableJSONNumber(((Number) value).longValue());
		} else if (value instanceof Number) {
			return new WriteableJSONNumber(((Number) value).doubleValue());
		} else {
			return new WriteableJSONString(value.toString());
		}
	}
}
