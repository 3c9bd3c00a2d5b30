/*
 * Stores a map as a preference by handing each key and value to its own property for text
 * conversion and framing the results with length prefixes. writeText emits the entry count, then
 * each entry's key and value strings, each preceded by its length. readText walks the same layout
 * by those lengths and falls back to the default value on any malformed input. The editor builds a
 * list panel of map entries once, and whenever the panel reports an "elements" change it copies
 * getText into the editor value.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.ListManagerPanel;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

public class MapProperty<K, V> extends AbstractProperty<Map<K, V>> {
	/**
	 * Ends the count and every length; a colon inside a key or value string needs no escaping,
	 * since lengths bound those strings.
	 */
	public static final String DELIMITER = ":";
	protected AbstractProperty<K> keyProperty;
	protected AbstractProperty<V> valueProperty;
	
	public MapProperty(String page, String group, String name, String label, String description, Map<K, V> defaultValue, AbstractProperty<K> keyProperty, AbstractProperty<V> valueProperty) {
		super(page, group, name, label, description, defaultValue);
		this.keyProperty = keyProperty;
		this.valueProperty = valueProperty;
	}

	/*
	 * format (DELIMITER follows the map size and every length)
	 * (map size) : (key1 string length) : (key1 string) (value1 string length) : (value1 string) (key2 string length) : ...
	 */
	@Override
	protected Map<K, V> readText(String text) {
		// Null or empty text, which writeText also produces for a null map, yields the default
		// map.
		if(text == null || text.isEmpty()) return getDefaultValue();
		try {
			// LinkedHashMap keeps entries in text order; a repeated key keeps its first position
			// but the last value.
			Map<K, V> map = new LinkedHashMap<K, V>();
			
			int pos = text.indexOf(DELIMITER);
			if(pos == -1) throw new IllegalArgumentException("Invalid MapProperty value: " + text);
			// With key and value properties that write strings unchanged, "1:1:a2:xy" gives size
			// 1, then length 1 reads key "a" and length 2 reads value "xy"; a bad number throws
			// NumberFormatException, a subclass of IllegalArgumentException, so it reaches the
			// catch below.
			int size = Integer.valueOf(text.substring(0, pos));
			text = text.substring(pos + 1);
			
			// A negative count skips the loop and gives an empty map; text left after the counted
			// entries is ignored.
			for(int i = 0; i < size; i++) {
				pos = text.indexOf(DELIMITER);
				if(pos == -1) throw new IllegalArgumentException("Invalid MapProperty value: " + text);
				int length = Integer.valueOf(text.substring(0, pos));
				text = text.substring(pos + 1);
				// The range check keeps substring from throwing an index exception, which the
				// catch below would not handle.
				if(length < 0 || length > text.length()) throw new IllegalArgumentException("Invalid MapProperty value: " + text);
				K key = keyProperty.readText(text.substring(0, length));
				text = text.substring(length);
				pos = text.indexOf(DELIMITER);
				if(pos == -1) throw new IllegalArgumentException("Invalid MapProperty value: " + text);
				length = Integer.valueOf(text.substring(0, pos));
				text = text.substring(pos + 1);
				if(length < 0 || length > text.length()) throw new IllegalArgumentException("Invalid MapProperty value: " + text);
				V value = valueProperty.readText(text.substring(0, length));
				text = text.substring(length);
				
				map.put(key, value);
			}
			
			return map;
		} catch(IllegalArgumentException e) {
			// Any framing or number error is logged and the whole map falls back to the default
			// value; no partial map is returned.
			Log.error(e);
		}
		return getDefaultValue();
	}

	@Override
	protected String writeText(Map<K, V> map) {
		if(map != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(map.size());
			sb.append(DELIMITER);
			
			for(Map.Entry<K, V> entry : map.entrySet()) {
				String keyString = keyProperty.writeText(entry.getKey());
				String valueString = valueProperty.writeText(entry.getValue());
				
				// Lengths count UTF-16 chars, the same unit String.substring uses in readText.
				sb.append(keyString.length());
				sb.append(DELIMITER);
				sb.append(keyString);
				sb.append(valueString.length());
				sb.append(DELIMITER);
				sb.append(valueString);
			}
			
			return sb.toString();
		}
		return "";
	}

	@Override
	public PropertyEditor<Map<K, V>> createEditor() {
		return new MapPropertyEditor();
	}
	
	private class MapPropertyEditor extends AbstractPropertyEditor {
		protected ListManagerPanel<Map.Entry<K, V>> panel;
		
		private MapPropertyEditor() {}
		
		/**
		 * The panel is built once and reused on later calls.
		 */
		protected JComponent createComponent() {
			if(panel == null) {
				panel = new ListManagerPanel<Map.Entry<K,V>>();
				panel.setNewStrategy(new ListManagerPanel.NewStrategy<Map.Entry<K, V>>() {
					@Override
					public Map.Entry<K, V> createElement() {
						return null;
					}					
				});
				panel.setEditStrategy(new ListManagerPanel.EditStrategy<Map.Entry<K, V>>() {
					@Override
					public Map.Entry<K, V> editElement(Map.Entry<K, V> element) {
						return element;
					}					
				});				
				panel.addPropertyChangeListener(new PropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						if(evt.getPropertyName().equals("elements")) {
							setEditorValue(getText());
						}
					}					
				});
			}
			return panel;
		}
		
		protected String getText() {
			return "";
		}
		
		@Override
		public JComponent getComponent(Window owner) {
			return createComponent();
		}

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public void updateEditor() {
		}		
	}
}
