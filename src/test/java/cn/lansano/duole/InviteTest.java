/*
 * Robolectric tests of invitations. Each starts with Steps.servers() and then stores a user in the
 * duole preferences. One checks that the invitation screen shows the stored code and tip, and that
 * sharing opens a chooser around a send intent carrying the code and the store link. The other
 * enters codes in order, checks each toast and then reads both users' coins.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.alreza.zzww.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Inviting friends (the code and sharing it) and entering a friend's invitation code.
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

	/**
	 * The values stored here are the ones the screens are expected to read and show.
	 */
	private final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("duole", 0);

	@Before
	public void servers() {
		Steps.servers();
	}

	@Test
	public void shareHandsCodeAndLinkToShareSheet() {
		sp.edit().putString("uid", "1").putString("code", "ZZ1001").putString("share_tips", "邀请有奖").commit();
		InvitationActivity a = Robolectric.buildActivity(InvitationActivity.class).setup().get();
		assertEquals("ZZ1001", a.<TextView>findViewById(R.id.rl_invitation_center_num_tx).getText().toString());
		assertEquals("邀请有奖", a.<TextView>findViewById(R.id.rl_invitation_center_tv).getText().toString());
		a.findViewById(R.id.rl_share).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("输入我的邀请码ZZ1001，一起领金币免费抓娃娃", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("在线抓真娃娃，抓中包邮到家\nhttp://android.myapp.com/myapp/detail.htm?apkName=com.alreza.zzww",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void invitationCodeOnceForBoth() throws Exception {
		sp.edit().putString("uid", "3").commit();
		InputInvitationCodeActivity a = Robolectric.buildActivity(InputInvitationCodeActivity.class).setup().get();
		// Order matters. Empty and unknown codes come first, then user 3's own code, then the
		// lower-case zz1001 succeeds. After that ZZ1001 is refused as already used, so case does
		// not set the codes apart.
		String[][] cases = {
				{"", "请输入正确的邀请码"},
				{"ZZ9999", "邀请码不存在"},
				{"ZZ1003", "不能使用自己的邀请码"},
				{"zz1001", "兑换成功，获得20金币"},
				{"ZZ1001", "您已经兑换过邀请码"}};
		for (String[] c : cases) {
			// The reset makes shownToastCount() > 0 mean this click's toast has arrived.
			ShadowToast.reset();
			a.<EditText>findViewById(R.id.inputinvitation_content_et).setText(c[0]);
			a.findViewById(R.id.rl_inputinvitation_exchange).performClick();
			Steps.waitUntil(() -> ShadowToast.shownToastCount() > 0);
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		// both users got the reward once
		assertTrue(gold("3").contains("\"gold_coins\":\"20\""));
		assertTrue(gold("1").contains("\"gold_coins\":\"220\""));
	}

	private static String gold(String uid) throws Exception {
		// The \A delimiter reads the whole response as one string, which the caller matches as
		// text.
		try (InputStream in = new URL("https://api.dollapp.example/Interface/get_userinfo?uid=" + uid).openStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}
}
