package dk.brics.java5.codeanalysis;

import java.util.List;
import java.util.Set;

/**
 * This interface is used by the query editor to get a list of possible
 * tag names and values. In this case a tag is a string name type and
 * a tag value is a string value. Implementors must handle listeners.
 *
 * @see CodeCollection
 * @see CodeEntry
 **/
public interface TagProvider {
	
	/**
	 * Gets a list of tag names that are used for tag value associations in the tag provider.
	 * @return list of tag names.
	 * @see #getTagValues(String)
	 **/
	public List<? extends String> getTags();
	
	/**
	 * Returns a set of tag values that are used in combination
	 * with a tag for tag value associations in the tag provider.
	 * @param tag the tag that the values are associated with.
	 * @see #getTags()
	 **/
	public Set<? extends String> getTagValues(String tag);
	
	/**
	 * Returns a set of code entries that have a specific tag value association.
	 * @param tag tag used for the tag value association.
	 * @param value tag value used for the tag value association.
	 * @return set of code entries with the specified tag value association.
	 * @see CodeEntry#getTags()
	 * @see CodeEntry#getTagValues(String)
	 **/
	public Set<? extends CodeEntry> getTagValueEntrySet(String tag, String value);
	
	/**
	 * Notification interface class to notify listeners about tag value pair changes.
	 * It is important that implementors only call {@link #onTagsChange()}
	 * in addition to {@link #onTagChange(String)} when new
	 * tags are added/removed from the tag provider.
	 * @see TagProvider#addTagListener(TagListener)
	 **/
	public interface TagListener {
		
		/**
		 * Notifies the listener when the collection of tags have been changed.
		 * @see TagProvider#getTags()
		 **/
		public void onTagsChange();
	
		/**
		 * Notifies the listener that the value set for a specific tag have been changed.
		 * @param tag tag value that has changed.
		 * @see TagProvider#getTagValues(String)
		 **/
		public void onTagChange(String tag);
	}
	
	/**
	 * Adds a tag listener to the tag provider.
	 * @param listener tag listener to be notified.
	 * @see TagProvider#removeTagListener(TagListener)
	 **/
	public void addTagListener(TagListener listener);
	
	/**
	 * Removes a previously added tag listener, that no longer needs notification.
	 * @param listener listener to be removed.
	 * @see TagProvider#addTagListener(TagProvider.TagListener)
	 **/
	public void removeTagListener(TagListener listener);

}
