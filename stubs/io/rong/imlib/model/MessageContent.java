// Stand-in for the RongCloud IM SDK's message body (not available here): JSON encoding plus the sender carried with it.
package io.rong.imlib.model;

import org.json.JSONObject;

public abstract class MessageContent {
	private UserInfo userInfo;

	/** The message body as JSON bytes. */
	public abstract byte[] encode();

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/** JSON text with every non-ASCII character written as a \\u escape, so the bytes read the same in any charset. */
	protected static byte[] toJsonBytes(JSONObject json) {
		// RongCloud writes raw UTF-8; non-ASCII is escaped here.
		String text = json.toString();
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c < 0x80) {
				out.append(c);
			} else {
				out.append(String.format("\\u%04x", (int) c));
			}
		}
		return out.toString().getBytes();
	}
}
