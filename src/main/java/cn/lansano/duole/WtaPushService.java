/*
 * Receives push-service callbacks and turns each data message into one or more system
 * notifications. getJson reads the payload as JSON into a list of Notice objects.
 * onReceiveMessageData then builds a Notification for each notice, picks its sound, vibration and
 * tap intent, and posts it under an ID kept in the "filename" preferences, so later messages
 * continue the count. When a client ID arrives, it is stored in the same preferences. Unless the
 * stored status is "1", the ID is then posted as a form to a server on a background thread, and
 * the reply sets that status. Command results are only logged.
 */
package cn.lansano.duole;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import cn.lansano.duole.util.Action;
import cn.lansano.duole.util.Notice;

import com.alreza.zzww.R;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WtaPushService extends GTIntentService {
	/**
	 * Name of the preferences file shared by the notification counter, the stored client ID and
	 * the registration status.
	 */
	private static final String FILENAME = "filename";
	private SharedPreferences sharedPrefrences;
	SharedPreferences.Editor editor;
	/**
	 * Built in onReceiveClientId and read by the registration thread when it runs.
	 */
	HttpPost httpurl;

	/**
	 * Replaced by each payload's parsed list, never appended to.
	 */
	List<Notice> mynotices = new ArrayList<Notice>();
	/**
	 * ID for the next posted notification. It starts at 1, is reloaded from the "messageid"
	 * preference and goes up once per notice, so each notice in a batch gets its own ID.
	 */
	int messageNotificationID = 1;
	/**
	 * Reassigned for every notice; each branch of the AfterAction choice sets it before it is
	 * used.
	 */
	Intent intent;
	String packageName = null;

	@Override
	public void onReceiveServicePid(Context context, int pid) {
	}

	/**
	 * Acknowledges the message to the push service, parses the payload and posts one notification
	 * per notice it contains.
	 */
	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		// If the package lookup fails, packageName keeps its previous value and handling goes on.
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			packageName = info.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		sharedPrefrences = context.getSharedPreferences(FILENAME,
				Context.MODE_PRIVATE);
		// Key 1 is both the default for a missing entry and the starting count. When the stored
		// value is 1, the field's current value is written back; otherwise the field takes the
		// stored count.
		int isFirst = sharedPrefrences.getInt("messageid", 1);

		if (isFirst == 1) {
			SharedPreferences.Editor editor = sharedPrefrences.edit();
			editor.putInt("messageid", messageNotificationID);
			editor.commit();
		} else {
			messageNotificationID = sharedPrefrences.getInt("messageid", 1);
		}

		// 获取消息内容
		byte[] payload = msg.getPayload();

		// 获取taskid and messageid
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		// 第三方回执调用接口
		boolean result = PushManager.getInstance().sendFeedbackMessage(context,
				taskid, messageid, 90001);
		// The feedback outcome is only printed. A failed feedback call does not stop the notices
		// from being shown.
		System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

		if (payload != null) {
			// The bytes are decoded with the platform default charset.
			String data = new String(payload);
			Log.d("GetuiSdkDemo", "Got Payload:" + data);
			// getJson returns an empty list for a null or unparseable payload, and then nothing is
			// posted.
			mynotices = getJson(data);
			if (mynotices.size() == 0) {
			} else {

				// For example, a stored count of 5 and three notices posts IDs 5, 6 and 7 and
				// leaves 8 in preferences.
				for (int i = 0; i < mynotices.size(); i++) {
					NotificationManager myManager = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					Notification myNotification = new Notification();

					// With NoticeClear true, a tap dismisses the notification. With false, it is
					// marked ongoing instead.
					if (mynotices.get(i).getNoticeClear() == true) {
						// 点击后自动清除
						myNotification.flags |= Notification.FLAG_AUTO_CANCEL;
					} else {
						// 点击后不自动清除
						myNotification.flags |= Notification.FLAG_ONGOING_EVENT;
					}

					if (mynotices.get(i).getReceiveBell() == true) {
						// The bell type selects one of nine raw sounds by name, compared ignoring
						// case. getJson stores "0" when the field is absent, and that, like any
						// unmatched name, falls to the system default sound.
						if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui01")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui01);
						} else if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui02")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui02);
						} else if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui03")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui03);
						} else if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui04")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui04);
						} else if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui05")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui05);
						} else if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui06")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui06);
						} else if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui07")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui07);
						} else if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui08")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui08);
						} else if (mynotices.get(i).getReceiveBellType()
								.equalsIgnoreCase("getui09")) {
							myNotification.sound = Uri.parse("android.resource://"
									+ context.getPackageName() + "/" + R.raw.getui09);
						} else {
							myNotification.defaults |= Notification.DEFAULT_SOUND;
						}
						myNotification.audioStreamType = Notification.STREAM_DEFAULT;
					} else {
						// A notice that asks for no bell gets neither the default nor a custom sound.
						myNotification.defaults &= ~Notification.DEFAULT_SOUND;
						myNotification.sound = null;
					}

					// Vibration follows ReceiveShock in the same way: the default pattern is
					// either added or cleared along with any explicit pattern.
					if (mynotices.get(i).getReceiveShock() == true) {
						myNotification.defaults |= Notification.DEFAULT_VIBRATE;
					} else {
						myNotification.defaults &= ~Notification.DEFAULT_VIBRATE;
						myNotification.vibrate = null;
					}
					// getJson sets BoxTitle only for actions that carry a BoxTitle key, so the
					// ticker comes from that field for DownloadApp-style actions.
					myNotification.tickerText = mynotices.get(i).getMyAction()
							.getBoxTitle();

					myNotification.when = System.currentTimeMillis();

					// AfterAction is compared ignoring case. StartApp, OpenPage and DownloadApp
					// build their own intent; any other action opens the app as StartApp does.
					if (mynotices.get(i).getAfterAction()
							.equalsIgnoreCase("StartApp")) {
						intent = new Intent();
						intent.setClass(context, MainActivity.class);
					} else if (mynotices.get(i).getAfterAction()
							.equalsIgnoreCase("OpenPage")) {
						// getJson fills WebAddress only for actions that carry OpenConfirm.
						String weburl = mynotices.get(i).getMyAction()
								.getWebAddress();

						// The page choice and URL travel as string extras for MainActivity to
						// read.
						intent = new Intent(Intent.ACTION_MAIN);
						intent.putExtra("First", "onepage");
						intent.putExtra("Second", "0");
						intent.putExtra("notice", "notice");
						intent.putExtra("weburl", weburl);
						intent.setClass(context, MainActivity.class);
					} else if (mynotices.get(i).getAfterAction()
							.equalsIgnoreCase("DownloadApp")) {
						Log.i("title", "2" + "null");
						intent = new Intent();
						intent.setClass(context, MainActivity.class);
						// The download dialog's fields are passed as string extras named after
						// their JSON keys.
						intent.putExtra("BoxTitle", mynotices.get(i)
								.getMyAction().getBoxTitle());
						intent.putExtra("BoxImg", mynotices.get(i).getMyAction()
								.getBoxImg());
						intent.putExtra("BoxContent", mynotices.get(i)
								.getMyAction().getBoxContent());
						intent.putExtra("LeftBtnName", mynotices.get(i)
								.getMyAction().getLeftBtnName());
						intent.putExtra("RightBtnName", mynotices.get(i)
								.getMyAction().getRightBtnName());
						intent.putExtra("DownloadAddress", mynotices.get(i)
								.getMyAction().getDownloadAddress());
						intent.putExtra("AppName", mynotices.get(i)
								.getMyAction().getAppName());
					} else {
						intent = new Intent();
						intent.setClass(context, MainActivity.class);
					}

					// NEW_TASK is needed because the activity is started from a service context.
					// CLEAR_TOP brings an existing MainActivity to the front by clearing
					// activities above it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The notification ID doubles as the request code, so each notice gets a
					// distinct PendingIntent. FLAG_UPDATE_CURRENT replaces the extras if an ID
					// repeats.
					PendingIntent pendingIntent = PendingIntent.getActivity(
							context, messageNotificationID, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);

					myNotification.icon = R.drawable.notifilogo;
					myNotification.setLatestEventInfo(context, mynotices.get(i)
							.getNoticeTitle(), mynotices.get(i)
							.getNoticeContent(), pendingIntent);

					myManager.notify(messageNotificationID, myNotification);
					// The count is advanced and saved after every notice rather than once per
					// batch, so IDs already used are not handed out again.
					messageNotificationID++;

					// 保存下一条通知的 ID
					SharedPreferences.Editor editor = sharedPrefrences.edit();
					editor.putInt("messageid", messageNotificationID);
					editor.commit();
				}

			}

		}

	}

	/**
	 * Stores the client ID, then registers it with the server unless an earlier registration left
	 * status "1".
	 */
	@Override
	public void onReceiveClientId(Context context, String clientid) {
		Log.e("getuierr", "onReceiveClientId -> " + "clientid = " + clientid);
		editor = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
				.edit();
		editor.putString("clientid", clientid);
		editor.commit();
		String newstatus = context.getSharedPreferences(FILENAME,
				Context.MODE_PRIVATE).getString("status", "");
		String from = "";
		try {
			ApplicationInfo appi = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Channel name from the manifest meta-data. It stays empty if the package lookup
			// fails.
			from = appi.metaData.getString("LANSANO_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.i("wtaser", newstatus + "newstatus");
		// Status is empty before any registration and otherwise holds what the last reply gave.
		// Any value other than "1", compared ignoring case, posts again on the next client ID.
		if (newstatus.length() == 0 || !newstatus.equalsIgnoreCase("1")) {
			Log.i("wtaser", "wtaser");
			try {
				// The target address is read from a string resource.
				httpurl = new HttpPost(context.getResources().getString(
						R.string.getuimsgipaddress));

				httpurl.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				httpurl.addHeader("Charset", "UTF-8");
				httpurl.addHeader("User-Agent", "Android");
				httpurl.addHeader("Authorization",
						"basic <BASIC_AUTH_CREDENTIALS>");
				String themeid = "newcloudapp";
				String appid = context.getResources().getString(R.string.appsid);
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				param.add(new BasicNameValuePair("clientid", clientid));
				param.add(new BasicNameValuePair("from", from));
				param.add(new BasicNameValuePair("appid", appid));
				param.add(new BasicNameValuePair("themename", themeid));
				param.add(new BasicNameValuePair("username", ""));
				Log.i("wtaser", clientid + "cid");
				httpurl.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));

				// The editor is created here and committed by the worker thread once the reply is
				// known.
				editor = context.getSharedPreferences(FILENAME,
						Context.MODE_PRIVATE).edit();
				// 开启一个新线程，在新线程里执行耗时的方法
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Network I/O runs off the callback thread. A client is created per call
						// and shut down in finally.
						DefaultHttpClient client = new DefaultHttpClient();
						try {
							String str = "";
							Log.i("wtaser", httpurl + "httpurl");
							HttpResponse httpResponse = client.execute(httpurl);

							// On a 200 reply the body must be a JSON object. Its "status" replaces
							// str, and without that key str keeps the whole body.
							if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
								str = EntityUtils.toString(httpResponse
										.getEntity());

								JSONObject exestr = new JSONObject(str);
								if (exestr.has("status")) {
									str = exestr.getString("status");
								}

								Log.i("wtaser", str + "--str");
							} else {
								Log.i("wtaser", httpResponse.getStatusLine()
										.getStatusCode()
										+ "error");
								System.out.println("error");
							}
							// On a non-200 reply str is still empty. Empty is stored as the
							// status, so the next client ID registers again.
							if (str == null) {
								str = "";
							}
							Log.i("wtaser", str + "wtaster");
							editor.putString("status", str + "");
							editor.commit();
						} catch (Exception e) {
							// A network or JSON error skips the commit and leaves the stored
							// status as it was.
							e.printStackTrace();
						} finally {
							// closes the connection, with any reply body left unread
							client.getConnectionManager().shutdown();
						}
					}
				}).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
	}

	/**
	 * Dispatches by action code: 10009 goes to setTagResult and 10006 to feedbackResult. Other
	 * codes are only logged.
	 */
	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
		Log.d("onReceiveCommandResult", "onReceiveCommandResult -> "
				+ cmdMessage);

		int action = cmdMessage.getAction();

		// 10009: 设置标签结果，10006: 第三方回执结果
		if (action == 10009) {
			setTagResult((SetTagCmdMessage) cmdMessage);
		} else if ((action == 10006)) {
			feedbackResult((FeedbackCmdMessage) cmdMessage);
		}
	}

	/**
	 * Logs the tag result. code must parse as an integer, or Integer.valueOf throws
	 * NumberFormatException.
	 */
	private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
		String sn = setTagCmdMsg.getSn();
		String code = setTagCmdMsg.getCode();
		Log.i("sssss", "code" + code);

		switch (Integer.valueOf(code)) {
		default:
			break;
		}

		Log.d("GTIntentService", "settag result sn = " + sn + ", code = "
				+ code + ", text = " );
	}

	/**
	 * Logs the feedback fields reported for an earlier sendFeedbackMessage call.
	 */
	private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
		String appid = feedbackCmdMsg.getAppid();
		String taskid = feedbackCmdMsg.getTaskId();
		String actionid = feedbackCmdMsg.getActionId();
		String result = feedbackCmdMsg.getResult();
		long timestamp = feedbackCmdMsg.getTimeStamp();
		String cid = feedbackCmdMsg.getClientId();

		Log.d("GTIntentService", "onReceiveCommandResult -> " + "appid = "
				+ appid + "\ntaskid = " + taskid + "\nactionid = " + actionid
				+ "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = "
				+ timestamp);
	}

	/**
	 * Parses a payload of the form {"Data":[...]} into notices. A missing required key or wrong
	 * type throws inside the loop, and the catch returns the notices parsed before it, so a bad
	 * element drops itself and every element after it.
	 */
	public List<Notice> getJson(String result) {
		List<Notice> notices = new ArrayList<Notice>();
		try {
			if (result != null) {
				JSONObject json = new JSONObject(result);
				if (json.has("Data")) {
					// Data is read as a string and parsed again, so it may be either a JSON array
					// or a string holding one.
					JSONArray book = new JSONArray(json.getString("Data"));
					if (book.length() != 0) {
						for (int i = 0; i < book.length(); i++) {
							Log.i("count", i + "");
							Notice notice = new Notice();
							JSONObject bk = book.getJSONObject(i);

							notice.setMainAppName(bk.getString("MainAppName"));
							notice.setNoticeTitle(bk.getString("NoticeTitle"));
							notice.setNoticeContent(bk
									.getString("NoticeContent"));
							notice.setAfterAction(bk.getString("AfterAction"));
							JSONObject actionjson = bk.getJSONObject("Action");
							Action myAction = new Action();
							// Only one action shape is read, chosen by the first key present in
							// the order OpenConfirm, BoxTitle, CategoryName. An action with none
							// of these gets no setter calls.
							if (actionjson.has("OpenConfirm")) {
								myAction.setOpenConfirm(actionjson
										.getString("OpenConfirm"));
								myAction.setWebAddress(actionjson
										.getString("WebAddress"));
							} else if (actionjson.has("BoxTitle")) {
								myAction.setBoxTitle(actionjson
										.getString("BoxTitle"));
								myAction.setBoxImg(actionjson
										.getString("BoxImg"));
								myAction.setBoxContent(actionjson
										.getString("BoxContent"));
								myAction.setLeftBtnName(actionjson
										.getString("LeftBtnName"));
								myAction.setRightBtnName(actionjson
										.getString("RightBtnName"));
								myAction.setDownloadAddress(actionjson
										.getString("DownloadAddress"));
								myAction.setAppName(actionjson
										.getString("AppName"));
							} else if (actionjson.has("CategoryName")) {
								myAction.setCategoryName(actionjson
										.getString("CategoryName"));
								myAction.setCategoryID(actionjson
										.getString("CategoryID"));
							}
							notice.setMyAction(myAction);
							notice.setReceivingUser(bk
									.getString("ReceivingUser"));
							notice.setSendType(bk.getString("SendType"));
							// getString throws on a missing key rather than returning null, so
							// SendTime must be present.
							String SendTime = bk.getString("SendTime");
							if (SendTime != null) {
								notice.setSendTime(SendTime);
							}
							notice.setNoticeClear(bk.getBoolean("NoticeClear"));
							notice.setReceiveBell(bk.getBoolean("ReceiveBell"));
							// ReceiveBellType is optional; "0" matches no sound name and leads to
							// the default sound.
							if (bk.has("ReceiveBellType")) {
								notice.setReceiveBellType(bk
										.getString("ReceiveBellType"));
							} else {
								notice.setReceiveBellType("0");
							}
							notice.setReceiveShock(bk.getBoolean("ReceiveShock"));
							notice.setIsOfflineMsg(bk.getBoolean("IsOfflineMsg"));
							// OffineHours, spelled as in the payload, is required like SendTime.
							String OffineHours = bk.getString("OffineHours");
							if (OffineHours != null) {
								notice.setOffineHours(OffineHours);
							}
							notice.setNoticeIcon(bk.getString("NoticeIcon"));
							Log.i("notices", "notices");
							notices.add(notice);
						}

						return notices;
					} else {
						Log.i("PostTestActivity",
								book.length() + "");
					}
				} else {
					Log.i("Data", "请求数据出错，返回错误提示");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notices;

	}
}
