package cn.lansano.duole;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// The push SDK's own service, which PushManager.initialize starts; the app gives it no work of its own.
public class PushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind to this service.
		return null;
	}
}
