/*
 * Drives the play screen under Robolectric: each test resets the servers, opens a room, taps a
 * machine in its grid and builds the activity from the intent that tap started. Helpers read
 * views, query the servers through RoomTest.get, and turn the main looper until a game state
 * appears. Fields c and a hold the one open screen; end() cancels its game timer, destroys it and
 * clears c, so calling end() inside a test leaves nothing for @After to do. Outcomes are checked
 * through dialogs, toasts, the json log tag and server state.
 */
package cn.rongcloud.live.ui;

import static cn.lansano.duole.RoomTest.get;
import static cn.lansano.duole.RoomTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lansano.duole.RoomTest;
import cn.lansano.duole.Steps;

import com.alibaba.fastjson.JSON;
import com.alreza.zzww.R;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Playing a machine (LiveShowActivity), opened from a room's grid as the app does.
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private ActivityController<LiveShowActivity> c;
	/**
	 * The activity c built, kept after end() so tests can still inspect its handler and fields
	 * once it is destroyed.
	 */
	private LiveShowActivity a;

	/** Opens machine i (0: 101, 1: 102) of the first room as uid, camera and microphone granted; waits until it has joined. */
	private void play(String uid, int i) {
		// Granted on the application before open() builds the screen; calling open() alone leaves
		// both denied, which noCameraPermission relies on.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		open(uid, i);
	}

	/** The same without the permissions: the screen has no video engine. */
	private void open(String uid, int i) {
		Activity room = RoomTest.room(uid);
		RoomTest.click(RoomTest.grid(room), i);
		// The grid click only recorded an intent on the room's shadow; building from that intent
		// carries the chosen machine, and setup() runs the activity through create, start and
		// resume.
		c = Robolectric.buildActivity(LiveShowActivity.class, shadowOf(room).getNextStartedActivity()).setup();
		a = c.get();
		// Both the token and the member count in textroom arrive from background requests, so the
		// screen counts as joined only once both are filled.
		Steps.waitUntil(() -> a.mctoken != null && t(R.id.textroom).length() > 0);
	}

	@After
	public void end() {
		if (c != null) {
			// Cancelled by hand before destroy; headButtonDuringCountdown destroys c itself and
			// sets it to null so that this cancel is skipped.
			a.startGameTimer.cancel();
			c.destroy();
			c = null;
		}
	}

	private String t(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private boolean shown(int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static String gold(String uid) {
		// Reads results.gold_coins from the user-info reply as a string, e.g. "190" after the
		// first start in catchAgainAndLeave.
		return JSON.parseObject(get("get_userinfo?uid=" + uid)).getJSONObject("results").getString("gold_coins");
	}

	private static boolean seatFree() {
		// A plain substring test on the raw take-info reply for machine 101: the seat counts as
		// free once any record has status "0".
		return get("get_takeinfo?chatroomid=101").contains("\"status\":\"0\"");
	}

	/** What the video engine shows (the stand-in keeps it in a private field). */
	private static VideoCanvas camera() throws Exception {
		// engine.get(null) works because the field is static; if either field is missing,
		// getDeclaredField throws and the test fails.
		Field engine = RtcEngine.class.getDeclaredField("engine");
		Field canvas = RtcEngine.class.getDeclaredField("remoteCanvas");
		engine.setAccessible(true);
		canvas.setAccessible(true);
		return (VideoCanvas) canvas.get(engine.get(null));
	}

	private void start() {
		a.findViewById(R.id.rl_live_bottom_center).performClick();
		Steps.waitUntil(() -> shown(R.id.rl_bottom_gaming));
	}

	/** After a grab: the 12 seconds the app gives the machine, then the texts of the result dialog. */
	private String result(Dialog before) {
		// The first wait makes sure the delayed message is queued before the clock moves; idling
		// first would run nothing and the result would never come. The dialog is then found by
		// identity against before.
		Steps.waitUntil(() -> a.grabHandler.hasMessages(0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		Steps.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
		return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	private static void press(View v) {
		// A full press, down then up, at time 0 and position 0,0, dispatched straight to the view
		// so its touch handling sees both events.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void roomCamerasAndTabs() throws Exception {
		Steps.servers();
		play("1", 0);
		assertEquals("1", t(R.id.textroom));
		assertTrue(shown(R.id.linearroom));
		ViewGroup surface = (ViewGroup) a.findViewById(R.id.player_surface);
		assertTrue(shown(R.id.player_surface) && !shown(R.id.iamgeViewsur));
		// The engine shows remote uid 1 first; each rl_camera tap switches to the other of 1 and
		// 2, and the canvas draws into player_surface's first child.
		assertEquals(1, camera().uid);
		a.findViewById(R.id.rl_camera).performClick();
		assertEquals(2, camera().uid);
		assertSame(surface.getChildAt(0), camera().view);
		a.findViewById(R.id.rl_camera).performClick();
		assertEquals(1, camera().uid);
		// tab 1: the machine's catches, newest first; tab 2: the doll's details
		ListView catches = (ListView) a.findViewById(R.id.listview);
		// Four catches are listed; the expected strings show texts() ending each text with |, so
		// the first row begins with the newest catcher's name.
		assertEquals(4, catches.getAdapter().getCount());
		assertTrue(texts(catches.getAdapter().getView(0, null, catches)).startsWith("小明|"));
		ViewGroup titles = (ViewGroup) ((ViewGroup) a.findViewById(R.id.titleviewpager)).getChildAt(0);
		assertEquals("最近抓中记录|娃娃详情|", texts(titles));
		titles.getChildAt(1).findViewById(R.id.relativetitile).performClick();
		assertEquals(1, a.viewpager.getCurrentItem());
		View page = a.viewpager.getChildAt(1);
		assertEquals(View.VISIBLE, page.findViewById(R.id.releativedetail).getVisibility());
		// The detail page loads HTML through loadData, which the shadow records; only the doll's
		// name is checked in it.
		assertTrue(shadowOf((WebView) page.findViewById(R.id.webdetail)).getLastLoadData().data.contains("小熊公仔"));
	}

	@Test
	public void catchAgainAndLeave() {
		Steps.servers();
		play("1", 0);
		start();
		// A start costs 10 coins: both the balance shown and the server's record go to 190.
		Steps.waitUntil(() -> t(R.id.balance_num_tv).equals("190"));
		assertEquals("190", gold("1"));
		assertEquals("小明 游戏中", t(R.id.textname) + " " + t(R.id.textstatus));
		// game_center_tv is the countdown; 29 means its first second has passed.
		Steps.waitUntil(() -> t(R.id.game_center_tv).equals("29"));
		// the doll lies at column 2, row 1; the claw starts at 0, 0
		press(a.findViewById(R.id.iv_right));
		press(a.findViewById(R.id.iv_right));
		press(a.findViewById(R.id.iv_down));
		// Three presses give six direction entries, one per down and per up, so the wait ends only
		// when every move has been logged.
		Steps.waitUntil(() -> ShadowLog.getLogsForTag("json").stream().filter(l -> l.msg.startsWith("direction{")).count() == 6);
		// Taken before the grab so result() can tell the new dialog from any older one.
		Dialog before = ShadowDialog.getLatestDialog();
		a.findViewById(R.id.rl_iv_game).performClick();
		// The waiting panel is up at once on the grab click, before any reply.
		assertTrue(shown(R.id.rl_bottom_waiting));
		assertTrue(result(before).startsWith("恭喜你，抓中啦！"));
		// Playing again from the dialog charges another 10 coins, 190 to 180.
		ShadowDialog.getLatestDialog().findViewById(R.id.againreleative).performClick();
		Steps.waitUntil(() -> t(R.id.balance_num_tv).equals("180"));
		assertTrue(shown(R.id.rl_bottom_gaming));
		// leaving ends the game, frees the seat and quits the chat room
		a.findViewById(R.id.closeview).performClick();
		assertTrue(a.isFinishing());
		// Called here so the later waits run with the screen already destroyed.
		end();
		Steps.waitUntil(PlayTest::seatFree);
		// A one-element array lets the later callback hand the count to the waiting lambda; -1
		// means no answer, and onError keeps it, so a failed query times out the wait.
		int[] members = {-1};
		RongIMClient.getInstance().getChatRoomInfo("101", 10, null, new RongIMClient.ResultCallback<ChatRoomInfo>() {
			public void onSuccess(ChatRoomInfo i) {
				members[0] = i.getTotalMemberCount();
			}

			public void onError(RongIMClient.ErrorCode e) {
			}
		});
		Steps.waitUntil(() -> members[0] == 0);
	}

	@Test
	public void timeUpGrabsAndMisses() {
		Steps.servers();
		play("1", 0);
		start();
		Dialog before = ShadowDialog.getLatestDialog();
		// With the counter at 0 the timer's next tick ends the game and grabs by itself, without
		// 30 real seconds.
		a.recLen = 0; // the last second of the countdown
		assertTrue(result(before).startsWith("很遗憾，没有抓中"));
		// the dialog's own countdown ends the game
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		// Six more seconds of looper time run the dialog's countdown to its end, after which it no
		// longer shows.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(shown(R.id.rl_bottom_start) && !shown(R.id.rl_bottom_gaming));
		Steps.waitUntil(PlayTest::seatFree);
	}

	@Test
	public void chat() {
		Steps.servers();
		// Machine 102, grid item 1; the messages injected below target its chat room, 102.
		play("1", 1);
		a.findViewById(R.id.speak_iv).performClick();
		assertTrue(shown(R.id.fragreleative));
		((EditText) a.findViewById(R.id.input_editor)).setText("你好");
		a.findViewById(R.id.input_send).performClick();
		ListView list = (ListView) a.findViewById(R.id.chat_listview);
		// The own message becomes the first row, and sending also hides the input panel.
		Steps.waitUntil(() -> list.getAdapter().getCount() == 1);
		assertFalse(shown(R.id.fragreleative));
		// another member joins and writes
		String more = Integer.parseInt(t(R.id.textroom)) + 1 + "";
		UserInfo li = new UserInfo("4", "小丽", null);
		// The notice is expected to raise the member count and the text to add the second row;
		// only the text becomes a chat row.
		RongIMClient.receiveFromOtherMember("102", li, InformationNotificationMessage.obtain("小丽加入了房间"));
		RongIMClient.receiveFromOtherMember("102", li, TextMessage.obtain("加油"));
		Steps.waitUntil(() -> list.getAdapter().getCount() == 2 && t(R.id.textroom).equals(more));
		// Each row gives the sender followed by ：, then the message.
		assertEquals("小明：|你好|小丽：|加油|", texts(list.getAdapter().getView(0, null, list)) + texts(list.getAdapter().getView(1, null, list)));
	}

	@Test
	public void seatTakenAndCoinsShort() {
		Steps.servers();
		get("takedm?uid=2&chatroomid=102&status=2");
		play("1", 1);
		View start = a.findViewById(R.id.rl_live_bottom_center);
		Steps.waitUntil(() -> t(R.id.textname).equals("小红"));
		// While the seat is taken the button reads 游戏中 and cannot be clicked.
		assertEquals("游戏中", t(R.id.startgame_iv));
		assertFalse(start.isClickable());
		// the player's game-over message frees the button, but the server still holds the seat
		RongIMClient.receiveFromOtherMember("102", new UserInfo("2", "小红", null), InformationNotificationMessage.obtain("小红结束游戏"));
		Steps.waitUntil(start::isClickable);
		assertEquals("开始游戏", t(R.id.startgame_iv));
		// The server still has user 2 seated, so the start is refused with a toast.
		start.performClick();
		Steps.waitUntil(() -> "有人正在游戏中，请稍候".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void coinsShortFreesTheSeat() {
		Steps.servers();
		// User 3 has no coins, so the start request is refused and the balance stays "0".
		play("3", 0);
		View start = a.findViewById(R.id.rl_live_bottom_center);
		start.performClick();
		Steps.waitUntil(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shown(R.id.rl_bottom_gaming));
		assertEquals("0", gold("3"));
		// the refused start gives the seat back: the machine is free and the start button usable
		Steps.waitUntil(PlayTest::seatFree);
		// Called by hand so the screen reloads the seat state from the server.
		a.GetTakeInfo("101");
		Steps.waitUntil(() -> start.isClickable() && t(R.id.startgame_iv).equals("开始游戏"));
	}

	@Test
	public void playAgainAfterTimeUp() {
		Steps.servers();
		play("1", 0);
		start();
		Dialog before = ShadowDialog.getLatestDialog();
		a.recLen = 0;
		assertTrue(result(before).startsWith("很遗憾，没有抓中"));
		// 再来一局: the new game counts down from 30 and shows its own result
		Dialog missed = ShadowDialog.getLatestDialog();
		missed.findViewById(R.id.againreleative).performClick();
		// A second 10-coin charge and a fresh countdown at 29 both show that the new game began.
		Steps.waitUntil(() -> t(R.id.balance_num_tv).equals("180") && t(R.id.game_center_tv).equals("29"));
		press(a.findViewById(R.id.iv_right));
		press(a.findViewById(R.id.iv_right));
		press(a.findViewById(R.id.iv_down));
		// The first game had no moves, so six entries again means the three new presses.
		Steps.waitUntil(() -> ShadowLog.getLogsForTag("json").stream().filter(l -> l.msg.startsWith("direction{")).count() == 6);
		a.findViewById(R.id.rl_iv_game).performClick();
		assertTrue(result(missed).startsWith("恭喜你，抓中啦！"));
	}

	@Test
	public void noCameraPermission() {
		Steps.servers();
		open("1", 0); // camera and microphone not granted: play and leave without video
		start();
		Steps.waitUntil(() -> t(R.id.balance_num_tv).equals("190"));
		a.findViewById(R.id.rl_iv_game).performClick();
		// Without video the grab still runs; closing and end() must then go through without
		// errors.
		assertTrue(shown(R.id.rl_bottom_waiting));
		a.findViewById(R.id.closeview).performClick();
		end();
	}

	@Test
	public void chatPanelClosedThenPlay() {
		Steps.servers();
		play("1", 0);
		a.findViewById(R.id.speak_iv).performClick();
		a.findViewById(R.id.closeview).performClick();
		// With the chat panel open, closeview closes only the panel and the screen stays.
		assertFalse(a.isFinishing() || shown(R.id.fragreleative));
		start();
		Steps.waitUntil(() -> t(R.id.game_center_tv).equals("29"));
	}

	@Test
	public void headButtonDuringCountdown() throws Exception {
		Steps.servers();
		play("1", 0);
		start();
		a.findViewById(R.id.rl_image_head).performClick();
		// Destroyed by hand, without end(), so startGameTimer is not cancelled here and may still
		// tick.
		c.destroy();
		c = null;
		// the countdown ends with the screen: its last second grabs nothing
		a.recLen = 0;
		// 1.5 s of real time is slept, then the looper idled, giving the countdown the chance to
		// run its last second.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		// No request ending in /catchPress was logged, so no grab was sent.
		assertFalse(ShadowLog.getLogsForTag("json").stream().anyMatch(l -> l.msg.endsWith("/catchPress")));
		// the sound pool is released (PlayerBase state 0)
		Field state = SoundPool.class.getSuperclass().getDeclaredField("mState");
		state.setAccessible(true);
		assertEquals(0, state.get(a.soundPool));
	}

	@Test
	public void grabThenLeave() {
		Steps.servers();
		play("1", 0);
		start();
		a.findViewById(R.id.rl_iv_game).performClick();
		// The grab's delayed message is pending before leaving; the assertion after end() shows
		// that destroying the screen removed it.
		Steps.waitUntil(() -> a.grabHandler.hasMessages(0));
		a.findViewById(R.id.closeview).performClick();
		end();
		assertFalse(a.grabHandler.hasMessages(0));
	}

	@Test
	public void grabRequestFails() {
		Steps.servers();
		play("1", 0);
		start();
		a.url = "https://control.example:1"; // nothing answers there: the grab request fails; the result is still checked
		Dialog before = ShadowDialog.getLatestDialog();
		a.findViewById(R.id.rl_iv_game).performClick();
		// The failed request still leads to the miss dialog after the same 12 seconds.
		assertTrue(result(before).startsWith("很遗憾，没有抓中"));
	}
}
