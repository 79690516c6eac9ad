package cn.rongcloud.live.ui.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

/** A gift or a like sent in the live room: its type ("1" a like, "2" a gift) and its words. */
public class GiftMessage extends MessageContent {
	private final String type;
	private final String content;

	public GiftMessage(String type, String content) {
		this.type = type;
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	@Override
	public byte[] encode() {
		try {
			// Only type and content are encoded. Gift and like messages differ only by type, "1"
			// or "2".
			return toJsonBytes(new JSONObject().put("type", type).put("content", content));
		} catch (JSONException e) {
			// Rethrown unchecked, because encode declares no checked exception.
			throw new IllegalStateException(e);
		}
	}
}
