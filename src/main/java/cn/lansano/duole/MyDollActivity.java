/*
 * Shows two server-fetched lists of dolls under two tabs, and lets the user select items from the
 * first list and send them to an order-confirmation screen. onCreate binds the views, wires both
 * tab buttons and creates an adapter for each list. It then fires one request per list:
 * GetGrabPageJson loads type "4" into hometotal, and AlreadyGetGrabPageJson loads type "5" into
 * alreadyhometotal. Each request swaps in a fresh adapter when it succeeds. The pull-to-refresh
 * list reloads or appends pages of the first list from a background thread, then posts to
 * refreshHandler to end the refresh. The tab click handlers and the first list's success callback
 * pick visibility the same way, by whether the current list is empty.
 */
package cn.lansano.duole;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lansano.duole.gson.AlreadyReceiveInfo;
import cn.lansano.duole.gson.CommonJson4List;
import cn.lansano.duole.gson.MyDollItem;
import cn.lansano.duole.view.AlreadyReceiceInfoAdapter;
import cn.lansano.duole.view.MyDollListAdapter;
import cn.lansano.duole.view.RefreshableListView;
import cn.lansano.duole.view.RefreshableListView.OnRefreshListener;

import com.alreza.zzww.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyDollActivity extends BaseActivity implements OnClickListener{
	TextView rl_left_tv,rl_right_tv;
	RelativeLayout rl_left,rl_right,rl_right_listview,rl_listview;
	ListView rlv_lv_right_listview;
	private List<String> nameList;
	List<ImageView> logos;
	MyDollListAdapter myadapter;
	AlreadyReceiceInfoAdapter	alreadymyadapter;
	private RefreshableListView listview;
	CheckBox select_all_cb;
	/**
	 * Page size of the first list; it is both the pageSize query value and the divisor for the
	 * page count.
	 */
	int nums=10;
	/**
	 * Total page count of the first list, recomputed from allrecords on every successful response;
	 * onLoading stops requesting once currentpage passes it.
	 */
	int pages=1;
	int currentpage=1;
	/**
	 * Request type for the left-tab list; "already" below is the type for the right-tab list.
	 */
	String type="4";
	String status="1";
	String already="5";
	int alreadynums=10;
	int alreadypages=1;
	int alreadycurrentpage=1;
	RelativeLayout layout_buttom;
	 /**
	  * Both start as "0" and are overwritten by each first-list response, then forwarded to
	  * ConfirmOrderActivity at checkout.
	  */
	 String mailnumber="0";
	 String postage="0";
	  /**
	   * Backing list of the left tab; each item's flag marks it as selected. A replace-mode
	   * response reassigns this field, so click listeners read it at click time rather than
	   * holding the old list.
	   */
	  List<MyDollItem> hometotal=new ArrayList<MyDollItem>();
	  List<AlreadyReceiveInfo> alreadyhometotal=new ArrayList<AlreadyReceiveInfo>();
    RelativeLayout rl_image_head;
    TextView freeship_tv,freeship_info_tv;
    RelativeLayout noreleative;
	RelativeLayout newnoreleative;
	RelativeLayout nograpreleative;
	  
	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_mydoll);
		getShareInfo();
		rl_image_head=(RelativeLayout)findViewById(R.id.rl_image_head);
		freeship_tv=(TextView)this.findViewById(R.id.freeship_tv);
		freeship_info_tv=(TextView)this.findViewById(R.id.freeship_info_tv);
		rl_left=(RelativeLayout)findViewById(R.id.rl_left);
		rl_right=(RelativeLayout)findViewById(R.id.rl_right);
		rl_left_tv=(TextView)findViewById(R.id.rl_left_tv);
		rl_right_tv=(TextView)findViewById(R.id.rl_right_tv);
		rlv_lv_right_listview=(ListView)findViewById(R.id.rlv_lv_right_listview);
		rl_right_listview=(RelativeLayout)findViewById(R.id.rl_right_listview);
		rl_listview=(RelativeLayout)findViewById(R.id.rl_listview);
		layout_buttom=(RelativeLayout)findViewById(R.id.layout_buttom);
		noreleative=(RelativeLayout)findViewById(R.id.noreleative);
		
		newnoreleative=(RelativeLayout)findViewById(R.id.newnoreleative);
		select_all_cb=(CheckBox)findViewById(R.id.select_all_cb);
		nograpreleative=(RelativeLayout)findViewById(R.id.nograpreleative);
		rl_image_head.setOnClickListener(this);
		listview=(RefreshableListView)this.findViewById(R.id.rlv_lv_listview);	
		initNameList();	
		// Left tab: restyles both tab buttons, hides the right list and its empty view and shows
		// the first list. The bottom bar and nograpreleative appear only when hometotal has items;
		// otherwise noreleative is shown. This is the same rule the first list's success callback
		// applies.
		rl_left.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
		
				rl_right_tv.setTextColor(getResources().getColor(R.color.black));
				rl_left_tv.setTextColor(getResources().getColor(R.color.white));
				rl_left.setBackground(getResources().getDrawable(R.drawable.shape_undoll));
				rl_right.setBackground(getResources().getDrawable(R.drawable.shape_doll));
				rl_right_listview.setVisibility(View.GONE);
				newnoreleative.setVisibility(View.GONE);
				rl_listview.setVisibility(View.VISIBLE);
				if (hometotal.size()>0) {
					layout_buttom.setVisibility(View.VISIBLE);
					noreleative.setVisibility(View.GONE);
					nograpreleative.setVisibility(View.VISIBLE);
				}else {
					layout_buttom.setVisibility(View.GONE);
					nograpreleative.setVisibility(View.GONE);
					noreleative.setVisibility(View.VISIBLE);
				}
				

			}
		});
		// Right tab: the bottom bar is always hidden here, so checkout is only reachable from the
		// left tab. The second list is shown if alreadyhometotal has items, otherwise
		// newnoreleative is shown.
		rl_right.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				rl_right_tv.setTextColor(getResources().getColor(R.color.white));
				rl_left_tv.setTextColor(getResources().getColor(R.color.black));
				rl_left.setBackground(getResources().getDrawable(R.drawable.shape_newdoll));
				rl_right.setBackground(getResources().getDrawable(R.drawable.shape_newundoll));
				layout_buttom.setVisibility(View.GONE);
				rl_listview.setVisibility(View.GONE);
				noreleative.setVisibility(View.GONE);
				if (alreadyhometotal.size()>0) {
					rl_right_listview.setVisibility(View.VISIBLE);
					newnoreleative.setVisibility(View.GONE);
				}else {
					rl_right_listview.setVisibility(View.GONE);
					newnoreleative.setVisibility(View.VISIBLE);
				}
				

			}
		});
		 // Adapters are built over the still-empty lists so both views have one before any
		 // response arrives; the success callbacks replace them.
		 myadapter = new MyDollListAdapter(this,hometotal);
		 alreadymyadapter = new AlreadyReceiceInfoAdapter(this,alreadyhometotal);
		 rlv_lv_right_listview.setAdapter(alreadymyadapter);
		
		 listview.setAdapter(myadapter);
		 listview.setEnables(false, false);
		listview.setOnRefreshListener(new OnRefreshListener() {
			
			@Override
			public void onRefreshing() {
				// Waits two seconds on a worker thread, resets to page 1 and requests with flag
				// false so the response replaces the list. Message 0 then ends the pull state.
				new Thread(new Runnable() {
				
					@Override
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						currentpage=1;
						GetGrabPageJson(type,uid,status,currentpage,nums,false);				
						refreshHandler.sendEmptyMessage(0);
					}
				}).start();
			}
			
			@Override
			public void onLoading() {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Increment before the check. With pages = 3, successive loads request
						// pages 2 and 3. The next pull makes currentpage 4 and sends no request,
						// but message 1 is still sent so the loading indicator stops.
						currentpage++;
						Log.i("json", "2222currentpage"+currentpage+"pages"+pages);
						if (currentpage<=pages) {
							Log.i("json", "currentpage"+currentpage+"pages"+pages);
							GetGrabPageJson(type,uid,status,currentpage,nums,true);
						}
					
						refreshHandler.sendEmptyMessage(1);
					}
				}).start();
			}
		});
		// Both lists start from page 1 in replace mode (flag false).
		AlreadyGetGrabPageJson(already,uid,status,alreadypages,alreadynums,false);
		GetGrabPageJson(type,uid,status,currentpage,nums,false);
		
		
		
		// Checkout sends the whole hometotal list, flags included, with paysource "1", postage and
		// mailnumber. After starting the order screen it clears every flag and redraws, so nothing
		// is shown selected afterwards.
		layout_buttom.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent();
				intent.putExtra("orderinfo", (Serializable)hometotal);
				intent.putExtra("paysource", "1");
				intent.putExtra("postage", postage);
				intent.putExtra("mailnumber", mailnumber);
				intent.setClass(MyDollActivity.this, ConfirmOrderActivity.class);
				startActivity(intent);
				if (hometotal!=null) {
					for (int i = 0; i < hometotal.size(); i++) {
						hometotal.get(i).setFlag(false);
					}
				}
				myadapter.notifyDataSetChanged();
				
			}
		});
		
		// Copies the checkbox state into every item's flag, then redraws the list.
		select_all_cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Boolean flag =false;
				if(isChecked){
					flag=true;
				}else{
					flag=false;
				}
				if (hometotal!=null) {
					for (int i = 0; i < hometotal.size(); i++) {
						hometotal.get(i).setFlag(flag);
					}
				}
	
				myadapter.notifyDataSetChanged();
			}
		});
		
	  }
		

	@Override
	protected void onResume() {
		super.onResume();
	
	}
	
	
	
	/**
	 * Fills nameList with 15 placeholder strings, "APP名称1" through "APP名称15"; the refresh handlers
	 * insert into this same list.
	 */
	private void initNameList()
	{
		nameList = new ArrayList<String>(); 
			for (int i = 0; i < 15; i++) {
				nameList.add("APP名称" + (i + 1));
			}
	}
	
	/**
	 * Created in a field initializer on the activity's thread, so handleMessage runs there even
	 * though messages come from worker threads. Message 0 prepends and 1 appends a string to
	 * nameList. Every message then notifies the current myadapter and calls onRefreshComplete to
	 * finish the pull.
	 */
	private Handler refreshHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
			case 0:
				{					
					nameList.add(0, "新加入的名称！！0");
				}
				break;
			case 1:
				{
					nameList.add("新加入的名称！！1");
				}
				break;
			default:
				break;
			}
			myadapter.notifyDataSetChanged();
			listview.onRefreshComplete();
		};
	};
	/**
	 * Applies the same nameList edits as refreshHandler, but neither notifies an adapter nor
	 * completes a refresh.
	 */
	private Handler alreadyrefreshHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
			case 0:
				{					
					nameList.add(0, "新加入的名称！！0");
				}
				break;
			case 1:
				{
					nameList.add("新加入的名称！！1");
				}
				break;
			default:
				break;
			}

		};
	};

	/**
	 * Only the header view is registered with this listener; tapping it closes the activity.
	 */
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.rl_image_head:
			this.finish();
			break;
		default:
			break;
		}
		
	}

	 /**
	  * GET request for one page of the first list. The type, uid, pageSize and pageNo values are
	  * built into the URL, and xUtils adds two more query parameters. When flag is true, the
	  * response's results are appended to hometotal; when false, they replace it.
	  */
	 public void GetGrabPageJson(String type,String uid,String status,final int page,final int num,final boolean flag) {
		 Log.i("abouttag", uid+"uid");
		 String pagejsonurl="https://api.grab.example/Interface/get_grablist?type="+type+"&uid="+
			        uid+"&pageSize="+num+"&pageNo="+page+"";
		 Log.i("json", pagejsonurl+"MyDoll");
		 RequestParams params = new RequestParams(pagejsonurl);
		 params.addQueryStringParameter("username", "abc");
		 params.addQueryStringParameter("password", "123");
			x.http().get(params, new Callback.CommonCallback<String>() {					
				@Override
				public void onSuccess(String result) {
				Log.i("json", result+"");   
				    CommonJson4List<MyDollItem> roomcjle = CommonJson4List.fromJson(result, MyDollItem.class); 
				    // Ceiling division: 25 records with nums 10 gives 25 % 10 = 5, so pages = 25 /
				    // 10 + 1 = 3; 30 records gives exactly 3.
				    if (Integer.parseInt(roomcjle.getAllrecords())%nums==0) {
				    	pages=Integer.parseInt(roomcjle.getAllrecords())/nums;
					}else{
						pages=Integer.parseInt(roomcjle.getAllrecords())/nums+1;
					}
				    // A mail number of "0" hides freeship_info_tv; any other value is shown in
				    // freeship_tv and the info text becomes visible.
				    if(roomcjle.getMail_number().equalsIgnoreCase("0")){
				    	freeship_info_tv.setVisibility(View.GONE);
				    }else{
				    	freeship_tv.setText(roomcjle.getMail_number());
				    	freeship_info_tv.setVisibility(View.VISIBLE);
				    }				    
				   
				    // Append mode keeps the existing items for paging; replace mode points
				    // hometotal at the response's own results list.
				    if (flag) {
				    	if (hometotal!=null) {
				    		Log.i("json", "not null  true");
				    		hometotal.addAll(roomcjle.getResults());
						}
					}else {
						if (hometotal!=null) {	                            	
                            hometotal.clear();
                            hometotal=new ArrayList<MyDollItem>();
						}
                   hometotal=roomcjle.getResults();
	         }          
				    // Saved for the checkout click, which forwards these two values to the order
				    // screen.
				    mailnumber=roomcjle.getMail_number();
				    postage=roomcjle.getPostage();
				    Log.i("postage", postage+"...");
	              // A fresh adapter over whatever list hometotal now refers to is set on the view,
	              // so replace mode is reflected on screen.
	              myadapter = new MyDollListAdapter(MyDollActivity.this,hometotal);
	        	  listview.setAdapter(myadapter);
	              myadapter.notifyDataSetChanged();
	              // the left tab's views change only while that tab is shown
	              if (rl_listview.getVisibility() == View.VISIBLE) {
		              rl_right_listview.setVisibility(View.GONE);
		              newnoreleative.setVisibility(View.GONE);
	             
		              if (hometotal.size()>0) {
						   layout_buttom.setVisibility(View.VISIBLE);
						   nograpreleative.setVisibility(View.VISIBLE);
						   noreleative.setVisibility(View.GONE);
					  }else {
						  layout_buttom.setVisibility(View.GONE);
						    nograpreleative.setVisibility(View.GONE);
							noreleative.setVisibility(View.VISIBLE);
						}
	              }
	            	}
	            
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					 Log.i("json", "onError");
					 // On failure only a toast is shown; hometotal, pages and the visible views
					 // stay as they were.
					 Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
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
	  * Same request as GetGrabPageJson for the right-tab list, with alreadynums as page size. It
	  * stores pages in alreadypages and results in alreadyhometotal. It changes no visibility, so
	  * the right tab's empty view is chosen only when that tab is clicked.
	  */
	 public void AlreadyGetGrabPageJson(String type,String uid,String status,final int page,final int num,final boolean flag) {
		 String pagejsonurl="https://api.grab.example/Interface/get_grablist?type="+type+"&uid="+
			        uid+"&pageSize="+num+"&pageNo="+page+"";
		 Log.i("json", pagejsonurl+"MyDoll");
		 RequestParams params = new RequestParams(pagejsonurl);
		 params.addQueryStringParameter("username", "abc");
		 params.addQueryStringParameter("password", "123");
			x.http().get(params, new Callback.CommonCallback<String>() {					
				@Override
				public void onSuccess(String result) {
				Log.i("json", result+"");   
				    CommonJson4List<AlreadyReceiveInfo> roomcjle = CommonJson4List.fromJson(result, AlreadyReceiveInfo.class); 
				    // Same ceiling division: 10 records with alreadynums 10 gives 1 page, and 11
				    // records gives 2.
				    if (Integer.parseInt(roomcjle.getAllrecords())%alreadynums==0) {
				    	alreadypages=Integer.parseInt(roomcjle.getAllrecords())/alreadynums;
					}else{
						alreadypages=Integer.parseInt(roomcjle.getAllrecords())/alreadynums+1;
					}					   
				   
				    // Append mode adds to alreadyhometotal; replace mode points it at the
				    // response's results list.
				    if (flag) {
				    	if (hometotal!=null) {
				    		Log.i("json", "not null  true");
				    		alreadyhometotal.addAll(roomcjle.getResults());
						}
					}else {
						if (hometotal!=null) {	                            	
                            alreadyhometotal.clear();
                            alreadyhometotal=new ArrayList<AlreadyReceiveInfo>();
						}
                   alreadyhometotal=roomcjle.getResults();
	         }          
	              // The adapter is rebuilt over the current alreadyhometotal so the right list
	              // shows the list the field now refers to.
	              alreadymyadapter = new AlreadyReceiceInfoAdapter(MyDollActivity.this,alreadyhometotal);
	        	rlv_lv_right_listview.setAdapter(alreadymyadapter);
	        	alreadymyadapter.notifyDataSetChanged();
	       
	              
				 
	            	}
	            
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					 // Failure shows the same network-error toast and leaves alreadyhometotal
					 // unchanged.
					 Log.i("json", "onError0000");
					 Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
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


}
