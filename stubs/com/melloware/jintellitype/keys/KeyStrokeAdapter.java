/*
 * Stands in for com.melloware.jintellitype.keys.KeyStrokeAdapter, which no served JIntellitype jar
 * holds. Written from its callers in net.syrevo.jnlp.preferences.property.KeyCommandsProperty.
 */
package com.melloware.jintellitype.keys;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * A plain Swing key stroke as a key command. Stored as "key", key code, modifiers.
 */
public class KeyStrokeAdapter implements IKeyStroke {

	private static final String TAG = "key";

	private final KeyStroke keyStroke;

	public KeyStrokeAdapter(KeyStroke keyStroke) {
		this.keyStroke = keyStroke;
	}

	/**
	 * @return the key stroke in parts, or null if the parts are not a stored key stroke
	 * @throws NumberFormatException if a field is not a number
	 */
	public static IKeyStroke readText(String[] parts) {
		if (parts.length != 3 || !TAG.equals(parts[0])) {
			return null;
		}
		return new KeyStrokeAdapter(KeyStroke.getKeyStroke(Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
	}

	@Override
	public String getKeyStrokeString() {
		String modifiers = InputEvent.getModifiersExText(keyStroke.getModifiers());
		String key = KeyEvent.getKeyText(keyStroke.getKeyCode());
		return modifiers.isEmpty() ? key : modifiers + "+" + key;
	}

	@Override
	public void writeText(StringBuilder sb, String delim) {
		sb.append(TAG).append(delim).append(keyStroke.getKeyCode()).append(delim).append(keyStroke.getModifiers());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof KeyStrokeAdapter && keyStroke.equals(((KeyStrokeAdapter) o).keyStroke);
	}

	@Override
	public int hashCode() {
		return keyStroke.hashCode();
	}

	@Override
	public String toString() {
		return getKeyStrokeString();
	}
}
