package dk.brics.java5.codeanalysis;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jdom.Document;
import org.jdom.Element;

/**
 * A <tt>CodeGroup</tt> instance contains associated code entries.
 * The group stores a list of code entries and a name.
 * Code groups manage the association among the contained code entries.
 * That is, a code entry cannot belong to several code groups.
 * CodeGroup instances are managed by <tt>CodeCollection</tt> instances.
 *
 * @see dk.brics.java5.codeanalysis.CodeEntry
 * @see dk.brics.java5.codeanalysis.CodeCollection
 **/
public class CodeGroup {
	
	/**
	 * Flag that indicates if this code group have been modified since the document have last been loaded.
	 **/
	private boolean modified = true;
	
	/**
	 * Name of this code group.
	 **/
	private String name = "";
	
	/**
	 * List of code entries.
	 **/
	private List<CodeEntry> codeEntryList = new ArrayList<CodeEntry>();
	
	/**
	 * Listeners notified on name changes and on added or removed code entries.
	 **/
	private Set<Listener> listeners = new CopyOnWriteArraySet<Listener>();
	
	/**
	 * Null is rejected by setName. A new group, including one just loaded, always reports
	 * modified, since the flag starts true.
	 */
	public CodeGroup(String name) {
		super();
		setName(name);
	}
	
	/**
	 * Returns the name of this code group.
	 * Code groups are usually associated with a document and given the same name.
	 * @return name of this code group.
	 **/
	public String getName() {
		return name;
	}
	
	/**
	 * Sets the name of this code group.
	 * Notifies listeners of a name change through
	 * the <tt>onCodeGroupNameChange()</tt> method.
	 * @param name name of the code group.
	 * @see #notifyNameChange(String,String)
	 **/
	public void setName(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name must be non-null");
		}
		// Setting an equal name sends no notification and does not mark the group modified.
		if (!this.name.equals(name)) {
			String oldName = this.name;
			this.name = name;
			// Listeners run before the flag is set, so a listener reading isModified may still see
			// the earlier state.
			notifyNameChange(oldName, this.name);
			modified = true;
		}
	}

	/**
	 * Checks if the code group and containing entries have been
	 * modified since the document was last loaded.
	 * @return <tt>true</tt> iff the code group or any containing entries have
	 * been modified.
	 * @see #setModified(boolean)
	 **/
	public boolean isModified() {
		if (modified) {
			return true;
		} else {
			for(CodeEntry codeEntry : codeEntryList) {
				if (codeEntry.isModified()) {
					return true;
				}
			}
			return false;
		}
	}
	
	/**
	 * Sets the modify flag on this code group and contained entries.
	 * @param modified modified status of the code group.
	 * @see #isModified()
	 **/
	public void setModified(boolean modified) {
		this.modified = modified;
		// Only clearing propagates to the entries. Setting true marks just the group, which
		// already makes isModified return true.
		if (!modified) {
			for(CodeEntry codeEntry : codeEntryList) {
				codeEntry.setModified(modified);
			}
		}
	}
	
    /**
	 * Adds a code entry the underlying list.
	 * Notifies listeners that a new code has been added through
	 * the <tt>onCodeEntryAdded()</tt> method.
	 * @param entry code entry that is added to this group.
	 * @see #notifyCodeEntryAdded(CodeEntry)
	 **/
    public void addCodeEntry(CodeEntry entry) {
    	// Duplicates are not rejected, so adding the same entry twice lists it twice. The entry is
    	// listed and linked to this group before listeners run, so a listener already sees it in
    	// getCodeEntryList.
    	codeEntryList.add(entry);
    	entry.setCodeGroup(this);
    	modified = true;
    	notifyCodeEntryAdded(entry);
    }

    /**
     * Removes a code entry from this code group.
	 * Notifies listeners that the code entry has been removed through
	 * the <tt>onCodeEntryRemoved()</tt> method.
	 * @param entry code entry to be removed from the list.
     * @see #notifyCodeEntryRemoved(CodeEntry)
     **/
    public void removeCodeEntry(CodeEntry entry) {
    	// Only the first occurrence is removed. An entry not in the group is still unlinked, marks
    	// the group modified and is reported to listeners.
    	codeEntryList.remove(entry);
    	entry.setCodeGroup(null);
    	modified = true;
    	notifyCodeEntryRemoved(entry);
    }
    
    /**
     * returns the number of code entries in this group.
     * @return number of code entries.
     **/
    public int getSize() {
    	return codeEntryList.size();
    }
    
    /**
     * Gets the list of code entries in this group.
     * @return the code entry list.
     **/
	public List<? extends CodeEntry> getCodeEntryList() {
		// The live internal list is returned, not a copy. Removing through it skips setCodeGroup,
		// the modified flag and listener notification, so changes belong in addCodeEntry and
		// removeCodeEntry.
		return codeEntryList;
	}

	/**
	 * Returns the name of the code group.
	 * @return name of the code group.
	 **/
	public String toString() {
		return getName();
	}
	
	/*=====================
	 * CodeGroup listeners
	 */
	
    public interface Listener {
    	public void onCodeGroupNameChange(CodeGroup codeGroup, String oldName, String newName);
    	public void onCodeEntryAdded(CodeGroup codeGroup, CodeEntry codeEntry);
    	public void onCodeEntryRemoved(CodeGroup codeGroup, CodeEntry codeEntry);
    }

    /**
     * Adds a listener for notification when the name of the code group has been changed
     * or when a code entry has been added to or removed from the code group.
     * @param listener listener that is to be notified. 
     * @see #notifyNameChange(String,String)
     * @see #notifyCodeEntryAdded(CodeEntry)
     * @see #notifyCodeEntryRemoved(CodeEntry)
     **/
    public void addListener(Listener listener) {
    	listeners.add(listener);
    }
    
    /**
     * Removes a code group listener.
     * @param listener listener that no longer needs notification.
     **/
    public void removeListener(Listener listener) {
    	listeners.remove(listener);
    }
    
    /**
     * Notifies any listeners on a change in the name of this code group.
     * @param oldName the previous name of the code group.
     * @param newName the new name of the code group.
     **/
    protected void notifyNameChange(String oldName, String newName) {
    	// Iteration runs over a snapshot of the copy-on-write set, so a listener may add or remove
    	// listeners during notification without affecting this round.
    	if (!listeners.isEmpty()) {
    		for(Listener listener : listeners) {
    			listener.onCodeGroupNameChange(this, oldName, newName);
    		}
    	}
    }
    
    /**
     * Notifies any listener that a code entry has been added to this code group.
     * @param codeEntry code entry that have been added.
     **/
    protected void notifyCodeEntryAdded(CodeEntry codeEntry) {
    	if (!listeners.isEmpty()) {
    		for(Listener listener : listeners) {
    			listener.onCodeEntryAdded(this, codeEntry);
    		}
    	}
    }
    
    /**
     * Notifies any listener that a code entry has been removed from this code group.
     * @param codeEntry code entry that have been removed.
     **/
    protected void notifyCodeEntryRemoved(CodeEntry codeEntry) {
    	if (!listeners.isEmpty()) {
    		for(Listener listener : listeners) {
    			listener.onCodeEntryRemoved(this, codeEntry);
    		}
    	}
    }
	    
    /*===================
     * Serialization I/O
     */
    
 	/**
 	 * Reads a code group from the file.
 	 * The group is named after the file and each line of the text file is read as a code entry.
 	 * @param file text file with the code group.
 	 * @return code group.
 	 * @throws IOException if the file is missing or cannot be read whole.
 	 **/
 	public static CodeGroup readCodeGroup(File file) throws IOException {
 		// The full file name, extension included, becomes the group name.
 		CodeGroup codeGroup = new CodeGroup(file.getName());
 		
 		FileReader fr = null;
 		try {
	 		// FileReader decodes with the platform default charset. Closing fr in the finally
	 		// block also covers the BufferedReader, which wraps no other resource.
	 		BufferedReader br = new BufferedReader(fr = new FileReader(file));
	 		
	 		String line = br.readLine();
	 		while(line != null) {
	 			CodeEntry codeEntry = CodeEntry.readCodeEntry(line);
	 			if (codeEntry != null) codeGroup.addCodeEntry(codeEntry);
	 			line = br.readLine();
	 		}
 		} finally {
 			if (fr != null) {
 				try {
 					fr.close();
 				} catch (IOException ioe) {
 					ioe.printStackTrace();
 				}
 			}
 		}
 		return codeGroup;
 	}
 	 	
    /**
     * Instantiates a new code group from a xml document.
     * @param document the document that have a <tt>group</tt> root.
     * @return code group instantiated from the document.
     **/
    public static CodeGroup loadFromDocument(Document document) {
    	Element root = document.getRootElement();
    	// A missing name is filled in on the caller's document itself, so loadFromElement always
    	// finds one and this method never returns null.
    	if (root.getAttribute(NAME_ATTRIBUTE) == null) {    	
    		root.setAttribute(NAME_ATTRIBUTE, "<untitled>");
    	}
    	return loadFromElement(root);
    }
    
    /**
     * Instantiates a new code group from a xml element.
     * @param element the element that must be a <tt>group</tt>
     * element with attribute <tt>name</tt>.
     * @return code group instantiated from the element.
     **/
	public static CodeGroup loadFromElement(Element element) {
		CodeGroup codeGroup = null;
		String name = element.getAttributeValue(NAME_ATTRIBUTE);
		// Without a name attribute null is returned. The element's own name is not checked against
		// ELEMENT_NAME. Only its direct entry children are read, and entries that
		// CodeEntry.loadFromElement turns into null are dropped.
		if (name != null) {
			codeGroup = new CodeGroup(name);
			List<Element> codeEntryElements = element.getChildren("entry");
			for(Element codeEntryElement : codeEntryElements) {
				CodeEntry codeEntry = CodeEntry.loadFromElement(codeEntryElement);
				if (codeEntry != null) {
					codeGroup.addCodeEntry(codeEntry);
				}
			}
		}
		return codeGroup;
	}
	
	/** Element name {@value} **/
	public static final String ELEMENT_NAME = "group";
	
	/** Attribute name {@value}. **/
	public static final String NAME_ATTRIBUTE = "name";
	
	/**
	 * Saves the code group to a xml element.
	 * The element will be of type <em>group</em> and have
	 * the <em>name</em> attribute specifying the name of the group.
	 * Recursively called on the code entries in the group.
	 * @param codeGroup code group saved.
	 * @return code group xml element.
	 **/
	static public Element saveToElement(CodeGroup codeGroup) {
		Element element = new Element(ELEMENT_NAME);
		element.setAttribute(NAME_ATTRIBUTE, codeGroup.getName());
		
		for(CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
			element.addContent(CodeEntry.saveToElement(codeEntry));
		}
		
		return element;
	}
 	
}
