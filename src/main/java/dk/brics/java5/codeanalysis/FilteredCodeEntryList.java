package dk.brics.java5.codeanalysis;

import dk.brics.java5.codeanalysis.query.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This class is a decorator for a list of <tt>CodeEntry</tt>'s in a <tt>CodeCollection</tt>,
 * filtered by a query. It also works as a tag provider for the entries in the code entry list.
 * Tag providers are used by the query editors to propose tag names
 * to be used in queries. The filtered code entry maintains an updated list of tag values from the
 * code entries of the collection.
 *
 * @see CodeCollection
 * @see CodeEntry
 * @see CodeGroup
 * @see TagProvider
 * @see Query
 **/
public class FilteredCodeEntryList implements TagProvider, CodeCollection.Listener, CodeGroup.Listener, CodeEntry.Listener {
	
	private Query query = new Query();

	/**
	 * Gets the query associated with this list.
	 * @return the query used to filter the list.
	 * @see #setQuery(Query)
	 **/
	public Query getQuery() {
		return query;
	}

	/**
	 * Sets the query used to filter the code entry list
	 * and calls {@link #invalidate()}.
	 * @param query the query used to filter the list.
	 * @throws NullPointerException the query is null.
	 * @see #getQuery()
	 * @see #include(CodeEntry)
	 **/
	public void setQuery(Query query) {
		if (query == null) {
			throw new NullPointerException("Query must be non null");
		}
		// An equal query keeps the cached list and notifies nobody.
		if (!this.query.equals(query)) {
			this.query = query;
			invalidate();
		}
	}
	
	/**
	 * Filters a code entry with this query.
	 * @param codeEntry the code entry filter met.
	 * @return if <tt>codeEntry</tt> should be included in the filtered
	 * code entry list.
	 **/
	public boolean include(CodeEntry codeEntry) {
		return query.filter(codeEntry);
	}
		
	private CodeCollection codeCollection;
	
	/**
	 * Sets the code collection containing the code entries to be filtered.
	 * @param codeCollection code entries to filter.
	 **/
	public void setCodeCollection(CodeCollection codeCollection) {
		// Equality is null-safe, so passing the current collection again keeps the registrations
		// and sends no notification.
		if (!(this.codeCollection == null ? codeCollection == null : this.codeCollection.equals(codeCollection))) {
			
			// remove listeners if previous exists
			if (this.codeCollection != null) {
				// Detaching from the old collection, its groups and its entries stops their events
				// from changing the tag map kept for the new one.
				this.codeCollection.removeListener(this);
				for(CodeGroup codeGroup : this.codeCollection.getCodeGroupList()) {
					codeGroup.removeListener(this);
					for(CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
						codeEntry.removeListener(this);
					}
				}
			}
			
			// set new collection
			this.codeCollection = codeCollection;
			
			// set new listeners and add tags
			tagMap.clear();
			// The old tags vanish with the clear, so tag listeners must get onTagsChange even when
			// the new collection adds no tags.
			tagSetDirty = true;
			if (this.codeCollection != null) {
				this.codeCollection.addListener(this);
				for(CodeGroup codeGroup : codeCollection.getCodeGroupList()) {
					codeGroup.addListener(this);
					for(CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
						// Entries are only registered here, and the single invalidate at the end
						// reports all tag changes together.
						addCodeEntry(codeEntry);
					}
				}
			}
			
			// invalidate the filtered code entry list
			invalidate();
		}
	}

	private List<CodeEntry> entryList;
	
	/**
	 * Rebuilds the filtered code entry list if it has been invalidated.
	 **/
	protected void ensureList() {
		// A null list means the list is stale. It is rebuilt on demand in group order, then entry
		// order, and stays empty without a collection.
		if (entryList == null) {
			entryList = new ArrayList<CodeEntry>();
			if (codeCollection != null) {
				for(CodeGroup codeGroup : codeCollection.getCodeGroupList()) {
					for(CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
						if (query.filter(codeEntry)) {
							entryList.add(codeEntry);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Gets the filtered code entries of the code collection.
	 * @return the filtered code entries.
	 * @see #include(CodeEntry)
	 **/
	public List<? extends CodeEntry> getFilteredCodeEntryList() {
		ensureList();
		// The cached list itself is returned. Invalidate replaces it instead of changing it, so a
		// list obtained earlier keeps its old contents after onFilterChange.
		return entryList;
	}
	
	/**
	 * Refreshes the filtered code entry list
	 * and updates tag providers and tag listeners.
	 * @see #getFilteredCodeEntryList()
	 * @see #getTags()
	 * @see #addTagListener(TagListener)
	 **/
	protected void invalidate() {
		// Dropping the list makes the next getFilteredCodeEntryList rerun the query. Entry
		// listeners are notified first. Then onTagsChange fires only if a tag was added or the
		// collection replaced. Then onTagChange fires once per dirty tag, in no fixed order. Both
		// marks are cleared so each change is reported once.
		entryList = null;
		notifyEntryListeners();
		if (tagSetDirty) {
			tagSetDirty = false;
			notifyTagsChange();
		}
		for(String tag : dirtyTags) {
			notifyTagChange(tag);
		}
		dirtyTags.clear();
	}

	private Set<EntryListener> entryListeners = new CopyOnWriteArraySet<EntryListener>();
	
	public interface EntryListener {
		/**
		 * Signals that the underlying code entry list might have changed.
		 **/
		public void onFilterChange();
	}
	
	/**
	 * Add a listener that will be notified when the filter has been changed.
	 * @param listener notified when the filtered code entry list might have changed.
	 * @see #removeEntryListener(EntryListener)
	 * @see #notifyEntryListeners()
	 **/
	public void addEntryListener(EntryListener listener) {
		entryListeners.add(listener);
	}
	
	/**
	 * Removes an entry listener previously added.
	 * @param listener entry listener to be removed.
	 * @see #addEntryListener(EntryListener)
	 **/
	public void removeEntryListener(EntryListener listener) {
		entryListeners.remove(listener);
	}
	
	/**
	 * Notifies listeners that the filtered code entry list might have changed.
	 **/
	protected void notifyEntryListeners() {
		for(EntryListener listener : entryListeners) {
			listener.onFilterChange();
		}
	}
	
	private Set<TagProvider.TagListener> tagListeners = new CopyOnWriteArraySet<TagProvider.TagListener>();
	
	/**
	 * Adds a listener that must be notified on tag changes.
	 * @param listener listener to notify on tag change.
	 * @see #notifyTagsChange()
	 * @see TagProvider#removeTagListener(TagListener)
	 **/
	public void addTagListener(TagProvider.TagListener listener) {
		tagListeners.add(listener);
	}
	
	/**
	 * Removes a previously added listener.
	 * @param listener listener to be removed.
	 * @see TagProvider#addTagListener(TagListener)
	 **/
	public void removeTagListener(TagProvider.TagListener listener) {
		tagListeners.remove(listener);
	}
	
	/**
	 * Notifies the listeners that the tag set has changed.
	 **/
	protected void notifyTagsChange() {
		for (TagProvider.TagListener listener : tagListeners) {
			listener.onTagsChange();
		}
	}
	
	/**
	 * Notifies the listeners that the tag name value set have changed.
	 * @param tag the name of the tag that have changed value set.
	 **/
	protected void notifyTagChange(String tag) {
		for (TagProvider.TagListener listener : tagListeners) {
			listener.onTagChange(tag);
		}
	}
	
	// for each tag maps to value entry set map that for each value maps to a set
	// of code entries with a matching tag value assignment.
	private Map<String,Map<String,Set<CodeEntry>>> tagMap = new LinkedHashMap<String,Map<String,Set<CodeEntry>>>();
	private boolean tagSetDirty = false;
	private Set<String> dirtyTags = new HashSet<String>();
	
	// tag provider methods

	/**
	 * Gets a list of tag names that have associated code entries in this collection.
	 * @return list of tag names.
	 * @see #getTagValues(String)
	 **/
	public List<? extends String> getTags() {
		// Tag keys are removed only when the collection is replaced, so a tag whose values have
		// all gone is still listed, with an empty value set. Tags keep the order in which they
		// first appeared.
		return new ArrayList<String>(tagMap.keySet());
	}
	
	/**
	 * Gets a set of tag value names available in the collection for a specific tag.
	 * The tag value set contains all unique value names in the collection that
	 * have an association to a code entry with the specified tag.
	 * @param tag tag name that is used to retrieve the set of tag value names.
	 * @return set of tag value names that have association for the given tag name <tt>tag</tt>.
	 * @see #getTags()
	 * @see #getTagValueEntrySet(String,String) 
	 **/
	public Set<? extends String> getTagValues(String tag) {
		Map<String,? extends Set<? extends CodeEntry>> map = tagMap.get(tag);
		// The live key set of the tag's value map is returned, so it follows later changes. An
		// unknown tag gives an empty set.
		return map != null ? map.keySet() : Collections.<String>emptySet();
	}

	/**
	 * Returns the set of code entries that have the specified tag value association.
	 * @param tag tag for the code entries.
	 * @param value value for the code entries.
	 * @return entries with the matching tag value.
	 **/
	public Set<? extends CodeEntry> getTagValueEntrySet(String tag, String value) {
		Map<String,? extends Set<? extends CodeEntry>> map = tagMap.get(tag);
		if (map != null) {
			Set<? extends CodeEntry> entrySet = map.get(value);
			if (entrySet != null) {
				// The live set is returned. A value that loses its last entry is taken out of the
				// map, so a set obtained earlier stops tracking once it empties.
				return entrySet;
			}
		}
		return Collections.<CodeEntry>emptySet();
	}
	
	// code entry listener methods
	
	/**
	 * In this class code entry comment changes will be ignored.
	 * @param codeEntry ignored.
	 * @param oldComment ignored.
	 * @param newComment ignored.
	 **/
	public void onCodeEntryCommentChange(CodeEntry codeEntry, String oldComment, String newComment) {
	}

	/**
	 * When tag value associations are changed on a code entry, the tag map is updated
	 * and {@link #invalidate()} is called, which notifies the tag listeners about
	 * the changed tag value sets through {@link #notifyTagChange(String)}.
	 * @param codeEntry code entry that have changed its tag value association.
	 * @param tag tag added or removed.
	 * @param oldValues previous values.
	 * @param newValues new values.
	 * @see #addCodeEntryTagValues(CodeEntry, String, Set) 
	 * @see #removeCodeEntryTagValues(CodeEntry, String, Set) 
	 **/
	public void onCodeEntryTagChange(CodeEntry codeEntry, String tag, Set<? extends String> oldValues, Set<? extends String> newValues) {
		Set<String> addedValues = new HashSet<String>(newValues);
		addedValues.removeAll(oldValues);
		Set<String> removedValues = new HashSet<String>(oldValues);
		removedValues.removeAll(newValues);
		
		// All old values are removed before all new ones are added, so a value in both sets is
		// dropped and re-added. The tag is reported changed even when the sets are equal, and the
		// entry moves to the end of that value's set. If the entry was the value's only one, the
		// value moves to the end of the tag's values.
		removeCodeEntryTagValues(codeEntry, tag, oldValues);
		addCodeEntryTagValues(codeEntry, tag, newValues);
		
		// The filtered list is dropped as well, so the changed entry is filtered again by the
		// query.
		invalidate();
	}
	
	/**
	 * In this class code group name changes will be ignored.
	 * @param codeGroup ignored.
	 * @param oldName ignored.
	 * @param newName ignored.
	 **/
	public void onCodeGroupNameChange(CodeGroup codeGroup, String oldName, String newName) {
	}

	/**
	 * When a code entry is added to the Code collection, the added code entry
	 * is registered in the tag mapping and then {@link #invalidate()} is called.
	 * @param codeGroup ignored.
	 * @param codeEntry code entry added.
	 **/
	public void onCodeEntryAdded(CodeGroup codeGroup, CodeEntry codeEntry) {
		addCodeEntry(codeEntry);
		invalidate();
	}
	
	/**
	 * Registers a code entry in the tag map.
	 * @param codeEntry code entry with tag value associations
	 * @see #addCodeEntryTagValues(CodeEntry, String, Set)
	 **/
	protected void addCodeEntry(CodeEntry codeEntry) {
		codeEntry.addListener(this);
		for(String tag : codeEntry.getTags()) {
			addCodeEntryTagValues(codeEntry, tag, codeEntry.getTagValues(tag));
		}
	}
	
	/**
	 * Add associations from a tag to the code entry.
	 * If the tag is new the tag set is marked dirty, and
	 * the code entry is added to the entry set for the matching tag value associations.
	 * The tag is marked dirty if the set have changed.
	 * @param codeEntry input code entry.
	 * @param tag tag to associate with the new values.
	 * @param values new values associated to the tag name <tt>tag</tt>.
	 * @see #removeCodeEntryTagValues(CodeEntry, String, Set)
	 **/
	protected void addCodeEntryTagValues(CodeEntry codeEntry, String tag, Set<? extends String> values) {
		// With no values the tag key is not created, so a tag used without values never appears in
		// getTags.
		if (values.isEmpty()) return;
		Map<String,Set<CodeEntry>> map = tagMap.get(tag);
		if (map == null) {
			tagMap.put(tag, map = new LinkedHashMap<String,Set<CodeEntry>>());
			tagSetDirty = true;
		}
		for(String value : values) {
			Set<CodeEntry> entrySet = map.get(value);
			if (entrySet == null) {
				map.put(value, entrySet = new LinkedHashSet<CodeEntry>());
			}
			// The tag is marked dirty only when the entry is new in the value's set, so repeating
			// an existing association stays silent.
			if (entrySet.add(codeEntry)) {
				dirtyTags.add(tag);
			}
		}
	}
	
	/**
	 * When a code entry is removed form a code collection
	 * the code entry is removed from tag providers and {@link #invalidate()} is called.
	 * Notifies tag listeners of the tags that have been removed.
	 * @param codeGroup ignored.
	 * @param codeEntry code entry being removed.
	 * @see #notifyTagChange(String)
	 **/
	public void onCodeEntryRemoved(CodeGroup codeGroup, CodeEntry codeEntry) {
		removeCodeEntry(codeEntry);
		invalidate();
	}
	
	/**
	 * Unregister a code entry from the tag map.
	 * @param codeEntry code entry to be removed.
	 * @see #removeCodeEntryTagValues(CodeEntry, String, Set)
	 **/
	protected void removeCodeEntry(CodeEntry codeEntry) {
		codeEntry.removeListener(this);
		for(String tag : codeEntry.getTags()) {
			removeCodeEntryTagValues(codeEntry, tag, codeEntry.getTagValues(tag));
		}
	}
	
	/**
	 * Remove associations from a tag to the code entry.
	 * @param codeEntry input code entry.
	 * @param tag tag to disassociate with the code entry.
	 * @param values values associated to the tag name <tt>tag</tt>.
	 * @see #addCodeEntryTagValues(CodeEntry, String, Set)
	 **/
	protected void removeCodeEntryTagValues(CodeEntry codeEntry, String tag, Set<? extends String> values) {
		if (values.isEmpty()) return;
		Map<String,Set<CodeEntry>> map = tagMap.get(tag);
		if (map != null) {
			for(String value : values) {
				Set<CodeEntry> entrySet = map.get(value);
				if (entrySet != null) {
					if (entrySet.remove(codeEntry)) {
						dirtyTags.add(tag);
					}
					// A value is removed once its last entry leaves, so getTagValues lists only
					// values some entry still holds. The tag key stays and the tag set is not
					// marked dirty.
					if (entrySet.isEmpty()) {
						map.remove(value);
					}
				}
			}
		}
	}

	/**
	 * For each code entry in a code group that is added to the code collection
	 * the code entry will be added to the tag map
	 * @see #addCodeEntry(CodeEntry) 
	 * @see #invalidate()
	 **/
	public void onCodeGroupAdded(CodeCollection codeCollection, CodeGroup codeGroup) {
		codeGroup.addListener(this);
		for(CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
			addCodeEntry(codeEntry);
		}
		invalidate();
	}

	/**
	 * For each code entry in a code group that is removed from the code collection,
	 * the code entry will be removed from the tag map
	 * and the tag listeners notified that the tags have been removed.
	 * @see #removeCodeEntry(CodeEntry)
	 * @see #invalidate()
	 **/
	public void onCodeGroupRemoved(CodeCollection codeCollection, CodeGroup codeGroup) {
		codeGroup.removeListener(this);
		for(CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
			removeCodeEntry(codeEntry);
		}
		invalidate();
	}

}
