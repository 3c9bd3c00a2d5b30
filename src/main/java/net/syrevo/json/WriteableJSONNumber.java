/*
 * Wraps one boxed Number taken from an int, long, float or double constructor, converts it on
 * demand to each wrapper type, and writes it with Number.toString.
 */
package net.syrevo.json;

import java.io.IOException;
import java.io.Writer;

public class WriteableJSONNumber implements JSONNumber {
    
    private Number value;
    
    public WriteableJSONNumber(int val) {
        // Autoboxing keeps the primitive's own box type, so an int stays an Integer and prints as
        // 5, not 5.0.
        value = val;
    }
    
    public WriteableJSONNumber(long val) {
        value = val;
    }
    
    public WriteableJSONNumber(float val) {
        value = val;
    }
    
    public WriteableJSONNumber(double val) {
        value = val;
    }

    @Override
    public JSONType getType() {
        return JSONType.NUMBER;
    }

    @Override
    public Double getValue() {
        return value.doubleValue();
    }

    @Override
    public Integer getIntegerValue() {
        // Narrowing truncates: a double 2.7 yields 2.
        return value.intValue();
    }

    @Override
    public Long getLongValue() {
        return value.longValue();
    }

    @Override
    public Float getFloatValue() {
        return value.floatValue();
    }

    @Override
    public Double getDoubleValue() {
        return value.doubleValue();
    }

    @Override
    public void encodeJSON(Writer w) throws IOException {
        // Output follows the box type's toString, so a double 1e20 writes 1.0E20.
        w.append(value.toString());
    }

    @Override
    public void dispose() {
        // Afterwards every getter and encodeJSON throw NullPointerException.
        value = null;
    }

    @Override
    public String toString() {
        return value.toString();
    }

	@Override
	public int hashCode() {
		return JSONUtilities.hashCode(this);
	}

	@Override
	public boolean equals(Object o) {
		if(o == this) {
			return true;
		} else if(o instanceof JSONNumber) {
			return JSONUtilities.equals(this, (JSONNumber) o);
		} else {
			return false;
		}
	}

}
