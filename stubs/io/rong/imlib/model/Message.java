// Stand-in for the RongCloud IM SDK's message envelope (not available here): the chat room it went to and its body.
package io.rong.imlib.model;

public class Message {
	private final String targetId;
	private final MessageContent content;

	public Message(String targetId, MessageContent content) {
		this.targetId = targetId;
		this.content = content;
	}

	public String getTargetId() {
		return targetId;
	}

	public MessageContent getContent() {
		return content;
	}
}
