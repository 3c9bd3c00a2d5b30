/*
 * Stands in for com.melloware.jintellitype.keys.IntellitypeKey, which no served JIntellitype jar
 * holds. Written from its callers in net.syrevo.jnlp.preferences.property.KeyCommandsProperty.
 */
package com.melloware.jintellitype.keys;

import com.melloware.jintellitype.JIntellitypeConstants;

/**
 * The Intellitype (multimedia keyboard) commands as key commands. Stored as "intellitype", name.
 */
public enum IntellitypeKey implements IKeyStroke {
	BROWSER_BACKWARD(JIntellitypeConstants.APPCOMMAND_BROWSER_BACKWARD),
	BROWSER_FORWARD(JIntellitypeConstants.APPCOMMAND_BROWSER_FORWARD),
	BROWSER_REFRESH(JIntellitypeConstants.APPCOMMAND_BROWSER_REFRESH),
	BROWSER_STOP(JIntellitypeConstants.APPCOMMAND_BROWSER_STOP),
	BROWSER_SEARCH(JIntellitypeConstants.APPCOMMAND_BROWSER_SEARCH),
	BROWSER_FAVOURITES(JIntellitypeConstants.APPCOMMAND_BROWSER_FAVOURITES),
	BROWSER_HOME(JIntellitypeConstants.APPCOMMAND_BROWSER_HOME),
	VOLUME_MUTE(JIntellitypeConstants.APPCOMMAND_VOLUME_MUTE),
	VOLUME_DOWN(JIntellitypeConstants.APPCOMMAND_VOLUME_DOWN),
	VOLUME_UP(JIntellitypeConstants.APPCOMMAND_VOLUME_UP),
	MEDIA_NEXTTRACK(JIntellitypeConstants.APPCOMMAND_MEDIA_NEXTTRACK),
	MEDIA_PREVIOUSTRACK(JIntellitypeConstants.APPCOMMAND_MEDIA_PREVIOUSTRACK),
	MEDIA_STOP(JIntellitypeConstants.APPCOMMAND_MEDIA_STOP),
	MEDIA_PLAY_PAUSE(JIntellitypeConstants.APPCOMMAND_MEDIA_PLAY_PAUSE),
	LAUNCH_MAIL(JIntellitypeConstants.APPCOMMAND_LAUNCH_MAIL),
	LAUNCH_MEDIA_SELECT(JIntellitypeConstants.APPCOMMAND_LAUNCH_MEDIA_SELECT),
	LAUNCH_APP1(JIntellitypeConstants.APPCOMMAND_LAUNCH_APP1),
	LAUNCH_APP2(JIntellitypeConstants.APPCOMMAND_LAUNCH_APP2),
	BASS_DOWN(JIntellitypeConstants.APPCOMMAND_BASS_DOWN),
	BASS_BOOST(JIntellitypeConstants.APPCOMMAND_BASS_BOOST),
	BASS_UP(JIntellitypeConstants.APPCOMMAND_BASS_UP),
	TREBLE_DOWN(JIntellitypeConstants.APPCOMMAND_TREBLE_DOWN),
	TREBLE_UP(JIntellitypeConstants.APPCOMMAND_TREBLE_UP),
	MICROPHONE_VOLUME_MUTE(JIntellitypeConstants.APPCOMMAND_MICROPHONE_VOLUME_MUTE),
	MICROPHONE_VOLUME_DOWN(JIntellitypeConstants.APPCOMMAND_MICROPHONE_VOLUME_DOWN),
	MICROPHONE_VOLUME_UP(JIntellitypeConstants.APPCOMMAND_MICROPHONE_VOLUME_UP),
	HELP(JIntellitypeConstants.APPCOMMAND_HELP),
	FIND(JIntellitypeConstants.APPCOMMAND_FIND),
	NEW(JIntellitypeConstants.APPCOMMAND_NEW),
	OPEN(JIntellitypeConstants.APPCOMMAND_OPEN),
	CLOSE(JIntellitypeConstants.APPCOMMAND_CLOSE),
	SAVE(JIntellitypeConstants.APPCOMMAND_SAVE),
	PRINT(JIntellitypeConstants.APPCOMMAND_PRINT),
	UNDO(JIntellitypeConstants.APPCOMMAND_UNDO),
	REDO(JIntellitypeConstants.APPCOMMAND_REDO),
	COPY(JIntellitypeConstants.APPCOMMAND_COPY),
	CUT(JIntellitypeConstants.APPCOMMAND_CUT),
	PASTE(JIntellitypeConstants.APPCOMMAND_PASTE),
	REPLY_TO_MAIL(JIntellitypeConstants.APPCOMMAND_REPLY_TO_MAIL),
	FORWARD_MAIL(JIntellitypeConstants.APPCOMMAND_FORWARD_MAIL),
	SEND_MAIL(JIntellitypeConstants.APPCOMMAND_SEND_MAIL),
	SPELL_CHECK(JIntellitypeConstants.APPCOMMAND_SPELL_CHECK),
	DICTATE_OR_COMMAND_CONTROL_TOGGLE(JIntellitypeConstants.APPCOMMAND_DICTATE_OR_COMMAND_CONTROL_TOGGLE),
	MIC_ON_OFF_TOGGLE(JIntellitypeConstants.APPCOMMAND_MIC_ON_OFF_TOGGLE),
	CORRECTION_LIST(JIntellitypeConstants.APPCOMMAND_CORRECTION_LIST);

	private static final String TAG = "intellitype";

	private final int command;

	private IntellitypeKey(int command) {
		this.command = command;
	}

	/**
	 * @return the key stored in parts, or null if the parts are not a stored Intellitype key
	 */
	public static IntellitypeKey readText(String[] parts) {
		if (parts.length != 2 || !TAG.equals(parts[0])) {
			return null;
		}
		for (IntellitypeKey key : values()) {
			if (key.name().equals(parts[1])) {
				return key;
			}
		}
		return null;
	}

	/**
	 * @return the key of an APPCOMMAND_* number, or null if there is none
	 */
	public static IntellitypeKey getIntellitypeKeyFromCommand(int command) {
		for (IntellitypeKey key : values()) {
			if (key.command == command) {
				return key;
			}
		}
		return null;
	}

	/** @return the name in words, e.g. "Volume Up" */
	@Override
	public String getKeyStrokeString() {
		StringBuilder sb = new StringBuilder();
		for (String word : name().split("_")) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(word.charAt(0)).append(word.substring(1).toLowerCase());
		}
		return sb.toString();
	}

	@Override
	public void writeText(StringBuilder sb, String delim) {
		sb.append(TAG).append(delim).append(name());
	}
}
