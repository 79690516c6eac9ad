// Stand-in for the Getui push SDK's client (not available here): gives this app a client id and hands the
// client id, command results and pushed payloads to the registered receiving service by starting it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import java.io.Serializable;
import java.util.UUID;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();

	/**
	 * A fresh client id every JVM run. The Getui SDK keeps one per install across launches.
	 */
	private final String clientId = UUID.randomUUID().toString().replace("-", "");
	private boolean initialized;
	private Class<?> intentService;
	private int pushes;

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context, Class<?> pushService) {
		context.startService(new Intent(context, pushService));
		initialized = true;
		sendClientId(context);
	}

	public void registerPushIntentService(Context context, Class<?> service) {
		intentService = service;
		sendClientId(context);
	}

	public void setTag(Context context, Tag[] tags, String sn) {
		deliver(context, new SetTagCmdMessage(sn, "0"));
	}

	public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		return deliver(context, new FeedbackCmdMessage(context.getPackageName(), taskid, String.valueOf(actionid),
				"0", System.currentTimeMillis(), clientId));
	}

	/** Tests only: pushes a payload to this app as the push server would (onReceiveMessageData). */
	public void push(Context context, byte[] payload) {
		pushes++;
		deliver(context, new GTTransmitMessage(payload, "task-" + pushes, "msg-" + pushes));
	}

	private void sendClientId(Context context) {
		if (initialized && intentService != null) {
			context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
		}
	}

	private boolean deliver(Context context, Serializable message) {
		if (!initialized || intentService == null) {
			return false;
		}
		context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_MESSAGE, message));
		return true;
	}
}
