/*
 * Encodes and decodes values in a flat text format that is read in sequence from one StringReader.
 * A number is written as its text followed by ':'; a string as its length encoded as a number,
 * then its raw characters with no terminator; a map as an entry count followed by alternating key
 * and value strings. Each decoder consumes exactly one item, so items must be read back in the
 * order they were written. Decode errors are logged and give 0, 0L, 0f or "".
 */
package net.syrevo.jnlp.preferences;

import dk.brics.util.log.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class Util {
  public static final char DELIMITER = ':';
  
  public static Integer decodeInteger(String text) {
    return decodeInteger(new StringReader(text));
  }

  /**
   * Reads up to and including the next ':' or the end of input, so "42:7:" gives 42 and leaves the
   * reader at "7:". An empty or non-numeric field is logged and gives 0.
   */
  public static Integer decodeInteger(StringReader reader) {
    try {
      StringBuilder sb = new StringBuilder();
      // read all integer digits
      int c = reader.read();
      while (c != -1 && c != DELIMITER) {
        sb.append((char) c);
        c = reader.read();
      }
      return Integer.parseInt(sb.toString());
    } catch (IOException e) {
      Log.error(e);
    } catch (NumberFormatException e) {
      Log.error(e);
    }
    return 0;
  }

  public static String encodeInteger(Integer value) {
    StringBuilder sb = new StringBuilder();
    encodeInteger(sb, value);
    return sb.toString();
  }

  public static void encodeInteger(StringBuilder sb, Integer value) {
    sb.append(value);
    sb.append(DELIMITER);
  }

  /**
   * Same scheme as decodeInteger, parsed as a long.
   */
  public static Long decodeLong(StringReader reader) {
    try {
      StringBuilder sb = new StringBuilder();
      // read all integer digits
      int c = reader.read();
      while (c != -1 && c != DELIMITER) {
        sb.append((char) c);
        c = reader.read();
      }
      return Long.parseLong(sb.toString());
    } catch (IOException e) {
      Log.error(e);
    } catch (NumberFormatException e) {
      Log.error(e);
    }
    return 0L;
  }

  public static String encodeLong(Long value) {
    StringBuilder sb = new StringBuilder();
    encodeLong(sb, value);
    return sb.toString();
  }

  public static void encodeLong(StringBuilder sb, Long value) {
    sb.append(value);
    sb.append(DELIMITER);
  }

  /**
   * Reads up to the next ':' and parses it as a float, so "1.5:" gives 1.5f; failure gives 0f.
   */
  public static Float decodeFloat(StringReader reader) {
    try {
      StringBuilder sb = new StringBuilder();
      // read all characters up to the delimiter
      int c = reader.read();
      while (c != -1 && c != DELIMITER) {
        sb.append((char) c);
        c = reader.read();
      }
      return Float.parseFloat(sb.toString());
    } catch (IOException e) {
      Log.error(e);
    } catch (NumberFormatException e) {
      Log.error(e);
    }
    return 0f;
  }

  public static String encodeFloat(Float value) {
    StringBuilder sb = new StringBuilder();
    encodeFloat(sb, value);
    return sb.toString();
  }

  public static void encodeFloat(StringBuilder sb, Float value) {
    sb.append(value);
    sb.append(DELIMITER);
  }

  public static String decodeString(String text) {
    return decodeString(new StringReader(text));
  }

  /**
   * The length prefix decides how many characters belong to the string, so a ':' inside the text
   * is read as data: "3:a:b" gives "a:b".
   */
  public static String decodeString(StringReader reader) {
    try {
      int length = decodeInteger(reader);
      char[] cbuf = new char[length];
      reader.read(cbuf, 0, length);
      return new String(cbuf);
    } catch (IOException e) {
      Log.error(e);
    }
    return "";
  }

  public static String encodeString(String value) {
    StringBuilder sb = new StringBuilder();
    encodeString(sb, value);
    return sb.toString();
  }

  /**
   * No escaping is needed, because the decoder counts characters instead of looking for a
   * delimiter.
   */
  public static void encodeString(StringBuilder sb, String value) {
    encodeInteger(sb, value.length());
    sb.append(value);
  }

  public static Map<String, String> decodeMap(String text) {
    return decodeMap(new StringReader(text));
  }

  /**
   * A count of 0, or one that fails to decode, gives an empty map; if a key appears twice, the
   * later value wins.
   */
  public static Map<String, String> decodeMap(StringReader reader) {
    Map<String, String> map = new LinkedHashMap<>();

    // get number of entries
    int size = decodeInteger(reader);
    for (int i = 0; i < size; ++i) {
      // read entry
      String key = Util.decodeString(reader);
      String value = Util.decodeString(reader);
      map.put(key, value);
    }
    return map;
  }

  /**
   * Entries with a null key or value are skipped, so the count is only known after the loop; the
   * body is therefore built first and then prefixed. Example: {"a"="bc"} gives "1:" + "1:a" +
   * "2:bc" = "1:1:a2:bc".
   */
  public static String encodeMap(Map<String, String> map) {
    StringBuilder sb = new StringBuilder();
    int count = 0;
    for (Map.Entry<String, String> entry : map.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      if (key != null && value != null) {
        ++count;
        encodeString(sb, key);
        encodeString(sb, value);
      }
    }

    StringBuilder resultsb = new StringBuilder();
    encodeInteger(resultsb, count);
    resultsb.append(sb.toString());

    return resultsb.toString();
  }
}
