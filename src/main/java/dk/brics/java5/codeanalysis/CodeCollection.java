/*
 * Keeps an ordered list of code groups together with the file it belongs to, and reports whether
 * it or any of its groups has unsaved changes. Adding or removing a group marks the collection
 * modified and then notifies each registered listener. The static load and save methods convert
 * between the collection and an XML document whose root element holds one "group" child per group,
 * in list order.
 */
package dk.brics.java5.codeanalysis;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jdom.Document;
import org.jdom.Element;

public class CodeCollection {
	
	private boolean modified = false;
	
	private File file;
	
	private List<CodeGroup> codeGroupList = new ArrayList<CodeGroup>();

	/**
	 * A copy-on-write set lets a listener add or remove listeners while it is being notified, and
	 * registering the same listener twice keeps only one copy.
	 */
	private Set<Listener> listeners = new CopyOnWriteArraySet<Listener>();

	public static final String ELEMENT_NAME = "collection";

	public File getFile() {
		return this.file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public boolean isModified() {
		if (modified)
			return true;
		for (CodeGroup codeGroup : codeGroupList) {
			if (codeGroup.isModified())
				return true;
		}
		return false;
	}

	/**
	 * Clearing the flag also clears it on every group, while setting it to true marks only the
	 * collection itself.
	 */
	public void setModified(boolean modified) {
		this.modified = modified;
		if (!modified) {
			for (CodeGroup codeGroup : codeGroupList) {
				codeGroup.setModified(modified);
			}
		}
	}

	public int getSize() {
		int size = 0;
		for (CodeGroup codeGroup :this.codeGroupList)
			size += codeGroup.getSize();
		return size;
	}
	
	/**
	 * There is no duplicate check, so adding a group that is already in the list keeps both
	 * entries. Listeners are notified after the flag is set.
	 */
	public void addCodeGroup(CodeGroup codeGroup) {
		this.codeGroupList.add(codeGroup);
		modified = true;
		notifyCodeGroupAdded(codeGroup);
	}

	public void removeCodeGroup(CodeGroup codeGroup) {
		this.codeGroupList.remove(codeGroup);
		modified = true;
		notifyCodeGroupRemoved(codeGroup);
	}
	
	/**
	 * Returns the stored instance at the same file, line and position as the given entry: the
	 * first match, searching groups in list order. Returns null if none matches.
	 */
	public CodeEntry getCodeEntry(CodeEntry codeEntry) {
		for (CodeGroup codeGroup : this.codeGroupList) {
			for (CodeEntry existingCodeEntry : codeGroup.getCodeEntryList()) {
				if (codeEntry.compareTo(existingCodeEntry) == 0)
					return existingCodeEntry;
			}
		}
		return null;
	}

	/**
	 * Returns the internal list itself rather than a copy, so removals made through it bypass both
	 * the modified flag and the listeners.
	 */
	public List<? extends CodeGroup> getCodeGroupList() {
		return this.codeGroupList;
	}
	
	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	protected void notifyCodeGroupAdded(CodeGroup codeGroup) {
		for (Listener listener : listeners)
			listener.onCodeGroupAdded(this, codeGroup);
	}

	protected void notifyCodeGroupRemoved(CodeGroup codeGroup) {
		for (Listener listener : listeners)
			listener.onCodeGroupRemoved(this, codeGroup);
	}

	public static CodeCollection loadFromDocument(Document doc) {
		CodeCollection codeGroupCollection = new CodeCollection();
		Element rootElem = doc.getRootElement();
		// Each group goes through addCodeGroup, so a freshly loaded collection reports modified
		// until setModified(false) is called.
		for (Element codeGroupElem : (List<Element>) rootElem.getChildren("group")) {
			CodeGroup codeGroup = CodeGroup.loadFromElement(codeGroupElem);
			codeGroupCollection.addCodeGroup(codeGroup);
		}
		return codeGroupCollection;
	}
	
	public static Document saveToDocument(CodeCollection codeGroupCollection) {
		Element rootElem = new Element(ELEMENT_NAME);
		Document doc = new Document(rootElem);
		for (CodeGroup codeGroup : codeGroupCollection.getCodeGroupList()) {
			Element codeGroupElem = CodeGroup.saveToElement(codeGroup);
			rootElem.addContent(codeGroupElem);
		}
		return doc;
	}
	
	public static interface Listener {
		void onCodeGroupAdded(CodeCollection collection, CodeGroup codeGroup);
		void onCodeGroupRemoved(CodeCollection collection, CodeGroup codeGroup);
	}

}
