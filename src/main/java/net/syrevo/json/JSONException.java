package net.syrevo.json;

import java.io.IOException;

/**
 * Thrown on JSON text that is not well formed.
 */
public class JSONException extends IOException {

	private static final long serialVersionUID = 1L;

	public JSONException(String message) {
		super(message);
	}
}
