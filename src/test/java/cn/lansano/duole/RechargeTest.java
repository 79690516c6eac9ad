/*
 * Checks the recharge screen from package list to payment. The screen loads three packages and the
 * balance, a package is chosen, and pay() follows the started activity to WXPayEntryActivity,
 * which delivers the pay result. WXAPIFactory.setPaidForTest decides whether that result counts as
 * paid. The server's get_userinfo is read directly to confirm that an unpaid order adds no coins.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alreza.zzww.R;
import com.alreza.zzww.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Recharge: the server's packages, one chosen is ordered and paid with WeChat pay; unpaid adds no coins.
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

	@After
	public void unpaid() {
		// This runs after every test whatever its outcome, so a test that ends in the paid state
		// does not carry it into the next one.
		WXAPIFactory.setPaidForTest(false);
	}

	@Test
	public void packageOrderedAndPaid() throws Exception {
		Steps.servers();
		Application app = RuntimeEnvironment.getApplication();
		// The uid in the duole preferences picks the user being charged; the same uid 1 is queried
		// on the server below.
		app.getSharedPreferences("duole", 0).edit().putString("uid", "1").commit();
		RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
		GridView packages = a.findViewById(R.id.rechargegridview);
		TextView balance = a.findViewById(R.id.balance_num_tv);
		// The packages and the balance come from separate answers, so the wait covers both: three
		// packages and a nonempty balance.
		Steps.waitUntil(() -> packages.getCount() == 3 && balance.length() > 0);
		assertEquals("200", balance.getText().toString());
		// getView(1, ...) renders the second package, the one that is paid for below, and the
		// expected text joins its coin and price fields.
		View second = packages.getAdapter().getView(1, null, packages);
		assertEquals("300金币 30元", text(second, R.id.currencytext) + " " + text(second, R.id.dollartext));
		// unpaid: the screen says so and the server adds no coins
		pay(a, second);
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
		try (InputStream in = new URL("https://api.dollapp.example/Interface/get_userinfo?uid=1").openStream()) {
			assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"gold_coins\":\"200\""));
		}
		WXAPIFactory.setPaidForTest(true);
		pay(a, second);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	/** Chooses a package and follows the pay request to the app's pay entry screen, which hears WeChat's answer. */
	private static void pay(RechargeActivity a, View item) {
		// Position and id 1 both point at the second package rendered above.
		a.<GridView>findViewById(R.id.rechargegridview).performItemClick(item, 1, 1);
		Intent[] answer = new Intent[1];
		// The one-element array lets the lambda keep the intent it found. The wait is needed
		// because the pay request starts asynchronously.
		Steps.waitUntil(() -> (answer[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
		Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup();
	}

	private static String text(View v, int id) {
		return v.<TextView>findViewById(id).getText().toString();
	}
}
