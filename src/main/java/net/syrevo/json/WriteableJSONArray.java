package net.syrevo.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A JSON array over a list of JSONValue. Null entries are allowed as unset slots and are written
 * as JSON null.
 */
public class WriteableJSONArray implements JSONArray {
    
    private List<JSONValue> array;
    
    /**
     * Constructs an writeable array backed by a java.util.LinkedList
     * This is usually a good default implementation for this class
     */
    public WriteableJSONArray() {
        // LinkedList makes appends cheap, but get and setElement by index walk the list, so
        // indexed access costs time linear in the size.
        this(new LinkedList<JSONValue>());
    }
    
    /**
     * Constructs a writeable array backed by array
     * @param array the list to be backed by
     */
    public WriteableJSONArray(final List<JSONValue> array) {
        // The list is kept as given, not copied, so later changes made through the caller's
        // reference show up in this array.
        this.array = array;
    }
    
    /**
     * Constructs a writeable array of the given size, filled with null slots
     * that can be assigned with setElement
     */
    public WriteableJSONArray(final int initsize) {
        // Size is initsize right away, not just capacity, so setElement can fill any slot from 0
        // to initsize-1. A negative initsize makes the ArrayList constructor throw
        // IllegalArgumentException.
        this.array = new ArrayList<JSONValue>(initsize);
        for(int i=0;i<initsize;i+=1) {
            this.array.add(null);
        }
    }
    
    /**
     * Returns the value at idx within this writeable array. Can be
     * any kind of JSONValue, including JSONObjects, JSONArrays...
     */
    @Override
    public JSONValue get(int idx) {
        // An out-of-range index gives null instead of an exception. An unset slot also gives null,
        // so callers cannot tell the two apart.
        if(idx >= 0 && idx < array.size())
            return array.get(idx);
        return null;
    }
    
    /** @return the number of elements in this array */
    @Override
    public int size() {
        return array.size();
    }
    
    /**
     * This adds an element to this array
     * @param elem adds this elemt to the end of this array
     */
    public void addElement(boolean elem) {
        this.addElement(new WriteableJSONBoolean(elem));
    }
    
    /**
     * This adds an element to this array
     * @param elem adds this elemt to the end of this array
     */
    public void addElement(int elem) {
        this.addElement(new WriteableJSONNumber(elem));
    }
    
    /**
     * This adds an element to this array
     * @param elem adds this elemt to the end of this array
     */
    public void addElement(long elem) {
        this.addElement(new WriteableJSONNumber(elem));
    }
    
    /**
     * This adds an element to this array
     * @param elem adds this elemt to the end of this array
     */
    public void addElement(float elem) {
        this.addElement(new WriteableJSONNumber(elem));
    }
    
    /**
     * This adds an element to this array
     * @param elem adds this elemt to the end of this array
     */
    public void addElement(double elem) {
        this.addElement(new WriteableJSONNumber(elem));
    }
    
    /**
     * This adds an element to this array
     * @param elem adds this elemt to the end of this array
     */
    public void addElement(String elem) {
        this.addElement(new WriteableJSONString(elem));
    }
    
    /**
     * This adds an element to this array
     * @param elem adds elem to the end of this array
     */
    public void addElement(JSONValue elem) {
        // Null is stored as is, unlike WriteableJSONObject.addEntry, and is later encoded as
        // "null".
        array.add(elem);
    }
    
    /**
     * Sets element x to the given value 
     * (removes duplicated code by doing only setElement(int, JSONValue)
     * @param idx the index of the element to update
     * @param value the new value for the element
     */
    public void setElement(int idx, boolean value) {
        setElement(idx, new WriteableJSONBoolean(value));
    }
    
    /**
     * Sets element x to the given value
     * (removes duplicated code by doing only setElement(int, JSONValue)
     * @param idx the index of the element to update
     * @param value the new value for the element
     */
    public void setElement(int idx, int value) {
        setElement(idx, new WriteableJSONNumber(value));
    }
    
    /**
     * Sets element x to the given value
     * (removes duplicated code by doing only setElement(int, JSONValue)
     * @param idx the index of the element to update
     * @param value the new value for the element
     */
    public void setElement(int idx, long value) {
        setElement(idx, new WriteableJSONNumber(value));
    }
    
    /**
     * Sets element x to the given value
     * (removes duplicated code by doing only setElement(int, JSONValue)
     * @param idx the index of the element to update
     * @param value the new value for the element
     */
    public void setElement(int idx, float value) {
        setElement(idx, new WriteableJSONNumber(value));
    }
    
    /**
     * Sets element x to the given value
     * (removes duplicated code by doing only setElement(int, JSONValue)
     * @param idx the index of the element to update
     * @param value the new value for the element
     */
    public void setElement(int idx, double value) {
        setElement(idx, new WriteableJSONNumber(value));
    }
    
    /**
     * Sets element x to the given value
     * (removes duplicated code by doing only setElement(int, JSONValue)
     * @param idx the index of the element to update
     * @param value the new value for the element
     */
    public void setElement(int idx, String value) {
        setElement(idx, new WriteableJSONString(value));
    }
    
    /**
     * Sets element idx of the array to the given value.
     * Indices outside the array are ignored.
     * 
     * @param idx the index of the element to update
     * @param elem the new value for the object
     */
    public void setElement(int idx, JSONValue elem) {
        // setElement never grows the array. An index outside 0..size-1 is dropped silently, so use
        // addElement to append.
        if(idx >= 0 && idx < array.size()) {
            array.set(idx, elem);
        }
    }

    @Override
    public JSONType getType() {
        return JSONType.ARRAY;
    }

    @Override
    public List<? extends JSONValue> getValue() {
        // The view is read-only but live, so later addElement or setElement calls show through it.
        return Collections.unmodifiableList(array);
    }

    @Override
    public Iterator<JSONValue> iterator() {
        // This is the backing list's own iterator, so remove() through it does change this array.
        return array.iterator();
    }
    
    @Override
    public void encodeJSON(Writer w) throws IOException {
        w.append('[');
        // dump the elements comma seperated according to the json standard:
        boolean is_first_elem = true;
        // Commas go before every element but the first, e.g. three numbers give [1,2,3]. An empty
        // array gives [].
        for(final JSONValue elem : array) {
            if(!is_first_elem)
                w.append(',');
            if(elem == null)
                w.append("null"); // unset slot
            else
                elem.encodeJSON(w);
            is_first_elem = false;
        }
        w.append(']');
    }

    @Override
    public void dispose() {
        // After dispose the list is null, so every method but dispose then throws
        // NullPointerException. A second dispose does nothing.
        if(array != null) {
            // iterate through values
            for(final JSONValue value : array) {
                if(value != null) { // only dispose non-null values
                    value.dispose(); // free item
                }
            }
            array = null; // help gc
        }
    }

    @Override
    public String toString() {
        StringWriter w = new StringWriter();
        try {
			// If an element throws anyway, the text written up to that point is returned.
			this.encodeJSON(w);
		} catch (IOException e) {
			// cant happen, hopefully
		}
        return w.toString();
    }

	@Override
	public int hashCode() {
		return JSONUtilities.hashCode(this);
	}

	@Override
	public boolean equals(final Object o) {
		if(this == o) {
			return true;
		} else if(o instanceof JSONArray) {
			// Any JSONArray implementation can compare equal by content. hashCode uses the same
			// JSONUtilities helper, so the two stay consistent.
			return JSONUtilities.equals(this, (JSONArray)o);
		} else {
			return false;
		}
	}
}
