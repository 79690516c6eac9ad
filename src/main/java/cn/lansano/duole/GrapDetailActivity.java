/*
 * Shows the details of one grab record. When opened with a "grabid" extra, it fetches that record
 * with xUtils and fills the number, name, time and status text, then loads the record image into
 * the head icon. The header area closes the screen. The bottom-right area opens AppealActivity.
 * All view lookups happen in onCreate before the request starts, so the callback can write to the
 * fields directly.
 */
package cn.lansano.duole;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lansano.duole.gson.CommonJson;
import cn.lansano.duole.gson.GrabInfo;
import cn.lansano.duole.view.RectImageView;

import com.alreza.zzww.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class GrapDetailActivity extends BaseActivity {

  RelativeLayout sp_image_head;

  TextView grabnum_info_tv;

  TextView info_title_tv;

  TextView info_time_tv;

  TextView info_left_tv;

  ImageView grab_icon_iv;

  private RelativeLayout rl_detail_buttom_right;

  RectImageView headicon_iv;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.layout_grabdetail);
    this.getShareInfo();
    this.rl_detail_buttom_right =
        (RelativeLayout) this.findViewById(R.id.rl_detail_buttom_right);
    this.sp_image_head = (RelativeLayout) this.findViewById(R.id.sp_image_head);
    this.headicon_iv = (RectImageView) this.findViewById(R.id.headicon_iv);
    this.headicon_iv.setType(10);
    this.grabnum_info_tv = (TextView) this.findViewById(R.id.grabnum_info_tv);
    this.info_title_tv = (TextView) this.findViewById(R.id.info_title_tv);
    this.info_time_tv = (TextView) this.findViewById(R.id.info_time_tv);
    this.info_left_tv = (TextView) this.findViewById(R.id.info_left_tv);
    this.grab_icon_iv = (ImageView) this.findViewById(R.id.grab_icon_iv);
    // Opens AppealActivity with an empty intent, so the appeal screen gets no grab id from here.
    this.rl_detail_buttom_right.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(GrapDetailActivity.this, AppealActivity.class);
        GrapDetailActivity.this.startActivity(intent);
      }
    });
    this.sp_image_head.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GrapDetailActivity.this.finish();
      }
    });
    // Without a grabid extra no request is sent, and every text and image stays as the layout
    // inflated it.
    if (this.getIntent().hasExtra("grabid")) {
      String grabid = this.getIntent().getStringExtra("grabid");
      this.UpdateView(grabid);
    }
  }

  /**
   * Holds the grab video address from the last successful response. It stays null until then and
   * is written only in onSuccess.
   */
  String videourl;

  private void UpdateView(String grabid) {
    // The grab id is appended to the query string as given, and username and password are added as
    // further query parameters.
    String pagejsonurl =
        "https://api.clawgame.example/interface/get_grab_info?grabid=" + grabid;
    Log.i("json", pagejsonurl + "UpdateView");
    RequestParams params = new RequestParams(pagejsonurl);
    params.addQueryStringParameter("username", "abc");
    params.addQueryStringParameter("password", "123");
    x.http().get(params, new Callback.CommonCallback<String>() {
      @Override
      public void onCancelled(CancelledException arg0) {
      }

      @Override
      public void onError(Throwable arg0, boolean arg1) {
        // A failed request only shows the networkerror toast as a long toast; the views keep their
        // current content.
        Toast
            .makeText(GrapDetailActivity.this.getApplicationContext(), GrapDetailActivity.this
                .getResources().getString(R.string.networkerror), Toast.LENGTH_LONG)
            .show();
      }

      @Override
      public void onFinished() {
      }

      @Override
      public void onSuccess(String result) {
        Log.i("json", result + "UpdateView");
        // The body is parsed into a CommonJson wrapper whose results hold one GrabInfo. When
        // results are null, nothing on screen changes.
        CommonJson<GrabInfo> cj2 = CommonJson.fromJson(result, GrabInfo.class);
        GrabInfo grabInfo = cj2.getResults();
        if (grabInfo != null) {
          GrapDetailActivity.this.grabnum_info_tv.setText(grabInfo.getGrab_number());
          GrapDetailActivity.this.info_title_tv.setText(grabInfo.getName());
          GrapDetailActivity.this.info_time_tv.setText(grabInfo.getGrab_time());
          GrapDetailActivity.this.videourl = grabInfo.getGrab_video();
          GrapDetailActivity.this.grab_icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
          });
          // Status "1" shows grabsuccess and "2" shows grabclaim; any other value, such as "0" or
          // "3", shows grabfail. The comparison ignores case.
          if (grabInfo.getStatus().equalsIgnoreCase("1")) {
            GrapDetailActivity.this.info_left_tv.setText(GrapDetailActivity.this
                .getResources().getString(R.string.grabsuccess));
          } else if (grabInfo.getStatus().equalsIgnoreCase("2")) {
            GrapDetailActivity.this.info_left_tv.setText(GrapDetailActivity.this
                .getResources().getString(R.string.grabclaim));
          } else {
            GrapDetailActivity.this.info_left_tv.setText(GrapDetailActivity.this
                .getResources().getString(R.string.grabfail));
          }
          // The record image is fetched with fade-in. Only success sets the head icon; error and
          // cancel leave whatever it showed before.
          ImageOptions imageOptions =
              new ImageOptions.Builder().setFadeIn(true).build();

          x
              .image()
              .loadDrawable(grabInfo.getImg(), imageOptions,
                  new Callback.CommonCallback<Drawable>() {
                    // 下载头像
                    @Override
                    public void onSuccess(Drawable result) {
                      GrapDetailActivity.this.headicon_iv.setImageDrawable(result);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                  });
        }
      }
    });
  }

}
