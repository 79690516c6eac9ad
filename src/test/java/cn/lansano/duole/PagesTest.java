/*
 * Drives three screens through Robolectric. The about screen and the web page screen are built,
 * and their header image is checked to finish them. The machine test screen is driven against the
 * control server, while claw() polls that server's directionCtl endpoint to read the claw's cell.
 * The machine tests wait with Steps.waitUntil between steps, and the lines logged under the tag
 * "json" are counted to see what the screen sent. Each machine test calls Steps.servers() before
 * building its screen.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

// About, the web page screen, and the machine test screen against the control server.
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Test
	public void aboutAndWebPage() {
		// The header image acts as the back button, so a click must leave the screen finishing.
		Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		about.findViewById(R.id.sp_image_head).performClick();
		assertTrue(about.isFinishing());
		// The url extra is what the web screen loads, and the WebView shadow records the last
		// loaded url so the two can be compared directly.
		String url = "http://api.example/page.html";
		DuoleWebActivity web = Robolectric.buildActivity(DuoleWebActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DuoleWebActivity.class).putExtra("url", url)).setup().get();
		WebView page = web.findViewById(R.id.duole_wv);
		assertEquals(url, shadowOf(page).getLastLoadedUrl());
		// The page-finished callback is invoked by hand, so that the screen copies the page title
		// into its title text.
		shadowOf(page).getWebViewClient().onPageFinished(page, url);
		assertEquals(page.getTitle(), web.<TextView>findViewById(R.id.rl_se_tv).getText().toString());
		web.findViewById(R.id.sp_image_head).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void machineTestScreenMovesAndGrabs() throws Exception {
		Steps.servers();
		TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
		// mctoken arrives asynchronously and claw() puts it in its query, so nothing is pressed
		// until it is set.
		Steps.waitUntil(() -> a.mctoken != null);
		a.findViewById(R.id.start).performClick();
		// After start the claw sits at 0,0. claw(a, 0) only reads the cell and moves nothing.
		Steps.waitUntil(() -> claw(a, 0).equals("0,0"));
		// its machine (device 317154) holds the doll at cell 2,1; keys: view, direction sent, cell after the press
		int[][] moves = {{R.id.right, 1, 1, 0}, {R.id.right, 1, 2, 0}, {R.id.down, 2, 2, 1}, {R.id.down, 2, 2, 2},
				{R.id.up, 3, 2, 1}, {R.id.left, 0, 1, 1}, {R.id.right, 1, 2, 1}};
		for (int i = 0; i < moves.length; i++) {
			int[] m = moves[i];
			// Each move logs two direction lines, one on press and one on release, so after move i
			// the count is 2*i+2: 2 after the first move, 14 after the seventh.
			int sent = 2 * i + 2;
			touch(a, m[0], MotionEvent.ACTION_DOWN);
			// The claw is read with (m[1]+1)%4, which is always a direction other than the held
			// one. For example, held 1 reads with 2, and held 3 wraps to 0.
			Steps.waitUntil(() -> claw(a, (m[1] + 1) % 4).equals(m[2] + "," + m[3]));
			touch(a, m[0], MotionEvent.ACTION_UP);
			Steps.waitUntil(() -> ShadowLog.getLogsForTag("json").stream().filter(l -> l.msg.startsWith("direction")).count() == sent);
		}
		// The last move leaves the claw at 2,1, the doll's cell. Once the game ends, the server's
		// errcode becomes nonzero, claw() turns that into "no game", and a caught of 1 is expected
		// in the logged json.
		a.findViewById(R.id.grab).performClick();
		Steps.waitUntil(() -> claw(a, 0).equals("no game"));
		Steps.waitUntil(() -> ShadowLog.getLogsForTag("json").stream().anyMatch(l -> l.msg.contains("\"caught\":1")));
	}

	@Test
	public void machineTestScreenTellsAFailureAndReleasesItsSounds() {
		Steps.servers();
		// nothing answers on this port: the screen says so
		ActivityController<TestActivity> c = Robolectric.buildActivity(TestActivity.class);
		// url is set before setup so that the screen connects to port 10039, and the toast to wait
		// for is the screen's network error text.
		c.get().url = "https://game.example:10039";
		TestActivity a = c.setup().get();
		Steps.waitUntil(() -> "网络错误，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		// leaving the screen releases its sound pool
		c.destroy();
		// mState is read by reflection after destroy, and 0 is taken as the released state of the
		// sound pool.
		assertEquals(0, (int) ReflectionHelpers.getField(a.soundPool, "mState"));
	}

	private static void touch(Activity a, int id, int action) {
		// The down and up events are sent separately, both at 0,0 with no movement, so the key
		// counts as held between them.
		a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0, 0, 0));
	}

	/**
	 * The claw's cell on the control server, read with a release of a key other than the one held: that clears the
	 * held key without moving the claw.
	 */
	private static String claw(TestActivity a, int direction) throws Exception {
		// status=0 is the key release that the doc comment relies on, and deviceId names the test
		// machine.
		try (InputStream in = new URL("https://game.example:10038/directionCtl?status=0&deviceId=317154&direction=" + direction
				+ "&accessToken=" + a.mctoken).openStream()) {
			JSONObject o = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			// An errcode of 0 yields "x,y", for example "2,1"; any other errcode collapses to "no
			// game".
			return o.getIntValue("errcode") == 0 ? o.getString("x") + "," + o.getString("y") : "no game";
		}
	}
}
