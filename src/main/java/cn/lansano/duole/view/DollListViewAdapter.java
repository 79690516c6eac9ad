/*
 * Shows the machines of one room as a two-column grid held inside a single list row, so the outer
 * list always reports exactly one item. Each cell shows the machine's image, id, queue number and
 * a state badge, plus a toggle label that books or cancels a booking. The toggle label's current
 * text is the only booking state kept here: a click picks the add or cancel request from it, and a
 * success message from the server flips it. Tapping a cell either shows a toast for status "0" or
 * opens LiveShowActivity with the room price, machine id and device id.
 */
package cn.lansano.duole.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rongcloud.live.LiveKit;
import cn.rongcloud.live.controller.RcLog;
import cn.rongcloud.live.fakeserver.FakeServer;
import cn.rongcloud.live.fakeserver.HttpUtil;
import cn.rongcloud.live.ui.LiveShowActivity;
import cn.lansano.duole.DollListActivity;
import cn.lansano.duole.gson.RoomMachine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Outer list adapter for the machine grid of one room. roomPrice is passed through unchanged to
 * the live show screen.
 */
public class DollListViewAdapter extends BaseAdapter {
	private Context context;
	private List<RoomMachine> nameList;
	private String roomPrice;
	int width;
	float SCALE;
	public DollListViewAdapter(Context context, List<RoomMachine> nameList,String price) {
		this.context = context;
		this.nameList = nameList;
		this.roomPrice = price;
		DisplayMetrics dm = new DisplayMetrics();

		// Casts the context to Activity, so the constructor throws ClassCastException if it is
		// given any other kind of Context.
		width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		SCALE = context.getResources().getDisplayMetrics().density;
	}

	@Override
	public int getCount() {
		// Always one row, because that single row's grid renders every entry of nameList.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// When the list is empty this returns the boxed Integer 0 rather than a RoomMachine.
		// Otherwise it returns the element at position.
		Object object = 0;
		if (nameList.size() >0) {
			object = nameList.get(position);
		}

		return object;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Ignores convertView and inflates a new row with a new grid and adapter on every call.
		final View itemView = LayoutInflater.from(context).inflate(R.layout.listitem_rlv_gridview, parent, false);

		MyGridView rlv_gridview = (MyGridView) itemView.findViewById(R.id.rlv_gridview);

		rlv_gridview.setNumColumns(2);

		// Binds each RoomMachine into a cell. The three-way status badge and the booking toggle
		// are both set up here per cell.
		CommonAdapter<RoomMachine> myadapter = new CommonAdapter<RoomMachine>(context, nameList,
				R.layout.listitem_doll_item_gridview) {
			@SuppressLint("NewApi")
			@Override
			public void convert(cn.lansano.duole.view.ViewHolder helper, RoomMachine item) {
				//拿到itemview，进行设置
				helper.setImageByUrl(R.id.dl_iv_image, item.getImg());
				helper.setText(R.id.dl_tv_number, item.getId());
				helper.setText(R.id.dl_tv_line_number, item.getOrder_num());
				final TextView tv = helper.getView(R.id.dl_tv_price_name);
				// isorder "1" means the user already holds a booking, so the label offers
				// cancelling. Any other value offers booking.
				if (item.getIsorder().equalsIgnoreCase("1")) {
					tv.setText(context.getResources().getString(R.string.cancelreceive));
				}else{
					tv.setText(context.getResources().getString(R.string.order));
				}
				RelativeLayout point_rl= helper.getView(R.id.point_rl);
				// Status "2" gives the free badge, "1" the yellow in-game badge and any other
				// value the disabled badge. Text and background are set together so a reused cell
				// never mixes two states.
				if(item.getStatus().equalsIgnoreCase("2")){
					helper.setText(R.id.point_tv,context.getResources().getString(R.string.freeword));
					point_rl.setBackground(context.getResources().getDrawable(R.drawable.shape_free));
				}else if (item.getStatus().equalsIgnoreCase("1")) {
					point_rl.setBackground(context.getResources().getDrawable(R.drawable.shape_dollist_yellow));
					helper.setText(R.id.point_tv,context.getResources().getString(R.string.gameword));
				}else{
					helper.setText(R.id.point_tv,context.getResources().getString(R.string.disable));
					point_rl.setBackground(context.getResources().getDrawable(R.drawable.shape_free_disable));
				}
				RelativeLayout rl_order = helper.getView(R.id.rl_order);
				rl_order.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The label text decides which request is sent. If it equals
						// R.string.order, a booking is added. Otherwise the existing booking is
						// cancelled.
						if (tv.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.order))) {
							String uid;
							SharedPreferences sSettings = context.getSharedPreferences("duole",Context.MODE_PRIVATE);
							// uid comes from the "duole" preferences. It falls back to "0" when it
							// has not been stored.
							uid = sSettings.getString("uid","0");//共享文件读取信息
							
							final String getbookingmachine = "https://backend.example/Interface/add_dmorder";
							Log.i("json", getbookingmachine+"getbookingmachine");
							RequestParams params = new RequestParams(getbookingmachine);
							params.addParameter("uid", uid);
							params.addParameter("dmid", item.getId());
							// xUtils posts the request off the UI thread. The callbacks then
							// report the result, and they are the only place the label changes.
							x.http().post(params, new Callback.CommonCallback<String>() {

								@Override
								public void onSuccess(String result) {
									// fastjson parses the body. A body without "msg" leaves
									// toastinfo null, and the equalsIgnoreCase call below would
									// then throw.
									JSONObject resultjson = JSON.parseObject(result);
									resultjson.getString("ret");
									 String toastinfo = resultjson.getString("msg");
									Log.i("json", result+"getbookingmachine");
									// The label flips only when the server's msg equals the
									// localized R.string.ordersuccess text, ignoring case. Any
									// other message leaves the cell unchanged.
									if (toastinfo.equalsIgnoreCase(context.getResources().getString(R.string.ordersuccess))) {
										tv.setText(context.getResources().getString(R.string.cancelreceive));
									}
								}
								@Override
								public void onError(Throwable throwable, boolean b) {
									// A network failure shows a long toast and leaves the label as
									// it was, so the next tap retries the same request.
									Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();

								}
								@Override
								public void onCancelled(Callback.CancelledException e) {

								}
								@Override
								public void onFinished() {

								}
							});
						}else{
							String uid;
							SharedPreferences sSettings = context.getSharedPreferences("duole",Context.MODE_PRIVATE);
							uid = sSettings.getString("uid","0");//共享文件读取信息
							final String getbookingmachine = "https://backend.example/interface/cancel_dmorder";
							Log.i("json", getbookingmachine+"getbookingmachine");
							RequestParams params = new RequestParams(getbookingmachine);
							params.addParameter("uid", uid);
							params.addParameter("dmid", item.getId());
							// Mirrors the booking request with the cancel URL. On a matching
							// R.string.ordecancelrsuccess message it sets the label back to
							// R.string.order.
							x.http().post(params, new Callback.CommonCallback<String>() {

								@Override
								public void onSuccess(String result) {
									JSONObject resultjson = JSON.parseObject(result);
									resultjson.getString("ret");
									String toastinfo = resultjson.getString("msg");
									Log.i("json", result+"getbookingmachine");
									if (toastinfo.equalsIgnoreCase(context.getResources().getString(R.string.ordecancelrsuccess))) {
										tv.setText(context.getResources().getString(R.string.order));
									}
								}
								@Override
								public void onError(Throwable throwable, boolean b) {
									Toast.makeText(context, context.getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
								}
								@Override
								public void onCancelled(Callback.CancelledException e) {
								}
								@Override
								public void onFinished() {
								}
							});
						}
					}
				});
			}
		};


		rlv_gridview.setAdapter(myadapter);
		// Cell taps are handled at grid level, separately from the toggle area's own click
		// listener.
		rlv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Shows the static progress bar held by DollListActivity right away. It is hidden
				// again only on the status "0" path.
				DollListActivity.progressBar.setVisibility(View.VISIBLE);
				String username;
				String img ;
				String uid ;
				SharedPreferences sSettings = context.getSharedPreferences("duole",Context.MODE_PRIVATE);
				username = sSettings.getString("username","0");//共享文件读取信息
				img = sSettings.getString("img","0");//共享文件读取信息
				uid = sSettings.getString("uid","0");//共享文件读取信息
				// Status "0" hides the bar and shows a toast instead of entering. Every other
				// status opens LiveShowActivity, which receives the room price as "singlecoins".
				if(nameList.get(position).getStatus().equalsIgnoreCase("0")){
					DollListActivity.progressBar.setVisibility(View.GONE);
					Toast.makeText(context, context.getResources().getString(R.string.planting), Toast.LENGTH_LONG).show();
				}else{
					Intent intent = new Intent(context, LiveShowActivity.class);
					intent.putExtra("singlecoins", roomPrice);
					intent.putExtra("dmid", nameList.get(position).getId());
					intent.putExtra("deviceid", nameList.get(position).getDevice_id());
					context.startActivity(intent);
				}

			}

		});



		return itemView;
	}

	private static class ViewHolder {
		ImageView image;
		TextView name;
		Button download;
	}

	//免登陆  自登陆
	private void fakeLogin(String userId, String userName, String iconUrl, final String deviceid, final String mid, final String username, final String img) {
		final UserInfo user = FakeServer.getLoginUser(userId, userName, username, img);
		FakeServer.getToken(user, new HttpUtil.OnResponse() {
			@Override
			public void onResponse(int code, String body) {
				if (code == 200) {
					String token;
					try {
						org.json.JSONObject json = new org.json.JSONObject(body);
						token = json.getString("token");
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(DollListViewAdapter.this.context, "Token 解析失败!", Toast.LENGTH_SHORT).show();
						return;
					}
					LiveKit.connect(token, new RongIMClient.ConnectCallback() {
						@Override
						public void onTokenIncorrect() {
							RcLog.d("dolllistviewadapter", "connect onTokenIncorrect");
						}

						@Override
						public void onSuccess(String userId) {
							RcLog.d("dolllistviewadapter", "connect onSuccess");
							LiveKit.setCurrentUser(user);
							Intent intent = new Intent(context, LiveShowActivity.class);
							intent.putExtra("singlecoins", roomPrice);
							intent.putExtra("dmid", mid);
							intent.putExtra("deviceid", deviceid);
							context.startActivity(intent);
						}

						@Override
						public void onError(RongIMClient.ErrorCode errorCode) {
							RcLog.d("dolllistviewadapter", "connect onError = " + errorCode);
						}
					});
				} else {
					Toast.makeText(DollListViewAdapter.this.context, body, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
