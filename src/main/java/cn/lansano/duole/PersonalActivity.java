/*
 * Shows the signed-in user's profile and a paged, pull-to-refresh list of grab records. onCreate
 * first fills the name and avatar from the "duole" preferences. It then requests the user info
 * from the server, updates the header views and writes the returned fields back to the same
 * preferences. The list is fed by GetGrabPageJson, which fetches one page, recomputes the page
 * count, then appends to or replaces hometotal and binds a new adapter. Pull-down resets
 * currentpage to 1 and reloads, pull-up advances currentpage and fetches only while it does not
 * exceed pages, and refreshHandler ends each gesture.
 */
package cn.lansano.duole;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lansano.duole.gson.CommonJson;
import cn.lansano.duole.gson.CommonJson4List;
import cn.lansano.duole.gson.GrabItem;
import cn.lansano.duole.gson.UserInfo;
import cn.lansano.duole.view.CircularImage;
import cn.lansano.duole.view.CommonAdapter;
import cn.lansano.duole.view.RectImageView;
import cn.lansano.duole.view.RefreshableListView;
import cn.lansano.duole.view.RefreshableListView.OnRefreshListener;
import cn.lansano.duole.view.ViewHolder;

import com.alreza.zzww.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class PersonalActivity extends BaseActivity {
	RelativeLayout rl_grab_record;
	RelativeLayout personal_image_head;
	ImageView rl_personal_grabrecord_iv;
	RelativeLayout rl_grap_nolist;
	RelativeLayout rl_grap_listreleative;
	RefreshableListView listview;
	private List<String> nameList;
	private CommonAdapter<GrabItem> adapter;
	View view;
	CircularImage person_iv;
	RectImageView headicon_iv;
	TextView rl_personal_center_num_tx;
	TextView graptime_num_tv;
	TextView graptime_balance_num_tv;

	List<UserInfo> userInfo = new ArrayList<UserInfo>();
	/**
	 * Created on the activity's thread, so handleMessage runs there. Message 0 is sent after a
	 * pull-down and inserts an entry at the front of nameList, and message 1 after a pull-up
	 * appends one. Either way it then notifies the adapter and calls onRefreshComplete so the
	 * refresh header or footer is hidden.
	 */
	private Handler refreshHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				nameList.add(0, "新加入的名称！！" + 0);
				break;

			case 1:
				nameList.add("新加入的名称！！" + 1);
				break;

			default:
				break;
			}
			// 数据更新后，手动调用适配器去更新UI
			adapter.notifyDataSetChanged();
			// 数据刷新完成，在这里手动隐藏headerview视图
			listview.onRefreshComplete();
		}
	};
	/**
	 * Backing list of the adapter; replaced by a new list on refresh and extended on load-more.
	 */
	List<GrabItem> hometotal = new ArrayList<GrabItem>();
	/**
	 * nums is the page size, pages the total page count recomputed from each response, and
	 * currentpage the 1-based page last requested.
	 */
	int nums = 10;
	int pages = 1;
	int currentpage = 1;
	String type = "1";
	String status = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_personal);
		getShareInfo();
		rl_grab_record = (RelativeLayout) findViewById(R.id.rl_grab_record);
		personal_image_head = (RelativeLayout) findViewById(R.id.personal_image_head);
		rl_personal_grabrecord_iv = (ImageView) findViewById(R.id.rl_personal_grabrecord_iv);
		rl_grap_nolist = (RelativeLayout) findViewById(R.id.rl_grap_nolist);
		rl_grap_listreleative = (RelativeLayout) findViewById(R.id.rl_grap_listreleative);

		listview = (RefreshableListView) findViewById(R.id.rv_grap_list);
		person_iv = (CircularImage) findViewById(R.id.person_iv);
		rl_personal_center_num_tx = (TextView) findViewById(R.id.rl_personal_center_num_tx);
		graptime_num_tv = (TextView) findViewById(R.id.graptime_num_tv);
		graptime_balance_num_tv = (TextView) findViewById(R.id.graptime_balance_num_tv);
		sp = this.getSharedPreferences("duole", Context.MODE_PRIVATE);
		// Both fall back to "0" when nothing has been stored yet, e.g. before the first successful
		// user-info response.
		String img = sp.getString("img", "0");
		String username = sp.getString("username", "0");
		rl_personal_center_num_tx.setText(username);

		ImageOptions imageOptions = new ImageOptions.Builder().setFadeIn(true)
				.setUseMemCache(true).build();

		// Loads the cached avatar asynchronously; only success is handled, so on failure person_iv
		// keeps whatever image it already has.
		x.image().loadDrawable(img, imageOptions,
				new org.xutils.common.Callback.CommonCallback<Drawable>() {

					@Override
					public void onCancelled(CancelledException cex) {

					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {

					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(Drawable result) {
						person_iv.setImageDrawable(result);

					}
				});

		// On success this request refreshes the name, success count, coin balance and avatar, then
		// stores them for the next launch.
		String pagejsonurl = "https://api.example/Interface/get_userinfo?uid="
				+ uid;
		RequestParams params = new RequestParams(pagejsonurl);
		params.addQueryStringParameter("username", "abc");
		params.addQueryStringParameter("password", "123");
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.networkerror),
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				// the response carries the user's token, so its body is not logged
				Log.i("json", "01");
				CommonJson<UserInfo> cj2 = CommonJson.fromJson(result,
						UserInfo.class);
				UserInfo userinfo = cj2.getResults();
				// When the response has no results, nothing is updated and the stored preferences
				// keep their old values.
				if (userinfo != null) {
					rl_personal_center_num_tx.setText(userinfo.getUsername());
					graptime_num_tv.setText(userinfo.getSucnum());
					graptime_balance_num_tv
							.setText(userinfo.getGold_coins());
					ImageOptions imageOptions = new ImageOptions.Builder()
							.setFadeIn(true).setUseMemCache(true).build();

					x.image().loadDrawable(
							userinfo.getImg(),
							imageOptions,
							new org.xutils.common.Callback.CommonCallback<Drawable>() {

								@Override
								public void onCancelled(CancelledException cex) {

								}

								@Override
								public void onError(Throwable ex, boolean isOnCallback) {

								}

								@Override
								public void onFinished() {

								}

								@Override
								public void onSuccess(Drawable result) {
									person_iv.setImageDrawable(result);

								}
							});
					SharedPreferences sharedPreferences = getSharedPreferences(
							"duole", MODE_PRIVATE);
					Editor editor = sharedPreferences.edit();
					editor.putString("username", userinfo.getUsername());
					editor.putString("img", userinfo.getImg());
					editor.putString("gold_coins", userinfo.getGold_coins());
					editor.putString("code", userinfo.getCode());
					editor.putString("share_tips", userinfo.getShare_tips());
					editor.putString("mail_number", userinfo.getMail_number());
					editor.putString("sucnum", userinfo.getSucnum());
					editor.putString("rtoken", userinfo.getRtoken());
					editor.commit();
				}
			}

		});
		personal_image_head.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PersonalActivity.this.finish();
			}
		});

		rl_grab_record.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(PersonalActivity.this,
						GrapRecordActivity.class);
				PersonalActivity.this.startActivity(intent);

			}
		});
		initNameList();
		// Initial adapter over the still-empty hometotal; each GetGrabPageJson response replaces
		// it with a new one.
		adapter = new CommonAdapter<GrabItem>(PersonalActivity.this,
				hometotal, R.layout.grap_list_item) {
			@Override
			public void convert(ViewHolder helper, GrabItem item) {
				headicon_iv = helper.getView(R.id.headicon_iv);
				helper.setText(R.id.info_title_tv, item.getName());
				helper.setText(R.id.info_time_tv, item.getGrab_time());
				helper.setText(R.id.info_left_tv, item.getStatus());
				helper.setImageByUrl(R.id.headicon_iv, item.getImg());
			}
		};
		// 添加并且显示
		listview.setAdapter(adapter);
		listview.setEnables(false, false);
		// 添加下拉刷新监听
		listview.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefreshing() {
				// The one-second pause runs on a separate thread, and the handler message brings
				// the UI update back to the handler's thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						refreshHandler.sendEmptyMessage(0);
						// Back to page 1 with load false, so the response replaces the list
						// instead of appending.
						currentpage = 1;
						GetGrabPageJson(type, uid, status, currentpage, nums,
								false);
					}
				}).start();
			}

			@Override
			public void onLoading() {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Example: with pages 3 and currentpage 3, currentpage becomes 4, no
						// request is made, and only the handler message is sent so the footer
						// still hides.
						currentpage += 1;
						Log.i("json", "2222currentpage" + currentpage + "pages"
								+ pages);
						if (currentpage <= pages) {
							Log.i("json", "currentpage" + currentpage + "pages"
									+ pages);
							GetGrabPageJson(type, uid, status, currentpage,
									nums, true);
						}
						refreshHandler.sendEmptyMessage(1);
					}
				}).start();

			}
		});
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The click position is used directly as the index into hometotal to pick the
				// record id passed on.
				intent.putExtra("grabid", hometotal.get(position).getId());
				intent.setClass(PersonalActivity.this,
						GrapDetailActivity.class);
				PersonalActivity.this.startActivity(intent);
			}
		});
		// First load of page 1, replacing the empty list.
		GetGrabPageJson(type, uid, status, currentpage, nums, false);
	}

	/**
	 * Requests one page of grab records for type and uid. With load true the page is appended to
	 * hometotal, with false it replaces it, and the view toggles between the list and the empty
	 * placeholder.
	 */
	public void GetGrabPageJson(String type, String uid, String status,
			int page, int num, final boolean load) {
		String pagejsonurl = "https://api.example/Interface/get_grablist?type="
				+ type + "&uid=" + uid + "&pageSize=" + num + "&pageNo=" + page;
		Log.i("json", pagejsonurl + "11111");
		RequestParams params = new RequestParams(pagejsonurl);
		params.addQueryStringParameter("username", "abc");
		params.addQueryStringParameter("password", "123");
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Log.i("json", result + "02");
				CommonJson4List<GrabItem> roomcjle = CommonJson4List.fromJson(
						result, GrabItem.class);
				// Ceiling division by the nums field: 25 records gives 25 / 10 + 1 = 3 pages, 20
				// gives 2, and 0 gives 0, so load-more then never fetches. A non-numeric record
				// count makes parseInt throw NumberFormatException.
				if (Integer.parseInt(roomcjle.getAllrecords()) % nums == 0) {
					pages = Integer.parseInt(roomcjle.getAllrecords()) / nums;
				} else {
					pages = Integer.parseInt(roomcjle.getAllrecords()) / nums
							+ 1;
				}
				if (load) {
					if (hometotal != null) {
						Log.i("json", "not null  true");
						hometotal.addAll(roomcjle.getResults());
					}
				} else {
					// On refresh the old list is emptied, and then hometotal is pointed at the
					// response's own list.
					if (hometotal != null) {
						hometotal.clear();
						hometotal = new ArrayList<GrabItem>();
					}
					hometotal = roomcjle.getResults();
				}
				// A new adapter is built because hometotal may now be a different list object from
				// the one the previous adapter was given.
				adapter = new CommonAdapter<GrabItem>(PersonalActivity.this,
						hometotal, R.layout.grap_list_item) {
					@Override
					public void convert(ViewHolder helper, GrabItem item) {
						helper.setText(R.id.info_title_tv, item.getName());
						helper.setText(R.id.info_time_tv, item.getGrab_time());
						helper.setText(R.id.info_left_tv, item.getStatus());
						helper.setImageByUrl(R.id.headicon_iv, item.getImg());
					}
				};
				listview.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// An empty result hides the list and shows the no-records placeholder; otherwise
				// the reverse.
				if (hometotal.size() > 0) {
					rl_grap_nolist.setVisibility(View.GONE);
					rl_grap_listreleative.setVisibility(View.VISIBLE);
					listview.setVisibility(View.VISIBLE);
				} else {
					rl_grap_nolist.setVisibility(View.VISIBLE);
					rl_grap_listreleative.setVisibility(View.GONE);
					listview.setVisibility(View.GONE);
				}
			}

			// Failures are only logged; the list keeps its current contents.
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.i("json", "onError");

			}

			@Override
			public void onCancelled(CancelledException cex) {
				Log.i("json", "onCancelled");
			}

			@Override
			public void onFinished() {
				Log.i("json", "onFinished");
			}
		});
	}

	/**
	 * Fills nameList with 15 numbered placeholder names, which refreshHandler later extends at
	 * either end.
	 */
	private void initNameList() {

		nameList = new ArrayList<String>();
		for (int i = 0; i < 15; i++) {
			nameList.add("APP名称" + (i + 1));
		}
	}

}
