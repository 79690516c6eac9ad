/*
 * Tests a room's machine list, opened from the home grid through room(), which builds home, clicks
 * the first room and builds the room screen from the intent that home started. texts() flattens a
 * view tree into a pipe-joined string so that a whole item is compared in one assertion, and
 * RecordsTest uses it too. get() reads backend answers directly, so server state can be changed or
 * checked behind the screen. booking() toggles a reservation and reads the server's isorder flag
 * after each click.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rongcloud.live.ui.LiveShowActivity;

import com.alibaba.fastjson.JSON;
import com.alreza.zzww.R;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// A room's machines (DollListActivity), opened from home as the app does.
@RunWith(RobolectricTestRunner.class)
public class RoomTest {

	/** Home as the signed-in uid (it stores the IM token and connects), then the first room (萌熊房) from its grid. */
	public static Activity room(String uid) {
		// The uid must be stored before home is built, because home reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("duole", 0).edit().putString("uid", uid).commit();
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The four rooms on home and the three machines in the room arrive by network, so both
		// counts are awaited.
		Steps.waitUntil(() -> grid(home) != null && grid(home).getCount() == 4);
		click(grid(home), 0);
		// The intent that home started for the grid click builds the room screen, so the room gets
		// the same extras.
		Activity room = Robolectric.buildActivity(DollListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		Steps.waitUntil(() -> grid(room) != null && grid(room).getCount() == 3);
		return room;
	}

	public static AdapterView<?> grid(Activity a) {
		return (AdapterView<?>) a.findViewById(R.id.rlv_gridview);
	}

	public static void click(AdapterView<?> g, int i) {
		// The visible child is passed as the clicked view, with i as both position and id.
		g.performItemClick(g.getChildAt(i), i, i);
	}

	/** The texts a view shows, each followed by |. */
	public static String texts(View v) {
		// The tree is walked depth first, so texts come in layout order, and non-text leaves add
		// nothing. For example, a group holding texts A and B gives "A|B|".
		String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += texts(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	/** A backend answer (GET https://api.example/interface/...). */
	public static String get(String q) {
		try (Scanner s = new Scanner(new URL("https://api.example/interface/" + q).openStream(), "UTF-8")) {
			return s.useDelimiter("\\A").next();
		} catch (Exception e) {
			// Checked exceptions are wrapped, so get() can be called in lambdas and helpers
			// without a throws clause.
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void machines() {
		Steps.servers();
		get("takedm?uid=2&chatroomid=102&status=2");
		Activity a = room("1");
		assertEquals("萌熊房|3|10|", texts(a.findViewById(R.id.info_title_tv)) + texts(a.findViewById(R.id.layout_doll_num_tv))
				+ texts(a.findViewById(R.id.dl_tv_price)));
		Steps.waitUntil(() -> ((ImageView) a.findViewById(R.id.doll_animal_iv)).getDrawable() != null);
		AdapterView<?> g = grid(a);
		// Machine 101 is idle, 102 is in game with one booking, and 103 is under maintenance; each
		// item ends with its booking button text.
		assertEquals("空闲|编号：|101|0|人预约|预约|游戏中|编号：|102|1|人预约|预约|维护中|编号：|103|0|人预约|预约|",
				texts(g.getChildAt(0)) + texts(g.getChildAt(1)) + texts(g.getChildAt(2)));
		click(g, 2);
		// A machine under maintenance only shows a toast and starts nothing.
		assertEquals(a.getString(R.string.planting), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		click(g, 0);
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals(LiveShowActivity.class.getName(), play.getComponent().getClassName());
		// The play intent carries the price, machine id and device id, all as strings.
		assertEquals("10 101 317154", play.getStringExtra("singlecoins") + " " + play.getStringExtra("dmid") + " " + play.getStringExtra("deviceid"));
	}

	@Test
	public void booking() {
		Steps.servers();
		Activity a = room("1");
		View item = grid(a).getChildAt(0);
		TextView button = (TextView) item.findViewById(R.id.dl_tv_price_name);
		item.findViewById(R.id.rl_order).performClick();
		Steps.waitUntil(() -> button.getText().toString().equals("取消预约"));
		assertEquals("1", booked());
		item.findViewById(R.id.rl_order).performClick();
		Steps.waitUntil(() -> button.getText().toString().equals("预约"));
		assertEquals("0", booked());
		// booked meanwhile from elsewhere: the server refuses, the button stays
		get("add_dmorder?uid=1&dmid=101");
		item.findViewById(R.id.rl_order).performClick();
		Steps.waitUntil(() -> ShadowLog.getLogsForTag("json").stream().anyMatch(l -> l.msg.contains("您已预约")));
		assertEquals("预约", button.getText().toString());
	}

	private static String booked() {
		// The first machine in the results is 101, and isorder is "1" while it is booked.
		return JSON.parseObject(get("get_doll_machines?roomid=1&uid=1")).getJSONArray("results").getJSONObject(0).getString("isorder");
	}
}
