/*
 * Robolectric tests of the doll screens, each run after Steps.servers() with uid 1 stored.
 * myDolls() opens MyDollActivity and waits for the expected doll and order row counts. confirm()
 * opens ConfirmOrderActivity and waits for the address to load. The first test selects all dolls,
 * follows the ship intent and confirms with no postage. The second builds a ship intent by hand,
 * checks postage and empty-field refusals, and follows an unpaid order from the WeChat pay request
 * back to the order list.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lansano.duole.gson.MyDollItem;

import com.alreza.zzww.R;
import com.alreza.zzww.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// My dolls (their two tabs, select all, ship) and shipping them (address, free shipping, postage unpaid).
@RunWith(RobolectricTestRunner.class)
public class MyDollTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void signedIn() {
		Steps.servers();
		app.getSharedPreferences("duole", 0).edit().putString("uid", "1").commit();
	}

	@Test
	public void selectAllAndShipFree() {
		MyDollActivity a = myDolls(2, 1);
		ListView dolls = a.findViewById(R.id.rlv_lv_listview), orders = a.findViewById(R.id.rlv_lv_right_listview);
		// Shows 2, the same number the ship intent carries below as mailnumber.
		assertEquals("2", text(a, R.id.freeship_tv));
		// The orders tab shows the right list and hides the bottom ship bar.
		a.findViewById(R.id.rl_right).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.rl_right_listview).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.layout_buttom).getVisibility());
		View order = row(orders, 0);
		assertEquals("配送中", text(order, R.id.expressname));
		assertEquals("SF1234567890", text(order, R.id.express_tv_right));
		a.findViewById(R.id.rl_left).performClick();
		// Back on the dolls tab, select-all ticks every row's checkbox.
		a.findViewById(R.id.select_all_cb).performClick();
		for (int i = 0; i < 2; i++) {
			assertTrue(row(dolls, i).<CheckBox>findViewById(R.id.select_cb).isChecked());
		}
		a.findViewById(R.id.layout_buttom).performClick();
		Intent ship = shadowOf(a).getNextStartedActivity();
		assertEquals(ConfirmOrderActivity.class.getName(), ship.getComponent().getClassName());
		// The three extras joined: paysource 1, postage 10, mailnumber 2.
		assertEquals("1" + "10" + "2", ship.getStringExtra("paysource") + ship.getStringExtra("postage") + ship.getStringExtra("mailnumber"));
		@SuppressWarnings("unchecked")
		List<MyDollItem> chosen = (List<MyDollItem>) ship.getSerializableExtra("orderinfo");
		assertEquals(2, chosen.size());
		// the screen clears the choice after sending; a device has copied the extras by then
		for (MyDollItem d : chosen) {
			d.setFlag(true);
		}
		ConfirmOrderActivity c = confirm(ship);
		assertEquals("小明 13800000001 北京市朝阳区建国路1号", text(c, R.id.receivename_et) + " " + text(c, R.id.receivetel_et) + " "
				+ text(c, R.id.receiveaddress_et));
		assertEquals("0", text(c, R.id.transcostprice_tv));
		assertEquals(2, c.<GridView>findViewById(R.id.shopinfo_gv).getCount());
		c.findViewById(R.id.rl_confirm).performClick();
		// Success finishes the screen, and then the toast is checked.
		Steps.waitUntil(c::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// shipped: nothing left to ship, the new order waits for dispatch
		a = myDolls(0, 2);
		// With no dolls left, the empty view replaces the ship bar, which is what myDolls(0, 2)
		// waited for.
		assertEquals(View.VISIBLE, a.findViewById(R.id.noreleative).getVisibility());
		assertEquals("待发货", text(row(a.findViewById(R.id.rlv_lv_right_listview), 0), R.id.expressname));
	}

	@Test
	public void postageDueUnpaidIsNotShipped() {
		// The doll is built from JSON with only an id and a name, with its flag set like the
		// chosen items in the first test.
		MyDollItem doll = new Gson().fromJson("{id:'6',name:'小熊'}", MyDollItem.class);
		doll.setFlag(true);
		ArrayList<MyDollItem> one = new ArrayList<>();
		one.add(doll);
		Intent ship = new Intent(app, ConfirmOrderActivity.class).putExtra("orderinfo", one).putExtra("paysource", "1")
				.putExtra("postage", "10").putExtra("mailnumber", "0");
		// mailnumber 0: no free shipping at all
		assertEquals("10", text(Robolectric.buildActivity(ConfirmOrderActivity.class, ship).setup().get(), R.id.transcostprice_tv));
		// putExtra changes the same intent in place, so every later use of ship also carries
		// mailnumber 2.
		ConfirmOrderActivity c = confirm(ship.putExtra("mailnumber", "2"));
		assertEquals("10", text(c, R.id.transcostprice_tv));
		String[] refusals = {"请输入收货人姓名", "请输入联系电话", "请输入收货地址"};
		// Each field in turn is set to a single space, refused with its own toast and then
		// restored, so only one field is blank at a time.
		for (int i = 0; i < 3; i++) {
			EditText field = c.findViewById(new int[] {R.id.receivename_et, R.id.receivetel_et, R.id.receiveaddress_et}[i]);
			String was = field.getText().toString();
			field.setText(" ");
			c.findViewById(R.id.rl_confirm).performClick();
			assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
			field.setText(was);
		}
		c.findViewById(R.id.rl_confirm).performClick();
		// Building the pay entry screen from the request delivers an answer that is not a success.
		// So the unpaid toast shows and the order screen stays open.
		Robolectric.buildActivity(WXPayEntryActivity.class, payRequest()).setup();
		assertEquals("待付款", ShadowToast.getTextOfLatestToast());
		assertFalse(c.isFinishing());
		// trying again pays the same order (a new order of that doll would be refused)
		c.findViewById(R.id.rl_confirm).performClick();
		// This only checks that a second pay request goes out; its answer is never delivered.
		payRequest();
		// the order waits for its postage; tapping its doll opens shipping for that order
		MyDollActivity a = myDolls(1, 2);
		View order = row(a.findViewById(R.id.rlv_lv_right_listview), 0);
		assertEquals("待付款", text(order, R.id.expressname));
		GridView gv = order.findViewById(R.id.already_gv);
		// Clicks the first doll in that order's grid, using a view built fresh by the adapter.
		gv.performItemClick(gv.getAdapter().getView(0, null, gv), 0, 0);
		Intent pay = shadowOf(a).getNextStartedActivity();
		// paysource 2 with the order's number, instead of 1 with chosen dolls, opens shipping for
		// the existing order.
		assertEquals("2", pay.getStringExtra("paysource"));
		assertEquals(text(order, R.id.order_tv_right), pay.getStringExtra("orderid"));
	}

	private MyDollActivity myDolls(int dolls, int orders) {
		MyDollActivity a = Robolectric.buildActivity(MyDollActivity.class).setup().get();
		// Waits for both row counts and for the ship bar to be visible, or for the empty view when
		// no dolls are expected.
		Steps.waitUntil(() -> rows(a.findViewById(R.id.rlv_lv_listview)) == dolls
				&& rows(a.findViewById(R.id.rlv_lv_right_listview)) == orders
				&& a.findViewById(dolls > 0 ? R.id.layout_buttom : R.id.noreleative).getVisibility() == View.VISIBLE);
		return a;
	}

	private ConfirmOrderActivity confirm(Intent intent) {
		ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
		// The address fills in only after loading, so a non-empty name marks the screen as ready.
		Steps.waitUntil(() -> text(c, R.id.receivename_et).length() > 0);
		return c;
	}

	/** Waits for the WeChat pay request, whose answer comes back to the app's pay entry screen. */
	private Intent payRequest() {
		// An array of one lets the lambda keep the intent it found.
		Intent[] next = new Intent[1];
		// Polls the application's started activities until the pay request appears.
		Steps.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(WXPayEntryActivity.class.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	private static int rows(ListView lv) {
		// Rows only, without header and footer views.
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	private static View row(ListView lv, int i) {
		// A fresh view from the adapter for row i, counted past the headers.
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	private static String text(android.app.Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return v.<TextView>findViewById(id).getText().toString();
	}
}
