/*
 * Tests WeChat sign-in. clickLogin() calls Steps.servers(), clears LoginActivity.WX_CODE and
 * presses the login button. The WXEntryActivity started in reply is built by hand, and pausing
 * then resuming the login screen makes it act on the answer. A successful answer leads to a new
 * user whose profile is stored and to the home screen. A cancelled one returns the label to its
 * idle text and stores no uid.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;
import com.alreza.zzww.wxapi.WXEntryActivity;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Signing in with WeChat: the login button, WeChat's answer, the sign-in API and the app's user_login.
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Test
	public void signsInWithWeChatThenGoesStraightHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<LoginActivity> login = clickLogin();
		// The label changes immediately to show that sign-in is underway.
		assertEquals("登录中…", label(login));
		// WeChat answers the app's entry activity, which hands over the code and closes
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertTrue(entry.isFinishing());
		// The login screen acts on the code when it resumes, so a pause and a resume mimic
		// returning from WeChat.
		login.pause().resume();
		Steps.waitUntil(() -> login.get().isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// a new user (uid 4) with WeChat's nickname and head image
		SharedPreferences prefs = app.getSharedPreferences("duole", 0);
		// uid 4 is the new user, and its server record is read below for comparison.
		assertEquals("4", prefs.getString("uid", ""));
		JSONObject user;
		try (Scanner s = new Scanner(new URL("https://api.example/Interface/get_userinfo?uid=4").openStream(), "UTF-8")) {
			user = JSON.parseObject(s.useDelimiter("\\A").next()).getJSONObject("results");
		}
		assertTrue(user.getString("username").startsWith("微信用户"));
		assertEquals(user.getString("username"), prefs.getString("username", ""));
		assertEquals(user.getString("img"), prefs.getString("img", ""));
		// The server starts the new user at 100 coins, and the copy in the preferences catches up
		// asynchronously.
		assertEquals("100", user.getString("gold_coins"));
		// the new user's profile is stored too
		Steps.waitUntil(() -> "100".equals(prefs.getString("gold_coins", "")));
		// with a stored uid the login page goes straight home
		assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelledInWeChatStaysSignedOut() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<LoginActivity> login = clickLogin();
		// the user cancels in WeChat: no code, the sign-in API and user_login refuse
		Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wxapi_errcode", -2);
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		login.pause().resume();
		Steps.waitUntil(() -> label(login).equals("微信登录"));
		assertFalse(login.get().isFinishing());
		assertFalse(app.getSharedPreferences("duole", 0).contains("uid"));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private static ActivityController<LoginActivity> clickLogin() {
		Steps.servers();
		// WX_CODE is static, so it is emptied before each sign-in to keep an earlier code from
		// being used.
		LoginActivity.WX_CODE = "";
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		login.get().findViewById(R.id.login_iv).performClick();
		return login;
	}

	private static String label(ActivityController<LoginActivity> login) {
		return ((TextView) login.get().findViewById(R.id.login_tv)).getText().toString();
	}
}
