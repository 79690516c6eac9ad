/*
 * Robolectric tests of MainActivity. Two tests use servers(), which writes a changed copy of
 * stubs/standin/data.json to a temp file and sets the standin.data property to it before
 * Steps.servers(). The sign-in test calls Steps.servers() directly. Each test waits for the
 * asynchronous loads, drives the list with scrolls and touch events, and checks room counts, the
 * banner, dialogs, toasts and coins read back from the user-info address.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.lansano.duole.circleviewpager.CircleViewPager;
import cn.lansano.duole.circleviewpager.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Scanner;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The home page: rooms listed and paged, the banner, the update prompt and the daily sign-in.
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@After
	public void defaultData() {
		// Clearing the property after every test keeps one test's data file path out of the next
		// test's system properties.
		System.clearProperty("standin.data");
	}

	@Test
	public void listsAndPagesRooms() throws Exception {
		// pages of 10: 12 rooms make 2 pages (12 / 10 + 1), 20 rooms make 2 (20 / 10)
		for (int n : new int[] {12, 20}) {
			// The final wait for n rooms means the data file seeds four rooms, and these n - 4 are
			// added after them.
			servers(d -> {
				for (int i = 5; i <= n; i++) {
					d.getJSONArray("rooms").add(JSON.parseObject("{id:'" + i + "',name:'R" + i + "',img:'',price:'1'}"));
				}
			});
			ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
			ListView list = home.get().findViewById(R.id.rlv_lv_listview);
			// Waits for the first page of 10 rooms and for both header views, which load
			// asynchronously.
			Steps.waitUntil(() -> rooms(list) == 10 && list.getHeaderViewsCount() == 2);
			assertEquals("萌熊房", ((TextView) list.findViewById(R.id.dl_tv_title)).getText().toString());
			CircleViewPager<DataBean> banner = list.findViewById(R.id.viewPager);
			assertEquals(3, banner.getList().size());
			assertEquals("http://api.example/img/banner2.png", banner.getList().get(1).getImageUrl());
			// pull up at the end: the next page is added to the adapter shown, so the list keeps its place
			ListAdapter shown = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
			// 600 to 100 moves the finger upward after scrolling to the end: the pull-up gesture.
			drag(list, 600, 100);
			Steps.waitUntil(() -> rooms(list) == n);
			assertSame(shown, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter());
			// pull down at the top: back to the first page
			drag(list, 0, 800);
			Steps.waitUntil(() -> rooms(list) == 10);
			// Destroyed before the next n, so the second round starts a fresh activity on its own
			// data.
			home.destroy();
		}
	}

	@Test
	public void localBannerAndUpdatePrompt() throws Exception {
		servers(d -> {
			// With no slides, the banner holds the single local drawable, as asserted below.
			d.remove("slides");
			// The changed app version is what this test expects to bring up the update dialog.
			d.getJSONObject("app").put("version", "1.1");
		});
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		ListView list = home.get().findViewById(R.id.rlv_lv_listview);
		Steps.waitUntil(() -> list.getHeaderViewsCount() == 2 && ShadowDialog.getLatestDialog() != null);
		assertEquals(Arrays.asList(R.drawable.banner), ((CircleViewPager<?>) list.findViewById(R.id.viewPager)).getList());
		Dialog update = ShadowDialog.getLatestDialog();
		update.findViewById(R.id.dialogconfirmupdate).performClick();
		assertFalse(update.isShowing());
		// The store link is started through the application, so it is read from the application's
		// shadow, not the activity's.
		Intent market = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("http://android.myapp.com/myapp/detail.htm?apkName=com.alreza.zzww", market.getDataString());
		home.destroy();
	}

	@Test
	public void signsInDaily() throws Exception {
		Steps.servers();
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("duole", 0).edit().putString("uid", "1").commit();
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		Steps.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog sign = ShadowDialog.getLatestDialog();
		// two days signed so far: 5 + 10 coins
		assertEquals("2", text(sign, R.id.daytext));
		assertEquals("15", text(sign, R.id.moneytext));
		sign.findViewById(R.id.signreleative).performClick();
		// Three days total 30 coins and two days totalled 15, so the third day adds 15 (5 + 10 +
		// 15).
		Steps.waitUntil(() -> text(sign, R.id.daytext).equals("3"));
		assertEquals("30", text(sign, R.id.moneytext));
		assertEquals("已签到", text(sign, R.id.signname));
		// gold() asks the server for the balance instead of reading the screen, so this checks the
		// stored coins.
		assertEquals("215", gold());
		// the server refuses a second signing the same day: nothing more is added
		sign.findViewById(R.id.signreleative).performClick();
		Steps.waitUntil(() -> "签到失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("215", gold());
		home.destroy();
		// signed today: the home page shows no sign-in dialog
		ShadowDialog.reset();
		home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity again = home.get();
		// signstatus is read straight from the activity field. "1" marks today as signed, and
		// after that the test expects no dialog.
		Steps.waitUntil(() -> again.signstatus.equals("1"));
		assertNull(ShadowDialog.getLatestDialog());
		home.destroy();
	}

	/**
	 * Loads the default data, lets the test change it, and writes it to a temp file that is
	 * deleted when the JVM exits.
	 */
	private static void servers(Consumer<JSONObject> change) throws Exception {
		JSONObject d = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/standin/data.json")), "UTF-8"));
		change.accept(d);
		File f = File.createTempFile("data", ".json");
		f.deleteOnExit();
		Files.write(f.toPath(), d.toJSONString().getBytes("UTF-8"));
		System.setProperty("standin.data", f.getPath());
		Steps.servers();
	}

	private static int rooms(ListView list) {
		GridView grid = list.findViewById(R.id.rlv_gridview);
		// A missing grid counts as 0 rooms, so a wait simply keeps polling until the grid appears.
		return grid == null ? 0 : grid.getCount();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static String gold() throws Exception {
		try (Scanner s = new Scanner(new URL("https://api.example/Interface/get_userinfo?uid=1").openStream(), "UTF-8")) {
			// The \A delimiter makes next() return the whole body at once. The coins arrive as a
			// string under results.gold_coins.
			return JSON.parseObject(s.useDelimiter("\\A").next()).getJSONObject("results").getString("gold_coins");
		}
	}

	/** Scrolls the list to its end (from below to) or its top, then drags a finger from y to y. */
	private static void drag(ListView list, int from, int to) {
		// Five scrollListBy calls of from - to pixels. 600 to 100 gives +500 each, toward the end;
		// 0 to 800 gives -800 each, toward the top.
		for (int i = 0; i < 5; i++) {
			list.scrollListBy(from - to);
		}
		Steps.waitUntil(() -> true);
		long t = SystemClock.uptimeMillis();
		// The gesture is down at from, a move halfway, a move to to, then up, all with time t and
		// x 0. For 0 to 800 the moves go to 400 and then 800.
		int[][] moves = {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, (from + to) / 2}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}};
		for (int[] m : moves) {
			// Each event is dispatched to the list itself, not through the window.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 0, m[1], 0));
		}
	}
}
