/*
 * Ships dolls: the user picks dolls or an unpaid order, gives a receiver, and the ship request is
 * sent. onCreate fills the grid from the intent extras and pre-fills the receiver from the last
 * address. The confirm button runs AddMail. AddMail checks the three fields, then posts either the
 * joined doll ids (paysource "1") or an order number. When the answer carries a prepayid, AddMail
 * switches paysource to "2" and orderid to that order's number before paying. Because of that
 * switch, pressing confirm again after an unpaid result re-sends the same order instead of the
 * doll ids.
 */
package cn.lansano.duole;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lansano.duole.gson.Dollist;
import cn.lansano.duole.gson.MyDollItem;
import cn.lansano.duole.util.CommonUtilAddress;
import cn.lansano.duole.view.CommonAdapter;
import cn.lansano.duole.view.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;
import com.alreza.zzww.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Ship dolls: the chosen dolls (paysource 1, from My dolls) or an unpaid order's dolls (paysource 2), the
 * receiver's address, and the shipment (add_mail); postage the server asks for is paid with WeChat pay.
 */
public class ConfirmOrderActivity extends BaseActivity {
	RelativeLayout sp_image_head, rl_confirm;
	GridView shopinfo_gv;
	EditText receivename_et, receivetel_et, receiveaddress_et;
	TextView transcostprice_tv;
	/**
	 * paysource decides which parameter AddMail sends. ids is a comma-joined list of the picked
	 * doll ids, and orderid is an order number. Both start empty.
	 */
	String paysource, orderid = "", ids = "";

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_confirm);
		getShareInfo();
		sp_image_head = (RelativeLayout) findViewById(R.id.sp_image_head);
		rl_confirm = (RelativeLayout) findViewById(R.id.rl_confirm);
		shopinfo_gv = (GridView) findViewById(R.id.shopinfo_gv);
		receivename_et = (EditText) findViewById(R.id.receivename_et);
		receivetel_et = (EditText) findViewById(R.id.receivetel_et);
		receiveaddress_et = (EditText) findViewById(R.id.receiveaddress_et);
		transcostprice_tv = (TextView) findViewById(R.id.transcostprice_tv);
		paysource = getIntent().getStringExtra("paysource");
		// With the constant first, a missing extra gives false instead of throwing. Every other
		// value, null included, takes the order branch.
		if ("1".equals(paysource)) {
			List<MyDollItem> dolls = new ArrayList<MyDollItem>();
			// Only items whose flag is set are kept for showing and shipping. The "orderinfo"
			// extra must be present, since a for-each over null throws.
			for (MyDollItem item : (List<MyDollItem>) getIntent().getSerializableExtra("orderinfo")) {
				if (item.getFlag()) {
					dolls.add(item);
					// The comma goes only before the second id and later ones. For example, picked
					// ids 5 and 9 give "5,9".
					ids += (ids.length() == 0 ? "" : ",") + item.getId();
				}
			}
			shopinfo_gv.setAdapter(new CommonAdapter<MyDollItem>(this, dolls, R.layout.gridview_item_confirm) {
				@Override
				public void convert(ViewHolder helper, MyDollItem item) {
					helper.setImageByUrl(R.id.headicon_iv, item.getImg());
					helper.setText(R.id.info_title_tv, item.getName());
					helper.setText(R.id.info_time_tv, item.getGrab_time());
					// Each picked doll is its own entry, so its count is always 1.
					helper.setText(R.id.info_number_tv, "1");
				}
			});
			// Shipping is free from mailnumber dolls on (0: no such offer); below that the postage is due.
			int mailnumber = Integer.parseInt(getIntent().getStringExtra("mailnumber"));
			// The "mailnumber" extra must be a number string, or parseInt throws. For example,
			// with mailnumber 3, two dolls show the postage and three dolls show "0".
			boolean free = mailnumber > 0 && dolls.size() >= mailnumber;
			transcostprice_tv.setText(free ? "0" : getIntent().getStringExtra("postage"));
		} else {
			// In this branch ids stays empty, and only orderid is sent later.
			orderid = getIntent().getStringExtra("orderid");
			shopinfo_gv.setAdapter(new CommonAdapter<Dollist>(this, (List<Dollist>) getIntent().getSerializableExtra("alreadyorderinfo"), R.layout.gridview_item_confirm) {
				@Override
				public void convert(ViewHolder helper, Dollist item) {
					helper.setImageByUrl(R.id.headicon_iv, item.getImg());
					helper.setText(R.id.info_title_tv, item.getName());
					helper.setText(R.id.info_number_tv, String.valueOf(item.getCount()));
				}
			});
		}
		sp_image_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rl_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddMail();
			}
		});
		// The answer writes into the edit texts, so it runs after they are found.
		GetLastAddress();
	}

	// Fills the receiver with the address this user gave last time.
	public void GetLastAddress() {
		RequestParams params = new RequestParams(CommonUtilAddress.GETLASTADDRESS);
		params.addQueryStringParameter("uid", uid);
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.i("json", result + "last_address");
				// When "results" is absent or null, the fields keep what they hold. Errors are
				// ignored, so the user types the receiver by hand.
				JSONObject address = JSON.parseObject(result).getJSONObject("results");
				if (address != null) {
					receivename_et.setText(address.getString("name"));
					receivetel_et.setText(address.getString("phone"));
					receiveaddress_et.setText(address.getString("address"));
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void AddMail() {
		String name = receivename_et.getText().toString().trim();
		String tel = receivetel_et.getText().toString().trim();
		String address = receiveaddress_et.getText().toString().trim();
		// The hint is for the first empty field, checked in the order name, phone, address. For
		// example, a name with an empty phone shows receivetelinfo.
		if (name.length() == 0 || tel.length() == 0 || address.length() == 0) {
			int hint = name.length() == 0 ? R.string.receivenameinfo : tel.length() == 0 ? R.string.receivetelinfo : R.string.receiveaddressinfo;
			Toast.makeText(this, getResources().getString(hint), Toast.LENGTH_LONG).show();
			return;
		}
		RequestParams params = new RequestParams(CommonUtilAddress.GETDOLL);
		params.addParameter("uid", uid);
		params.addParameter("paysource", paysource);
		params.addParameter("name", name);
		params.addParameter("phone", tel);
		params.addParameter("address", address);
		// ids goes only with paysource "1". Otherwise orderid is sent, which after an unpaid
		// attempt is the server's order_sn.
		if ("1".equals(paysource)) {
			params.addParameter("ids", ids);
		} else {
			params.addParameter("orderid", orderid);
		}
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.i("json", result + "add_mail");
				JSONObject resultjson = JSON.parseObject(result);
				// Any ret other than "1" counts as failure and leaves paysource and orderid
				// unchanged.
				if (!"1".equals(resultjson.getString("ret"))) {
					Toast.makeText(ConfirmOrderActivity.this, getResources().getString(R.string.fail), Toast.LENGTH_LONG).show();
					return;
				}
				String prepayid = resultjson.getString("prepayid");
				// With no prepayid there is nothing to pay, so the shipment is done and the screen
				// closes.
				if (prepayid == null || prepayid.length() == 0) {
					Toast.makeText(ConfirmOrderActivity.this, getResources().getString(R.string.success), Toast.LENGTH_LONG).show();
					finish();
					return;
				}
				// The order waits for its postage: trying again pays this same order.
				paysource = "2";
				// A later press of confirm then goes through the orderid branch with this number.
				orderid = resultjson.getString("order_sn");
				WXPayEntryActivity.pay(ConfirmOrderActivity.this, prepayid, new WXPayEntryActivity.OnPayListener() {
					@Override
					public void onPayResult(boolean paid) {
						// Only a paid result closes the screen. Otherwise it stays open with the
						// order state kept, so confirm can try again.
						if (paid) {
							Toast.makeText(ConfirmOrderActivity.this, getResources().getString(R.string.success), Toast.LENGTH_LONG).show();
							finish();
						} else {
							// Unpaid: the order waits for payment and is not shipped.
							Toast.makeText(ConfirmOrderActivity.this, getResources().getString(R.string.daifukuan), Toast.LENGTH_LONG).show();
						}
					}
				});
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Nothing is changed on a network error, so pressing confirm again repeats the
				// same request.
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
