package net.syrevo.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;

import org.junit.Test;

public class JSONTest {

	@Test
	public void writtenJSONReadsBack() throws IOException {
		WriteableJSONArray array = new WriteableJSONArray();
		array.addElement(-12.5e3);
		array.addElement(true);
		array.addElement((JSONValue) null);
		WriteableJSONObject object = new WriteableJSONObject();
		object.addEntry("text", "quote \" backslash \\ line\n tab\t \u0001");
		object.addEntry("count", 42);
		object.addEntry("list", array);
		String text = object.toString();

		JSONObject read = (JSONObject) new ReadOnceJSONReader(new StringReader(text)).getValue();
		Iterator<JSONObject.Entry> entries = read.iterator();
		JSONObject.Entry entry = entries.next();
		assertTrue(entries.hasNext());
		assertEquals("text", entry.getKey());
		assertEquals("quote \" backslash \\ line\n tab\t \u0001", entry.getValue().getValue());
		assertEquals(42, (int) ((JSONNumber) read.get("count")).getIntegerValue());
		JSONArray list = (JSONArray) read.get("list");
		assertEquals(-12500.0, ((JSONNumber) list.get(0)).getDoubleValue(), 0.0);
		assertEquals(3, list.size());
		assertEquals(JSONType.NULL, list.get(2).getType());
		// through plain Java and back; numbers come back as doubles
		assertEquals(text.replace("42", "42.0"), JSONUtilities.writeValue(JSONUtilities.readValue(text)));
	}

	@Test
	public void malformedJSONIsRefused() {
		try {
			JSONUtilities.readValue("{\"a\": [1, tru]}");
			fail();
		} catch (IOException e) {
			assertTrue(e instanceof JSONException);
		}
	}

	@Test
	public void arrayWithWhiteSpaceBeforeCommaReads() throws IOException {
		JSONArray array = (JSONArray) new ReadOnceJSONReader(new StringReader("[1 , 2, 3]")).getValue();
		assertEquals(3, (int) ((JSONNumber) array.get(2)).getIntegerValue());
		assertEquals(2, (int) ((JSONNumber) array.get(1)).getIntegerValue());
		array = (JSONArray) new ReadOnceJSONReader(new StringReader("[1 , 2]")).getValue();
		assertEquals(2, array.size());
		assertEquals(2, (int) ((JSONNumber) array.get(1)).getIntegerValue());
	}

	@Test
	public void objectKeysWithUnreadValuesRead() throws IOException {
		JSONObject object = (JSONObject) new ReadOnceJSONReader(new StringReader("{\"a\": \"x\", \"b\": 2}")).getValue();
		assertTrue(object.containsKey("a"));
		assertEquals(2, (int) ((JSONNumber) object.get("b")).getIntegerValue());
		assertEquals("x", object.get("a").getValue());

		object = (JSONObject) new ReadOnceJSONReader(new StringReader("{\"a\": \"x\", \"b\": 2}")).getValue();
		Iterator<JSONObject.Entry> entries = object.iterator();
		assertTrue(entries.hasNext());
		assertEquals("a", entries.next().getKey());
		assertTrue(entries.hasNext());
		assertEquals("b", entries.next().getKey());
		assertFalse(entries.hasNext());

		JSONArray array = (JSONArray) new ReadOnceJSONReader(new StringReader("[{\"a\": 1, \"b\": 2}, 3]")).getValue();
		assertTrue(((JSONObject) array.get(0)).containsKey("a"));
		assertEquals(3, (int) ((JSONNumber) array.get(1)).getIntegerValue());
	}
}
