/*
 * Stands in for com.melloware.jintellitype.keys.JIntellitypeControl, which no served JIntellitype
 * jar holds. Written from its callers in net.syrevo.jnlp.preferences.property.KeyCommandsProperty.
 */
package com.melloware.jintellitype.keys;

import java.util.ArrayDeque;
import java.util.Deque;

import com.melloware.jintellitype.IntellitypeListener;
import com.melloware.jintellitype.JIntellitype;

/**
 * A stack of Intellitype listeners: only the top one hears the commands. JIntellitype needs
 * Windows; elsewhere the stack is kept but no command arrives.
 */
public final class JIntellitypeControl {

	private static final Deque<IntellitypeListener> listeners = new ArrayDeque<IntellitypeListener>();
	private static boolean registered = false;

	private JIntellitypeControl() {}

	public static synchronized void pushIntellitypeListener(IntellitypeListener listener) {
		listeners.push(listener);
		if (!registered && JIntellitype.isJIntellitypeSupported()) {
			JIntellitype.getInstance().addIntellitypeListener(new IntellitypeListener() {
				@Override
				public void onIntellitype(int command) {
					IntellitypeListener top;
					synchronized (JIntellitypeControl.class) {
						top = listeners.peek();
					}
					if (top != null) {
						top.onIntellitype(command);
					}
				}
			});
			registered = true;
		}
	}

	/** Removes the listener pushed last, if any */
	public static synchronized void popIntellitypeListener() {
		listeners.poll();
	}
}
