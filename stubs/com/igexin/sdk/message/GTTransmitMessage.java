// Stand-in for the Getui push SDK's pushed (pass-through) message (not available here).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {
	private final byte[] payload;
	private final String taskId;
	private final String messageId;

	public GTTransmitMessage(byte[] payload, String taskId, String messageId) {
		this.payload = payload;
		this.taskId = taskId;
		this.messageId = messageId;
	}

	public byte[] getPayload() {
		return payload;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getMessageId() {
		return messageId;
	}
}
