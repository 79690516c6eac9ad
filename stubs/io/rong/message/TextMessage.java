// Stand-in for the RongCloud IM SDK's text message (not available here): encodes {"content": ...}.
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
	private final String content;

	private TextMessage(String content) {
		this.content = content;
	}

	public static TextMessage obtain(String text) {
		return new TextMessage(text);
	}

	public String getContent() {
		return content;
	}

	@Override
	public byte[] encode() {
		try {
			return toJsonBytes(new JSONObject().put("content", content));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
