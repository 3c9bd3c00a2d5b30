/*
 * Records one code location (a file with a line and a position) together with named tags, a
 * free-text comment, a marked flag and a modified flag. Each tag holds a set of values, and the
 * comma-joined text form of a tag is computed on demand and cached until its values change. The
 * tag and comment setters fire listener events and set the modified flag only when the value
 * actually changes. Static helpers convert entries to and from XML elements and parse a
 * tab-separated text line.
 */
package dk.brics.java5.codeanalysis;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jdom.Attribute;
import org.jdom.Element;

public class CodeEntry implements Comparable<CodeEntry> {
	
	private Set<Listener> listeners = new CopyOnWriteArraySet<Listener>();

	private final File file;
	
	private final int line;
	
	private final int pos;
	
	/**
	 * Caches the comma-joined tag strings. getTag fills it, and the entry for a tag is cleared
	 * whenever that tag's values are replaced or removed.
	 */
	private Map<String, String> tagMap = new LinkedHashMap<String, String>();

	/**
	 * Holds the authoritative tag values, and its key set is the set of tags present. A tag whose
	 * new value set is empty is removed rather than stored.
	 */
	private Map<String, Set<String>> tagValueMap = new LinkedHashMap<String, Set<String>>();
	
	private String comment = "";
	
	private boolean marked = false;
	
	private boolean modified = false;
	
	private CodeGroup codeGroup;
	
	public static final String ELEMENT_NAME = "entry";
	public static final String FILE_ATTRIBUTE = "file";
	public static final String LINE_ATTRIBUTE = "line";
	public static final String POS_ATTRIBUTE = "pos";
	public static final String TAG_ATTRIBUTE = "tag";
	public static final String NAME_ATTRIBUTE = "name";
	public static final String VALUE_ATTRIBUTE = "value";
	public static final String COMMENT_ATTRIBUTE = "comment";

	public CodeEntry(File file, int line, int pos) {
		this.file = file;
		this.line = line;
		this.pos = pos;
	}

	public CodeGroup getCodeGroup() {
		return codeGroup;
	}

	void setCodeGroup(CodeGroup codeGroup) {
		this.codeGroup = codeGroup;
	}

	public Set<? extends String> getTags() {
		return this.tagValueMap.keySet();
	}
	
	/**
	 * For stored values {a, b} the result is "a,b", which is cached for later calls. A tag with no
	 * values yields the empty string.
	 */
	public String getTag(String tag) {
		Set<String> values = this.tagValueMap.get(tag);
		if (values != null) {
			String result = this.tagMap.get(tag);
			if (result == null) {
				result = encodeTag(values);
				this.tagMap.put(tag, result);
			}
			return result;
		} else {
			return "";
		}
	}

	public Set<? extends String> getTagValues(String tag) {
		Set<String> values = this.tagValueMap.get(tag);
		if (values == null)
			values = Collections.emptySet();
		return values;
	}

	/**
	 * A null or empty value parses to {""}, so the tag is kept with one empty value rather than
	 * removed. By contrast, "," parses to an empty set, which removes the tag.
	 */
	public void setTag(String tag, String newValue) {
		if (tag == null)
			throw new IllegalArgumentException("Tag must be non-null");
		if (newValue == null)
			newValue = "";
		Set<String> values = parseTag(newValue);
		setTagValues(tag, values);
	}

	/**
	 * Equal sets mean no event and no change to the modified flag. The new values are copied into
	 * an insertion-ordered set, and the event carries the previously stored set, or an empty set
	 * if the tag was absent.
	 */
	public void setTagValues(String tag, Set<? extends String> newValues) {
		Set<? extends String> oldValues = getTagValues(tag);
		if (!oldValues.equals(newValues)) {
			if (newValues.isEmpty()) {
				this.tagValueMap.remove(tag);
				this.tagMap.remove(tag);
			} else {
				this.tagValueMap.put(tag, new LinkedHashSet<String>(newValues));
				this.tagMap.remove(tag);
			}
			fireTagChange(tag, oldValues, newValues);
			this.modified = true;
		}
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String newValue) {
		if (newValue == null)
			newValue = "";
		String oldValue = this.comment;
		if (!oldValue.equals(newValue)) {
			this.comment = newValue;
			fireCommentChange(oldValue, newValue);
			this.modified = true;
		}
	}

	public boolean isModified() {
		return this.modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public File getFile() {
		return file;
	}

	public int getLine() {
		return line;
	}

	public int getPos() {
		return pos;
	}

	public String getGroupFileLinePos() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.codeGroup.getName()).append(":")
				.append(this.file.getName()).append(" [")
				.append(this.line).append(",")
				.append(this.pos).append("]");
		return sb.toString();
	}
	
	public String getFileLinePos() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.file.getName()).append(" [")
				.append(this.line).append(",")
				.append(this.pos).append("]");
		return sb.toString();
	}
	
	public String getFullFileLinePos() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.file.getAbsolutePath()).append(" [")
				.append(this.line).append(",")
				.append(this.pos).append("]");
		return sb.toString();
	}
	
	public void addListener(Listener listener) {
		this.listeners.add(listener);
	}
	
	public void removeListener(Listener listener) {
		this.listeners.remove(listener);
	}
	
	protected void fireTagChange(String tag, Set<? extends String> oldValues, Set<? extends String> newValues) {
		if (!listeners.isEmpty()) {
			for (Listener listener : listeners)
				listener.onCodeEntryTagChange(this, tag, oldValues, newValues);
		}
	}

	protected void fireCommentChange(String oldValue, String newValue) {
		if (!listeners.isEmpty()) {
			for (Listener listener : listeners)
				listener.onCodeEntryCommentChange(this, oldValue, newValue);
		}
	}
	
	/**
	 * Orders by file path, then by line, then by position. A result of zero means the same
	 * location, which is how CodeCollection.getCodeEntry finds a stored match.
	 */
	public int compareTo(CodeEntry o) {
		int result = this.file.compareTo(o.file);
		if (result == 0)
			result = this.line - o.line;
		if (result == 0)
			result = this.pos - o.pos;
		return result;
	}

	public String toString() {
		return getFileLinePos();
	}
	
	/**
	 * Lowercases the text, splits it on commas and sorts the parts. "B,a" gives {a, b}, "a,,b"
	 * gives {"", a, b}, and "a," gives {a} because split drops trailing empty strings. Spaces are
	 * kept.
	 */
	public static Set<String> parseTag(String tagString) {
		Set<String> tags = new TreeSet<String>();
		if (!tagString.isEmpty()) {
			for (String tag : tagString.toLowerCase().split(","))
				tags.add(tag);
		} else {
			tags.add("");
		}
		return tags;
	}
	
	/**
	 * Joins the values in iteration order, so a set that came from parseTag comes back in sorted
	 * order.
	 */
	public static String encodeTag(Set<? extends String> tags) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (String tag : tags) {
			if (!first)
				sb.append(",");
			sb.append(tag);
			first = false;
		}
		return sb.toString();
	}
	
	public static CodeEntry readCodeEntry(String line) {
		String[] parts = line.split("\t");
		if (parts.length > 0) {
			String fileLinePos = parts[0];
			int lbracketPos = fileLinePos.indexOf('[');
			int rbracketPos = fileLinePos.indexOf(']');
			// The comma is searched for only after the opening bracket, so commas in the path are
			// ignored.
			int commaPos = fileLinePos.indexOf(',', lbracketPos + 1);
			if (lbracketPos != -1 && rbracketPos != -1 && commaPos != -1) {
				try {
					File file = new File(fileLinePos.substring(0, lbracketPos).trim());
					if (file.exists()) {
						int lineNo = Integer.valueOf(fileLinePos.substring(lbracketPos + 1, commaPos));
						int pos = Integer.valueOf(fileLinePos.substring(commaPos + 1, rbracketPos));
						CodeEntry codeEntry = new CodeEntry(file, lineNo, pos);
						if (parts.length > 1) {
							codeEntry.setTag(CodeEntry.TAG_ATTRIBUTE, parts[1].toLowerCase());
							if (parts.length > 2)
								codeEntry.setComment(parts[2]);
						}
						return codeEntry;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Returns null when the file, line or pos attribute is missing, or when any
	 * IllegalArgumentException occurs, which covers a non-numeric line or pos and a tag child
	 * without a name. Tags and comments are applied through the setters, so an entry loaded with
	 * any tag or a non-empty comment reports modified.
	 */
	public static CodeEntry loadFromElement(Element codeGroupElem) {
		try {
			File file = null;
			Integer line = null;
			Integer pos = null;
			
			for (Iterator iter = codeGroupElem.getAttributes().iterator(); iter.hasNext();) {
				Attribute a = (Attribute) iter.next();
				if (a.getName().equals(CodeEntry.FILE_ATTRIBUTE))
					file = new File(a.getValue());
				else if (a.getName().equals(CodeEntry.LINE_ATTRIBUTE))
					line = Integer.valueOf(a.getValue());
				else if (a.getName().equals(CodeEntry.POS_ATTRIBUTE))
					pos = Integer.valueOf(a.getValue());
			}
			
			if (file != null && line != null && pos != null) {
				CodeEntry codeEntry = new CodeEntry(file, line, pos);

				List<Element> tagElems = codeGroupElem.getChildren(CodeEntry.TAG_ATTRIBUTE);
				for (Element tagElem : tagElems) {
					codeEntry.setTag(tagElem.getAttributeValue(CodeEntry.NAME_ATTRIBUTE), 
							tagElem.getAttributeValue(CodeEntry.VALUE_ATTRIBUTE));
				}
				
				Element commentElem = codeGroupElem.getChild(CodeEntry.COMMENT_ATTRIBUTE);
				if (commentElem != null)
					codeEntry.setComment(commentElem.getTextTrim());
				return codeEntry;
			}
			return null;
		} catch (IllegalArgumentException iae) {
			return null;
		}
	}
	
	/**
	 * A tag holding only the empty value is written with the value "" and reads back as the same
	 * set. An empty comment writes no comment child.
	 */
	public static Element saveToElement(CodeEntry codeEntry) {
		Element codeGroupElem = new Element(CodeEntry.ELEMENT_NAME);
		
		codeGroupElem.setAttribute(CodeEntry.FILE_ATTRIBUTE, codeEntry.getFile().getAbsolutePath());
		codeGroupElem.setAttribute(CodeEntry.LINE_ATTRIBUTE, "" + codeEntry.getLine());
		codeGroupElem.setAttribute(CodeEntry.POS_ATTRIBUTE, "" + codeEntry.getPos());
		
		for (String tag : codeEntry.getTags()) {
			Element tagElem = new Element(CodeEntry.TAG_ATTRIBUTE);
			tagElem.setAttribute(CodeEntry.NAME_ATTRIBUTE, tag);
			tagElem.setAttribute(CodeEntry.VALUE_ATTRIBUTE, codeEntry.getTag(tag));
			codeGroupElem.addContent(tagElem);
		}
		
		if (!codeEntry.comment.isEmpty()) {
			Element commentElem = new Element(CodeEntry.COMMENT_ATTRIBUTE);
			commentElem.setText(codeEntry.comment);
			codeGroupElem.addContent(commentElem);
		}
		
		return codeGroupElem;
	}

	/**
	 * The marked flag neither sets the modified flag nor is written by saveToElement.
	 */
	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public static interface Listener {
		void onCodeEntryTagChange(CodeEntry codeEntry, String tag, Set<? extends String> oldValues, Set<? extends String> newValues);
		void onCodeEntryCommentChange(CodeEntry codeEntry, String oldValue, String newValue);
	}

}
