/*
 * Stands in for com.melloware.jintellitype.keys.IKeyStroke, which no served JIntellitype jar holds.
 * Written from its callers in net.syrevo.jnlp.preferences.property.KeyCommandsProperty.
 */
package com.melloware.jintellitype.keys;

/**
 * A key command: a plain key stroke or an Intellitype (multimedia keyboard) key. Implementations
 * define equals and hashCode by value, since key commands are kept in sets.
 */
public interface IKeyStroke {

	/** @return the text shown to the user, e.g. "Ctrl+A" */
	public String getKeyStrokeString();

	/**
	 * Appends the stored form: a tag and the fields, joined by delim. The readText of the
	 * implementing class reads it back from the fields split at delim.
	 */
	public void writeText(StringBuilder sb, String delim);
}
