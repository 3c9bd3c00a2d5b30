package net.syrevo.json;

import static org.junit.Assert.assertEquals;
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
}
