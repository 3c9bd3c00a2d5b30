/*
 * Parses JSON text from one character stream lazily: getValue returns the top-level value, where
 * strings, numbers, booleans and null are parsed at once, while objects and arrays come back as
 * read-once views that consume the stream only as keys or elements are asked for. Every view
 * shares the single PushbackReader, so only one nested value can be in progress at a time. Before
 * moving on, a view finishes the value it last handed out through findElement or findKey. Members
 * passed over on the way to a requested key or index are parsed eagerly by readValue and buffered,
 * so each can still be returned once.
 */
package net.syrevo.json;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns the stream position for every value it produces; views from one instance must be used in
 * stream order.
 */
public class ReadOnceJSONReader {

	/**
	 * InputStreamReader here decodes bytes with the platform default charset.
	 */
	public ReadOnceJSONReader(final InputStream inputStream) {
		this(new PushbackReader(new InputStreamReader(inputStream)));
	}

	public ReadOnceJSONReader(final Reader reader) {
		this(new PushbackReader(reader));
	}

	/**
	 * java.io.PushbackReader(Reader) holds one pushed-back char, and each step below unreads at
	 * most one char before reading again.
	 */
	public ReadOnceJSONReader(final PushbackReader reader) {
		this.reader = reader;
	}

	/**
	 * Reads from the current stream position; a second call parses whatever JSON text follows.
	 */
	public JSONValue getValue() throws IOException {
		return readValueOnce();
	}

	
	private PushbackReader reader;

	/**
	 * Skips whitespace and dispatches on the first significant char. For containers it consumes
	 * only the opening bracket and returns a view. Scalars are read completely and wrapped so they
	 * satisfy ReadOnce.
	 */
	private ReadOnce readValueOnce() throws IOException {
		
		int ch = reader.read();
		
		while (true) {
			switch (ch) {
			case -1:
				throw new EOFException("Unexpected eof-of-file");
			case ' ':
			case '\r':
			case '\n':
			case '\t':
				ch = reader.read();
				continue;
			case '{':
				return readJSONObjectOnce();
			case '[':
				return readJSONArrayOnce();
			case '\"':
				// The quote goes back because parseString expects to consume it itself.
				reader.unread(ch);
				String json = parseString();
				return new ReadOnceJSONString(new WriteableJSONString(json));
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
			case '-':
				reader.unread(ch);
				return new ReadOnceJSONNumber(readJSONNumber());
			case 't':
				reader.unread(ch);
				return new ReadOnceJSONBoolean(readJSONTrue());
			case 'f':
				reader.unread(ch);
				return new ReadOnceJSONBoolean(readJSONFalse());
			case 'n':
				reader.unread(ch);
				return new ReadOnceJSONNull(readJSONNull());
			default:
				// pull consumes up to 120 following chars, which appear in the message as context.
				throw new JSONException("Unexpected char '"+ (char) ch + "' (" + ch + ") in json: " + pull(120));
			}
		}
	}
	
	/**
	 * Scalar wrappers have a no-op read(), so only container views consume anything further here.
	 */
	private void skipValue() throws IOException {
		readValueOnce().read();
	}
	
	/**
	 * Eager counterpart of readValueOnce: builds the whole value tree before returning.
	 */
	private JSONValue readValue() throws IOException {
		
		int ch = reader.read();
		
		while (true) {
			switch (ch) {
			case -1:
				throw new EOFException("Unexpected eof-of-file");
			case ' ':
			case '\r':
			case '\n':
			case '\t':
				ch = reader.read();
				continue;
			case '{':
				return readJSONObject();
			case '[':
				return readJSONArray();
			case '\"':
				reader.unread(ch);
				String json = parseString();
				return new WriteableJSONString(json);
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
			case '-':
				reader.unread(ch);
				return readJSONNumber();
			case 't':
				reader.unread(ch);
				return readJSONTrue();
			case 'f':
				reader.unread(ch);
				return readJSONFalse();
			case 'n':
				reader.unread(ch);
				return readJSONNull();
			default:
				throw new JSONException("Unexpected char '"+ (char) ch + "' (" + ch +") in json: " + pull(120));

			}
		}
	}
	
	
	/**
	 * The '{' is already consumed; the view reads members on demand.
	 */
	private ReadOnceJSONObject readJSONObjectOnce() {
		return new ReadOnceJSONObject();
	}
	
	/**
	 * LinkedHashMap keeps document order; a duplicate key overwrites the earlier value but keeps
	 * its first position, so {"a":1,"b":2,"a":3} yields a=3 then b=2.
	 */
	private JSONObject readJSONObject() throws IOException {

		final Map<String, JSONValue> map = new LinkedHashMap<String, JSONValue>();
		String key = null;
		
		outer:
		while (true) {
			
			readWhitespace();
			
			int ch = reader.read();
			
			switch (ch) {
			// A '}' ends the object when it follows the brace or a comma.
			case '}':
				return new WriteableJSONObject(map);
			default:
				reader.unread(ch);
				key = parseString();
				readWhitespace();
				readString(":");
				readWhitespace();
				map.put(key, readValue());
				readWhitespace();
				ch = reader.read();
				if (ch == ',') {
					// ok
				} else {
					// Any char other than ',' is pushed back and must be the '}' that readString
					// checks below.
					reader.unread(ch);
					break outer;
				}
			}
		}
		readString("}");
		return new WriteableJSONObject(map);
	}

	private ReadOnce readJSONArrayOnce() {
		return new ReadOnceJSONArray();
	}
	
	/**
	 * Same loop as readJSONObject, with ']' as the terminator and values only.
	 */
	private JSONArray readJSONArray() throws IOException {
		
		final ArrayList<JSONValue> array = new ArrayList<JSONValue>();
		
		outer:
		while (true) {
			
			readWhitespace();
			
			int ch = reader.read();
			switch (ch) {
			case ']':
				return new WriteableJSONArray(array);
			default:
				reader.unread(ch);
				array.add(readValue());
				
				readWhitespace();
				
				ch = reader.read();
				if (ch == ',') {
					// ok
				} else {
					reader.unread(ch);
					break outer;
				}
			}
		}
		readString("]");
		return new WriteableJSONArray(array);
	}

	public String parseString() throws IOException {
		
		final StringBuilder sb = new StringBuilder();
		
		readString("\"");
		
		outer:
		while (true) {
			final int ch = reader.read();
			
			/*
			 * %x20-21 / %x23-5B / %x5D-10FFFF
			 */
			if (ch == -1) {
				// End of input inside a string is reported as EOFException rather than
				// JSONException.
				throw new EOFException();
			} else if (ch == '\"') {
				break outer;
			} else if (ch == '\\') {
				final int t = reader.read();
				switch (t) {
				case '\"':
					sb.append('\"');
					break;
				case '\\':
					sb.append('\\');
					break;
				case '/':
					sb.append('/');
					break;
				case 'b':
					sb.append('\b');
					break;
				case 'f':
					sb.append('\f');
					break;
				case 'n':
					sb.append('\n');
					break;
				case 'r':
					sb.append('\r');
					break;
				case 't':
					sb.append('\t');
					break;
				case 'u':
					final StringBuilder hex = new StringBuilder();
					for (int i = 0; i < 4; i++) {
						final int c = reader.read();
						if (('0' <= c && c <= '9') 
								|| ( 'a' <= c && c <= 'f') 
								|| ('A' <= c && c <= 'F')) {
							hex.append((char) c);
						} else {
							throw new JSONException("Unexpected hex char '"+ (char) c + "': " + sb.toString() + pull(120));
						}
					}
					final int i = Integer.valueOf(hex.toString(), 16);
					sb.append((char) i);
					break;
				default:
					throw new JSONException("Unexpected escaped char '"+ (char) t + "': " + sb.toString() + pull(120));
				}
			} else if ((0x20 <= ch && ch <= 0x21) 
					|| (0x23 <= ch && ch <= 0x5b)
					|| (0x5d <= ch)) {
				sb.append((char) ch);
			} else {
				throw new JSONException("Unexpected string char '"+ (char) ch + "' (" + ch + "): " + sb.toString() + pull(120));
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Collects the text of sign, integer, fraction and exponent, then converts it with
	 * Double.valueOf. Tracing "-12.5e+3": '-' then "12" then ".5" then "e+3" gives -12500.0.
	 */
	private JSONNumber readJSONNumber() throws IOException {
		
		final StringBuilder sb = new StringBuilder();
		
		int ch = reader.read();
		
		// -
		if (ch == '-') {
			sb.append('-');
		} else {
			reader.unread(ch);
		}
		
		ch = reader.read();
		
		// int
		if (ch == '0') {
			sb.append("0");
		} else if ('1' <= ch && ch <= '9') {
			sb.append((char) ch);
			while (true) {
				ch = reader.read();
				if ('0' <= ch && ch <= '9') {
					sb.append((char) ch);
				} else {
					break;
				}
			}
			reader.unread(ch);
		} else {
			// A lone '-' or any other non-digit start ends up here.
			throw new JSONException("Unexpected number char "+ (char) ch + ": " + sb.toString() + pull(120));
			
		}
		
		ch = reader.read();
		
		// frac
		if (ch == '.') {
			sb.append((char) ch);
			while (true) {
				ch = reader.read();
				if ('0' <= ch && ch <= '9') {
					sb.append((char) ch);
				} else {
					break;
				}
			}
			reader.unread(ch);
		} else {
			reader.unread(ch);
		}
		
		ch = reader.read();
		
		// exp
		if (ch == 'e' || ch == 'E') {
			sb.append((char) ch);
			
			ch = reader.read();
			
			// sign
			if (ch == '-' || ch == '+') {
				sb.append((char) ch);
			} else {
				reader.unread(ch);
			}
			
			while (true) {
				ch = reader.read();
				if ('0' <= ch && ch <= '9') {
					sb.append((char) ch);
				} else {
					break;
				}
			}
			reader.unread(ch);
		} else {
			reader.unread(ch);
		}
		
		// An exponent with no digits, such as "1e", fails Double.valueOf and surfaces as a
		// RuntimeException.
		try {
			return new WriteableJSONNumber(Double.valueOf(sb.toString()));
		} catch (NumberFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * The caller pushed back 't', so the whole word is matched; "tru" followed by another char
	 * fails in readString.
	 */
	private JSONBoolean readJSONTrue() throws IOException {
		readString("true");
		return new WriteableJSONBoolean(true);
	}
	
	private JSONBoolean readJSONFalse() throws IOException {
		readString("false");
		return new WriteableJSONBoolean(false);
	}
	
	/**
	 * Wraps a null that is already fully read: isRead is always true and read has nothing left to
	 * consume.
	 */
	@SuppressWarnings("unchecked")
	private class ReadOnceJSONNull implements JSONNull, ReadOnce {
		@SuppressWarnings("rawtypes")
		JSONNull nul;
		
		@SuppressWarnings("rawtypes")
		ReadOnceJSONNull(JSONNull nul) {
			this.nul = nul;
		}
		
		public boolean isRead() {
			return true;
		}

		@Override
		public void read() {
		}
		
		public Object getValue() {
			return nul.getValue();
		}

		public void encodeJSON(Writer writer) throws IOException {
			nul.encodeJSON(writer);
		}

		public JSONType getType() {
			return nul.getType();
		}

		/**
		 * Clears the field after disposing, so a second dispose call does nothing.
		 */
		public void dispose() {
			if (nul != null) {
				nul.dispose(); nul = null;
			}
		}
		
		public String toString() {
			return "null";
		}
		
	}
	
	private JSONNull readJSONNull() throws IOException {
		readString("null");
		return new WriteableJSONNull();
	}
	
	
	/**
	 * Matches the literal char by char; on a mismatch the bad char is pushed back, so the message
	 * from pull starts with it.
	 */
	private void readString(final String string) throws IOException {
		
		for (int i = 0; i < string.length(); i++) {
			final int ch = reader.read();
			if (ch != string.charAt(i)) {
				reader.unread(ch);
				throw new JSONException("Unexpected char '"+ (char) ch + "' (" + ch + ") in json, expected '" + string.charAt(i) + "': " + pull(120));
			}
		}
	}
	
	/**
	 * Only space, CR, LF and tab count; the first other char is pushed back for the caller.
	 */
	private void readWhitespace() throws IOException {
		while (true) {
			int ch = reader.read();
			switch (ch) {
			case ' ':
			case '\r':
			case '\n':
			case '\t':
				continue;
			default:
				reader.unread(ch);
				return;
			}
		}
	}
	
	/**
	 * Consumes the stream, so it is only called while building an exception. An IOException here
	 * becomes part of the text instead of being thrown.
	 */
	private String pull(final int length) {
		StringBuilder sb = new StringBuilder();
		try {
			for (int i = 0; i < length; i++) {
				int ch = reader.read();
				if (ch == -1) {
					break;
				}
				sb.append((char) ch);
			}
		} catch (IOException e) {
			sb.append(e.getMessage());
		}
		return sb.toString();
	}
	
	/**
	 * Same wrapper pattern as ReadOnceJSONNull, for an already parsed string.
	 */
	@SuppressWarnings("unchecked")
	private class ReadOnceJSONString implements JSONString, ReadOnce {
		@SuppressWarnings("rawtypes")
		JSONString string;
		
		@SuppressWarnings("rawtypes")
		ReadOnceJSONString(JSONString string) {
			this.string = string;
		}

		public boolean isRead() {
			return true;
		}

		@Override
		public void read() {
		}
		
		public String getValue() {
			return string.getValue();
		}

		public void encodeJSON(Writer writer) throws IOException {
			string.encodeJSON(writer);
		}

		public JSONType getType() {
			return string.getType();
		}

		public void dispose() {
			if (string != null) {
				string.dispose(); string = null;
			}
		}
	}
	
	/**
	 * Delegates every numeric accessor to the parsed number; nothing remains to consume.
	 */
	@SuppressWarnings("unchecked")
	private class ReadOnceJSONNumber implements JSONNumber, ReadOnce {
		
		@SuppressWarnings("rawtypes")
		JSONNumber number;
		
		@SuppressWarnings("rawtypes")
		ReadOnceJSONNumber(JSONNumber number) {
			this.number = number;
		}
		
		public boolean isRead() {
			return true;
		}

		@Override
		public void read() {
		}
		
		public Double getValue() {
			return number.getValue();
		}

		public Double getDoubleValue() {
			return number.getDoubleValue();
		}

		public Float getFloatValue() {
			return number.getFloatValue();
		}

		public Integer getIntegerValue() {
			return number.getIntegerValue();
		}

		public Long getLongValue() {
			return number.getLongValue();
		}

		public void encodeJSON(Writer writer) throws IOException {
			number.encodeJSON(writer);
		}

		public JSONType getType() {
			return number.getType();
		}

		public void dispose() {
			if (number != null) {
				number.dispose(); number = null;
			}
		}
	}
	
	/**
	 * Wrapper for a boolean already parsed by readJSONTrue or readJSONFalse.
	 */
	@SuppressWarnings("unchecked")
	private class ReadOnceJSONBoolean implements JSONBoolean, ReadOnce  {
		@SuppressWarnings("rawtypes")
		JSONBoolean bool;
		
		@SuppressWarnings("rawtypes")
		ReadOnceJSONBoolean(JSONBoolean bool) {
			this.bool = bool;
		}
		
		public boolean isRead() {
			return true;
		}

		@Override
		public void read() {
		}
		
		@Override
		public Boolean getValue() {
			return bool.getValue();
		}

		@Override
		public void encodeJSON(Writer writer) throws IOException {
			bool.encodeJSON(writer);			
		}

		@Override
		public JSONType getType() {
			return bool.getType();
		}

		@Override
		public void dispose() {
			if (bool != null) {
				bool.dispose(); bool = null;
			}
		}		
	}

	/**
	 * Lazy array view. It holds the '[' position onward and buffers elements read eagerly while
	 * seeking an index.
	 */
	private class ReadOnceJSONArray implements JSONArray, ReadOnce {
		
		/**
		 * Set once the closing ']' has been consumed.
		 */
		boolean end = false;
		/**
		 * True when the stream sits at the start of an element that nothing has taken yet.
		 */
		boolean next = false;
		
		/**
		 * The lazily read element last handed out; it must be finished before the stream can
		 * advance.
		 */
		ReadOnce currentElement;
		
		/**
		 * Buffered elements by index. A slot becomes null once handed out, and the currentElement
		 * slot from get holds null.
		 */
		ArrayList<JSONValue> array = new ArrayList<JSONValue>();

		/**
		 * Example on a fresh view: get(2) reads elements 0 and 1 eagerly into the buffer, then
		 * returns element 2 lazily with a null placeholder. A later get(0) returns the buffered
		 * value once, and a second get(0) returns null.
		 */
		public JSONValue get(int index) {
			
			if (index < 0) {
				return null;
			}
			
			if (index < array.size()) {
				JSONValue val = array.get(index);
				array.set(index, null); // add to ensure single read state during total length of read() 
				return val;
			} 
			
			try {
				for (int i = array.size(); i < index; i++) {
					if (findElement()) {
						array.add(readValue());
						next = false;

						// Consumes the separating comma if present; anything else, such as ']', is
						// left for findElement.
						readWhitespace();
						int ch = reader.read();
						if (ch != ',') {
							reader.unread(ch);
						}
					} else {
						return null; // tried to add non-existent element, end-of-array already reached 
					}
				}
			
				if (findElement()) {
					currentElement = readValueOnce();
					array.add(null);
					
					return currentElement;
				}
			} catch (IOException e) {
				throw new ReadOnceException("ReadOnce failed", e);
			}

			return null; // tried to access non-existent element, end-of-array already reached
		}

		/**
		 * Reads every remaining element eagerly. The count includes slots already handed out,
		 * which now hold null.
		 */
		public int size() {
			try {
				while (findElement()) {
					array.add(readValue());
					next = false;
					
					readWhitespace();
					int ch = reader.read();
					if (ch != ',') {
						reader.unread(ch);
					}
				}
				return array.size();
			} catch (IOException e) {
				throw new ReadOnceException("ReadOnce failed", e);
			}
		}

		/**
		 * A full List cannot be built, because elements already handed out are gone from the
		 * buffer.
		 */
		public List<? extends JSONValue> getValue() {
			throw new UnsupportedOperationException(getClass() + ".getValue()");
		}

		public void encodeJSON(Writer writer) {
			throw new UnsupportedOperationException(getClass() + ".encodeJSON(Writer)");
		}

		public JSONType getType() {
			return JSONType.ARRAY;
		}

		/**
		 * Keeps its own index, independent of get. Buffered elements are returned first, each only
		 * once. Past the buffer, hasNext must come before each next, since only findElement moves
		 * past the previous element; otherwise next returns null.
		 */
		public Iterator<JSONValue> iterator() {
			return new Iterator<JSONValue>() {
				private int index = 0;
				public boolean hasNext() {
					try {
						if (index < array.size()) {
							return true;
						} else {
							return findElement();
						}
					} catch (IOException e) {
						throw new ReadOnceException("ReadOnce failed", e);
					}
				}
				public JSONValue next() {
					try {
						JSONValue val = null;

						if (index < array.size()) {
							val = array.get(index);
							array.set(index, null); // add to ensure single read state during total length of read() 
						} else if (currentElement == null) {
							val = currentElement = readValueOnce();
						}
						index++;
						return val;
					} catch (IOException e) {
						throw new ReadOnceException("ReadOnce failed", e);
					}
				}
				public void remove() {
					throw new UnsupportedOperationException(getClass() + ".encodeJSON(Writer)");
				}
			};
		}

		/**
		 * Stays false until ']' is consumed, even if every element has been handed out.
		 */
		public boolean isRead() {
			return end;
		}

		/**
		 * Parses and discards each remaining element so the shared reader ends up just past ']';
		 * buffered elements are kept.
		 */
		public void read() throws IOException {
			while (findElement()) {
				skipValue();
				currentElement = null;
				next = false;
				
				readWhitespace();
				
				int ch = reader.read();
				if (ch != ',') {
					reader.unread(ch);
				}
			}
		}

		/**
		 * Finishes any handed-out element and eats its comma, then peeks one char: ']' marks the
		 * end, anything else is pushed back and flags a pending element. Returns true only while
		 * an element is pending.
		 */
		boolean findElement() throws IOException {
			if (currentElement != null) {
				currentElement.read();
				currentElement = null;
				next = false;
				
				readWhitespace();
				
				int ch = reader.read();
				if (ch != ',') {
					reader.unread(ch);
				}
			}
			
			if (next) {
				return true;
			}
			
			if (!end) {
				readWhitespace();
				
				int ch = reader.read();
				switch (ch) {
				case ']':
					end = true;
					return false;
				default:
					reader.unread(ch);
					next = true;
				}
			}
			
			return next;
		}

		@Override
		public void dispose() {
			if (array != null) {
				for (JSONValue val : array) {
					if (val != null) {
						val.dispose();
					}
				}
				array = null;
			}
			
			if (currentElement != null) {
				currentElement.dispose();
				currentElement = null;
			}
		}
	}
	
	/**
	 * Lazy object view over members that follow an already consumed '{'.
	 */
	private class ReadOnceJSONObject implements JSONObject, ReadOnce {
		
		boolean end;
		/**
		 * Values parsed eagerly while scanning past keys that were not requested.
		 */
		Map<String, JSONValue> map = new LinkedHashMap<String, JSONValue>();
		/**
		 * Key whose ':' is consumed while its value is still unread in the stream.
		 */
		String currentKey; 
		/**
		 * The lazily read value last handed out; findKey finishes it before scanning on.
		 */
		ReadOnce currentValue;
		
		/**
		 * Can advance the stream and buffer skipped values. On true, the stream is left at that
		 * key's value.
		 */
		public boolean containsKey(String key) {
			
			if (map.containsKey(key)) {
				return true;
			}
			
			try {
				return findKey(key);
			} catch (IOException e) {
				throw new ReadOnceException("ReadOnce failed", e);
			}
		}

		/**
		 * Buffered values are removed when returned, so each is returned once. For {"a":1,"b":{}},
		 * get("b") buffers a=1 and returns a lazy view; get("a") then returns 1, and a second
		 * get("a") scans to '}' and returns null.
		 */
		public JSONValue get(String key) {
			
			try {
				if (map.containsKey(key)) {
					return map.remove(key);
				}
				
				if (findKey(key)) {
					currentValue = readValueOnce();
					return currentValue;
				}
			} catch (IOException e) {
				throw new ReadOnceException("ReadOnce failed", e);
			}
			
			return null;
		}

		public Map<String, ? extends JSONValue> getValue() {
			throw new UnsupportedOperationException(getClass() + ".getValue()");
		}

		public int size() {
			throw new UnsupportedOperationException("size() not supported on ReadOnceJSONObject");
		}
		
		/**
		 * Scans only the stream from its current position, so keys already buffered by get or
		 * containsKey are not visited.
		 */
		public Iterator<JSONObject.Entry> iterator() {
			return new Iterator<JSONObject.Entry>() {
				
				public boolean hasNext() {
					try {
						return findKey(null);
					} catch (IOException e) {
						throw new ReadOnceException("ReadOnce failed", e);
					}
				}
				
				public JSONObject.Entry next() {
					// The entry reads currentKey and currentValue when called, so it must be used
					// before the next hasNext. A value never fetched is buffered into map by the
					// following findKey.
					return new JSONObject.Entry() {
						public String getKey() {
							return currentKey;
						}
						
						public JSONValue getValue() {
							try {
								if (currentValue == null) {
									currentValue = readValueOnce();
								}
									
								return currentValue;
							} catch (IOException e) {
								throw new ReadOnceException("ReadOnce failed", e);
							}
						}
					};
				}
				
				public void remove() {
					throw new UnsupportedOperationException(getClass() + ".encodeJSON(Writer)");
				}
			};
		}

		public void encodeJSON(Writer writer) {
			throw new UnsupportedOperationException(getClass() + ".encodeJSON(Writer)");
		}

		public JSONType getType() {
			return JSONType.OBJECT;
		}

		public boolean isRead() {
			return end;
		}

		/**
		 * Discards all remaining members so the reader sits after '}'.
		 */
		public void read() throws IOException {
			while (findKey(null)) {
				skipValue();
				currentValue = null;
				currentKey = null;
				
				readWhitespace();
				int ch = reader.read();
				if (ch != ',') {
					reader.unread(ch);
				}
			}
		}
		
		/**
		 * A null searchKey stops at the next key. Otherwise, non-matching members are buffered
		 * until the key or '}' is found.
		 */
		boolean findKey(final String searchKey) throws IOException {
			
			if (currentValue != null) {
				currentValue.read();
				currentValue = null;
				currentKey = null;
				
				readWhitespace();
				int ch = reader.read();
				if (ch != ',') {
					reader.unread(ch);
				}
			}
			
			// Lets containsKey("x") followed by get("x") succeed: the stream is still at x's
			// value, so get reads it here.
			if (searchKey != null && searchKey.equals(currentKey)) {
				return true;
			}
			
			// A key positioned earlier whose value was never taken: its value is buffered, so the
			// scan starts at the next key.
			if (currentKey != null) {
				map.put(currentKey, readValue());
				currentKey = null;
				
				readWhitespace();
				int ch = reader.read();
				if (ch != ',') {
					reader.unread(ch);
				}
			}

			outer:
			while (true) {
				
				if (end) {
					return false;
				}
				
				readWhitespace();
				
				int ch = reader.read();
				
				switch (ch) {
				case '}':
					end = true;
					return false;
				default:
					reader.unread(ch);
					currentKey = parseString();
					// Returns with the stream at the start of the value, which the caller reads.
					if (searchKey == null || searchKey.equals(currentKey)) {
						readWhitespace();
						readString(":");
						readWhitespace();
						return true;
					} else {
						readWhitespace();
						readString(":");
						readWhitespace();
						map.put(currentKey, readValue());
						currentKey = null;
						readWhitespace();
						ch = reader.read();
						
						// Unlike findElement, a bad separator after a buffered value raises an
						// error here.
						if (ch == ',') {
							continue outer;
						} else if (ch == '}') {
							// A '}' after a skipped value sets end, and the loop then returns
							// false.
							end = true;
							continue outer;
						} else {
							throw new JSONException("Unexpected char '" + (char) ch
									+ "' (" + ch + ") in json object, expected '}' or ',': "
									+ pull(120));
						}
					} 
				}
			}
		}

		@Override
		public void dispose() {
			if (map != null) {
				for (JSONValue val : map.values()) {
					if (val != null) {
						val.dispose();
					}
				}
				map.clear();
				map = null;
			}
			
			currentKey = null;
			
			if (currentValue != null) {
				currentValue.dispose();
				currentValue = null;
			}
		}
	}

	/**
	 * isRead reports whether the value has been consumed to its end; read consumes whatever of it
	 * is left in the stream.
	 */
	interface ReadOnce extends JSONValue {
		boolean isRead();
		void read() throws IOException;
	}
	
	/**
	 * Unchecked, so stream errors can leave Iterator methods and accessors that declare no checked
	 * exceptions.
	 */
	public class ReadOnceException extends RuntimeException {
		ReadOnceException(String message) {
			super(message);
		}
		ReadOnceException(String message, Throwable cause) {
			super(message, cause);
		}
	}
	
}
