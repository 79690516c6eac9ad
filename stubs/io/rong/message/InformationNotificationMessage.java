// Stand-in for the RongCloud IM SDK's notice message (not available here): encodes {"message": ...}.
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {
	private final String message;

	private InformationNotificationMessage(String message) {
		this.message = message;
	}

	public static InformationNotificationMessage obtain(String message) {
		return new InformationNotificationMessage(message);
	}

	public String getMessage() {
		return message;
	}

	@Override
	public byte[] encode() {
		try {
			return toJsonBytes(new JSONObject().put("message", message));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
