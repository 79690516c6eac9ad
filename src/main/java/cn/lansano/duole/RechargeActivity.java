/*
 * Recharges gold coins. The screen shows the current balance and the server's packages in a grid.
 * Tapping a package orders it from the server and pays for it through WXPayEntryActivity.pay. When
 * payment succeeds, the balance is fetched again. The list request and the balance request start
 * together in onCreate and do not depend on each other.
 */
package cn.lansano.duole;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lansano.duole.gson.CommonJson;
import cn.lansano.duole.gson.UserInfo;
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
 * Recharge gold coins: the server's packages, one chosen is ordered (recharge_gold) and paid with WeChat pay.
 */
public class RechargeActivity extends BaseActivity {
	RelativeLayout sp_image_head;
	TextView balance_num_tv;
	GridView rechargegridview;
	/**
	 * The grid has no adapter until the list arrives, so no click can happen while this list is
	 * still empty. On arrival the list is replaced as a whole.
	 */
	List<JSONObject> recharges = new ArrayList<JSONObject>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_recharge);
		getShareInfo();
		sp_image_head = (RelativeLayout) findViewById(R.id.sp_image_head);
		balance_num_tv = (TextView) findViewById(R.id.balance_num_tv);
		rechargegridview = (GridView) findViewById(R.id.rechargegridview);
		sp_image_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rechargegridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid's adapter was given this same list, so position picks the tapped
				// package. Its "id" names the package to the server.
				RechargeGold(recharges.get(position).getString("id"));
			}
		});
		// These two answers may come back in either order, since each updates only its own view.
		UpdateBalance();
		GetRechargeList();
	}

	public void GetRechargeList() {
		RequestParams params = new RequestParams(CommonUtilAddress.RECARDLIST);
		params.addQueryStringParameter("uid", uid);
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.i("json", result + "recharge");
				// The answer must hold a "results" array. Each package in it needs "id", "gold"
				// and "money".
				recharges = JSON.parseObject(result).getJSONArray("results").toJavaList(JSONObject.class);
				rechargegridview.setAdapter(new CommonAdapter<JSONObject>(RechargeActivity.this, recharges, R.layout.layout_rechargeitem) {
					@Override
					public void convert(ViewHolder helper, JSONObject item) {
						// The label is the raw value with a unit string appended. For example,
						// gold "100" shows "100" followed by the currency string.
						helper.setText(R.id.currencytext, item.getString("gold") + getResources().getString(R.string.currency));
						helper.setText(R.id.dollartext, item.getString("money") + getResources().getString(R.string.yuan));
					}
				});
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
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

	// Asks the server for an order of the package and pays it; coins come only with a paid answer.
	public void RechargeGold(String rechargeid) {
		RequestParams params = new RequestParams(CommonUtilAddress.RECHARGEGOLD);
		params.addParameter("uid", uid);
		params.addParameter("id", rechargeid);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.i("json", result + "recharge_gold");
				JSONObject resultjson = JSON.parseObject(result);
				// Any ret other than "1" stops here, before any payment is started.
				if (!"1".equals(resultjson.getString("ret"))) {
					Toast.makeText(RechargeActivity.this, getResources().getString(R.string.fail), Toast.LENGTH_LONG).show();
					return;
				}
				// The prepayid from the order answer goes to the payment flow unchanged.
				WXPayEntryActivity.pay(RechargeActivity.this, resultjson.getString("prepayid"), new WXPayEntryActivity.OnPayListener() {
					@Override
					public void onPayResult(boolean paid) {
						if (paid) {
							Toast.makeText(RechargeActivity.this, getResources().getString(R.string.success), Toast.LENGTH_LONG).show();
							// The balance is fetched again, not added locally, so the shown count
							// matches the server.
							UpdateBalance();
						} else {
							// An unpaid result shows the same fail message as a refused order, and
							// the balance is not fetched.
							Toast.makeText(RechargeActivity.this, getResources().getString(R.string.fail), Toast.LENGTH_LONG).show();
						}
					}
				});
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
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

	/**
	 * Fetches the user info and updates the balance. A null results, or an error, leaves both the
	 * saved and the shown balance as they were.
	 */
	public void UpdateBalance() {
		RequestParams params = new RequestParams(CommonUtilAddress.USERINFOADDRESS);
		params.addQueryStringParameter("uid", uid);
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				UserInfo userInfo = CommonJson.fromJson(result, UserInfo.class).getResults();
				if (userInfo != null) {
					// The count is saved under "gold_coins" before it is shown, so both hold the
					// same value.
					sp.edit().putString("gold_coins", userInfo.getGold_coins()).commit();
					balance_num_tv.setText(userInfo.getGold_coins());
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
}
