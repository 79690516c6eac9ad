/*
 * Covers the personal page, the grab record list, a grab's detail and the appeal screen, each
 * built after user() stores the uid. rows() and row() skip the list's header and footer views, so
 * row indexes start at the first data row. opened() takes the next started activity, checks its
 * class and returns its grabid extra. Most checks poll with Steps.waitUntil because the screens
 * fill themselves from network answers.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alreza.zzww.R;

import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The personal page, the grab records (status texts, paging, empty), a grab's detail and its appeal link.
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	private static void user(String uid) {
		Steps.servers();
		// The screens read the uid from the duole preferences, so it must be written before any
		// activity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("duole", 0).edit().putString("uid", uid).commit();
	}

	private static String text(Object in, int id) {
		// Accepts either an activity or a view, so the same helper reads both screen fields and
		// list rows.
		View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	private static int rows(ListView lv) {
		// For example, a count of 12 with one header and one footer gives 10 data rows.
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	private static View row(ListView lv, int i) {
		// Data row i sits after the header views in the adapter, hence the offset.
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	private static String opened(Activity a, Class<?> screen) {
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// Returns null when the started intent carries no grabid, as with the record list below.
		return next.getStringExtra("grabid");
	}

	@Test
	public void personalPage() {
		user("1");
		Activity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
		ListView lv = a.findViewById(R.id.rv_grap_list);
		// The balance and the three rows come from separate requests, so both are awaited.
		Steps.waitUntil(() -> text(a, R.id.graptime_balance_num_tv).equals("200") && rows(lv) == 3);
		assertEquals("小明", text(a, R.id.rl_personal_center_num_tx));
		assertEquals("1", text(a, R.id.graptime_num_tv));
		// that figure is the invitations taken up, and its label says so
		assertTrue(RoomTest.texts(a.findViewById(R.id.graptime_num_tv).getRootView()).contains("|1|成功邀请|"));
		assertEquals("200", a.getSharedPreferences("duole", 0).getString("gold_coins", ""));
		// the grabs kept (misses left out), newest first
		assertEquals("小黄鸭", text(row(lv, 1), R.id.info_title_tv));
		assertEquals("2024-05-02 09:30:00", text(row(lv, 1), R.id.info_time_tv));
		// performItemClick positions include the header views, so data row 1 is shifted by their
		// count.
		lv.performItemClick(null, 1 + lv.getHeaderViewsCount(), 0);
		assertEquals("3", opened(a, GrapDetailActivity.class));
		a.findViewById(R.id.rl_grab_record).performClick();
		opened(a, GrapRecordActivity.class);
	}

	@Test
	public void grabRecordsPaged() throws Exception {
		user("1");
		// seven more games on machine 301, each left without a grab: 11 grabs, two pages of 10
		for (int i = 0; i < 7; i++) {
			for (String q : new String[] {"takedm?chatroomid=301&status=2", "manage_game?dmid=301&status=1",
					"manage_game?dmid=301&status=0"}) {
				// The answers are not read; opening and closing each stream is enough to make the
				// request.
				new URL("https://api.example/interface/" + q + "&uid=1").openStream().close();
			}
		}
		Activity a = Robolectric.buildActivity(GrapRecordActivity.class).setup().get();
		ListView lv = a.findViewById(R.id.rlv_lv_listview);
		Steps.waitUntil(() -> rows(lv) == 10);
		assertEquals("抓取失败 >", text(row(lv, 0), R.id.info_left_tv));
		assertEquals("抓取成功 >", text(row(lv, 7), R.id.info_left_tv));
		assertEquals("已领取 >", text(row(lv, 8), R.id.info_left_tv));
		// pull the end of the list up: the second page is added
		lv.setSelection(lv.getCount() - 2);
		shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
		long t = SystemClock.uptimeMillis();
		// A drag from y 400 up to 100 in two moves, all at one time stamp, pulls the list end up
		// to request the next page.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 250, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 100, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
		Steps.waitUntil(() -> rows(lv) == 11);
		assertEquals("小熊", text(row(lv, 10), R.id.info_title_tv));
		// Row 8 is grab 3, the same grab that the personal page opened.
		lv.performItemClick(null, 8 + lv.getHeaderViewsCount(), 0);
		assertEquals("3", opened(a, GrapDetailActivity.class));
	}

	@Test
	public void noGrabs() {
		user("4");
		Activity r = Robolectric.buildActivity(GrapRecordActivity.class).setup().get();
		Activity p = Robolectric.buildActivity(PersonalActivity.class).setup().get();
		// uid 4 has no grabs, so both screens must show their empty view instead of the list.
		Steps.waitUntil(() -> r.findViewById(R.id.releativenolist).getVisibility() == View.VISIBLE
				&& p.findViewById(R.id.rl_grap_nolist).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, r.findViewById(R.id.releativelist).getVisibility());
		assertEquals(View.GONE, p.findViewById(R.id.rl_grap_listreleative).getVisibility());
	}

	@Test
	public void detailAndAppeal() {
		user("1");
		Activity a = Robolectric.buildActivity(GrapDetailActivity.class,
				new Intent().putExtra("grabid", "6")).setup().get();
		Steps.waitUntil(() -> text(a, R.id.info_title_tv).equals("小熊"));
		assertEquals("2", text(a, R.id.grabnum_info_tv));
		assertEquals("2024-05-05 12:00:00", text(a, R.id.info_time_tv));
		assertEquals("抓取成功", text(a, R.id.info_left_tv));
		// The bottom-right button starts the appeal screen, and that intent is reused so the
		// appeal screen gets the same extras.
		a.findViewById(R.id.rl_detail_buttom_right).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(AppealActivity.class.getName(), next.getComponent().getClassName());
		// an appeal, not feedback: its own title and empty-text refusal
		Activity appeal = Robolectric.buildActivity(AppealActivity.class, next).setup().get();
		assertEquals("申诉", text(appeal, R.id.rl_se_tv));
		// Submitting with no text must be refused with a toast.
		appeal.findViewById(R.id.rl_submit_layout).performClick();
		assertEquals("请输入申诉内容", ShadowToast.getTextOfLatestToast());
	}
}
