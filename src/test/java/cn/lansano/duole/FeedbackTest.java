/*
 * Robolectric tests that run Steps.servers(), store uid 1 in the duole preferences and open the
 * settings screen. They reach the feedback screens by clicking a row and building whichever
 * activity the click started. One test sends feedback and checks the toast for each outcome; the
 * other opens the feedback list and checks rows with and without an admin reply.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alreza.zzww.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Feedback sent from the settings screen (refused, failed, stored) and the feedback list with replies.
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	private static Activity settings() {
		Steps.servers();
		RuntimeEnvironment.getApplication().getSharedPreferences("duole", 0).edit().putString("uid", "1").commit();
		return Robolectric.buildActivity(SetupActivity.class).setup().get();
	}

	/**
	 * Builds the started activity from its own intent, so the extras it was sent with arrive.
	 */
	private static Activity follow(Activity from, int row) throws Exception {
		from.findViewById(row).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
				next).setup().get();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static ListView list(Activity a, int rows) {
		ListView lv = a.findViewById(R.id.rlv_lv_listview);
		// getCount() includes two views besides the feedback rows, one of them before the first
		// row. The wait lets the loaded list reach the expected number of rows.
		Steps.waitUntil(() -> lv.getCount() - 2 == rows);
		return lv;
	}

	private static View row(ListView lv, int i) {
		// i + 1 skips the leading extra view. The row is a fresh view built by the adapter, not
		// the one on screen.
		return lv.getAdapter().getView(i + 1, null, lv);
	}

	private static void send(Activity a, String s, String toast) {
		((EditText) a.findViewById(R.id.appeal_et)).setText(s);
		a.findViewById(R.id.rl_submit_layout).performClick();
		// The wait only checks the latest toast's text, so each send must expect a toast different
		// from the one before it, or it passes at once.
		Steps.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void sendFeedback() throws Exception {
		Activity s = settings();
		Activity a = follow(s, R.id.rl_feedqs);
		assertEquals("问题反馈", text(a.getWindow().getDecorView(), R.id.rl_se_tv));
		send(a, "", "请描述您遇到的问题或建议");
		send(a, "  ", "提交失败");
		// The whitespace-only text got a failure toast, so the form stays open; only a success
		// finishes it.
		assertFalse(a.isFinishing());
		send(a, "多上新娃娃", "提交成功");
		Steps.waitUntil(a::isFinishing);
		// stored once: the list shows it first, next to the two seeded ones
		ListView lv = list(follow(s, R.id.rl_feedqs_list), 3);
		assertEquals("多上新娃娃", text(row(lv, 0), R.id.replay_content));
		assertEquals(3, ShadowToast.shownToastCount());// the empty text was not sent
	}

	@Test
	public void feedbackListWithReplies() throws Exception {
		ListView lv = list(follow(settings(), R.id.rl_feedqs_list), 2);
		// Feedback without a reply hides the reply area. The replied feedback shows it, with the
		// question, the reply and the reply time.
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.rl_admin_replay).getVisibility());
		View replied = row(lv, 1);
		assertEquals(View.VISIBLE, replied.findViewById(R.id.rl_admin_replay).getVisibility());
		assertEquals("抓中的娃娃什么时候发货？", text(replied, R.id.replay_content));
		assertEquals("管理员回复：已安排发货，请耐心等待。", text(replied, R.id.info_title_tv));
		assertEquals("2024-05-02 11:00:00", text(replied, R.id.replay_time_tv));
	}
}
