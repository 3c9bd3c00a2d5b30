/*
 * Supplies an element property's values, equality, labels, descriptions, info-row visibility and
 * default value.
 */
package net.syrevo.jnlp.preferences.property;

public interface ElementPropertyDescriptor<V> extends SetDescriptor<V> {

	public boolean equals(V value1, V value2);

	public String getLabel(V value);

	public String getDescription(V value);

	public boolean hasInfo();

	public V getDefaultValue();
}
