/*
 * Runs a home screen that fills a pull-to-refresh list with paged rooms from the server, shows a
 * looping banner header, checks for a newer app version, registers push tags, caches the user
 * profile and connects the live client, and offers a daily sign-in dialog. onCreate starts the
 * asynchronous requests together, so they finish in any order, and each callback updates its own
 * views. The room list state (hometotal, adapter, currentpage, pages) is shared between the
 * refresh listener and GetHomePageJson. The sign-in state (daycount, signInfoes and the dialog's
 * views) is shared by SignList, showDialog and IsSign, and must be set up in that order. SignList
 * fills the lists and opens the dialog, and showDialog creates the views and adapters that IsSign
 * later updates.
 */
package cn.lansano.duole;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rongcloud.live.LiveKit;
import cn.rongcloud.live.controller.RcLog;
import cn.lansano.duole.circleviewpager.CircleViewPager;
import cn.lansano.duole.circleviewpager.DataBean;
import cn.lansano.duole.circleviewpager.HolderCreator;
import cn.lansano.duole.circleviewpager.MyViewHolder;
import cn.lansano.duole.gson.CommonJson;
import cn.lansano.duole.gson.CommonJson4List;
import cn.lansano.duole.gson.Evalution;
import cn.lansano.duole.gson.SignInfo;
import cn.lansano.duole.gson.SlideItem;
import cn.lansano.duole.gson.UserInfo;
import cn.lansano.duole.view.CircularImage;
import cn.lansano.duole.view.CommonAdapter;
import cn.lansano.duole.view.ListViewAdapter;
import cn.lansano.duole.view.MyGridView;
import cn.lansano.duole.view.NewRefreshListview;
import cn.lansano.duole.view.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the avatar header and the charge area share one onClick that
 * switches on the view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Banner entries built from the server's slide list; GetHomeSlideJson appends to it and never
	 * clears it.
	 */
	private List<DataBean> mList = new ArrayList<>();
	/**
	 * Drawable ids used only when the banner request fails or is cancelled; SlideError appends the
	 * local banner id.
	 */
	private List<Integer> mListInt=new ArrayList<Integer>();
	/**
	 * 1-based page index for the room list; pull-down resets it to 1, and load-more increments it
	 * before comparing with pages.
	 */
	int currentpage=1;
	private NewRefreshListview listview;
	RelativeLayout rl_image_head;
	CircularImage rl_personal_iv;
	RelativeLayout rl_charge;
	/**
	 * Static so it can be reached without an instance; onPostResume hides it once the activity is
	 * visible.
	 */
	public static ProgressBar progressBar;
	/**
	 * Rows shown by adapter; replaced as a whole on first load and pull-down, appended to on
	 * load-more.
	 */
	List<Evalution> hometotal = new ArrayList<>();
	List<SlideItem> slidetotal = new ArrayList<>();
	View view;
	CircleViewPager mViewpager;
    private Context mContext;
    // 统计升级的本地app信息
    float low_version;// 服务器app版本号
    float local_version;// 本地app版本号
    String local_version_name;// 版本名称
    /**
     * Page name reported to MobclickAgent in both onResume and onPause, so start and end events
     * pair up.
     */
    private final String mPageName = "DuoleApp";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getShareInfo();
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		rl_image_head = (RelativeLayout) findViewById(R.id.rl_image_head);
		rl_personal_iv = (CircularImage) findViewById(R.id.rl_personal_iv);
		rl_personal_iv.setImageResource(R.drawable.griditem);
		rl_charge = (RelativeLayout) findViewById(R.id.rl_charge);
		rl_charge.setOnClickListener(this);
		rl_image_head.setOnClickListener(this);
		listview = (NewRefreshListview) findViewById(R.id.rlv_lv_listview);
		initNameList();
		// The adapter is first bound to the still-empty hometotal; GetHomePageJson later swaps in
		// a new adapter on a full reload.
		adapter = new ListViewAdapter(MainActivity.this, hometotal);
		listview.setAdapter(adapter);
		listview.setEnables(true, true);
		listview.setOnRefreshListener(new NewRefreshListview.OnRefreshListener() {

			@Override
			public void onRefreshing() {
				// The work runs off the main thread, so the view update is passed to
				// refreshHandler, which runs on the main looper.
				new Thread(new Runnable() {

					@Override
					public void run() {
						// 模拟耗时
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// 下拉刷新, 重置listView
						currentpage = 1;
						// GetHomePageJson only queues an asynchronous request, so message 0 is
						// sent before the response arrives; the rows themselves change in the
						// response callback.
						GetHomePageJson(currentpage, nums, false);
						refreshHandler
								.sendEmptyMessage(0);
					}
				}).start();
			}

			@Override
			public void onLoading() {

				new Thread(new Runnable() {

					@Override
					public void run() {
						// 模拟耗时
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						// The page is advanced first and fetched only while it is within pages.
						// Example: 25 records at 10 per page give pages=3, so pages 2 and 3 load,
						// and a further pull only hides the footer.
						currentpage++;
						Log.i("json", "2222currentpage"+currentpage+"pages"+pages);
						if (currentpage<=pages) {
							Log.i("json", "currentpage"+currentpage+"pages"+pages);
							GetHomePageJson(currentpage, nums, true);
						}
						

						// 加载更多
						refreshHandler
								.sendEmptyMessage(1);
					}
				}).start();
			}
		});
		LayoutInflater mInflater = LayoutInflater.from(this);
		// 添加ListView头部
		
		view = mInflater.inflate(R.layout.viewpagerheader,
				listview, false);
		// The banner lives in a separately inflated header that is attached to the list only when
		// the slide request ends, in GetHomeSlideJson or in SlideError.
		mViewpager = (CircleViewPager) view.findViewById(R.id.viewPager);
		ViewGroup indicator = (ViewGroup) view.findViewById(R.id.indicator);
		mViewpager.setIndicator(R.drawable.xtt,R.drawable.xto);
		mViewpager.setDotWidth(8);
		mViewpager.setIndicatorGravity(CircleViewPager.IndicatorGravity.CENTER);
		mViewpager.isShowIndicator(true);
		// Auto-scroll period in milliseconds.
		mViewpager.setInterval(3000);

		mViewpager.setOnPageClickListener(new CircleViewPager.OnPageClickListener() {
			public void onPageClick(int position) {
				try {
					// Any click, whatever its position, opens InvitationActivity as long as the
					// pager holds at least one DataBean; exceptions are only printed.
					List<DataBean> stocklist=mViewpager.getList();
					if (stocklist.size()>0) {
						Intent intent = new Intent();
						intent.setClass(MainActivity.this, InvitationActivity.class);
						// 启动指定Activity
						 startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Initializes the push SDK with the application context and its service class, then
		// registers WtaPushService to receive push intents.
		PushManager.getInstance().initialize(this.getApplicationContext(),
				PushService.class);
		PushManager.getInstance().registerPushIntentService(
				this.getApplicationContext(), WtaPushService.class);
		
		//设置tag.
		String tag = this.getResources().getString(R.string.appsid);
		// The appsid string is joined with a catch-all tag and split on commas, so an appsid with
		// commas yields several tags; e.g. "x" becomes ["x", "全部"].
		String [] tags = (tag+",全部").split(",");
		Tag[] tagParam = new Tag[tags.length];
		for(int i=0;i<tags.length;i++){
			Tag t = new Tag();		
			t.setName(tags[i]);		
			tagParam[i] = t;
		}
		// The current time in milliseconds is passed as the call's serial string.
		PushManager.getInstance().setTag(MainActivity.this, tagParam, System.currentTimeMillis()+"");
		
		
		
		sp = getSharedPreferences("duole", MODE_PRIVATE);
		// Avatar URL cached in the "duole" preferences by UpdatePersonInfo; only a successful load
		// replaces the griditem placeholder set above, and every other outcome leaves it.
		final String img = sp.getString("img", "0");
		ImageOptions imageOptions = new ImageOptions.Builder()
				.setFadeIn(true).setUseMemCache(true).build();
		x.image().loadDrawable(img, imageOptions, new CommonCallback<Drawable>() {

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
				rl_personal_iv.setImageDrawable(result);
			}
		});

		
		// These requests run in parallel and complete in any order, so the banner header can
		// appear after the first room page is already shown.
		getUpdateapp();
		GetHomePageJson(currentpage, nums, false);
		GetHomeSlideJson();
		// Fetches the profile, caches it and then connects the live client through fakeLogin.
		UpdatePersonInfo(uid);
		mContext = this;
		
		// Automatic activity tracking is switched off, so onResume and onPause report mPageName by
		// hand.
		MobclickAgent.setDebugMode(true);

		MobclickAgent.openActivityDurationTrack(false);

		MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
		// Sign-in state is requested last; its response may open the sign-in dialog.
		SignList(uid);
		// Handles a launch from a tapped push notice.
		openPushExtras(getIntent());
		
	}

	// Opens what a tapped push notice asks for (WtaPushService: OpenPage or DownloadApp).
	private void openPushExtras(Intent intent) {
		// weburl takes precedence; the download dialog is considered only when it is absent.
		if (intent.hasExtra("weburl")) {
			Intent webintent = new Intent(this, DuoleWebActivity.class);
			webintent.putExtra("url", intent.getStringExtra("weburl"));
			startActivity(webintent);
		} else if (intent.hasExtra("BoxTitle")) {
			// Captured as final so the positive button's listener can open it; the left button has
			// no listener and only closes the dialog.
			final String address = intent.getStringExtra("DownloadAddress");
			new AlertDialog.Builder(this).setTitle(intent.getStringExtra("BoxTitle"))
					.setMessage(intent.getStringExtra("BoxContent"))
					.setNegativeButton(intent.getStringExtra("LeftBtnName"), null)
					.setPositiveButton(intent.getStringExtra("RightBtnName"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
						}
					}).show();
		}
	}

	public void getUpdateapp(){
		String pagejsonurl = "https://api.dollgame.example/interface/upapp";
		RequestParams params = new RequestParams(pagejsonurl);
		params.addQueryStringParameter("username", "abc");
		params.addQueryStringParameter("password", "123");
		x.http().get(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				
				// The response carries the newest version in version and a flag in status; the
				// prompt is shown only when status is "0".
				JSONObject tokenObj=JSON.parseObject(result);	
				String version=tokenObj.getString("version");
				String status=tokenObj.getString("status");
				try {
					// 1.获取管理服务
					PackageManager pm = getPackageManager();
					// 2.获取指定包名的信息
					String pkName = getPackageName();
					PackageInfo info = pm.getPackageInfo(pkName, 0);
					local_version_name = info.versionName;
					// Both versions are compared as floats, e.g. local "1.2" < server "1.3". A
					// value with two dots such as "1.2.3" makes parseFloat throw, and the catch
					// below then skips the prompt entirely.
					local_version =Float.parseFloat(local_version_name);
					low_version=Float.parseFloat(version);
					if(local_version<low_version&&status.equalsIgnoreCase("0")){
						LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
						RelativeLayout layouts =(RelativeLayout) inflater.inflate(R.layout.layout_updatedialog,null);
						final AlertDialog buildes = new AlertDialog.Builder(MainActivity.this).create();
						// Not cancelable, so only the two buttons close it. show() runs before
						// setContentView because AlertDialog installs its own content when first
						// shown, which would otherwise replace the custom layout.
						buildes.setCancelable(false);
						buildes.show();
						Window window = buildes.getWindow();
						window.setContentView(layouts);
						TextView updatetextview = (TextView) buildes
								.findViewById(R.id.updatetextview);
						TextView updatetext = (TextView) buildes
								.findViewById(R.id.updatetext);
						RelativeLayout dialogcancelremind=(RelativeLayout) buildes.findViewById(R.id.dialogcancelremind);
						RelativeLayout dialogconfirmupdate = (RelativeLayout) buildes
								.findViewById(R.id.dialogconfirmupdate);
						dialogcancelremind.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								buildes.dismiss();
							}
						});
						dialogconfirmupdate.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Opens the store listing in whichever app handles ACTION_VIEW for
								// this URI.
								Uri uri = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.alreza.zzww");
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(intent);
								buildes.dismiss();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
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
	 * Appends each dot-separated integer part after a leading "0" and parses the result;
	 * three-part versions are then multiplied by 10. Example: "1.2.3" gives "0123", which becomes
	 * 123 and then 1230, while "1.2" gives "012", which becomes 12. A non-numeric part throws
	 * NumberFormatException.
	 */
	private float ToVersion(String string) {
		String temp="0";
		String[] array=string.split("\\."); 
		int[] intarray=new int[array.length];
		for (int i = 0; i < array.length; i++) {
			intarray[i]= Integer.parseInt(array[i]);
			temp+=intarray[i];
		}
		float sversion=Float.parseFloat(temp);
		if (array.length==3) {
			sversion*=10;
		}
		return sversion;
	}
	
	
	/**
	 * Page size sent as pageSize and used to derive pages from the record total.
	 */
	int nums = 10;
	/**
	 * Total page count, recomputed from allrecords on each room-list response; it starts at 1, so
	 * one page is assumed before the first reply.
	 */
	int pages =1;
	/**
	 * Requests one page of rooms; flag true appends it for load-more, and false replaces the rows
	 * for the first load and for pull-down.
	 */
	public void GetHomePageJson(int page, int num, final boolean flag) {
		String pagejsonurl = "https://api.dollgame.example/Interface/get_roomlist?pageSize="
				+ num + "&pageNo=" + page;
		RequestParams params = new RequestParams(pagejsonurl);
		params.addQueryStringParameter("username", "abc");
		params.addQueryStringParameter("password", "123");
		x.http().get(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Log.i("json", result + "");
				CommonJson4List<Evalution> roomcjle = CommonJson4List.fromJson(
						result, Evalution.class);
						// Ceiling division: 30 records give 3 pages and 31 give 4. An allrecords
						// value that is not an integer string throws here, and nothing below runs.
						if (Integer.parseInt(roomcjle.getAllrecords())%nums==0) {
							pages =Integer.parseInt(roomcjle.getAllrecords())/nums;
						}else {
							pages =Integer.parseInt(roomcjle.getAllrecords())/nums+1;
						}
						if (flag) {
							if (hometotal != null) {
								Log.i("json", "not null  true");
							hometotal.addAll(roomcjle.getResults());
							}
							
						}else {
							if (hometotal != null) {
								hometotal.clear();
								hometotal = new ArrayList<Evalution>();
							}
							// The replaced list is a new object the old adapter doesn't hold,
							// which is why the false branch below builds a fresh adapter instead
							// of notifying.
							hometotal = roomcjle.getResults();
						}
						if (flag) {
							// Appended rows went into the list the current adapter already holds,
							// so notifying is enough.
							adapter.notifyDataSetChanged();
						} else {
							adapter = new ListViewAdapter(MainActivity.this, hometotal);
							listview.setAdapter(adapter);
						}
					}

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
	 * Full reward list from SignList; firstsignInfoes and secondsignInfoes split it between the
	 * two grids of the dialog.
	 */
	List<SignInfo> signInfoes=new ArrayList<>();
	List<SignInfo> firstsignInfoes=new ArrayList<>();
	List<SignInfo> secondsignInfoes=new ArrayList<>();
	CommonAdapter newmyadapter;
	CommonAdapter signnewmyadapter;
	/**
	 * Days already signed, from the server count; grid cells whose id is at most this value are
	 * drawn as signed, and IsSign increments it on success.
	 */
	int daycount=0;
	/**
	 * Sign-in status from SignList; "0" opens the dialog.
	 */
	String signstatus="0";
	/**
	 * Reward total for the signed days, shown in moneytext.
	 */
	int allicons=0;
	int selectpos=0;
	int newslectpos=0;
	/**
	 * Views of the open sign-in dialog, kept as fields so IsSign can update them after its request
	 * returns; they are null until showDialog has run.
	 */
	RelativeLayout signreleative;
	TextView moneytext;
	TextView daytext;
	ImageView imageright;
	TextView signname;
	boolean issign=false;
	/**
	 * Only which == 1 does anything: it shows the sign-in dialog, totals the rewards, binds both
	 * grids and wires the sign button to IsSign.
	 */
	public void showDialog(Context context, int which) {
		switch (which) {
			case 1:
				LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
				RelativeLayout layouts =(RelativeLayout) inflater.inflate(R.layout.layout_qiandialog, null);
				final AlertDialog buildes = new AlertDialog.Builder(MainActivity.this).create();
				buildes.show();
				buildes.setCancelable(false);
				Window window = buildes.getWindow();
				window.setContentView(layouts);
				RelativeLayout signclose = (RelativeLayout) buildes
						.findViewById(R.id.signclose);
				signreleative = (RelativeLayout) buildes.findViewById(R.id.signreleative); 
				signreleative.setClickable(true);
				moneytext = (TextView) buildes.findViewById(R.id.moneytext); 
				daytext = (TextView) buildes.findViewById(R.id.daytext); 
			// Adds the rewards of the first daycount entries onto allicons as it stands; e.g.
			// rewards 5, 10, 20 with daycount 2 add 15. signInfoes must hold at least daycount
			// entries, and each reward must parse as an integer.
			for (int i = 0; i < daycount; i++) {
				allicons+=Integer.parseInt(signInfoes.get(i).getReward());
			}
				moneytext.setText(String.valueOf(allicons));
				daytext.setText(String.valueOf(daycount));
				imageright = (ImageView) buildes.findViewById(R.id.imageright); 
				signname = (TextView) buildes.findViewById(R.id.signname); 
				signclose.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						buildes.dismiss();
					}
				});
			MyGridView girdview=(MyGridView) buildes.findViewById(R.id.rlv_gridview);
			MyGridView rlvnum_gridview=(MyGridView) buildes.findViewById(R.id.rlvnum_gridview);
			// The top grid shows firstsignInfoes; the adapter is kept in a field so IsSign can
			// redraw it.
			girdview.setAdapter(newmyadapter =new CommonAdapter<SignInfo>(context, firstsignInfoes, R.layout.layout_signgriditem) {
				
				@SuppressLint("NewApi")
				@Override
				public void convert(ViewHolder helper, SignInfo item) {
					RelativeLayout releativegird = helper
								.getView(R.id.releativegird);
					ImageView imagesign = helper
								.getView(R.id.imagesign);
					TextView textday = helper
								.getView(R.id.textday);
					TextView textname = helper
							.getView(R.id.textname);
					TextView textdaynum = helper
							.getView(R.id.textdaynum);
					TextView iconnum = helper
							.getView(R.id.iconnum);
					iconnum.setText(item.getReward());
					textdaynum.setText(item.getCurday());
					// A cell is highlighted when its id is at most daycount, e.g. daycount 3
					// highlights ids 1 to 3.
					if (Integer.parseInt(item.getId())<=daycount) {
						releativegird.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.yellowback));
						imagesign.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.icon));
						textname.setTextColor(getResources().getColor(R.color.textdaynum));
						textdaynum.setTextColor(getResources().getColor(R.color.textdaynum));
						textday.setTextColor(getResources().getColor(R.color.textdaynum));
					}
					
				}
			});
			// The second grid applies the same cell rules to the entries from index 4 on.
			rlvnum_gridview.setAdapter(signnewmyadapter =new CommonAdapter<SignInfo>(context, secondsignInfoes, R.layout.layout_signgriditem) {
				@SuppressLint("NewApi")
				@Override
				public void convert(ViewHolder helper, SignInfo item) {
					RelativeLayout releativegird = helper
								.getView(R.id.releativegird);
					ImageView imagesign = helper
								.getView(R.id.imagesign);
					TextView textday = helper
								.getView(R.id.textday);
					TextView textname = helper
							.getView(R.id.textname);
					TextView textdaynum = helper
							.getView(R.id.textdaynum);
					TextView iconnum = helper
							.getView(R.id.iconnum);
					iconnum.setText(item.getReward());
					textdaynum.setText(item.getCurday());
					if (Integer.parseInt(item.getId())<=daycount) {
						releativegird.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.yellowback));
						imagesign.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.icon));
						textname.setTextColor(getResources().getColor(R.color.textdaynum));
						textdaynum.setTextColor(getResources().getColor(R.color.textdaynum));
						textday.setTextColor(getResources().getColor(R.color.textdaynum));
					}
					
				}
			});
			// A tap posts the sign request; IsSign disables the button only after a success.
			signreleative.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					IsSign(uid);
				}
			});
			
				break;

			default:
				break;
			}

		}


	
	/**
	 * Fetches banner ads and wraps each one as a DataBean with ad_link in both link slots. It then
	 * hands mList to the pager and attaches the header to the list.
	 */
	public void GetHomeSlideJson() {
		String pagejsonurl = "https://api.dollgame.example/Interface/get_adslist";
		final RequestParams params = new RequestParams(pagejsonurl);
		params.addQueryStringParameter("username", "abc");
		params.addQueryStringParameter("password", "123");
		x.http().get(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Log.i("json", result + "");
				CommonJson4List<SlideItem> slides = CommonJson4List.fromJson(
						result, SlideItem.class);
				// slidetotal is replaced, while mList is only appended to.
				slidetotal = slides.getResults();
				for (SlideItem slideItem : slidetotal) {
					DataBean dataBean = new DataBean(slideItem.getAd_img(),
							slideItem.getAd_link(), slideItem.getAd_link());
					Log.i("json", slideItem.getAd_img() + "slide");
					mList.add(dataBean);
				}
				mViewpager.setPages(mList, new HolderCreator<cn.lansano.duole.circleviewpager.ViewHolder>() {
					
					@Override
					public cn.lansano.duole.circleviewpager.ViewHolder createViewHolder() {
						return new MyViewHolder();
					}
				});
				listview.addHeaderView(view);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.i("json", "onError");
				// Failure or cancellation falls back to the local banner, so the header still
				// appears.
				SlideError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
				Log.i("json", "onCancelled");
				SlideError();
			}

			@Override
			public void onFinished() {
				Log.i("json", "onFinished");
			}

		});

	}
	public void SlideError() {
		// 加载失败时显示本地默认横幅
		int drawable=getResources().getIdentifier("banner","drawable",getPackageName());
		mListInt.add(drawable);
		mViewpager.setPages(mListInt, new HolderCreator<cn.lansano.duole.circleviewpager.ViewHolder>() {
			
			@Override
			public cn.lansano.duole.circleviewpager.ViewHolder createViewHolder() {
				return new MyViewHolder();
			}
		});
		listview.addHeaderView(view);
	}

	@Override
	protected void onDestroy() {
		// Disconnects the live client before teardown, and stops the banner's auto-scroll loop
		// after it.
		LiveKit.logout();
		super.onDestroy();
		mViewpager.stopLoop();
	}

	@Override
	protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName); //统计页面
		MobclickAgent.onResume(mContext);
	}

	private List<String> nameList;
	private ListViewAdapter adapter;

	private void initNameList() {
		// Fills nameList with 15 placeholder names, APP名称1 to APP名称15; adapter is built on
		// hometotal, not on this list.
		nameList = new ArrayList<String>();
		for (int i = 0; i < 15; ++i) {
			nameList.add("APP名称" + (i + 1));
		}
	}

	/**
	 * Created on the main thread with the activity, so handleMessage runs there and may touch
	 * views; message 0 ends a pull-down and message 1 ends a load-more.
	 */
	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 正在刷
				// 提示用户
				nameList.add(0, "新加入的名称！！" + 0);
				adapter.notifyDataSetChanged();
				// 隐藏头布局
				listview.hideHeaderView();
				break;
			case 1:// 正在加载
				// 提示用户
				nameList.add("新加入的名称！！" + 1);
				adapter.notifyDataSetChanged();
				// 隐藏尾布局
				listview.hideFooterView();
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_image_head:
			Intent intent=new Intent(MainActivity.this, SetupActivity.class);				
			startActivity(intent);
			
			break;
		case R.id.rl_charge:
			Intent personalintent=new Intent(MainActivity.this, PersonalActivity.class);				
			startActivity(personalintent);
			break;
		}	
	}

	/**
	 * Fetches the user profile, caches its fields in the "duole" preferences, reads them back and
	 * connects the live client. Errors and cancellations are ignored, which leaves the cached
	 * values unchanged.
	 */
	public void UpdatePersonInfo(String uid) {
		String pagejsonurl = "https://api.dollgame.example/Interface/get_userinfo?uid=" + uid;
		RequestParams params = new RequestParams(pagejsonurl);
		params.addQueryStringParameter("username", "abc");
		params.addQueryStringParameter("password", "123");
		x.http().get(params, new CommonCallback<String>() {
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
			public void onSuccess(String result) {
				Log.i("json", "01");								
				CommonJson<UserInfo> cj2=CommonJson.fromJson(result, UserInfo.class);
				UserInfo userInfo = cj2.getResults();
				if (userInfo!=null) {
					SharedPreferences sharedPreferences = getSharedPreferences("duole", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("username",userInfo.getUsername());
					editor.putString("img",userInfo.getImg());
					editor.putString("gold_coins",userInfo.getGold_coins());
					editor.putString("code",userInfo.getCode());
					editor.putString("share_tips",userInfo.getShare_tips());
					editor.putString("mail_number",userInfo.getMail_number());
					editor.putString("sucnum",userInfo.getSucnum());
					editor.putString("rtoken",userInfo.getRtoken());
					// commit writes synchronously, so the reads just below see the new values.
					editor.commit();
					SharedPreferences sp = getSharedPreferences("duole", MODE_PRIVATE);
					String username = sp.getString("username", "0");
					final String userimg = sp.getString("img", "0");
					// The uid given to fakeLogin comes from the preferences key uid, not from this
					// method's parameter, and falls back to "0" when unset.
					String uid = sp.getString("uid", "0");
					String rtoken = sp.getString("rtoken", "0");
					fakeLogin(uid, rtoken, username, userimg);
				}
			}
		});
	}
	
	
	@Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(mContext);
    }

	/**
	 * Reads sign-in state: count sets daycount, and results are split into the two grid lists.
	 * Indices 0 to 3 go to the top grid and the rest to the bottom; e.g. 7 entries give 4 and 3. A
	 * status of "0" opens the dialog.
	 */
	public void SignList(String uid) {
		String issignurl = "https://api.dollgame.example/interface/issign?uid="+uid;
		RequestParams params = new RequestParams(issignurl);
		params.addQueryStringParameter("username", "abc");
		params.addQueryStringParameter("password", "123");
		x.http().get(params, new CommonCallback<String>() {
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
			public void onSuccess(String result) {
				Log.i("sign", "issign"+result);
				CommonJson4List<SignInfo> signInfos = CommonJson4List.fromJson(
						result, SignInfo.class);
				daycount = Integer.parseInt(signInfos.getCount());
				signInfoes  = signInfos.getResults();
				// The split lists are appended to and not cleared here.
				for (int i = 0; i < signInfoes.size(); i++) {
					if (i<4) {
						firstsignInfoes.add(signInfoes.get(i));
					}else {
						secondsignInfoes.add(signInfoes.get(i));
					}
				}
				signstatus = signInfos.getStatus();
				Log.i("abouttag",signstatus+"signstatus" );
				if (signstatus.equalsIgnoreCase("0")) {
					showDialog(MainActivity.this, 1);
				}
			}
		});
	}
	
	/**
	 * Posts uid to sign in for today. ret "1" with a msg key counts as success, and ret "1"
	 * without msg changes nothing. Any other ret re-enables the button and shows signerror.
	 */
	public void IsSign(String uid) {
		String signlisturl = "https://api.dollgame.example/interface/signList";
		RequestParams params = new RequestParams(signlisturl);
		params.addParameter("uid", uid);
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {

			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.signerror), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFinished() {				
			}

			@Override
			public void onSuccess(String result) {
				Log.i("sign", "signList"+result);
				JSONObject resultjson=JSON.parseObject(result);
				String ret =resultjson.getString("ret");
				if (ret.equalsIgnoreCase("1")) {
					if (resultjson.containsKey("msg")){
						Log.i("json", "签到成功");
						// The new day is counted first, so both grid redraws highlight it and the
						// total includes its reward; e.g. going from 2 to 3 days with rewards 5,
						// 10, 20 sets the total to 35.
						daycount++;
						signnewmyadapter.notifyDataSetChanged();
						newmyadapter.notifyDataSetChanged();
						daytext.setText(String.valueOf(daycount));
						// Reset before re-summing, so the total covers exactly the first daycount
						// rewards.
						allicons =0;
						for (int i = 0; i < daycount; i++) {
							allicons+=Integer.parseInt(signInfoes.get(i).getReward());
						}
						moneytext.setText(String.valueOf(allicons));
						imageright.setVisibility(View.VISIBLE);
						signname.setText("已签到");
						signreleative.setClickable(false);
					}
				} else {
					signreleative.setClickable(true);
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.signerror), Toast.LENGTH_LONG).show();
					Log.i("json", "签到失败");
				}
				
			}
		});
	}
	
	
	/**
	 * Builds the live client's user from the cached profile and connects with token. The user is
	 * set as current only on a successful connect; a bad token or another error is only logged.
	 */
	private void fakeLogin(String id, String token, String name, String picUrl) {

		final io.rong.imlib.model.UserInfo user = new io.rong.imlib.model.UserInfo(id, name, Uri.parse(picUrl));

		LiveKit.connect(token, new RongIMClient.ConnectCallback() {
			@Override
			public void onTokenIncorrect() {
				RcLog.d("dolllistviewadapter", "connect onTokenIncorrect");
				Log.i("rongyuninfo", "connect onTokenIncorrect "  );
			}

			@Override
			public void onSuccess(String userId) {
				RcLog.d("dolllistviewadapter", "connect onSuccess");
				Log.i("rongyuninfo", "connect onSuccess "  );
				LiveKit.setCurrentUser(user);
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				RcLog.d("dolllistviewadapter", "connect onError = " + errorCode);
				Log.i("rongyuninfo", "connect onError = " + errorCode  );
			}
		});


	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// Hides the loading spinner once the activity has resumed.
		progressBar.setVisibility(View.GONE);
	}
}
