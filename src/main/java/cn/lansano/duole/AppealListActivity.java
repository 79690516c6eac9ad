/*
 * Shows the current user's feedback entries in a pull-to-refresh list, each row with its text and,
 * when present, the admin reply and reply time. GetFeedbackPageJson fetches one page of nums
 * entries, recomputes pages from the total record count, and either replaces hometotal or appends
 * to it. Pulling down resets currentpage to 1 and reloads, and pulling up advances currentpage and
 * fetches only while it does not pass pages. Each pull waits two seconds on a worker thread and
 * then signals refreshHandler, which notifies the adapter and ends the list's refresh state.
 */
package cn.lansano.duole;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.lansano.duole.gson.CommonJson4List;
import cn.lansano.duole.gson.FeedBack;
import cn.lansano.duole.view.CommonAdapter;
import cn.lansano.duole.view.RefreshableListView;
import cn.lansano.duole.view.ViewHolder;

import com.alreza.zzww.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class AppealListActivity extends BaseActivity implements View.OnClickListener{
    RelativeLayout rl_image_head;
    List<ImageView> logos;

    private CommonAdapter<FeedBack> adapter;
    private RefreshableListView listview;
    private List<String> nameList;
    /**
     * Page size sent as pageSize, and also the divisor that turns the total record count into
     * pages.
     */
    int nums = 10;
    /**
     * Starts at 1, so a pull-up before any response raises currentpage to 2 and fetches nothing.
     */
    int pages =1;
    int currentpage = 1;
    /**
     * Sent as the type query value with every page request.
     */
    String type = "1";
    String status = "1";
    /**
     * Starts empty so the adapter built in onCreate has a list before the first response arrives.
     */
    List <FeedBack> hometotal = new ArrayList<FeedBack>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_appeallist);
        getShareInfo();
        rl_image_head = (RelativeLayout)findViewById(R.id.sp_image_head);
        rl_image_head.setOnClickListener(this);
        // 到 initNameList()中生成测试数据
        listview = (RefreshableListView) findViewById(R.id.rlv_lv_listview);
        initNameList();
        // The reply block is shown only when replay is non-empty, with the admin label and the
        // reply joined into one HTML string in two colours; the same binding is repeated where
        // GetFeedbackPageJson builds a new adapter, so a row change must be made in both places.
        adapter = new CommonAdapter<FeedBack>(this, hometotal,R.layout.appeal_list_item_listview) {

            @Override
            public void convert(ViewHolder helper,FeedBack item) {
                RelativeLayout rl_admin_replay = helper.getView(R.id.rl_admin_replay);
                helper.setText(R.id.replay_content, item.getContent());
                if(item.getReplay()!=null&&item.getReplay().length()!=0){
                    rl_admin_replay.setVisibility(View.VISIBLE);
                    helper.setTextHtml(R.id.info_title_tv, Html.fromHtml("<font color='#FF585E'>"+getResources().getString(R.string.adminreplay)+"</font>" +
                            "<font color='#666666'>"+item.getReplay()+"</font>"));
                    helper.setText(R.id.replay_time_tv, item.getReplay_time());
                }else{
                    rl_admin_replay.setVisibility(View.GONE);
                }
            }
        };

        listview.setAdapter(adapter);
        // Pulling down reloads the first page, pulling up loads the next one.
        listview.setEnables(true, true);//设置拉到头部或者底部是否允许刷新。
        listview.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {

            @Override
            public void onRefreshing() {
                // Message 0 ends the refresh indicator before page 1 is requested, so the reloaded
                // rows appear when the response arrives, after the indicator is gone.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        refreshHandler.sendEmptyMessage(0);
                        currentpage = 1;
                        GetFeedbackPageJson(type,uid,currentpage,nums,false);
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
                        // With 25 records and nums 10, pages is 3: pull-ups raise currentpage to 2
                        // and 3 and fetch those pages, the next raises it to 4 and fetches
                        // nothing, and message 1 ends the loading indicator in every case.
                        currentpage++;
                        Log.i("json", "2222currentpage"+currentpage+"pages"+pages);
                        if(currentpage<=pages){
                            Log.i("json", "currentpage"+currentpage+"pages"+pages);
                            GetFeedbackPageJson(type,uid,currentpage,nums,true);
                        }
                        refreshHandler.sendEmptyMessage(1);
                    }
                }).start();
            }
        });


        // The first load requests page 1 and replaces the initially empty hometotal.
        GetFeedbackPageJson(type,uid,currentpage,nums,false);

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
     * Created as a field while the activity is built on the main thread, so its messages run
     * there; message 0 adds a placeholder at the front of nameList and 1 at the end, then the
     * adapter is notified and the list's refresh state ended.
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
            case R.id.sp_image_head:
                finish();
                break;

            default:break;
        }

    }


    /**
     * flag true appends the results to hometotal and false replaces it. A replaced list gets a new
     * adapter, because hometotal is then a different list object than the one the old adapter
     * holds; an appended page only refreshes the adapter, so the list keeps its place.
     */
    public void GetFeedbackPageJson(String type,final String uid,int page,int num,final boolean flag){
        Log.i("abouttag", uid+"uid");
        // pageNo is 1-based, matching currentpage starting at 1; uid is whatever getShareInfo
        // loaded, "0" if nothing was saved.
        String pagejsonurl = "https://api.clawmachine.example/interface/get_feedbacklist?type="+type+"&uid="+uid+"&pageSize=" + num + "&pageNo=" + page;
        Log.i("json", pagejsonurl+"");
        RequestParams params = new RequestParams(pagejsonurl);
        params.addQueryStringParameter("username", "abc");
        params.addQueryStringParameter("password", "123");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("json", s+"");
                // allrecords arrives as a string and is parsed with Integer.parseInt, so a
                // response without a numeric count throws inside this callback before the list is
                // touched.
                CommonJson4List<FeedBack> roomcjle = CommonJson4List.fromJson(s, FeedBack.class);
                // 总记录数向上取整为页数
                if(Integer.parseInt(roomcjle.getAllrecords())%nums==0){
                    pages = Integer.parseInt(roomcjle.getAllrecords())/nums;
                }else{
                    pages = Integer.parseInt(roomcjle.getAllrecords())/nums+1;
                }
                if (flag){

                    // Appending keeps the same list object the adapter holds, so the
                    // notifyDataSetChanged call at the end is enough to show the new rows.
                    if (hometotal!=null){
                        Log.i("json","not null " +" true");
                        hometotal.addAll(roomcjle.getResults());
                    }
                }else{
                    if (hometotal!=null){
                        // The old list is emptied before hometotal is pointed at the response's
                        // list, so the adapter still holding it shows no rows until the new
                        // adapter is set.
                        hometotal.clear();
                        hometotal = new ArrayList<FeedBack>();
                    }
                    hometotal = roomcjle.getResults();

                }
                if (!flag) {
                    adapter = new CommonAdapter<FeedBack>(AppealListActivity.this, hometotal,R.layout.appeal_list_item_listview) {

                        @Override
                        public void convert(ViewHolder helper,FeedBack item) {
                            RelativeLayout rl_admin_replay = helper.getView(R.id.rl_admin_replay);
                            helper.setText(R.id.replay_content, item.getContent());
                            if(item.getReplay()!=null&&item.getReplay().length()!=0){
                                helper.setTextHtml(R.id.info_title_tv, Html.fromHtml("<font color='#ff595f'>"+getResources().getString(R.string.adminreplay)+"</font>" +
                                        "<font color='#666666'>"+item.getReplay()+"</font>"));
                                helper.setText(R.id.replay_time_tv, item.getReplay_time());
                                rl_admin_replay.setVisibility(View.VISIBLE);
                            }else{
                                rl_admin_replay.setVisibility(View.GONE);
                            }
                        }
                    };
                    listview.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.i("json", "onError");
                // On failure hometotal and pages keep their earlier values, though a pull-up has
                // already advanced currentpage.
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

}
