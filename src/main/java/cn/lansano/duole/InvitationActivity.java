/*
 * Displays the user's invitation code and reward text, and opens a share menu for an invite
 * message. The tips and code come from stored preferences, with defaults when absent. Tapping
 * share composes a title around the shown code and calls showShare, which fills the share fields
 * and the static sharecallbacks. The per-platform customizer and the result listener read these
 * fields later, once the user picks a target. The listener reports to sharecallbacks only when it
 * is set and the target is not SMS, then clears it.
 */
package cn.lansano.duole;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.lansano.duole.util.ShowShare;

import com.alreza.zzww.R;

import java.util.HashMap;

import org.json.JSONObject;

public class InvitationActivity extends BaseActivity {
    RelativeLayout rl_share, invitation_image_head;
    TextView rl_invitation_center_tv, rl_invitation_center_num_tx;
    /**
     * Static, so it is shared by every instance. It is set on each showShare call and cleared
     * after the first reported result, so one share reports at most once.
     */
    public static String sharecallbacks;
    //分享需要用到的参数
    String titles = "", imagelurls = "", conabstracts = "", info = "", imagePath = "", platformname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_invitation);
        getShareInfo();
        invitation_image_head = (RelativeLayout) this.findViewById(R.id.invitation_image_head);
        rl_share = (RelativeLayout) this.findViewById(R.id.rl_share);
        rl_invitation_center_tv = (TextView) this.findViewById(R.id.rl_invitation_center_tv);
        rl_invitation_center_num_tx = (TextView) this.findViewById(R.id.rl_invitation_center_num_tx);
        // The defaults apply only when UpdateUserInfo has not yet stored share_tips or code.
        rl_invitation_center_tv.setText(sp.getString("share_tips", "每邀请一个好友加入并输入您的邀请码您和被邀请人都将获得0金币奖励，最多可获得0金币。"));
        rl_invitation_center_num_tx.setText(sp.getString("code", "0"));
        invitation_image_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is the invitation prefix, then the code exactly as shown in the view,
                // then the reward suffix.
                titles = getResources().getString(R.string.invitation) + rl_invitation_center_num_tx.getText().toString() + getResources().getString(R.string.invitationmoney);
                conabstracts = getResources().getString(R.string.invitationcode);
                // This path passes no platform and no callback name, so the menu lets the user
                // choose and the result listener reports nothing.
                showShare(titles, "http://zz.dl.server.example/static/home/images/ticon.png", conabstracts,
                        "http://android.myapp.com/myapp/detail.htm?apkName=com.alreza.zzww", false, null, null);
            }
        });
    }

    /**
     * Copies its arguments into the activity fields before building the share, because
     * ShareContentCustomizeDemo reads those fields only after a platform is chosen.
     */
    private void showShare(String title, String imagelurl, String conabstract, String url, boolean silent, String platform, String sharecallback) {
        sharecallbacks = sharecallback;
        ShowShare showShareMethod = new ShowShare(this);
        titles = title;
        imagelurls = imagelurl;
        conabstracts = conabstract;
        info = url;
        // The local image path is always computed, but it is used only when imagelurl is not an
        // http(s) address.
        imagePath = showShareMethod.initImagePath(this);
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // An empty or null title, and below an empty abstract, fall back to the app name, so the
        // share never goes out with blank text.
        if (titles == null || titles.equalsIgnoreCase("")) {
            titles = getResources().getString(R.string.app_name);
        }
        if (conabstracts == null || conabstracts.equalsIgnoreCase("")) {
            conabstracts = getResources().getString(R.string.app_name);
        }
        // text是分享文本
        oks.setText(conabstracts + "");
        // imageUrl是图片的网络路径，否则使用本地图片
        if (imagelurls != null && !imagelurls.equalsIgnoreCase("") && (imagelurls.startsWith("http") || imagelurls.startsWith("https"))) {
            // Any non-empty value that starts with "http" counts as remote; anything else,
            // including null, uses the local image.
            oks.setImageUrl(imagelurls);
        } else {
            oks.setImagePath(imagePath);
        }
        oks.setTitle(titles);
        oks.setTitleUrl(info);
        oks.setUrl(info);
        oks.setComment(getResources().getString(R.string.share));
        // site是分享此内容的网站名称
        oks.setSite(getResources().getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.vendor.example");
        // venueName是分享社区名称
        oks.setVenueName("vendor.example");
        // venueDescription是分享社区描述
        oks.setVenueDescription("www.vendor.example");
        // 是否直接分享
        oks.setSilent(silent);
        // A null platform leaves the full platform menu; a name targets that one platform.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // Runs per chosen platform just before sending, so it can rewrite text and images for that
        // target.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // SMS results are skipped even when a callback is set. Each handler builds the
                // same string and differs only in the state value, here "fail".
                if (sharecallbacks != null && !ShortMessage.NAME.equals(platform.getName())) {
                    try {
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("platform", platform.getName());
                        jsonobject.put("state", "fail");
                        // For a callback named cb this yields javascript:cb({...}), where the
                        // object holds the platform name and state. Here it is only logged.
                        String response = "javascript:" + sharecallbacks + "(" + jsonobject + ");";
                        Log.i("abouttag", response + "--response");
                        // Clearing it makes later events from the same share skip this block.
                        sharecallbacks = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                if (sharecallbacks != null && !ShortMessage.NAME.equals(platform.getName())) {
                    try {
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("platform", platform.getName());
                        jsonobject.put("state", "success");
                        String response = "javascript:" + sharecallbacks + "(" + jsonobject + ");";
                        Log.i("abouttag", response + "--response");
                        sharecallbacks = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (sharecallbacks != null && !ShortMessage.NAME.equals(platform.getName())) {
                    try {
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("platform", platform.getName());
                        jsonobject.put("state", "cancel");
                        String response = "javascript:" + sharecallbacks + "(" + jsonobject + ");";
                        Log.i("abouttag", response + "--response");
                        sharecallbacks = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        oks.show(InvitationActivity.this);
    }

    /**
     * Inner class, so it reads and writes the activity fields set by showShare.
     */
    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // Weibo and SMS get a single plain text line instead of the separate title, text and
            // link fields.
            if (SinaWeibo.NAME.equals(platform.getName()) || ShortMessage.NAME.equals(platform.getName())) {
                if (titles == null || titles.equalsIgnoreCase("")) {
                    titles = getResources().getString(R.string.app_name);
                }
                // The abstract and link are joined with no separator. For title T, abstract A and
                // link U, the text is "T---AU".
                paramsToShare.setText(titles + "---" + conabstracts + info);
            }
            // SMS sends text only, so both image sources are blanked.
            if (ShortMessage.NAME.equals(platform.getName())) {
                paramsToShare.setImagePath("");
                paramsToShare.setImageUrl("");
            }
            // platformname tracks the chosen platform only while a callback is pending; otherwise
            // it resets to empty.
            if (sharecallbacks != null) {
                platformname = platform.getName();
            } else {
                platformname = "";
            }
        }
    }
}
