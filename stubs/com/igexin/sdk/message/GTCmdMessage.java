// Stand-in for the Getui push SDK's command result (not available here): the action it answers.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
	private final int action;

	public GTCmdMessage(int action) {
		this.action = action;
	}

	public int getAction() {
		return action;
	}
}
