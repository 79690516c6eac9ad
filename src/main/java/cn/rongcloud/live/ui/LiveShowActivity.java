/*
 * Runs one room screen for a remotely operated grabbing device. It plays the device's remote video
 * over Agora RTC as a viewer, joins a RongIM chat room keyed by the dmid extra, and steers the
 * device by posting direction, grab and game-state requests through xUtils HTTP calls. A session
 * is a chain of callbacks: startGameWay opens it and schedules a 30-step countdown; a grab tap or
 * the countdown's end calls GrabDoll; its reply arms grabHandler to fetch the result 12 s later,
 * and the result dialog either restarts through startGameWay or closes through endGameWay.
 * Plain-text announcements sent to the chat room are matched by substring in handleMessage to lock
 * or unlock the start button, refresh member avatars and show barrages. Mutable fields such as
 * mctoken, tradeno, the timers and task, recLen and the dialogs carry state between these steps,
 * and all view work is moved to the main thread with runOnUiThread or Handlers.
 */
package cn.rongcloud.live.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.rongcloud.live.LiveKit;
import cn.rongcloud.live.controller.ChatListAdapter;
import cn.rongcloud.live.controller.RcLog;
import cn.rongcloud.live.ui.animation.HeartLayout;
import cn.rongcloud.live.ui.fragment.BottomPanelFragment;
import cn.rongcloud.live.ui.message.GiftMessage;
import cn.rongcloud.live.ui.widget.ChatListView;
import cn.rongcloud.live.ui.widget.InputPanel;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.lansano.duole.AppealActivity;
import cn.lansano.duole.MyDollActivity;
import cn.lansano.duole.RechargeActivity;
import cn.lansano.duole.easybarrage.Barrage;
import cn.lansano.duole.easybarrage.BarrageView;
import cn.lansano.duole.gson.ChartUser;
import cn.lansano.duole.gson.ChatUserImg;
import cn.lansano.duole.gson.CommonJson;
import cn.lansano.duole.gson.CommonJson4List;
import cn.lansano.duole.gson.GrabItem;
import cn.lansano.duole.gson.Machineinfo;
import cn.lansano.duole.gson.TakeInfoUser;
import cn.lansano.duole.gson.UserInfo;
import cn.lansano.duole.util.ShowShare;
import cn.lansano.duole.view.CommonAdapter;
import cn.lansano.duole.view.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * The activity is its own click listener for the fixed controls and its own Handler.Callback for
 * LiveKit chat events, so onClick and handleMessage dispatch by comparing the source view or the
 * message's what code. Most fields are view references bound once in initView and then shared by
 * the many anonymous callbacks below, so initView must have run before any of those callbacks
 * fire.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)

public class LiveShowActivity extends FragmentActivity implements View.OnClickListener, Handler.Callback
{
    private ImageView btnGift;
    private ImageView btnHeart;
    private HeartLayout heartLayout;
    @SuppressLint("NewApi")
    private Random random = new Random();
    /**
     * Chat list and its adapter; handleMessage appends text messages to the adapter and notifies
     * it after every LiveKit event.
     */
    private ChatListView chatListView;
    private ChatListAdapter chatListAdapter;
    /**
     * Built with this activity as its Callback and with no Looper argument, so it uses the looper
     * of the constructing thread, the main thread, and LiveKit events posted to it run
     * handleMessage there.
     */
    private Handler handler = new Handler(this);
    private ViewGroup background;
    /**
     * Holds the single remote-video SurfaceView; setupRemoteVideo empties and refills it each time
     * the shown stream changes.
     */
    private FrameLayout surfaceViewLayout;
    /**
     * Fragment that hosts the text input; its send callback is attached in initView.
     */
    private BottomPanelFragment bottomPanel;
    /**
     * Bottom-bar states. The game flow switches between them by making one of start, gaming or
     * waiting visible and the others gone, with releativewawa shown together with the start state.
     */
    RelativeLayout releativewawa, rl_camera, rl_bottom_start, rl_bottom_gaming, rl_bottom_waiting;
    /**
     * Direction pads; onCreate gives each a touch listener that reports press and release to
     * PostInfo.
     */
    ImageView up, down, left, right;
    RelativeLayout grab,rl_live_bottom_center;
    RelativeLayout rl_tite, rl_bottom;
    TextView balance_num_tv,icon_tv;
    TextView startgame_iv;
    /**
     * Shows the seconds left in the session countdown; written by the countdown task on each tick.
     */
    TextView game_center_tv;
    RelativeLayout rl_image_head;
    RelativeLayout rl_charge;
    RelativeLayout rl_appeal;
    /**
     * Filled with 15 numbered labels by initNameList.
     */
    private List<String> nameList;
    private LinearLayout menuLinerLayout;
    private int LIEWIDTH;
    /**
     * The two pages of the content pager, in tab order: page 0 holds the recent-grab list and page
     * 1 the detail WebView. GetGrabPageJson, GetDollInfo and refreshShow look up views inside
     * these pages by index, so the order must not change.
     */
    private List<View> menuList = new ArrayList<>();
    /**
     * Reassigned by refreshShow and GetGrabPageJson to the list of whichever page they looked up
     * last.
     */
    private ListViewForScrollView listview;
    /**
     * Reassigned by refreshShow and GetDollInfo to the detail WebView of the page they looked up.
     */
    private WebView webView;
    /**
     * Shows the most recent grab announcement as a barrage; fed by handleMessage.
     */
    BarrageView barrageView;
    ScrollView scrollviews;
    LinearLayout releativekong;
    /**
     * Content pager whose pages are menuList; its page changes drive setitem.
     */
    ChildViewPager viewpager;
    RelativeLayout releativeviewpager;
    ImageView share_iv;
    ImageView speak_iv;
    /**
     * Wrapper around the input panel. Its visibility decides whether back or close only hides the
     * panel or leaves the room.
     */
    LinearLayout fragreleative;
    RelativeLayout closeview;
    ImageView imagexian;
    ImageView imageyincang;
    RelativeLayout releativechatlist;
    LinearLayout linearroom;
    RelativeLayout releativechat;
    RelativeLayout releativename;
    /**
     * Display density, used as the dp-to-px factor with +0.5 rounding; e.g. 45 dp at density 3.0
     * gives (int) 135.5 = 135 px.
     */
    float SCALE;
    /**
     * Null until onCreate finds both permissions granted, and null again after onDestroy, so every
     * use outside onCreate checks it first.
     */
    private RtcEngine mRtcEngine;
    cn.lansano.duole.view.CircularImage nameimage;
    cn.lansano.duole.view.CircularImage imageviewname, imageviewname2, imageviewname3;
    TextView imageviewnametv;
    TextView textname, textstatus, textroom;
    RelativeLayout surfacereleative;
    ImageView iamgeViewsur;
    RelativeLayout releativemydoll;
    /**
     * The 'duole' preferences file; it holds uid, username, img, gold_coins, code and the other
     * profile fields written by UpdatePersonInfo.
     */
    SharedPreferences sp;
    Fragment fragment;
    GridView gridview;
    private CommonAdapter<String> imageadapter;
    /**
     * Request codes passed to the system permission request, one for each permission.
     */
    private  final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private  final int PERMISSION_REQ_ID_CAMERA = 23;
    List<String> uids=new ArrayList<String>();
    /**
     * Remote uids whose first video frame has been decoded, each mapped to itself. The RTC
     * callbacks add and remove entries on the main thread, and the camera switch in onClick reads
     * them.
     */
    Map<Integer, Integer> uidmap=new HashMap<Integer, Integer>();
    /**
     * Agora calls these methods on its own thread, so each body moves to the UI thread before it
     * touches uidmap or any view.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // Stream choice: uid 1 wins whenever it is known, otherwise uid 2 is shown. If uid 2
            // decodes first it is shown, and when uid 1 arrives later the renderer is rebuilt for
            // uid 1.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("uid","uid:"+uid);
                    uidmap.put(uid,uid);
                    if(uidmap.size()>0){
                        if(uidmap.containsKey(1)){
                            setupRemoteVideo(uidmap.get(1));
                        }else {
                            setupRemoteVideo(uidmap.get(2));
                        }
                    }

                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            // Dropping the uid keeps the camera switch from choosing a stream that has gone
            // offline; the renderer on screen is left as it is.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uidmap.remove(uid);
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the renderer whose tag matches this uid is hidden or shown again.
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }
    };
    /**
     * Counts camera-switch taps; an even count selects uid 1 and an odd count selects uid 2.
     */
    int switchflag=0;
    /**
     * HTML detail from GetDollInfo. refreshShow reloads it into the WebView only when it is
     * non-empty, so the empty default means nothing has been loaded yet.
     */
    String detail="";
    /**
     * gstrength and lstrength values from GetDollInfo; in this class they are only stored and
     * logged.
     */
    String qiang="0",ruo="0";
    /**
     * Base address of the device-control endpoints used by PostInfo and GrabDoll; onCreate assigns
     * the same value again.
     */
    String url="https://control.example:10054";
    /**
     * Current user id from preferences, "0" when none is stored; sent with every game and
     * user-info request.
     */
    String uid="0";
    TextView againcount,successagaincount;
    /**
     * Result dialogs created by grabHandler. TimeCount reads them to update their countdown labels
     * and to dismiss them.
     */
    AlertDialog buildes,successbuildes;
    /**
     * Room id from the launching Intent. It names the chat room and keys every game, take-info and
     * grab-list request.
     */
    String dmid;
    /**
     * Device id from the Intent. It names the RTC channel and is the deviceId of every control
     * request.
     */
    String devide_id;
    String icons;
    /**
     * Value of the singlecoins extra, shown in icon_tv; "0" when the extra is absent.
     */
    String singlecoins="0";
    /**
     * Tab labels, in the same order as the pages in menuList.
     */
    String[] titlename={"最近抓中记录","娃娃详情"};
    private  ViewPager titleviewpager;
    private ArrayList<View> titlelist=new ArrayList<View>();
    /**
     * Grab records behind page 0. refreshShow reads its size to choose between the list and the
     * empty placeholder.
     */
    private List<GrabItem> hometotal=new ArrayList<>();
    /**
     * Index of the selected content page, written by setitem.
     */
    int nums;
    private ArrayList<View> menuViews=new ArrayList<View>();
    /**
     * Control access token. It is null until GetAccessToken succeeds and is then sent by PostInfo,
     * GrabDoll and the manage_game calls.
     */
    public String mctoken;
    /**
     * Drives the once-per-second countdown. A java.util.Timer cannot take new tasks after cancel,
     * and a TimerTask cannot be scheduled twice, so every reset replaces both the timer and the
     * task.
     */
    Timer startGameTimer = new Timer();
    /**
     * Countdown body waiting to be scheduled by startGameWay. The instance initializer creates it,
     * and it is replaced after each expiry or grab tap.
     */
    TimerTask task;
    /**
     * Seconds left in the session countdown; reset to 30 whenever the countdown restarts.
     */
    int recLen=30;
    /**
     * Re-reads the room's game state through GetTakeInfo every 10 s once onCreate schedules it;
     * cancelled in onDestroy.
     */
    Timer getTaskInfoTimer = new Timer();
    TimerTask getTaskInfotask;


    /**
     * Startup order matters. Preferences and Intent extras come first, because initView shows the
     * cached balance and later calls need dmid and devide_id; then come the views, the LiveKit
     * handler, the RTC engine, the chat room, the HTTP lookups, the control listeners and the
     * sounds, and only after all of that is the polling timer started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_liveshow);
        url="https://control.example:10054";
        sp=getSharedPreferences("duole", MODE_PRIVATE);
        // The user id and cached coin balance default to "0" when nothing is stored yet.
        uid = sp.getString("uid", "0");
        icons = sp.getString("gold_coins", "0");
        Log.i("uid", uid + "LiveShow");
        // Each extra is read only when present, so a missing dmid or deviceid leaves the field
        // null and it is passed on as null to the chat room, RTC channel and requests.
        if (getIntent().hasExtra("dmid")) {
            dmid = getIntent().getStringExtra("dmid");
        }
        if (getIntent().hasExtra("deviceid")) {
            devide_id = getIntent().getStringExtra("deviceid");
            Log.i("deviceid","devide_id"+devide_id);
        }
        if (getIntent().hasExtra("singlecoins")) {
            singlecoins = getIntent().getStringExtra("singlecoins");
        }
        initNameList();
        initView();
        // Registered before the chat room is joined, so LiveKit events caused by the join reach
        // handleMessage; onDestroy removes it once the quit call returns.
        LiveKit.addEventHandler(handler);
        // Both permissions must already be granted. checkSelfPermission asks for a missing one and
        // returns false at once, and && stops at the first false, so camera is not checked while
        // audio is denied. In that case no engine is created and mRtcEngine stays null.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) && checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
            try {
                mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
                // Viewer setup: live-broadcast profile with the audience role, remote and local
                // audio muted, local video muted, audio disabled and the preview stopped, so only
                // remote video is received.
                mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                mRtcEngine.enableVideo();
                mRtcEngine.setVideoProfile(30, false);
                mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE, "");
                mRtcEngine.muteAllRemoteAudioStreams(true);
                mRtcEngine.muteLocalVideoStream(true);
                mRtcEngine.muteLocalAudioStream(true);
                mRtcEngine.disableAudio();
                mRtcEngine.stopPreview();
                // The channel is joined only after the engine is fully configured, so the first
                // remote frame already reaches the event handler above.
                joinChannel();
            } catch (Exception e) {
                // Any SDK setup failure is logged and rethrown as an unchecked exception, which
                // aborts the activity start.
                Log.e("svv", Log.getStackTraceString(e));
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
        }
        startLiveShow();
        GetDollInfo(dmid);
        GetAccessToken();
        icon_tv.setText(singlecoins);
        // Up sends direction "3" with status "1" on press and "0" on release; right, down and left
        // below use "1", "2" and "0". Returning true consumes ACTION_DOWN, which is what makes the
        // later ACTION_UP arrive at this listener.
        up.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        PostInfo(devide_id, "3","1",mctoken);
                        break;
                    case MotionEvent.ACTION_UP:
                        PostInfo(devide_id, "3","0",mctoken);
                        break;
                }
                return true;
            }
        });
        right.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        PostInfo(devide_id, "1","1",mctoken);
                        break;
                    case MotionEvent.ACTION_UP:
                        PostInfo(devide_id, "1","0",mctoken);
                        break;
                }
                return  true;
            }
        });
        down.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        PostInfo(devide_id, "2","1",mctoken);
                        break;
                    case MotionEvent.ACTION_UP:
                        PostInfo(devide_id, "2","0",mctoken);
                        break;
                }
                return true;
            }
        });
        left.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        PostInfo(devide_id, "0","1",mctoken);
                        break;
                    case MotionEvent.ACTION_UP:
                        PostInfo(devide_id, "0","0",mctoken);
                        break;
                }
                return true;
            }
        });
        // Loads the recent-grab list for page 0; the type "3" and dmid are passed through
        // unchanged to GetGrabPageJson.
        GetGrabPageJson("3", dmid);
        // Up to 10 sounds may play at once on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

       // Key "1" gets one of five background tracks picked at random each time the screen opens.
       // Keys "2" to "6" hold the readygo, btnclick, successgame, failgame and grabmusic effects.
       int[] music = {R.raw.music3, R.raw.music5,R.raw.music6,R.raw.music8,R.raw.music9 };
        int len = music.length;
        Random random=new Random();
        int arrIdx = random.nextInt(len);
        poolMap.put("1",soundPool.load(this,music[arrIdx], 1));
        poolMap.put("2",soundPool.load(this, R.raw.readygo, 1));
        poolMap.put("3",soundPool.load(this, R.raw.btnclick, 1));
        poolMap.put("4",soundPool.load(this, R.raw.successgame, 1));
        poolMap.put("5",soundPool.load(this, R.raw.failgame, 1));
        poolMap.put("6",soundPool.load(this, R.raw.grabmusic, 1));
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // In a fresh pool the sample ids are handed out 1, 2, 3 and so on in load order,
                // so the id equal to poolMap.size(), 6, belongs to the last load. Background music
                // starts only then, looping forever (-1), and only when the 'music' preference is
                // "1", which is also its default.
                if (sampleId==poolMap.size()){
                    String music= getSharedPreferences("musicinfo",MODE_PRIVATE).getString("music","1");
                    if(music.equalsIgnoreCase("1")){
                       soundPool.play(poolMap.get("1"), 1, 1, 0, -1, 1);
                     }
                }
            }
        });
        // Reads the room's game state now and again every 10 s after a 10 s delay. The TimerTask
        // comes from an instance initializer, which has run during construction before onCreate.
        GetTakeInfo(dmid);
        getTaskInfoTimer.schedule(getTaskInfotask, 10000,10000);
        // The invitation code and name are read fresh from preferences on each tap, because
        // UpdatePersonInfo may have refreshed them. ShareContentCustomizeDemo reads both fields
        // again later when a WeChat target is chosen.
        share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("duole", MODE_PRIVATE);
                code = sp.getString("code", "0");
                username = sp.getString("username", "");
                titles = getResources().getString(R.string.invitation)+code + getResources().getString(R.string.invitationmoney);
                conabstracts = getResources().getString(R.string.invitationcode);
                // Not silent and with no platform, so the share menu opens; the null callback tag
                // leaves platformname empty.
                showShare(titles, "http://api.example/static/home/images/ticon.png", conabstracts, "http://android.myapp.com/myapp/detail.htm?apkName=com.alreza.zzww", false, null, null);
            }
        });
        // Opens MyDollActivity on top of this screen; the room stays joined underneath.
        releativemydoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(LiveShowActivity.this,MyDollActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches item info for dollid with the stored uid. On success it keeps the share url, loads
     * the HTML detail into the WebView on page 1 and stores the two strength values. Errors,
     * cancellation and a reply without results leave the earlier values in place.
     */
    public void GetDollInfo(String dollid){

        sp=getSharedPreferences("duole", MODE_PRIVATE);
        uid = sp.getString("uid", "0");
        String pagejsonurl = "https://api.example/interface/get_doll_info?dollid=" + dollid+"&uid="+uid;
        Log.i("info", "pagejsonurl:" + pagejsonurl);
        RequestParams params = new RequestParams(pagejsonurl);
        params.addQueryStringParameter("username", "abc");
        params.addQueryStringParameter("password", "123");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("json", result + "machineinfo");
                CommonJson<Machineinfo> cj2 = CommonJson.fromJson(result, Machineinfo.class);
                // The share url is taken before the results null check, so even a reply without
                // results updates the link used by WeChat sharing.
                shareinfo=cj2.getShareurl();
                Machineinfo machineinfo = cj2.getResults();
                if (machineinfo != null) {
                    detail = machineinfo.getDetails();
                    // Page 1 exists by now, because initView builds menuList before this
                    // asynchronous callback can run.
                    webView=(WebView) menuList.get(1).findViewById(R.id.webdetail);
                    if (webView!=null){
                        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                        // Wide viewport plus overview mode make the page fit the view's width, and
                        // the single-column layout reflows the text to that width.
                        webView.getSettings().setUseWideViewPort(true);
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        webView.setWebViewClient(new WebViewClient(){

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return false;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {

                            }
                        });
                        // Replaces whatever page was loaded before; refreshShow loads the same
                        // detail again each time the detail tab is selected.
                        webView.loadData(detail,"text/html; charset=UTF-8", null);
                    }
                    Log.i("info", "detail:" + detail);
                    qiang = machineinfo.getGstrength();
                    ruo = machineinfo.getLstrength();
                    Log.i("info", "qiang:" + qiang + "ruo:" + ruo);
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

    /**
     * State of the share in progress. showShare fills these fields, and ShareContentCustomizeDemo
     * reads them back when the user picks a platform.
     */
    String titles ="";
    String imagelurls = "";
    String conabstracts = "";
    String info = "";
    String imagePath = "";
    String code="",username="",platformname="",shareinfo="";
    /**
     * Static, so the value is shared by every instance of this activity and survives until the
     * next showShare call.
     */
    public static String sharecallbacks;

    /**
     * Configures and opens the one-key share UI. A blank title or text falls back to the app name,
     * and the same url serves as both the title link and the content link. silent and platform let
     * a caller skip the menu, and the customize callback adjusts the content for each platform
     * just before sending.
     */
    private void showShare(String title, String imagelurl, String conabstract, String url, boolean silent, String platform, String sharecallback) {
        sharecallbacks = sharecallback;
        final ShowShare showshare = new ShowShare(this);
        titles = title;
        imagelurls = imagelurl;
        conabstracts = conabstract;
        info = url;
        imagePath = showshare.initImagePath(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        if (titles == null || titles.equalsIgnoreCase("")) {
            titles = getResources().getString(R.string.app_name);
        }
        if (conabstracts == null || conabstracts.equalsIgnoreCase("")) {
            conabstracts = getResources().getString(R.string.app_name);
        }
        oks.setText(conabstracts + "");
        // A non-empty value beginning with http, https included, is shared as a remote image.
        // Anything else, null or empty included, falls back to the local image path prepared by
        // ShowShare.
        if (imagelurls != null && !imagelurls.equalsIgnoreCase("") && (imagelurls.startsWith("http") || imagelurls.startsWith("https"))) {
            oks.setImageUrl(imagelurls);
        } else {
            oks.setImagePath(imagePath);
        }
        oks.setTitle(titles);

        oks.setTitleUrl(info);

        oks.setUrl(info);

        oks.setComment(getResources().getString(R.string.share));

        oks.setSite(getResources().getString(R.string.app_name));
        oks.setSiteUrl("http://www.site.example");
        oks.setVenueName("site.example");
        oks.setVenueDescription("www.site.example");
        oks.setSilent(silent);
        // With no platform the user chooses from the menu; with one, sharing goes straight to that
        // platform.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        oks.show(this);
    }

    /**
     * Called for the chosen platform with the parameters about to be sent, so it can override what
     * showShare set. It reads the activity's share fields, which must therefore describe the
     * current share.
     */
    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // Weibo and SMS get one combined text: title, "---", abstract and then the link with
            // no separator, e.g. "T---A" directly followed by the url.
            if (SinaWeibo.NAME.equals(platform.getName())
                    || ShortMessage.NAME.equals(platform.getName())) {
                if (titles == null || titles.equalsIgnoreCase("")) {
                    titles = getResources().getString(R.string.app_name);
                }
                paramsToShare.setText(titles + "---" + conabstracts + info);
            }
            // Both WeChat targets link to the share url from GetDollInfo when one was received,
            // else to the url passed to showShare. Chat sessions (Wechat) also get a fixed title
            // and a text built from the user's name and invitation code.
            if (Wechat.NAME.equalsIgnoreCase(platform.getName()) || WechatMoments.NAME.equalsIgnoreCase(platform.getName())) {
                if (shareinfo==null||shareinfo.length()==0){
                    paramsToShare.setTitleUrl(info);
                    paramsToShare.setUrl(info);
                }else {
                    paramsToShare.setTitleUrl(shareinfo);
                    paramsToShare.setUrl(shareinfo);
                }
                if (Wechat.NAME.equalsIgnoreCase(platform.getName())) {
                    paramsToShare.setTitle(getResources().getString(R.string.wechatsharetitle));
                    String contract=username+ getResources().getString(R.string.wechatsharecontract)+code+ getResources().getString(R.string.wechatsharecode);
                    paramsToShare.setText(contract+"");
                }
            }
            // SMS clears both image fields, so only text is sent.
            if (ShortMessage.NAME.equals(platform.getName())) {
                paramsToShare.setImagePath("");
                paramsToShare.setImageUrl("");
            }
            // platformname is recorded only when a callback tag was passed to showShare; the share
            // button passes null, so there it stays empty.
            if (sharecallbacks!=null){
                platformname=platform.getName();
            }else {
                platformname="";
            }
        }
    }

    /**
     * Fetches the control token once at startup. Success needs ret "1" and an accessToken key; any
     * other reply only logs and leaves mctoken unchanged, and a network error shows a toast.
     */
    private void GetAccessToken() {
        String pagejsonurl = "https://api.example/interface/get_accesstoken";
        RequestParams params = new RequestParams(pagejsonurl);
        params.addQueryStringParameter("username", "abc");
        params.addQueryStringParameter("password", "123");
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                JSONObject resultjson = JSON.parseObject(result);
                String msg=resultjson.getString("ret");
                if(msg.equalsIgnoreCase("1")){
                    if (resultjson.containsKey("accessToken")){
                        mctoken=resultjson.getString("accessToken");
                        Log.i("json", "token received");
                    }else {
                        Log.i("json", "解析mctoken失败");
                    }

                }else {
                    Log.i("json", "获取mctoken失败");
                }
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
     * Moves the RTC client to the broadcaster role for the session while keeping local video and
     * audio muted and audio disabled, so nothing is published. The countdown expiry and the grab
     * tap switch it back to the audience role.
     */
    private void StartGame()
    {
        if (mRtcEngine != null) {
            mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER, "");
            mRtcEngine.muteAllRemoteAudioStreams(true);
            mRtcEngine.muteLocalVideoStream(true);
            mRtcEngine.muteLocalAudioStream(true);
            mRtcEngine.stopPreview();
            mRtcEngine.disableAudio();
        }
    }

    /**
     * Sends the single grab command for devide_id. Whether the request succeeds or fails,
     * grabHandler is asked to read the result 12 s after the reply, using tradeno from the session
     * start.
     */
    private  void GrabDoll(){

        // Sound effects follow the 'voice' preference, which defaults to "1" (on); background
        // music follows 'music'.
        String music= getSharedPreferences("musicinfo",MODE_PRIVATE).getString("voice","1");
        if(music.equalsIgnoreCase("1")){
            soundPool.play(poolMap.get("6"), 1, 1, 0, 0, 1);
        }
        // The token travels in the query string and deviceId as a form field of the POST.
        String starturl = url+"/catchPress?accessToken="+mctoken;
        Log.i("json", "arg00" + url + "/catchPress");
        RequestParams params = new RequestParams(starturl);
        params.addParameter("deviceId", devide_id);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("json", "wawajiend" + result);
                // Posts what 0 to grabHandler after 12 s. onDestroy removes pending what-0
                // messages, so no result check runs after the screen closes.
                grabHandler.sendEmptyMessageDelayed(0, 12000);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed grab request still triggers the result check, so the session always
                // reaches a result dialog or the error path that ends it.
                grabHandler.sendEmptyMessageDelayed(0, 12000);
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
     * Fills nameList with 15 labels: the fixed prefix followed by 1 to 15.
     */
    private void initNameList() {
        nameList = new ArrayList<String>();
        for (int i = 0; i < 15; i++) {
            nameList.add("APP名称" + (i + 1));
        }
    }

    /**
     * Binds every view field, sizes the three vertical regions, wires the click handlers and
     * builds both pagers. It must run before any listener or network callback, because those
     * dereference the fields without null checks.
     */
    private void initView() {
        rl_appeal = (RelativeLayout) findViewById(R.id.rl_appeal);
        releativewawa = (RelativeLayout) findViewById(R.id.releativewawa);
        releativemydoll = (RelativeLayout) findViewById(R.id.releativemydoll);
        SCALE = this.getResources().getDisplayMetrics().density;
        speak_iv = (ImageView) findViewById(R.id.speak_iv);
        linearroom = (LinearLayout) findViewById(R.id.linearroom);
        releativechatlist = (RelativeLayout) findViewById(R.id.releativechatlist);
        closeview = (RelativeLayout) findViewById(R.id.closeview);
        imagexian = (ImageView) findViewById(R.id.imagexian);
        imageyincang = (ImageView) findViewById(R.id.imageyincang);
        releativekong = (LinearLayout) findViewById(R.id.releativekong);
        scrollviews = (ScrollView) findViewById(R.id.scrollviews);
        viewpager = (ChildViewPager) findViewById(R.id.viewpager);
        releativeviewpager = (RelativeLayout) findViewById(R.id.releativeviewpager);
        titleviewpager = (ViewPager) findViewById(R.id.titleviewpager);
        rl_bottom_start = (RelativeLayout) findViewById(R.id.rl_bottom_start);
        rl_bottom_gaming = (RelativeLayout) findViewById(R.id.rl_bottom_gaming);
        rl_bottom_waiting = (RelativeLayout) findViewById(R.id.rl_bottom_waiting);
        rl_tite = (RelativeLayout) findViewById(R.id.rl_title);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        background = (ViewGroup) findViewById(R.id.background);
        rl_image_head = (RelativeLayout) findViewById(R.id.rl_image_head);
        chatListView = (ChatListView) findViewById(R.id.chat_listview);
        bottomPanel = (BottomPanelFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_bar);
        heartLayout = (HeartLayout) findViewById(R.id.heart_layout);
        surfaceViewLayout = (FrameLayout) findViewById(R.id.player_surface);
        surfacereleative = (RelativeLayout) findViewById(R.id.surfacereleative);
        iamgeViewsur = (ImageView) findViewById(R.id.iamgeViewsur);
        releativechat = (RelativeLayout) findViewById(R.id.releativechat);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        up = (ImageView) findViewById(R.id.iv_up);
        down = (ImageView) findViewById(R.id.iv_down);
        left = (ImageView) findViewById(R.id.iv_left);
        right = (ImageView) findViewById(R.id.iv_right);
        grab = (RelativeLayout) findViewById(R.id.rl_iv_game);
        balance_num_tv = (TextView) findViewById(R.id.balance_num_tv);
        icon_tv = (TextView) findViewById(R.id.icon_tv);
        rl_live_bottom_center = (RelativeLayout) findViewById(R.id.rl_live_bottom_center);
        startgame_iv = (TextView) findViewById(R.id.startgame_iv);
        rl_charge = (RelativeLayout) findViewById(R.id.rl_charge);
        game_center_tv = (TextView) findViewById(R.id.game_center_tv);
        barrageView = (BarrageView) findViewById(R.id.barrageView);
        // Shows the cached gold_coins until UpdatePersonInfo returns a fresh balance.
        balance_num_tv.setText(icons);
        share_iv = (ImageView) findViewById(R.id.share_iv);
        nameimage = (cn.lansano.duole.view.CircularImage) findViewById(R.id.nameimage);
        imageviewname = (cn.lansano.duole.view.CircularImage) findViewById(R.id.imageviewname);
        imageviewname2 = (cn.lansano.duole.view.CircularImage) findViewById(R.id.imageviewname2);
        imageviewname3 = (cn.lansano.duole.view.CircularImage) findViewById(R.id.imageviewname3);
        imageviewnametv = (TextView) findViewById(R.id.imageviewnametv);
        textname = (TextView) findViewById(R.id.textname);
        textstatus = (TextView) findViewById(R.id.textstatus);
        textroom = (TextView) findViewById(R.id.textroom);
        fragreleative = (LinearLayout) findViewById(R.id.fragreleative);
        releativename = (RelativeLayout) findViewById(R.id.releativename);
        ViewGroup.LayoutParams rl_titelayoutParams = rl_tite.getLayoutParams();
        // The title bar is fixed at 45 dp, converted with rounding: at density 2.0, 45 * 2 + 0.5 =
        // 90.5, cast to 90 px.
        rl_titelayoutParams.height = (int) (45 * SCALE + 0.5f);
        Log.i("abouttag", (rl_titelayoutParams.height) + "rl_tite");
        rl_tite.setLayoutParams(rl_titelayoutParams);
        ViewGroup.LayoutParams rl_bottomlayoutParams = rl_bottom.getLayoutParams();
        // The bottom bar is fixed at 180 dp, e.g. 360 px at density 2.0.
        rl_bottomlayoutParams.height = (int) (180 * SCALE + 0.5f);
        rl_bottom.setLayoutParams(rl_bottomlayoutParams);
        Log.i("abouttag", (rl_bottomlayoutParams.height) + "rl_bottom");
        // The video area gets the rest of the window height: a 1920 px window at density 2.0
        // leaves 1920 - 360 - 90 = 1470 px.
        int window_height = getWindowManager().getDefaultDisplay().getHeight();
        int surfaceViewLayoutheight = window_height - rl_bottomlayoutParams.height - rl_titelayoutParams.height;
        ViewGroup.LayoutParams surfaceViewLayoutlayoutParams = surfacereleative.getLayoutParams();
        surfaceViewLayoutlayoutParams.height=surfaceViewLayoutheight;
        surfacereleative.setLayoutParams(surfaceViewLayoutlayoutParams);
        // releativechat receives the very same LayoutParams object, so the chat overlay always has
        // exactly the video area's height.
        releativechat.setLayoutParams(surfaceViewLayoutlayoutParams);
        Log.i("abouttag", surfaceViewLayoutlayoutParams.height + "surfaceViewLayout");
        chatListAdapter = new ChatListAdapter();
        chatListView.setAdapter(chatListAdapter);
        // These controls all go through onClick, which tells them apart by identity.
        background.setOnClickListener(this);
        rl_bottom_start.setOnClickListener(this);
        rl_appeal.setOnClickListener(this);
        grab.setOnClickListener(this);
        rl_image_head.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        rl_live_bottom_center.setOnClickListener(this);
        rl_charge.setOnClickListener(this);
        closeview.setOnClickListener(this);
        // Toggles the chat list. When the hide icon is showing, the list is hidden and the other
        // icon is shown, and the reverse otherwise; isShown is only true when the icon and all its
        // ancestors are visible.
        releativekong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageyincang.isShown()) {
                    imageyincang.setVisibility(View.GONE);
                    imagexian.setVisibility(View.VISIBLE);
                    releativechatlist.setVisibility(View.GONE);
                } else {
                    imageyincang.setVisibility(View.VISIBLE);
                    imagexian.setVisibility(View.GONE);
                    releativechatlist.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the input panel; back, close or sending hides it again.
        speak_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragreleative.setVisibility(View.VISIBLE);
            }
        });
        // Sends the typed text as a chat TextMessage and hides the panel; appending the message to
        // the list is left to handleMessage.
        bottomPanel.setInputPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String text) {
                TextMessage content = TextMessage.obtain(text);
                LiveKit.sendMessage(content);
                fragreleative.setVisibility(View.INVISIBLE);
            }

        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The title pager has a single page: a horizontal strip holding both tab views, each half
        // the screen wide.
        menuViews.add(getSlideMenuLinerLayout(screenWidth));
        titleviewpager.setAdapter(new ViewPagerAdapter(menuViews));
        // initPagerChild runs after the tab strip exists, because refreshShow, reached through
        // setitem(0), walks titlelist and menuList with the same index.
        initPagerChild();
        // Wires each tab to its page. num is a final copy of i, so each listener keeps its own
        // index; tab 1 always selects page 1.
        for (int i = 0; i < 2; i++) {
            final int num = i;
            RelativeLayout relative = (RelativeLayout) titlelist.get(i).findViewById(R.id.relativetitile);
            TextView tv = (TextView) titlelist.get(i).findViewById(R.id.textview);
            tv.setText(titlename[i]);
            relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    viewpager.setCurrentItem(num);
                }
            });
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request with requestCode and returns false at once, because the user's answer arrives later.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        boolean hasPermission;
        Log.i("svv", "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            hasPermission=false;
        } else {
            hasPermission=true;
        }
        return hasPermission;
    }
    /**
     * Joins the RTC channel named by devide_id with no token and no extra info; uid 0 lets the SDK
     * assign this client's uid.
     */
    private void joinChannel() {
        mRtcEngine.joinChannel(null, devide_id, null, 0);
    }

    /**
     * Shows one remote stream. Any existing renderer is removed first, so the container never
     * stacks two SurfaceViews; a new one is then bound to uid in hidden mode, which scales the
     * video to fill the view and crops the overflow, and the placeholder image is hidden.
     */
    private void setupRemoteVideo(int uid) {
        if (surfaceViewLayout.getChildCount() >= 1) {
            surfaceViewLayout.removeAllViews();
        }
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        surfaceViewLayout.addView(surfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        iamgeViewsur.setVisibility(View.GONE);
        surfaceViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Safe to call after a failed setup, because it does nothing while the engine is null.
     */
    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * Hides or shows the current renderer only when its tag equals the given uid; a renderer
     * without a tag, or tagged for another uid, is left alone.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        FrameLayout container = (FrameLayout) findViewById(R.id.player_surface);
        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
        if (surfaceView != null) {
            Object tag = surfaceView.getTag();
            if (tag != null && (Integer) tag == uid) {
                surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * The chat room id is the same dmid that keys the game requests. Member info is requested
     * right after the join is started, without waiting for the join to finish.
     */
    private void startLiveShow() {
        roomId = dmid;
        joinChatRoom(roomId);
        getChatRoomInfo(roomId);

    }
    /**
     * Kept so that handleMessage can re-read member info when join or leave announcements arrive.
     */
    private String roomId;

    /**
     * Asks for up to 10 members in ascending order and shows the total count when it is above
     * zero. It then fetches avatars for the first three members and fills the three avatar slots.
     */
    private void getChatRoomInfo(String roomId) {
        LiveKit.getChatRoomInfo(roomId, 10, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC, new RongIMClient.ResultCallback<ChatRoomInfo>() {
            @Override
            public void onError(RongIMClient.ErrorCode arg0) {
                Log.i("getchatinfo", "onError");
            }

            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                Log.i("getchatinfo", "onSuccess");
                Log.i("getchatinfo", "onSuccess getTotalMemberCount" + chatRoomInfo.getTotalMemberCount());
                Log.i("getchatinfo", "onSuccess getChatRoomId" + chatRoomInfo.getChatRoomId());
                if (chatRoomInfo.getTotalMemberCount()>0){
                    linearroom.setVisibility(View.VISIBLE);
                    textroom.setText(chatRoomInfo.getTotalMemberCount()+"");
                }
                // Builds a comma-separated list of at most the first three user ids: members a, b,
                // c, d give "a,b,c", and a single member gives "a". Indexes above 2 match no
                // branch and are skipped.
                String imgids = null;
                if (chatRoomInfo.getMemberInfo() != null) {
                    if (chatRoomInfo.getMemberInfo().size() > 0) {
                        for (int index = 0; index < chatRoomInfo.getMemberInfo().size(); index++) {
                            if (chatRoomInfo.getMemberInfo().size()>1){
                                Log.i("getchatinfo", "onSuccess getChatRoomId" + chatRoomInfo.getMemberInfo().get(index).getUserId());
                                if (index==0){
                                    imgids =chatRoomInfo.getMemberInfo().get(index).getUserId();
                                }else if (index==1){
                                    imgids =imgids+","+chatRoomInfo.getMemberInfo().get(index).getUserId();
                                }else if (index==2){
                                    imgids =imgids+","+chatRoomInfo.getMemberInfo().get(index).getUserId();
                                }
                            }else {
                                Log.i("getchatinfo", "onSuccess getChatRoomId" + chatRoomInfo.getMemberInfo().get(index).getUserId());
                                if (index==0){
                                    imgids =chatRoomInfo.getMemberInfo().get(index).getUserId();
                                }
                            }
                        }
                        Log.i("getchatinfo", "imgids" + imgids);
                        // Asks the user service for the avatar urls of those ids in one POST.
                        String getuserimgs = "https://api.example/Interface/get_userimgs";
                        RequestParams params = new RequestParams(getuserimgs);
                        params.addParameter("uid", imgids);
                        x.http().post(params, new Callback.CommonCallback<String>() {

                            @Override
                            public void onSuccess(String result) {
                                Log.i("imgs", "result" + result);
                                CommonJson4List<ChatUserImg> chatUserImg = CommonJson4List.fromJson(result, ChatUserImg.class);
                                ImageOptions imageOptions = new ImageOptions.Builder()
                                        .setFadeIn(true)
                                        .setUseMemCache(true)
                                        .build();
                                List<ChatUserImg> chatUserImgs = chatUserImg.getResults();
                                if (chatUserImg != null) {
                                    // Slot n shows the image of result n for n = 0, 1 and 2. Each
                                    // image loads asynchronously with fade-in and memory caching,
                                    // and later results are ignored.
                                    for (int index = 0; index < chatUserImgs.size(); index++) {
                                        Log.i("imgs", "chatUserImgs" + chatUserImgs.get(index).getImg());
                                        if (index==0){
                                            imageviewname.setVisibility(View.VISIBLE);
                                            x.image().loadDrawable(chatUserImgs.get(index).getImg(), imageOptions, new Callback.CommonCallback<Drawable>() {
                                                @Override
                                                public void onSuccess(Drawable result) {
                                                    imageviewname.setImageDrawable(result);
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
                                        }else if (index==1){
                                            imageviewname2.setVisibility(View.VISIBLE);
                                            x.image().loadDrawable(chatUserImgs.get(index).getImg(), imageOptions, new Callback.CommonCallback<Drawable>() {
                                                @Override
                                                public void onSuccess(Drawable result) {
                                                    imageviewname2.setImageDrawable(result);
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
                                        }else if (index==2){
                                            imageviewname3.setVisibility(View.VISIBLE);
                                            x.image().loadDrawable(chatUserImgs.get(index).getImg(), imageOptions, new Callback.CommonCallback<Drawable>() {
                                                @Override
                                                public void onSuccess(Drawable result) {
                                                    imageviewname3.setImageDrawable(result);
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
                                        // Slot visibility depends only on the result count and is
                                        // applied again on each pass of the loop. One to three
                                        // results show that many slots, and more than three also
                                        // show imageviewnametv.
                                        if (chatUserImgs.size()==0){
                                            imageviewname.setVisibility(View.GONE);
                                            imageviewname2.setVisibility(View.GONE);
                                            imageviewname3.setVisibility(View.GONE);
                                            imageviewnametv.setVisibility(View.GONE);
                                        }else if (chatUserImgs.size()==1){
                                            imageviewname.setVisibility(View.VISIBLE);
                                            imageviewname2.setVisibility(View.GONE);
                                            imageviewname3.setVisibility(View.GONE);
                                            imageviewnametv.setVisibility(View.GONE);
                                        }else if (chatUserImgs.size()==2){
                                            imageviewname.setVisibility(View.VISIBLE);
                                            imageviewname2.setVisibility(View.VISIBLE);
                                            imageviewname3.setVisibility(View.GONE);
                                            imageviewnametv.setVisibility(View.GONE);
                                        }else  if (chatUserImgs.size()==3){
                                            imageviewname.setVisibility(View.VISIBLE);
                                            imageviewname2.setVisibility(View.VISIBLE);
                                            imageviewname3.setVisibility(View.VISIBLE);
                                            imageviewnametv.setVisibility(View.GONE);
                                        }else {
                                            imageviewname.setVisibility(View.VISIBLE);
                                            imageviewname2.setVisibility(View.VISIBLE);
                                            imageviewname3.setVisibility(View.VISIBLE);
                                            imageviewnametv.setVisibility(View.VISIBLE);
                                        }
                                    }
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
            }
        });
    }

    /**
     * On a successful join it announces the user's name followed by the join suffix to the room;
     * other viewers' handleMessage matches that suffix and re-reads member info. A missing
     * username is sent as "0".
     */
    private void joinChatRoom(final String roomId) {
        Log.i("duole", "roomId" + roomId);
        LiveKit.joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                Log.i("duole", "onSuccess roomId" + roomId);
                String username=sp.getString("username","0");
                InformationNotificationMessage content = InformationNotificationMessage.obtain(username+"加入了房间");
                LiveKit.sendMessage(content);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                Log.i("duole", "ErrorCode roomId" + roomId+"errorCode:"+errorCode);
            }

        });
    }

    /**
     * Dispatches each registered fixed control by identity. Each branch stands alone, so the order
     * of the checks has no effect while every field holds a different view.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(btnGift))
        {
            GiftMessage content = new GiftMessage("2", "送您一个礼物");
        }
        else if (v.equals(btnHeart))
        {
            // Random.nextInt(255) returns 0 to 254, so no colour channel reaches 255. Posting to
            // heartLayout runs the animation on the UI queue after pending layout work.
            heartLayout.post(new Runnable()
            {
                @Override
                public void run() {
                    int rgb = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                    heartLayout.addHeart(rgb);
                }
            });
            GiftMessage content = new GiftMessage("1", "为您点赞");

        }
        else if(v.equals(grab))
        {
            // Grab tap: the bar switches to the waiting state, the running countdown stops, and a
            // fresh timer and task are prepared for the next session; then the grab is sent and
            // RTC drops back to the audience role. The new task is not scheduled here;
            // startGameWay schedules it when the next session begins.
            rl_bottom_gaming.setVisibility(View.GONE);
            rl_bottom_waiting.setVisibility(View.VISIBLE);
            rl_bottom_start.setVisibility(View.GONE);
            releativewawa.setVisibility(View.GONE);
            startGameTimer.cancel();
            startGameTimer = new Timer();
            recLen = 30;
            game_center_tv.setText(recLen + "");
            // Same countdown body as the task built in the instance initializer, except that on
            // expiry this one does not restore the start bar.
            task = new TimerTask() {

                @Override
                public void run() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            game_center_tv.setText(recLen + "");
                            recLen--;
                            if (recLen < 0) {
                                startGameTimer.cancel();
                                startGameTimer = new Timer();
                                recLen = 30;
                                // The wrapper is a new TimerTask object that runs the old task's
                                // body. The field has to hold an unscheduled task for the next
                                // startGameWay, and a task that has already been scheduled cannot
                                // be scheduled again.
                                final TimerTask countdown = task;
                                task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        countdown.run();
                                    }
                                };
                                GrabDoll();
                                if (mRtcEngine != null) {
                                    mRtcEngine.muteAllRemoteAudioStreams(true);
                                    mRtcEngine.muteLocalVideoStream(true);
                                    mRtcEngine.muteLocalAudioStream(true);
                                    mRtcEngine.stopPreview();
                                    mRtcEngine.disableAudio();
                                    mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE, "");
                                }
                            }
                        }
                    });

                }
            };
            GrabDoll();
            if (mRtcEngine != null) {
                mRtcEngine.muteAllRemoteAudioStreams(true);
                mRtcEngine.muteLocalVideoStream(true);
                mRtcEngine.muteLocalAudioStream(true);
                mRtcEngine.stopPreview();
                mRtcEngine.disableAudio();
                mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE, "");
            }
        }else if (v.equals(rl_charge)){
            // Opens recharge on top of this screen; onResume refreshes the balance on return.
            Intent intent=new Intent();
            intent.setClass(LiveShowActivity.this,RechargeActivity.class);
            startActivity(intent);
        }else if (v.equals(rl_live_bottom_center)){
            // Starts a session through the takedm and manage_game chain in startGameWay.
            startGameWay();
        }else if (v.equals(rl_image_head)) {
            // Leaves at once, without the manage_game status "2" call that back and close send.
            finish();
        }else if (v.equals(rl_camera)){
            // With two or more streams known, each tap flips the view: the first tap makes
            // switchflag 1 and shows uid 2, the second makes it 2 and shows uid 1. With fewer than
            // two streams only the click sound plays.
            String music= getSharedPreferences("musicinfo",MODE_PRIVATE).getString("voice","1");
            if(music.equalsIgnoreCase("1")){
                soundPool.play(poolMap.get("3"), 1, 1, 0, 0, 1);
            }
            if(uidmap.size()>1){
                switchflag++;
                if(switchflag%2==0){
                    setupRemoteVideo(uidmap.get(1));
                }else {
                    setupRemoteVideo(uidmap.get(2));
                }
            }
        }else if(v.equals(closeview)){
            // Close behaves like back in onKeyDown. If the input panel is showing it is only
            // hidden; otherwise the countdown and sound pool are released, manage_game is told
            // status "2" and the screen finishes without waiting for the reply.
            Log.i("abouttag", "finish");
            // Both guards read fragreleative before its visibility changes below, so they agree
            // with the branch taken.
            if (startGameTimer != null && !fragreleative.isShown()) {
                startGameTimer.cancel();
            }
            if (soundPool != null && !fragreleative.isShown()) {
                soundPool.release();
            }
            if (fragreleative.isShown()) {
                fragreleative.setVisibility(View.INVISIBLE);
            } else {
                String startgame = "https://api.example/interface/manage_game";
                RequestParams startparams = new RequestParams(startgame);
                startparams.addParameter("uid", uid);
                startparams.addParameter("dmid", dmid);
                startparams.addParameter("status", "2");
                startparams.addParameter("accessToken", mctoken);
                x.http().post(startparams, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.i("json", "arg0");
                        JSONObject resultjson = JSON.parseObject(result);
                        Log.i("json", "arg00" + resultjson);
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
                finish();
            }
        }else if(v.equals(rl_appeal)){
            // The feedqs extra is passed to the appeal screen with a fixed value.
            Intent appealintent=new Intent();
            appealintent.putExtra("feedqs","feedqs");
            appealintent.setClass(this,AppealActivity.class);
            startActivity(appealintent);
        }
    }

    /**
     * Handles LiveKit events on the main thread. Arrived information notifications are plain-text
     * announcements from other clients, routed by substring; other content goes to the chat list.
     * Returning false lets the Handler's own handleMessage run afterwards, which does nothing for
     * a plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what)
        {
            case LiveKit.MESSAGE_ARRIVED:
            {
            MessageContent content = ((MessageContent)msg.obj);
            if (content != null) {
                // The content is encoded back to its JSON bytes and parsed as ChartUser to read
                // the message text; new String(b) uses the default charset, which is UTF-8 on
                // Android.
                byte[] b=content.encode();
                String result=new String(b);
                CommonJson<ChartUser> chuser = CommonJson.fromJson(result, ChartUser.class);
                Log.i("LiveShowActivity", "result" + result);
                if (content instanceof InformationNotificationMessage){
                    String message=chuser.getMessage();
                    Log.i("LiveShowActivity", "result:InformationNotificationMessage");
                    if (message!=null){
                        // Checks run in order and the first matching substring wins. The start and
                        // end suffixes are the ones startGameWay and endGameWay append, and both
                        // the win and the miss announcements from grabHandler contain the grab
                        // substring, so either result becomes a barrage.
                        if (message.contains("开始游戏")){
                            Message msg1 = new Message();
                            msg1.what = 0;
                            msg1.obj =message;
                            gameStateHandler.sendMessage(msg1);
                        }else if (message.contains("结束游戏")){
                            Message msg1 = new Message();
                            msg1.what = 1;
                            msg1.obj = message;
                            gameStateHandler.sendMessage(msg1);
                        }else if(message.contains("抓中")){
                            // A fresh list each time, so the barrage view receives only the newest
                            // announcement.
                            mBarrages = new ArrayList<>();
                            mBarrages.add(new Barrage(message, R.color.barragebg));
                            barrageView.setBarrages(mBarrages);
                        }else if (message.contains("加入了房间")){
                            // Join and leave announcements re-read the member count and avatars.
                            getChatRoomInfo(roomId);
                        }else if (message.contains("离开了房间")){
                            getChatRoomInfo(roomId);
                        }
                    }
                }else {
                    Log.i("LiveShowActivity", "result:other  InformationNotificationMessage");
                    // Anything that is not an information notification is treated as chat and
                    // appended.
                    chatListAdapter.addMessage(content);
                }
            }
            break;
             }


            // Messages this client sent itself. Start and end announcements are skipped here,
            // because startGameWay and the result dialogs have already updated this client's own
            // UI; only a grab result becomes a barrage, and chat text is appended.
            case LiveKit.MESSAGE_SENT:
            {
                MessageContent content = ((MessageContent)msg.obj);
                if (content != null) {
                    if (content instanceof InformationNotificationMessage){
                        byte[] b=content.encode();
                        String result=new String(b);
                        CommonJson<ChartUser> chuser = CommonJson.fromJson(result, ChartUser.class);
                        String message=chuser.getMessage();
                        Log.i("LiveShowActivity", "result:InformationNotificationMessage");
                        if (message!=null){
                            if (message.contains("开始游戏")){
                            }else if (message.contains("结束游戏")){
                            }else if(message.contains("抓中")){
                                mBarrages = new ArrayList<>();
                                mBarrages.add(new Barrage(message, R.color.barragebg));
                                barrageView.setBarrages(mBarrages);
                            }
                        }
                    }else {
                        chatListAdapter.addMessage(content);
                    }
                }
                break;
            }
        }
        Log.i("abouttag", chatListAdapter.getCount() + "chat");
        // Reveals the chat area once the list holds any message; nothing here hides it again.
        if (chatListAdapter.getCount()>0){
            releativekong.setVisibility(View.VISIBLE);
        }
        chatListAdapter.notifyDataSetChanged();
        return false;
    }


    /**
     * The leave announcement is sent only if quitting the room succeeds, and the LiveKit handler
     * is removed in either callback, so events keep arriving until then. The RTC channel is left
     * before the engine is destroyed; then both timers, pending grab checks and the sound pool are
     * released before super.
     */
    @Override
    protected void onDestroy() {
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                String username=sp.getString("username","0");
                InformationNotificationMessage content = InformationNotificationMessage.obtain(username + "离开了房间");
                LiveKit.sendMessage(content);
                LiveKit.removeEventHandler(handler);
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LiveKit.removeEventHandler(handler);
            }
        });
        leaveChannel();
        RtcEngine.destroy();
        mRtcEngine = null;
        if (getTaskInfoTimer != null) {
            getTaskInfoTimer.cancel();
        }
        startGameTimer.cancel();
        grabHandler.removeMessages(0);
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }
    /**
     * Sends one direction event. direction is "0" to "3" as mapped by the pad listeners in
     * onCreate, and srart_end is "1" on press and "0" on release. The reply's errcode is only
     * logged.
     */
    public void PostInfo(String id, String direction, final String srart_end, String token) {
        String music= getSharedPreferences("musicinfo",MODE_PRIVATE).getString("voice","1");
        // Only a press plays the click sound, so one tap makes one sound, not two.
        if(srart_end.equalsIgnoreCase("1")){
            if(music.equalsIgnoreCase("1")){
                soundPool.play(poolMap.get("3"), 1, 1, 0, 0, 1);
            }
        }
        String starturl = url + "/directionCtl?accessToken=" + token;
        RequestParams params = new RequestParams(starturl);
        params.addParameter("deviceId", id);
        params.addParameter("direction", direction);
        params.addParameter("status", srart_end);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("json", "direction" + result);
                JSONObject resultjson = JSON.parseObject(result);
                // A reply without errcode is ignored.
                if (resultjson.containsKey("errcode")) {
                    String errcode = resultjson.getString("errcode");

                    if (errcode.equalsIgnoreCase("0")) {
                        Log.i("gamestute","成功");
                    } else if (errcode.equalsIgnoreCase("10001")) {
                        Log.i("gamestute","无效的appid");
                    } else if (errcode.equalsIgnoreCase("10002")) {
                        Log.i("gamestute","无效的accessToken或者acessToken失效");
                    } else if (errcode.equalsIgnoreCase("10003")) {
                        Log.i("gamestute","请求参数错误");
                    } else if (errcode.equalsIgnoreCase("10004")) {
                        Log.i("gamestute","签名错误");
                    } else if (errcode.equalsIgnoreCase("10005")) {
                        Log.i("gamestute","请求受限");
                    } else if (errcode.equalsIgnoreCase("10006")) {
                        Log.i("gamestute","设备离线");
                    } else if (errcode.equalsIgnoreCase("10007")) {
                        Log.i("gamestute","设备正在游戏中，不能开始新的游戏");
                    } else if (errcode.equalsIgnoreCase("10008")) {
                        Log.i("gamestute","非白名单地址，无法调用此接口");
                    }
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

    /**
     * Replaced by a fresh one-item list for each grab announcement.
     */
    private List<Barrage> mBarrages = new ArrayList<>();
    /**
     * Loads recent grab records of type for dollid into page 0's list. Each reply replaces
     * hometotal and sets a new adapter, and the empty placeholder shows when the list has no
     * items.
     */
    public void GetGrabPageJson(String type, String dollid) {
        String pagejsonurl = "https://api.example/Interface/get_grablist?type=" + type+ "&dollid=" + dollid;
        Log.i("json",pagejsonurl+"11111");
        RequestParams params = new RequestParams(pagejsonurl);
        params.addQueryStringParameter("username", "abc");
        params.addQueryStringParameter("password", "123");
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("json", result+"02");
                CommonJson4List<GrabItem> roomcjle = CommonJson4List.fromJson(result, GrabItem.class);
                // clear() empties the old list, also for any adapter still holding it, before the
                // field is pointed at the new results.
                if (hometotal!=null){
                    hometotal.clear();
                    hometotal = new ArrayList<>();
                }
                hometotal= roomcjle.getResults();
                // Views are looked up in page 0 again, because refreshShow leaves these fields
                // pointing at page 1.
                listview = (ListViewForScrollView) menuList.get(0).findViewById(R.id.listview);
                releativenolist = (RelativeLayout) menuList.get(0).findViewById(R.id.releativenolist);
                releativelist = (RelativeLayout) menuList.get(0).findViewById(R.id.releativelist);
                myadapter = new CommonAdapter<GrabItem>(LiveShowActivity.this, hometotal, R.layout.layout_liveadapter) {
                    @Override
                    public void convert(ViewHolder helper, final GrabItem item) {
                        helper.setImageByUrl(R.id.liveimage, item.getImg());
                        if (item.getUsername()!=null){
                            helper.setText(R.id.textview, item.getUsername());
                        }
                        if (item.getDiff_time()!=null){
                            helper.setText(R.id.textviewtime, item.getDiff_time());
                        }
                    }
                };
                listview.setAdapter(myadapter);
                myadapter.notifyDataSetChanged();
                // Same list-or-placeholder choice that refreshShow makes for page 0.
                if (hometotal.size()>0){
                    releativelist.setVisibility(View.VISIBLE);
                    releativenolist.setVisibility(View.GONE);
                }else {
                    releativelist.setVisibility(View.GONE);
                    releativenolist.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("json", "onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("json", "onCancelled");
            }

            @Override
            public void onFinished() {
                Log.i("json", "onFinished");
            }
        });
    }
    private CommonAdapter<GrabItem> myadapter;
    RelativeLayout releativenolist,releativelist;

    /**
     * Back mirrors the close button in onClick: it hides an open input panel, or else releases the
     * countdown and sounds, posts manage_game status "2" and finishes. The method returns false
     * for every key, back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (startGameTimer != null && !fragreleative.isShown()) {
                startGameTimer.cancel();
            }
            if (soundPool != null && !fragreleative.isShown()) {
                soundPool.release();
            }
            if (fragreleative.isShown()) {
                fragreleative.setVisibility(View.INVISIBLE);
            } else {
                String startgame = "https://api.example/interface/manage_game";
                RequestParams startparams = new RequestParams(startgame);
                startparams.addParameter("uid", uid);
                startparams.addParameter("dmid", dmid);
                startparams.addParameter("status", "2");
                startparams.addParameter("accessToken", mctoken);
                x.http().post(startparams, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.i("json", "arg0");
                        JSONObject resultjson = JSON.parseObject(result);
                        Log.i("json", "arg00" + resultjson);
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
                finish();
            }
        }
        return false;
    }
    /**
     * Starts a session with two chained requests: takedm with status "2" for this uid and room,
     * then, only if that answers ret "1", manage_game with status "1" and the token. A ret other
     * than "1" from either request shows the server's msg in a toast when it is non-empty.
     */
    public void startGameWay(){
        String music= getSharedPreferences("musicinfo",MODE_PRIVATE).getString("voice","1");
        // Plays the ready sound before any request is sent, when 'voice' is on.
        if(music.equalsIgnoreCase("1")){
            soundPool.play(poolMap.get("2"), 1, 1, 0, 0, 1);
        }
        String takedm = "https://api.example/interface/takedm";
        RequestParams takedmparams = new RequestParams(takedm);
        takedmparams.addParameter("uid", uid);
        takedmparams.addParameter("chatroomid", dmid);
        takedmparams.addParameter("status", "2");
        x.http().post(takedmparams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("json", "startGameWay");
                JSONObject resultjson = JSON.parseObject(result);
                Log.i("json", "startGameWay" + resultjson);
                String msg = resultjson.getString("ret");
                // The first success already shows the player's name, status and avatar and
                // announces the start to the room, before the game itself is confirmed.
                if (msg.equalsIgnoreCase("1")) {
                    SharedPreferences sp = getSharedPreferences("duole", MODE_PRIVATE);
                    String img = sp.getString("img", "0");
                    String username = sp.getString("username", "0");
                    textname.setText(username);
                    textstatus.setText("游戏中");
                    releativename.setVisibility(View.VISIBLE);
                    ImageOptions imageOptions = new ImageOptions.Builder()
                            .setFadeIn(true)
                            .setUseMemCache(true)
                            .build();
                    x.image().loadDrawable(img, imageOptions, new Callback.CommonCallback<Drawable>() {
                        @Override
                        public void onSuccess(Drawable result) {
                            nameimage.setImageDrawable(result);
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
                    Log.i("json", "startGameWay 上麦成功");
                    // Re-read from preferences so the announcement carries the latest stored name.
                    username = getSharedPreferences("duole", MODE_PRIVATE).getString("username", "0");
                    InformationNotificationMessage content = InformationNotificationMessage.obtain(username + "开始游戏");
                    LiveKit.sendMessage(content);
                    String startgame = "https://api.example/interface/manage_game";
                    RequestParams startparams = new RequestParams(startgame);
                    startparams.addParameter("uid", uid);
                    startparams.addParameter("dmid", dmid);
                    startparams.addParameter("status", "1");
                    startparams.addParameter("accessToken", mctoken);
                    x.http().post(startparams, new Callback.CommonCallback<String>() {

                        @Override
                        public void onSuccess(String result) {
                            Log.i("json", "startGameWay");
                            JSONObject resultjson = JSON.parseObject(result);
                            Log.i("json", "startGameWay" + resultjson);
                            String msg = resultjson.getString("ret");
                            if (msg.equalsIgnoreCase("1")) {
                                rl_bottom_start.setVisibility(View.GONE);
                                releativewawa.setVisibility(View.GONE);
                                rl_bottom_waiting.setVisibility(View.GONE);
                                rl_bottom_gaming.setVisibility(View.VISIBLE);
                                // Requires task to be an unscheduled TimerTask and startGameTimer
                                // an uncancelled Timer, as left by the grab tap and the countdown
                                // expiry, which replace both. The first tick comes after 1 s, then
                                // one every second.
                                startGameTimer.schedule(task, 1000, 1000);
                                if (resultjson.containsKey("tradeno")) {
                                    // grabHandler needs tradeno to read the result of this
                                    // session's grab.
                                    tradeno = resultjson.getString("tradeno");
                                }
                                StartGame();
                                UpdatePersonInfo(uid);
                            } else {
                                // Server-side refusal: the message is shown only when the server
                                // supplied a non-empty one.
                                if(!resultjson.getString("msg").equalsIgnoreCase("")){
                                    Toast.makeText(getApplicationContext(), resultjson.getString("msg"), Toast.LENGTH_LONG).show();
                                }
                            }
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
                } else {
                    if(!resultjson.getString("msg").equalsIgnoreCase("")){
                        Toast.makeText(getApplicationContext(), resultjson.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                }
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
    /**
     * Ends a session in the reverse order of startGameWay: manage_game with status "2", then
     * takedm with status "1" once the first reply arrives, whatever its ret. Only a takedm ret of
     * "1" hides the player panel and announces the end to the room; errors in either request are
     * ignored.
     */
    public void endGameWay(){
        String startgame = "https://api.example/interface/manage_game";
        RequestParams startparams = new RequestParams(startgame);
        startparams.addParameter("uid", uid);
        startparams.addParameter("dmid", dmid);
        startparams.addParameter("status", "2");
        startparams.addParameter("accessToken", mctoken);
        x.http().post(startparams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("json", "endGameWay");
                JSONObject resultjson = JSON.parseObject(result);
                Log.i("json", "endGameWay" + resultjson);
                // Runs inside the first request's success callback, so takedm is only sent after
                // manage_game has answered.
                String takedm = "https://api.example/interface/takedm";
                RequestParams takedmparams = new RequestParams(takedm);
                takedmparams.addParameter("uid", uid);
                takedmparams.addParameter("chatroomid", dmid);
                takedmparams.addParameter("status", "1");
                x.http().post(takedmparams, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.i("json", "endGameWay");
                        JSONObject resultjson = JSON.parseObject(result);
                        Log.i("json", "endGameWay" + resultjson);
                        String msg = resultjson.getString("ret");
                        if (msg.equalsIgnoreCase("1")) {
                            String username = getSharedPreferences("duole", MODE_PRIVATE).getString("username", "0");
                            releativename.setVisibility(View.GONE);
                            InformationNotificationMessage content = InformationNotificationMessage.obtain(username + "结束游戏");
                            LiveKit.sendMessage(content);
                            Log.i("json", "endGameWay 下麦成功");
                        } else {
                            if(!resultjson.getString("msg").equalsIgnoreCase("")){
                                Toast.makeText(getApplicationContext(), resultjson.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        }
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
    /**
     * Session trade number from manage_game; stays null until a session start returns one.
     */
    String tradeno;
    /**
     * Reads who currently holds the room. ret "1" with status "1" means a game is running: the
     * start button is locked and shows the in-game label, and the player's name and avatar are
     * loaded. Any other status restores the start button. Called at startup, every 10 s by the
     * timer and on each start announcement.
     */
    public void GetTakeInfo(String dmid) {
        String takeinfo = "https://api.example/interface/get_takeinfo";
        RequestParams takeinfoparams = new RequestParams(takeinfo);
        takeinfoparams.addParameter("chatroomid", dmid);
        Log.i("GetTakeInfo", "chatroomid" + dmid);
        x.http().post(takeinfoparams, new Callback.CommonCallback<String>() {

            @SuppressLint({"ResourceAsColor", "NewApi"})
            @Override
            public void onSuccess(String result) {
                JSONObject resultjson = JSON.parseObject(result);
                Log.i("GetTakeInfo", "GetTakeInfo" + resultjson);
                String msg = resultjson.getString("ret");
                if (msg.equalsIgnoreCase("1")) {
                    Log.i("json", "GetTakeInfo 获取当前聊天室再买状态信息");
                    if (resultjson.containsKey("status")) {
                        // Status "1" is the only value treated as a running game; any other value,
                        // or a missing key, follows the paths below.
                        if (resultjson.getString("status").equalsIgnoreCase("1")) {
                            startgame_iv.setText("游戏中");
                            rl_live_bottom_center.setClickable(false);
                            rl_live_bottom_center.setBackground(getResources().getDrawable(R.drawable.stopgame));
                            releativename.setVisibility(View.VISIBLE);
                            CommonJson<TakeInfoUser> chuser = CommonJson.fromJson(result, TakeInfoUser.class);
                            TakeInfoUser takeInfoUser = chuser.getResults();
                            Log.i("json", "GetTakeInfo" + takeInfoUser.getUsername() + takeInfoUser.getImg() + takeInfoUser.getUid());
                            textstatus.setText("游戏中");
                            textname.setText(takeInfoUser.getUsername());
                            ImageOptions imageOptions = new ImageOptions.Builder()
                                    .setFadeIn(true)
                                    .setUseMemCache(true)
                                    .build();
                            x.image().loadDrawable(takeInfoUser.getImg(), imageOptions, new Callback.CommonCallback<Drawable>() {
                                @Override
                                public void onSuccess(Drawable result) {
                                    nameimage.setImageDrawable(result);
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

                        } else {
                            // Restores the start label, background and clickability so a new
                            // session can be started.
                            startgame_iv.setText(getResources().getString(R.string.start_game));
                            rl_live_bottom_center.setBackground(getResources().getDrawable(R.drawable.startgame));
                            releativename.setVisibility(View.GONE);
                            rl_live_bottom_center.setClickable(true);
                        }
                    }
                } else {
                    if(!resultjson.getString("msg").equalsIgnoreCase("")){
                        Toast.makeText(getApplicationContext(), resultjson.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                }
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
    Timer downtaskTimer = new Timer();
    int downsecond=5;
    /**
     * Five-second countdowns for the miss and win dialogs; cancelled when the user presses either
     * dialog button.
     */
    TimeCount canceltimer;
    TimeCount successtimer;
    /**
     * Applies other players' start (what 0) and end (what 1) announcements on the main thread.
     */
    Handler gameStateHandler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The announcement is only matched by its suffix, so GetTakeInfo is called to
                // fetch the player's name and avatar.
                case 0:

                    GetTakeInfo(dmid);
                    Log.i("chartinfo", "开始游戏");
                    startgame_iv.setText("游戏中");
                    rl_live_bottom_center.setClickable(false);
                    rl_live_bottom_center.setBackground(LiveShowActivity.this.getResources().getDrawable(R.drawable.stopgame));
                    break;
                // Mirrors the unlocked state that GetTakeInfo sets when no game is running.
                case 1:
                    startgame_iv.setText(getResources().getString(R.string.start_game));
                    rl_live_bottom_center.setBackground(LiveShowActivity.this.getResources().getDrawable(R.drawable.startgame));
                    releativename.setVisibility(View.GONE);
                    rl_live_bottom_center.setClickable(true);
                    Log.i("chartinfo", "结束游戏");
                    break;
                default:
                    break;
            }
        }
    };

    // Inside this Handler subclass the simple name Callback means Handler.Callback, so the xUtils types are written out in full.
    Handler grabHandler = new Handler() {
        // what 0 fetches the result of the last grab using tradeno, uid and dmid. Status "0" is a
        // miss and anything else a win; each plays its sound when 'voice' is on, announces the
        // result to the room and opens a dialog that cannot be cancelled and closes itself after 5
        // s through TimeCount.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // All three values go in the query string; deviceId is added as a
                        // parameter too.
                        String starturl = "https://api.example/interface/get_grbstatus?tradeno=" + tradeno + "&uid=" + uid + "&dmid=" + dmid;
                        Log.i("json", "arg00" + starturl);
                        RequestParams params = new RequestParams(starturl);
                        params.addParameter("deviceId", devide_id);
                        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Log.i("Grabinfos", "tradeno" + result);
                                JSONObject resultjson = JSON.parseObject(result);
                                Log.i("json", "arg00" + resultjson);
                                String msg = resultjson.getString("msg");
                                // Only the exact string "0", ignoring case, counts as a miss;
                                // every other status takes the win path.
                                if (resultjson.getString("status").equalsIgnoreCase("0")) {
                                    String music= getSharedPreferences("musicinfo",MODE_PRIVATE).getString("voice","1");
                                    if(music.equalsIgnoreCase("1")){
                                        soundPool.play(poolMap.get("5"), 1, 1, 0, 0, 1);
                                    }
                                    SharedPreferences sp = getSharedPreferences("duole", MODE_PRIVATE);
                                    String username = sp.getString("username", "0");
                                    InformationNotificationMessage contents = InformationNotificationMessage.obtain("只差一点点，"+username + "没有抓中娃娃" );
                                    LiveKit.sendMessage(contents);
                                    RelativeLayout layouts = (RelativeLayout) LayoutInflater.from(LiveShowActivity.this).inflate(R.layout.layout_losedialog, null);
                                    // The AlertDialog installs its own content when it is first
                                    // shown, so the custom layout is set on its window after
                                    // show() to replace it.
                                    buildes = new AlertDialog.Builder(LiveShowActivity.this).create();
                                    buildes.show();
                                    buildes.setCancelable(false);
                                    // The label and buttons are looked up only after the custom
                                    // layout is in place, because they live inside it.
                                    buildes.getWindow().setContentView(layouts);
                                    againcount = (TextView) buildes.findViewById(R.id.againcount);
                                    RelativeLayout dialogcancels = (RelativeLayout) buildes.findViewById(R.id.lookreleative);
                                    RelativeLayout dialogconfirms = (RelativeLayout) buildes.findViewById(R.id.againreleative);
                                    // The first button ends the session, restores the start bar
                                    // and unlocked button, stops the auto-close countdown and
                                    // closes the dialog.
                                    dialogcancels.setOnClickListener(new View.OnClickListener() {
                                        @SuppressLint("NewApi")
                                        @Override
                                        public void onClick(View v) {
                                            endGameWay();
                                            rl_bottom_gaming.setVisibility(View.GONE);
                                            rl_bottom_waiting.setVisibility(View.GONE);
                                            rl_bottom_start.setVisibility(View.VISIBLE);
                                            releativewawa.setVisibility(View.VISIBLE);
                                            rl_live_bottom_center.setBackground(LiveShowActivity.this.getResources().getDrawable(R.drawable.startgame));
                                            releativename.setVisibility(View.GONE);
                                            rl_live_bottom_center.setClickable(true);
                                            startgame_iv.setText(getResources().getString(R.string.start_game));
                                            if (canceltimer != null) {
                                                canceltimer.cancel();
                                            }
                                            buildes.dismiss();
                                        }
                                    });
                                    // The second button starts the next session and shows the
                                    // gaming bar at once, before the server confirms; startGameWay
                                    // sets the bar again on success.
                                    dialogconfirms.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startGameWay();
                                            rl_bottom_gaming.setVisibility(View.VISIBLE);
                                            rl_bottom_waiting.setVisibility(View.GONE);
                                            rl_bottom_start.setVisibility(View.GONE);
                                            releativewawa.setVisibility(View.GONE);
                                            startgame_iv.setText(getResources().getString(R.string.start_game));
                                            if (canceltimer != null) {
                                                canceltimer.cancel();
                                            }
                                            buildes.dismiss();
                                        }
                                    });
                                    // 5 s with a tick each second; if no button is pressed,
                                    // TimeCount.onFinish ends the session.
                                    canceltimer = new TimeCount(5000, 1000);
                                    canceltimer.start();
                                } else {
                                    // Win path: the same flow as the miss, with the success sound
                                    // and the alreadycatch layout.
                                    String music= getSharedPreferences("musicinfo",MODE_PRIVATE).getString("voice","1");
                                    if(music.equalsIgnoreCase("1")){
                                        soundPool.play(poolMap.get("4"), 1, 1, 0, 0, 1);
                                    }
                                    SharedPreferences sp = getSharedPreferences("duole", MODE_PRIVATE);
                                    String username = sp.getString("username", "0");
                                    InformationNotificationMessage contents = InformationNotificationMessage.obtain("恭喜"+username + "抓中娃娃");
                                    LiveKit.sendMessage(contents);
                                    RelativeLayout layouts = (RelativeLayout) LayoutInflater.from(LiveShowActivity.this).inflate(R.layout.layout_alreadycatch, null);
                                    successbuildes = new AlertDialog.Builder(LiveShowActivity.this).create();
                                    successbuildes.show();
                                    successbuildes.setCancelable(false);
                                    successbuildes.getWindow().setContentView(layouts);
                                    RelativeLayout dialogcancels = (RelativeLayout) successbuildes.findViewById(R.id.lookreleative);
                                    RelativeLayout dialogconfirms = (RelativeLayout) successbuildes.findViewById(R.id.againreleative);
                                    successagaincount = (TextView) successbuildes.findViewById(R.id.againcount);
                                    dialogcancels.setOnClickListener(new View.OnClickListener() {
                                        @SuppressLint("NewApi")
                                        @Override
                                        public void onClick(View v) {
                                            endGameWay();
                                            rl_bottom_gaming.setVisibility(View.GONE);
                                            rl_bottom_waiting.setVisibility(View.GONE);
                                            rl_bottom_start.setVisibility(View.VISIBLE);
                                            releativewawa.setVisibility(View.VISIBLE);
                                            startgame_iv.setText(getResources().getString(R.string.start_game));
                                            rl_live_bottom_center.setBackground(LiveShowActivity.this.getResources().getDrawable(R.drawable.startgame));
                                            releativename.setVisibility(View.GONE);
                                            rl_live_bottom_center.setClickable(true);
                                            if (successtimer != null) {
                                                successtimer.cancel();
                                            }
                                            successbuildes.dismiss();
                                        }
                                    });
                                    dialogconfirms.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startGameWay();
                                            rl_bottom_gaming.setVisibility(View.VISIBLE);
                                            rl_bottom_waiting.setVisibility(View.GONE);
                                            rl_bottom_start.setVisibility(View.GONE);
                                            releativewawa.setVisibility(View.GONE);
                                            if (successtimer != null) {
                                                successtimer.cancel();
                                            }
                                            successbuildes.dismiss();
                                        }
                                    });
                                    successtimer = new TimeCount(5000, 1000);
                                    successtimer.start();
                                }
                            }

                            // If the result request fails or is cancelled, the session is ended
                            // and the start bar restored, so the screen does not stay in the
                            // gaming state.
                            @SuppressLint("NewApi")
                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                endGameWay();
                                rl_bottom_gaming.setVisibility(View.GONE);
                                rl_bottom_waiting.setVisibility(View.GONE);
                                rl_bottom_start.setVisibility(View.VISIBLE);
                                releativewawa.setVisibility(View.VISIBLE);
                                startgame_iv.setText(getResources().getString(R.string.start_game));
                                rl_live_bottom_center.setBackground(LiveShowActivity.this.getResources().getDrawable(R.drawable.startgame));
                                releativename.setVisibility(View.GONE);
                                rl_live_bottom_center.setClickable(true);
                            }

                            @SuppressLint("NewApi")
                            @Override
                            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                                endGameWay();
                                rl_bottom_gaming.setVisibility(View.GONE);
                                rl_bottom_waiting.setVisibility(View.GONE);
                                rl_bottom_start.setVisibility(View.VISIBLE);
                                releativewawa.setVisibility(View.VISIBLE);
                                startgame_iv.setText(getResources().getString(R.string.start_game));
                                rl_live_bottom_center.setBackground(LiveShowActivity.this.getResources().getDrawable(R.drawable.startgame));
                                releativename.setVisibility(View.GONE);
                                rl_live_bottom_center.setClickable(true);
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    } catch (Exception e) {
                        // Any exception while building the request is only printed, and no result
                        // dialog appears.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Countdown behind both result dialogs. onTick writes the whole seconds left, by integer
     * division, to the label of each dialog that has been created, so 3999 ms shows 3. onFinish
     * closes both dialogs and ends the session the same way the first dialog button does.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // Either dialog field may still be null if that kind of result has not occurred yet.
            if (buildes != null) {
                buildes.dismiss();
            }
            if (successbuildes != null) {
                successbuildes.dismiss();
            }
            endGameWay();
            rl_bottom_gaming.setVisibility(View.GONE);
            rl_bottom_waiting.setVisibility(View.GONE);
            rl_bottom_start.setVisibility(View.VISIBLE);
            releativewawa.setVisibility(View.VISIBLE);
            startgame_iv.setText(getResources().getString(R.string.start_game));
            rl_live_bottom_center.setBackground(LiveShowActivity.this.getResources().getDrawable(R.drawable.startgame));
            releativename.setVisibility(View.GONE);
            rl_live_bottom_center.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (buildes != null) {
                againcount.setText(millisUntilFinished / 1000 + "");
            }
            if (successbuildes != null) {
                successagaincount.setText(millisUntilFinished / 1000 + "");
            }
        }
    }

    {
        // Instance initializers run during construction, before onCreate, so getTaskInfotask
        // exists when onCreate schedules it. The body moves to the UI thread because TimerTask
        // runs on the Timer's own thread.
        getTaskInfotask = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetTakeInfo(dmid);
                    }
                });
            }
        };
    }

    {
        // Initial countdown task. Each tick shows recLen and then decrements it, so with the 1 s
        // schedule the label reads 30, 29, down to 0; on the 31st tick recLen becomes -1 and
        // expiry runs, about 31 s after scheduling.
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        game_center_tv.setText(recLen + "");
                        recLen--;
                        // On expiry the timer and task are replaced for the next session and
                        // recLen is reset; the grab is sent automatically, RTC returns to the
                        // audience role and the start bar is restored.
                        if (recLen < 0) {
                            startGameTimer.cancel();
                            startGameTimer = new Timer();
                            recLen = 30;
                            // Captures the current task before the field is reassigned, so the
                            // wrapper can run the same body later from a fresh, unscheduled
                            // TimerTask object.
                            final TimerTask countdown = task;
                            task = new TimerTask() {
                                @Override
                                public void run() {
                                    countdown.run();
                                }
                            };
                            GrabDoll();
                            if (mRtcEngine != null) {
                                mRtcEngine.muteAllRemoteAudioStreams(true);
                                mRtcEngine.muteLocalVideoStream(true);
                                mRtcEngine.muteLocalAudioStream(true);
                                mRtcEngine.stopPreview();
                                mRtcEngine.disableAudio();
                                mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE, "");
                            }
                            rl_bottom_gaming.setVisibility(View.GONE);
                            rl_bottom_start.setVisibility(View.VISIBLE);
                            releativewawa.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        };
    }


    /**
     * Builds the tab strip of two tab views from layout_mainitem, padded 20 dp at the sides and 10
     * dp on top, and records them in titlelist in tab order.
     */
    public View getSlideMenuLinerLayout(int layoutWidth) {
        menuLinerLayout = new LinearLayout(this);
        menuLinerLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams menuLinerLayoutParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        menuLinerLayoutParames.gravity = Gravity.CENTER_HORIZONTAL;
        for (int i = 0; i < 2; i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_mainitem, null);
            // Sized to half of layoutWidth and a fixed 30 px high; e.g. a 1080 px screen gives 540
            // px per tab.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(layoutWidth / 2, 30);
            view.setLayoutParams(params);
            view.setPadding((int) (20 * SCALE + 0.5f), (int) (10 * SCALE + 0.5f), (int) (20 * SCALE + 0.5f), 0);
            // The weighted params passed to addView replace the fixed-size params set on the view
            // just above.
            menuLinerLayout.addView(view, menuLinerLayoutParames);
            titlelist.add(view);
        }
        return menuLinerLayout;
    }


    /**
     * Creates the two content pages from the same layout and selects page 0, which highlights its
     * tab and sets visibilities, before attaching the adapter. onPageSelected keeps the tabs in
     * step with swipes.
     */
    public void initPagerChild() {
        for (int i = 0; i < 2; i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_viewpager, null);
            menuList.add(view);
        }
        setitem(0);
        viewpager.setAdapter(new ViewPagerAdapter(menuList));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                Log.i("abouttag", arg0 + "vnum");
                setitem(arg0);
            }
        });
    }

    /**
     * Stores the selected index, refreshes both pages and tabs, and moves the title pager.
     */
    public void setitem(int i) {
        Log.i("abouttag", i + "setnum");
        nums = i;
        refreshShow();
        // The title pager has a single page, so ViewPager clamps index 1 to 0 and the strip stays
        // where it is.
        titleviewpager.setCurrentItem(nums);
    }

    /**
     * Walks every page and tab at the same index pos. Whether the list or the detail area shows
     * follows the selected index nums, not pos, so both pages get the same settings; only the tab
     * at nums turns red and shows its indicator. After the loop the shared view fields point at
     * the last page.
     */
    private void refreshShow() {
        Log.i("abouttag", nums + "renum");
        for (int pos = 0; pos < titlelist.size(); pos++) {
            final ImageView image = (ImageView) titlelist.get(pos).findViewById(R.id.imagetitle);
            final TextView textview = (TextView) titlelist.get(pos).findViewById(R.id.textview);
            listview = (ListViewForScrollView) menuList.get(pos).findViewById(R.id.listview);
            final RelativeLayout releativedetail = (RelativeLayout) menuList.get(pos).findViewById(R.id.releativedetail);
            final RelativeLayout releativeview = (RelativeLayout) menuList.get(pos).findViewById(R.id.releativeview);
            releativenolist = (RelativeLayout) menuList.get(pos).findViewById(R.id.releativenolist);
            releativelist = (RelativeLayout) menuList.get(pos).findViewById(R.id.releativelist);
            webView = (WebView) menuList.get(pos).findViewById(R.id.webdetail);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient(){

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }
            });

            // List view: the list area is shown, with either the list or the empty placeholder
            // depending on whether hometotal holds any records.
            if (nums == 0) {
                  releativedetail.setVisibility(View.GONE);
                  releativeview.setVisibility(View.VISIBLE);
                  Log.i("abouttag",hometotal.size()+"hometotal");
                if (hometotal.size()>0){
                    releativelist.setVisibility(View.VISIBLE);
                    releativenolist.setVisibility(View.GONE);
                }else {
                    releativelist.setVisibility(View.GONE);
                    releativenolist.setVisibility(View.VISIBLE);
                }
            } else {
                releativedetail.setVisibility(View.VISIBLE);
                releativeview.setVisibility(View.GONE);
                // The detail is loaded only when GetDollInfo has supplied non-empty HTML;
                // otherwise the WebView keeps what it had.
                if (detail!=null){
                    if (detail.length()!=0){
                        webView.loadData(detail,"text/html; charset=UTF-8", null);
                    }
                }
            }
            // The tab at the selected index is highlighted in red with its indicator; every other
            // tab goes back to black without one.
            if (nums == pos) {
                textview.setTextColor(Color.RED);
                image.setVisibility(View.VISIBLE);
            } else {
                textview.setTextColor(getResources().getColor(R.color.black));
                image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Measures each adapter row without constraints and sums the heights plus dividers and
     * padding; e.g. 3 rows of 100 px with a 2 px divider and no padding give 304 px.
     */
    private void setListViewHeightBasedOnChildren(ListViewForScrollView list_view2) {
        CommonAdapter listviewadapter = (CommonAdapter) list_view2.getAdapter();
        if (listviewadapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listviewadapter.getCount(); i++) {
                View listitem = listviewadapter.getView(i, null, list_view2);
                if (listitem != null) {
                    listitem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    listitem.measure(0, 0);
                    totalHeight += listitem.getMeasuredHeight();
                }
                ViewGroup.LayoutParams parmars = list_view2.getLayoutParams();
                parmars.height = list_view2.getDividerHeight() * (listviewadapter.getCount() - 1) + totalHeight + list_view2.getPaddingTop() + list_view2.getPaddingBottom();
                int h = getWindowManager().getDefaultDisplay().getHeight();
                // The height finally applied is the window height minus 65 dp, which replaces the
                // sum computed just above; e.g. 1920 px at density 2.0 gives 1920 - 130 = 1790 px.
                parmars.height = h - (int) (65 * SCALE + 0.5f);
                list_view2.setLayoutParams(parmars);
            }
        }
    }

    /**
     * Adapter over a fixed list of pre-built views. instantiateItem adds the view at that position
     * to the pager and returns the view itself as the page key, and isViewFromObject compares by
     * identity, so each page is one long-lived view that is removed and re-added as the pager
     * drops and restores it.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * Detaches the page's view but keeps it in the list, so the same view returns on the next
         * instantiateItem.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            if (views != null) {
                ((ViewPager) container).removeView(views.get(position));
            }
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            // The page count follows the list size, so adding views without notifying the pager
            // would leave it out of step.
            return views != null ? views.size() : 0;
        }

        /**
         * Returns the same object that isViewFromObject later compares against the attached view.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            if (views != null) {
                ((ViewPager) container).addView(views.get(position));
                return views.get(position);
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No pager state is saved, so the selected page is not restored after the activity is
         * recreated.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * Refreshes the user profile and caches name, avatar, coins, invitation code and the other
     * returned fields in the 'duole' preferences, which the share button, startGameWay and
     * grabHandler read later. The coin label is updated from the reply, and errors are ignored.
     */
    public void UpdatePersonInfo(String uid) {
        String pagejsonurl = "https://api.example/Interface/get_userinfo?uid=" + uid;
        RequestParams params = new RequestParams(pagejsonurl);
        params.addQueryStringParameter("username", "abc");
        params.addQueryStringParameter("password", "123");
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("json", result + "01");
                CommonJson<UserInfo> cj2 = CommonJson.fromJson(result, UserInfo.class);
                UserInfo userInfo = cj2.getResults();
                if (userInfo != null) {
                    balance_num_tv.setText(userInfo.getGold_coins());
                    SharedPreferences sharedPreferences = getSharedPreferences("duole", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("username", userInfo.getUsername());
                    editor.putString("img", userInfo.getImg());
                    editor.putString("gold_coins", userInfo.getGold_coins());
                    editor.putString("code", userInfo.getCode());
                    editor.putString("share_tips", userInfo.getShare_tips());
                    editor.putString("mail_number", userInfo.getMail_number());
                    editor.putString("sucnum", userInfo.getSucnum());
                    editor.putString("rtoken", userInfo.getRtoken());
                    // commit writes synchronously, so the stored values are in place before this
                    // callback returns.
                    editor.commit();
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
    /**
     * Runs on first show and on every return to this screen, e.g. after RechargeActivity, so the
     * balance reflects any top-up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("json", "LiveShow更新用户信息");
        UpdatePersonInfo(uid);
    }
    /**
     * Created in onCreate; onDestroy, back and close release it.
     */
    SoundPool soundPool;
    /**
     * Sound ids by key "1" to "6", as loaded in onCreate; play calls look them up by key.
     */
    Map<String, Integer> poolMap=new HashMap<String, Integer>();
    /**
     * Connects the LiveKit IM client with the rtoken from a TakeInfoUser and, on success, sets
     * that user as the current user. Errors and a rejected token are only logged.
     */
    private void fakeLogin(TakeInfoUser takeInfoUser) {
        final io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(takeInfoUser.getUid(), takeInfoUser.getUsername(), Uri.parse(takeInfoUser.getImg()));
        LiveKit.connect(takeInfoUser.getRtoken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                RcLog.d("dolllistviewadapter", "connect onSuccess");
                LiveKit.setCurrentUser(userInfo);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RcLog.d("dolllistviewadapter", "connect onError = " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                RcLog.d("dolllistviewadapter", "connect onTokenIncorrect");
            }
        });
    }
}
