package net.syrevo.jnlp.preferences.property;

import java.util.List;

/**
 * Describes a collection of values and how each one is written to a string and read back.
 * readValue only ever has to accept output of writeValue.
 */
public interface SetDescriptor<V> extends Descriptor<V> {

    /**
     * Decode a value from a string, which is guaranteed to have been produced by the
     * writeValue method for the same descriptor.
     * @param s The string to decode.
     * @return The decoded value.
     */
    public V readValue(String s);

    /**
     * Encode a value into a string representation.
     * @param value The value to encode.
     * @return The encoded representation.
     */
    public String writeValue(V value);

    /**
     * Get the values for this descriptor.
     * @return The values that need to be recognized by this descriptor.
     */
    public List<? extends V> getValues();

    /**
     * Updates the internal set of values.
     */
    public void updateValueSet();
}
