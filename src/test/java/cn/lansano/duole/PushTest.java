package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alreza.zzww.R;
import com.igexin.sdk.PushManager;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

// Push (WtaPushService on the push SDK's stand-in): client id registration, notices from a payload and their taps.
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Test
	public void postsNoticesAndOpensWhatTheyAsk() throws Exception {
		Application app = start();
		// Two notices in one payload, told apart by their titles, which are their AfterAction
		// names.
		push(app, "{Data:[" + notice("OpenPage", "{OpenConfirm:1,WebAddress:'http://api.example/news.html'}",
				"NoticeClear:true,ReceiveBell:true,ReceiveBellType:getui03,ReceiveShock:true") + ","
				+ notice("DownloadApp", "{BoxTitle:新版本,BoxImg:'',BoxContent:快来下载,LeftBtnName:以后,RightBtnName:下载,"
				+ "DownloadAddress:'http://api.example/zzww.apk',AppName:zzww}", "NoticeClear:false,ReceiveBell:false,ReceiveShock:false") + "]}");
		ShadowNotificationManager notices = shadowOf(app.getSystemService(NotificationManager.class));
		assertEquals(2, notices.size());
		// Ids are taken from "messageid" starting at 1: two notices take 1 and 2 and leave 3
		// stored.
		assertEquals(3, app.getSharedPreferences("filename", 0).getInt("messageid", 0));
		Notification page = notices.getNotification(1);
		Notification box = notices.getNotification(2);
		// the page notice: cleared by a tap, its own sound; the download notice: kept, silent and still
		assertEquals("OpenPage", page.extras.getString(Notification.EXTRA_TITLE));
		// The flags are compared whole, so any extra flag on either notice fails these lines.
		assertEquals(Notification.FLAG_AUTO_CANCEL, page.flags);
		// ReceiveBellType names a raw resource of the app, played by its resource URI.
		assertEquals("android.resource://com.alreza.zzww/" + R.raw.getui03, page.sound.toString());
		assertEquals("新版本", box.tickerText);
		assertEquals(Notification.FLAG_ONGOING_EVENT, box.flags);
		// ReceiveBell and ReceiveShock false: no default sound, vibration or lights.
		assertEquals(0, box.defaults);
		assertNull(box.sound);
		// a tap on the page notice opens the home page, which opens the web page
		MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(page.contentIntent).getSavedIntent()).setup().get();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(DuoleWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://api.example/news.html", web.getStringExtra("url"));
		// a tap on the download notice: the home page asks, and the right button opens the address
		Robolectric.buildActivity(MainActivity.class, shadowOf(box.contentIntent).getSavedIntent()).setup();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新版本", shadowOf(ask).getTitle().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's handler posts the start, so the main looper must run before the intent is
		// looked for.
		shadowOf(Looper.getMainLooper()).idle();
		// The download address travels as the started intent's data, not as an extra.
		assertEquals("http://api.example/zzww.apk", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void payloadRules() throws Exception {
		Application app = start();
		SharedPreferences ids = app.getSharedPreferences("filename", 0);
		// With 5 stored, the next notice takes id 5 and leaves 6.
		ids.edit().putInt("messageid", 5).commit();
		// not JSON, no Data, an empty Data: nothing is posted
		for (String bad : new String[] {"oops", "{Msg:[]}", "{Data:[]}"}) {
			push(app, bad);
		}
		ShadowNotificationManager notices = shadowOf(app.getSystemService(NotificationManager.class));
		assertEquals(0, notices.size());
		// Data given as a string; a notice without Action ends the parse, the notices before it are posted;
		// a ringing notice without a bell type takes the default sound and, unshaken, no vibration; ids go on from the stored one
		String ring = notice("StartApp", "{}", "NoticeClear:true,ReceiveBell:true,ReceiveShock:false");
		// The middle notice has no Action. Parsing stops there, so only the first is posted and
		// the third is never reached.
		push(app, "{Data:" + JSONObject.quote("[" + ring + "," + ring.replace("Action:{},", "") + "," + ring + "]") + "}");
		assertEquals(1, notices.size());
		Notification n = notices.getNotification(5);
		// Exactly DEFAULT_SOUND: with ReceiveShock false, DEFAULT_VIBRATE must not be added.
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
		assertEquals(6, ids.getInt("messageid", 0));
		assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// an action the app does not know opens the app too
		push(app, "{Data:[" + notice("OpenCategory", "{}", "NoticeClear:true,ReceiveBell:true,ReceiveShock:false") + "]}");
		assertEquals(MainActivity.class.getName(), shadowOf(notices.getNotification(6).contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void registersClientId() throws Exception {
		Application app = start();
		SharedPreferences push = app.getSharedPreferences("filename", 0);
		// Registration finishes off the main thread; status "1" is the sign that it is done.
		Steps.waitUntil(() -> "1".equals(push.getString("status", "")));
		assertEquals(32, push.getString("clientid", "").length());
	}

	private static Application start() {
		Steps.servers();
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(MainActivity.class).setup();
		// Runs the service starts the push SDK requested while home was starting, which includes
		// client id registration.
		deliver(app);
		return app;
	}

	private static void push(Application app, String payload) throws Exception {
		PushManager.getInstance().push(app, payload.getBytes("UTF-8"));
		deliver(app);
	}

	/** Runs the push service for each start that the push SDK asked for. */
	private static void deliver(Application app) {
		Intent i;
		// Drains every queued service start. Starts aimed at other services are dropped, not run.
		while ((i = shadowOf(app).getNextStartedService()) != null) {
			if (i.getComponent().getClassName().equals(WtaPushService.class.getName())) {
				Robolectric.buildService(WtaPushService.class, i).create().startCommand(0, 1);
			}
		}
	}

	private static String notice(String after, String action, String flags) {
		// after is used as both NoticeTitle and AfterAction, so a notice's title shows which
		// action it carries.
		return "{MainAppName:'',NoticeTitle:" + after + ",NoticeContent:c,AfterAction:" + after + ",Action:" + action
				+ ",ReceivingUser:'',SendType:'',SendTime:'',IsOfflineMsg:false,OffineHours:'',NoticeIcon:''," + flags + "}";
	}
}
