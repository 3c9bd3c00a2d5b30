/*
 * Extends Descriptor with a map's key type, its keys and a key-set update.
 */
package net.syrevo.jnlp.preferences.property;

import java.util.List;

public interface MapDescriptor<K, V> extends Descriptor<V> {
	Class<K> getKeyType();
	List<? extends K> getKeys();
	void updateKeySet();
}
