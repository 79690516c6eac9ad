// Stand-in for the Getui push SDK's receiving service (not available here): PushManager starts it with an
// intent, and onStartCommand hands what the intent carries to the matching callback.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

public abstract class GTIntentService extends Service {
	static final String EXTRA_CLIENT_ID = "gt_clientid";
	static final String EXTRA_MESSAGE = "gt_message";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			if (intent.hasExtra(EXTRA_CLIENT_ID)) {
				onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
			}
			Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
			if (message instanceof GTTransmitMessage) {
				onReceiveMessageData(this, (GTTransmitMessage) message);
			} else if (message instanceof GTCmdMessage) {
				onReceiveCommandResult(this, (GTCmdMessage) message);
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/**
	 * Never called in this stub, unlike Getui's service, which reports its process id and online
	 * state through these.
	 */
	public abstract void onReceiveServicePid(Context context, int pid);

	public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

	public abstract void onReceiveClientId(Context context, String clientid);

	public abstract void onReceiveOnlineState(Context context, boolean online);

	public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
