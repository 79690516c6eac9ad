/*
 * Shows the machines of the room named by the roomid intent extra under a header with the room's
 * name, record count, price and picture, and connects the stored user to LiveKit. onCreate builds
 * the list with both pull directions off, adds the header view, requests the room data, then calls
 * fakeLogin with the uid, token, name and image saved in the duole preferences. The room response
 * fills the header and, when it holds machines, swaps in an adapter built from the new list and
 * price. The LiveKit session is closed in onDestroy, and the static progressBar is hidden after
 * resume.
 */
package cn.lansano.duole;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rongcloud.live.LiveKit;
import cn.rongcloud.live.controller.RcLog;
import cn.lansano.duole.gson.CommonJson4List;
import cn.lansano.duole.gson.RoomMachine;
import cn.lansano.duole.view.DollListViewAdapter;
import cn.lansano.duole.view.RefreshableListView;

import com.alreza.zzww.R;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class DollListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it refers to the bar found by the most recently created instance.
     */
    public static ProgressBar progressBar;//加载数据时的进度条
    RelativeLayout rl_image_head,rl_charge;
    List<ImageView> logos;
    TextView info_title_tv,layout_doll_num_tv,dl_tv_price;
    ImageView doll_animal_iv;
    private DollListViewAdapter adapter;
    private RefreshableListView listview;
    private List<String> nameList;
    List <RoomMachine> hometotal = new ArrayList<RoomMachine>();
    /**
     * Price handed to the adapter; it stays "0" until the room response supplies room_price.
     */
    String roomPrice = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dolllist);
        getShareInfo();
        rl_image_head = (RelativeLayout)findViewById(R.id.rl_image_head);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        rl_image_head.setOnClickListener(this);
        // 到 initNameList()中生成测试数据
        listview = (RefreshableListView) findViewById(R.id.rlv_lv_listview);
        initNameList();
        // This first adapter holds the empty list and price "0"; reassigning hometotal later does
        // not change the list it holds, so the response builds a new adapter.
        adapter = new DollListViewAdapter(DollListActivity.this, hometotal,roomPrice);
        listview.setAdapter(adapter);
        listview.setEnables(false, false);//设置拉到头部或者底部是否允许刷新。
        listview.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {

            @Override
            public void onRefreshing() {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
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
                        refreshHandler.sendEmptyMessage(1);
                    }
                }).start();
            }
        });

        // Inflated against the list for its layout params but not attached, since addHeaderView
        // then places it above the rows.
        View view = LayoutInflater.from(DollListActivity.this).inflate(R.layout.doll_layout_top, listview,false);

        info_title_tv = (TextView)view.findViewById(R.id.info_title_tv);
        layout_doll_num_tv = (TextView)view.findViewById(R.id.layout_doll_num_tv);
        dl_tv_price = (TextView)view.findViewById(R.id.dl_tv_price);
        doll_animal_iv = (ImageView)view.findViewById(R.id.doll_animal_iv);
        listview.addHeaderView(view);
        // The header views are found before the request so the response can fill them; uid here is
        // the field set by getShareInfo.
        GetMachineRoomJson(getIntent().getStringExtra("roomid"),uid,true);
        // The login values are read again from the same preferences, each falling back to "0"; the
        // local uid shadows the field for the fakeLogin call.
        SharedPreferences sp = getSharedPreferences("duole", Context.MODE_PRIVATE);
        String username = sp.getString("username","0");
        String img = sp.getString("img","0");
        String uid = sp.getString("uid","0");
        String rtoken = sp.getString("rtoken","0");
        fakeLogin(uid, rtoken, username, img); //fakeLogin方法实现如下
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initNameList() {
        nameList = new ArrayList<String>();
        for (int i = 0; i < 15; i++) {
            nameList.add("APP名称" + (i + 1));
        }
    }

    /**
     * Reached only through the refresh listener; message 0 adds a placeholder at the front of
     * nameList and 1 at the end, then the adapter is notified and the list's refresh state ended.
     */
    private Handler refreshHandler = new Handler() {
        @Override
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
            adapter.notifyDataSetChanged();
            listview.onRefreshComplete();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_image_head:
                finish();
                break;

            default:break;
        }

    }



    /**
     * Fetches the room's machines and, inside the success callback, fills the header, loads the
     * room picture and rebuilds the list.
     */
    public void GetMachineRoomJson(String roomid, final String uid, final boolean flag){
        // roomid comes straight from the intent extra, so a missing extra puts the text null into
        // the query.
        String pagejsonurl = "https://api.clawmachine.example/Interface/get_doll_machines?roomid="+roomid+"&uid="+uid;
        Log.i("json", pagejsonurl+"");
        RequestParams params = new RequestParams(pagejsonurl);
        params.addQueryStringParameter("username", "abc");
        params.addQueryStringParameter("password", "123");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("json", s+"");
                CommonJson4List<RoomMachine> roomcjle = CommonJson4List.fromJson(s, RoomMachine.class);
                hometotal = roomcjle.getResults();
                roomPrice = roomcjle.getRoom_price();
                info_title_tv.setText(roomcjle.getRoom_name());
                // The count shown is the response's allrecords value, not the size of the returned
                // list.
                layout_doll_num_tv.setText(roomcjle.getAllrecords());
                dl_tv_price.setText(roomcjle.getRoom_price());
                ImageOptions imageOptions = new ImageOptions.Builder().setFadeIn(true).build();
                // The picture loads in a separate request; a failure leaves the header image as
                // the layout set it.
                x.image().loadDrawable(roomcjle.getRoom_img(), imageOptions, new org.xutils.common.Callback.CommonCallback<Drawable>() {

                    @Override
                    public void onSuccess(Drawable result) {
                        doll_animal_iv.setImageDrawable(result);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });

                // An empty result keeps the first adapter, which still holds the initial empty
                // list, so no rows appear.
                if(hometotal.size()>0){
                    adapter = new DollListViewAdapter(DollListActivity.this, hometotal,roomPrice);
                    listview.setAdapter(adapter);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.i("json", "onError");
                // On failure the header and list keep their initial empty state.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.i("json", "onCancelled");
            }

            @Override
            public void onFinished() {
                Log.i("json", "onFinished");
            }
        });
    }


    /**
     * Connects with the stored token and sets user as the current LiveKit user only after a
     * successful connect; a rejected token or any other error is only logged.
     */
    private void fakeLogin(String uid,String token,String name,String img) {
        final UserInfo user = new UserInfo(uid, name, Uri.parse(img));
        LiveKit.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                RcLog.d("dolllistviewadapter", "connect onTokenIncorrect");
                Log.i("rongyuninfo","connect onTokenIncorrect ");
            }

            @Override
            public void onSuccess(String userId) {
                RcLog.d("dolllistviewadapter", "connect onSuccess");
                Log.i("rongyuninfo","connect onSuccess ");
                LiveKit.setCurrentUser(user);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RcLog.d("dolllistviewadapter", "connect onError = " + errorCode);
                Log.i("rongyuninfo","connect onError = "+ errorCode);
            }
        });
    }

    // 注销融云IM
    @Override
    protected void onDestroy() {
        // Logs the LiveKit session out before the superclass teardown runs.
        LiveKit.logout();
        super.onDestroy();
    }

    /**
     * Runs after every resume, so the bar is gone once the first resume completes, whether or not
     * the room response has arrived yet.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        //加载数据进度条隐藏
        progressBar.setVisibility(View.GONE);
    }

}
