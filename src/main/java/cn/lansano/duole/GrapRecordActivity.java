/*
 * Lists the user's grab records page by page and opens GrapDetailActivity for a tapped row.
 * GetGrabPageJson builds the paged request from type, the inherited uid, page and page size. Its
 * callback recomputes pages from the record total, then either replaces hometotal and sets a new
 * adapter around it (flag false) or appends to hometotal (flag true). It then switches between the
 * list and the empty placeholder. Pull-down refresh resets currentpage to 1, while pull-up load
 * advances it and fetches only while it does not pass pages. Both gestures wait two seconds on a
 * worker thread and post to refreshHandler, which redraws and closes the refresh indicator.
 */
package cn.lansano.duole;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lansano.duole.gson.CommonJson4List;
import cn.lansano.duole.gson.GrabItem;
import cn.lansano.duole.view.CommonAdapter;
import cn.lansano.duole.view.RectImageView;
import cn.lansano.duole.view.RefreshableListView;
import cn.lansano.duole.view.ViewHolder;

import com.alreza.zzww.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class GrapRecordActivity extends BaseActivity implements
    android.view.View.OnClickListener {

  private RefreshableListView listview;

  /**
   * Placeholder names, fifteen at start, that refreshHandler adds to. The rows themselves are
   * drawn from hometotal.
   */
  private List<String> nameList;

  private CommonAdapter<GrabItem> adapter;

  RelativeLayout releativenolist;

  RelativeLayout releativelist;

  List<ImageView> logos;

  /**
   * Page size, sent as pageSize and used as the divisor when pages is derived from the record
   * total.
   */
  int nums = 10;

  /**
   * Page count taken from the last response's total. It starts at 1 until a response sets it.
   */
  int pages = 1;

  /**
   * Page last requested. It is reset to 1 on refresh and raised by one on each pull-up, even when
   * no request follows.
   */
  int currentpage = 1;

  String type = "2";

  String status = "1";

  RelativeLayout rl_image_head;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.layout_graprecord);
    this.getShareInfo();
    this.rl_image_head = (RelativeLayout) this.findViewById(R.id.rl_image_head);
    this.releativenolist = (RelativeLayout) this.findViewById(R.id.releativenolist);
    this.releativelist = (RelativeLayout) this.findViewById(R.id.releativelist);
    this.rl_image_head.setOnClickListener(this);
    this.listview = (RefreshableListView) this.findViewById(R.id.rlv_lv_listview);
    this.initNameList();
    // 添加Item到ListView中
    adapter =
        new CommonAdapter<GrabItem>(this, hometotal,
            R.layout.graprecord_list_item_listview) {
          // Binds one GrabItem row: name, time, a status label ending in " >" with a matching
          // color, and the image loaded from its URL. Status "1" is success, "2" is claim, and any
          // other value is failure.
          @Override
          public void convert(ViewHolder helper, GrabItem item) {

            helper.setText(R.id.info_title_tv, item.getName());
            helper.setText(R.id.info_time_tv, item.getGrab_time());
            RectImageView recimg = helper.getView(R.id.headicon_iv);
            recimg.setType(12);
            TextView info_left_tv = helper.getView(R.id.info_left_tv);
            if (item.getStatus().equalsIgnoreCase("1")) {
              helper.setText(R.id.info_left_tv, GrapRecordActivity.this
                  .getResources().getString(R.string.grabsuccess) + " >");
              info_left_tv.setTextColor(GrapRecordActivity.this.getResources()
                  .getColor(R.color.grabsuccess));
            } else if (item.getStatus().equalsIgnoreCase("2")) {
              helper.setText(R.id.info_left_tv, GrapRecordActivity.this
                  .getResources().getString(R.string.grabclaim) + " >");;
              info_left_tv.setTextColor(GrapRecordActivity.this.getResources().getColor(
                  R.color.grabclaim));
            } else {
              helper.setText(R.id.info_left_tv, GrapRecordActivity.this
                  .getResources().getString(R.string.grabfail) + " >");;
              info_left_tv.setTextColor(GrapRecordActivity.this.getResources().getColor(
                  R.color.grabfail));
            }

            helper.setImageByUrl(R.id.headicon_iv, item.getImg());

          }
        };
    this.listview.setAdapter(adapter);
    this.listview.setEnables(false, true);
    this.listview.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {
      @Override
      public void onRefreshing() {// 执行DropDown刷新操作
        new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              Thread.sleep(2000);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
            // Message 0 is posted before the request starts, so the indicator can close while page
            // 1 is still loading. The new page then replaces hometotal in the callback.
            GrapRecordActivity.this.refreshHandler.sendEmptyMessage(0);
            currentpage = 1;
            GetGrabPageJson(type, uid, status, currentpage, nums, false);
          }
        }).start();
      }

      @Override
      public void onLoading() {// 执行PullUp加载操作
        new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              Thread.sleep(2000);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }

            // Worked example: with 25 records and nums 10, pages is 3. Two pulls move currentpage
            // to 2 and 3, each fetching and appending. A third pull makes it 4, so no request is
            // sent, but message 1 still closes the indicator.
            currentpage++;
            Log.i("json", "2222currentpage" + currentpage + "pages" + pages);
            if (currentpage <= pages) {
              Log.i("json", "currentpage" + currentpage + "pages" + pages);
              GetGrabPageJson(type, uid, status, currentpage, nums, true);
            }
            GrapRecordActivity.this.refreshHandler.sendEmptyMessage(1);
          }
        }).start();
      }
    });

    this.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The row position indexes hometotal directly, and the item's id travels as the grabid
        // extra that GrapDetailActivity reads.
        intent.putExtra("grabid", hometotal.get(position).getId());
        intent.setClass(GrapRecordActivity.this, GrapDetailActivity.class);
        GrapRecordActivity.this.startActivity(intent);
      }
    });

    // Initial load is page 1 in replace mode, so the callback builds a new adapter around the
    // fetched list.
    this.GetGrabPageJson(type, uid, status, currentpage, nums, false);
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  /**
   * Runs on the thread that created the activity. Message 0 inserts a placeholder name at the head
   * of nameList, and message 1 appends one. In every case the adapter is then notified and the
   * list told its refresh has finished.
   */
  private Handler refreshHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          GrapRecordActivity.this.nameList.add(0, "新加入的名称！！" + msg.what);
          break;
        case 1:
          GrapRecordActivity.this.nameList.add("新加入的名称！！" + msg.what);
          break;
        default:
          break;
      }
      GrapRecordActivity.this.adapter.notifyDataSetChanged();// 通知原数据集已改变，adapter缓存的数据也会跟着改变
      GrapRecordActivity.this.listview.onRefreshComplete();// 通知ListView刷新完毕
    };
  };

  /**
   * Fills nameList with "APP名称1" through "APP名称15".
   */
  private void initNameList() {
    this.nameList = new ArrayList<String>();
    for (int i = 0; i < 15; i++) {
      this.nameList.add("APP名称" + (i + 1));
    }
  }

  /**
   * Only the header id is handled, and it closes this screen.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_image_head:
        this.finish();
        break;
    }
  }

  /**
   * Rows the adapter shows. A page-1 load replaces this reference with the response's list and the
   * adapter is rebuilt around it; later pages are appended in place.
   */
  List<GrabItem> hometotal = new ArrayList<GrabItem>();

  public void GetGrabPageJson(String type, String uid, String status, int page,
      int num, final boolean flag) {
    // type, uid, page and num are joined into the query, with page as pageNo and num as pageSize.
    // username and password follow as added query parameters.
    String pagejsonurl =
        "https://api.clawgame.example/Interface/get_grablist?type=" + type + "&uid="
            + uid + "&pageSize=" + num + "&pageNo=" + page;
    Log.i("json", pagejsonurl + "");
    RequestParams params = new RequestParams(pagejsonurl);
    params.addQueryStringParameter("username", "abc");
    params.addQueryStringParameter("password", "123");
    x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

      @Override
      public void onSuccess(String result) {
        Log.i("json", result + "");
        CommonJson4List<GrabItem> roomcjle =
            CommonJson4List.fromJson(result, GrabItem.class);
        // pages is the ceiling of allrecords / nums. 25 records at 10 per page leave remainder 5,
        // giving 2 + 1 = 3; 20 records give exactly 2; 0 records give 0.
        if ((Integer.parseInt(roomcjle.getAllrecords()) % nums) == 0) {
          pages = Integer.parseInt(roomcjle.getAllrecords()) / nums;
        } else {
          pages = (Integer.parseInt(roomcjle.getAllrecords()) / nums) + 1;
        }
        // flag true appends the page to the list the current adapter already shows. flag false
        // drops the old rows and takes the response's list object as hometotal.
        if (flag) {
          if (hometotal != null) {
            Log.i("json", "not null  true");
            hometotal.addAll(roomcjle.getResults());
          }
        } else {
          if (hometotal != null) {
            hometotal.clear();
            hometotal = new ArrayList<GrabItem>();
          }
          hometotal = roomcjle.getResults();
        }
        // Replace mode builds a new adapter around the new hometotal reference, with the same row
        // binding as in onCreate, and sets it on the list.
        if (!flag) {
          adapter =
              new CommonAdapter<GrabItem>(GrapRecordActivity.this, hometotal,
                  R.layout.graprecord_list_item_listview) {
                @Override
                public void convert(ViewHolder helper, GrabItem item) {
                  helper.setText(R.id.info_title_tv, item.getName());
                  helper.setText(R.id.info_time_tv, item.getGrab_time());
                  RectImageView recimg = helper.getView(R.id.headicon_iv);
                  recimg.setType(12);
                  TextView info_left_tv = helper.getView(R.id.info_left_tv);
                  if (item.getStatus().equalsIgnoreCase("1")) {
                    helper.setText(R.id.info_left_tv, GrapRecordActivity.this
                        .getResources().getString(R.string.grabsuccess)
                        + " >");
                    info_left_tv.setTextColor(GrapRecordActivity.this.getResources()
                        .getColor(R.color.grabsuccess));
                  } else if (item.getStatus().equalsIgnoreCase("2")) {
                    helper.setText(R.id.info_left_tv, GrapRecordActivity.this
                        .getResources().getString(R.string.grabclaim) + " >");
                    info_left_tv.setTextColor(GrapRecordActivity.this.getResources()
                        .getColor(R.color.grabclaim));
                  } else {
                    helper.setText(R.id.info_left_tv, GrapRecordActivity.this
                        .getResources().getString(R.string.grabfail) + " >");
                    info_left_tv.setTextColor(GrapRecordActivity.this.getResources()
                        .getColor(R.color.grabfail));
                  }
                  helper.setImageByUrl(R.id.headicon_iv, item.getImg());
                }
              };
          listview.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // An empty result hides the list and shows the no-records layout; any rows show the list
        // instead.
        if (hometotal.size() > 0) {
          releativelist.setVisibility(View.VISIBLE);
          releativenolist.setVisibility(View.GONE);
        } else {
          releativelist.setVisibility(View.GONE);
          releativenolist.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        Log.i("json", "onError");
        // A failure only logs and shows the networkerror toast; hometotal, pages and the visible
        // layout stay as they were.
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
