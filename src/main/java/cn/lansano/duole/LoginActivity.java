/*
 * Signs the user in through WeChat's OAuth flow and then registers the user with the app's own
 * server. A tap checks that WeChat is installed and supports the API, registers the app id, and
 * sends an auth request while isWXLogin is raised. When the activity resumes with that flag set, a
 * background task exchanges WX_CODE for an access token and fetches the WeChat profile. On the
 * main thread the result is posted to the login endpoint. A returned uid triggers UpdateUserInfo,
 * is saved in the "duole" preferences, and opens MainActivity. A stored uid skips the whole flow
 * at startup.
 */
package cn.lansano.duole;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lansano.duole.gson.CommonJson;
import cn.lansano.duole.gson.UserInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;
import com.alreza.zzww.wxpay.HttpUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginActivity extends BaseActivity {
    RelativeLayout login_iv;
    TextView login_tv;
    // 微信帐号登录需要的参数
    String WX_APP_IDS, WX_API_KEYS;
    /**
     * Raised just before the auth request leaves, so that onResume knows a WeChat round trip is
     * pending. It is static, so it survives this instance.
     */
    public static boolean isWXLogin = false;
    /**
     * Static; nothing in this class assigns it. loadWXUserInfo uses its current value as the OAuth
     * code.
     */
    public static String WX_CODE = "";
    String returnDataTypes;
    /**
     * Field initializers run during construction, before onCreate, so both are created with the
     * activity as context and no app id. SetWxlogin registers the id on loginmsgApi alone.
     */
    final IWXAPI loginmsgApi = WXAPIFactory.createWXAPI(this, null);
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    PayReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        WX_APP_IDS = getResources().getString(R.string.WX_APP_ID);
        WX_API_KEYS = getResources().getString(R.string.WX_SECRET);
        login_iv = (RelativeLayout) this.findViewById(R.id.login_iv);
        login_tv = (TextView) this.findViewById(R.id.login_tv);
        login_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_tv.setText(getResources().getString(R.string.logining));
                SetWxlogin("1", "https://zz.dl.server.example/interface/user_login");
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("duole", MODE_PRIVATE);
        // A stored uid means a login already succeeded. Profile data is refreshed in the
        // background, and this screen closes right away.
        if (sharedPreferences.contains("uid")) {
            UpdateUserInfo(uid);
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Ignores both of its arguments: the stored data type is always "1", and no request uses
     * accessUrl.
     */
    public void SetWxlogin(String returnDataType, String accessUrl) {
        WX_APP_IDS = getResources().getString(R.string.WX_APP_ID);
        returnDataTypes = "1";
        // Every early return below lowers the flag again, so a failed check does not start a token
        // fetch on the next onResume.
        isWXLogin = true;
        if (!loginmsgApi.isWXAppInstalled()) {
            login_tv.setText(getResources().getString(R.string.login));
            Toast.makeText(LoginActivity.this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            isWXLogin = false;
            return;
        }
        if (!loginmsgApi.isWXAppSupportAPI()) {
            login_tv.setText(getResources().getString(R.string.login));
            Toast.makeText(LoginActivity.this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
            isWXLogin = false;
            return;
        }
        // Registration must come before sendReq so that WeChat links the request to this app id.
        loginmsgApi.registerApp(WX_APP_IDS);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // scope asks for profile access. state is sent unchanged with the request.
        req.state = "wx_pay";
        loginmsgApi.sendReq(req);
    }

    /**
     * Network calls run in doInBackground. onPostExecute then checks the openid and posts to the
     * server on the main thread. openId is kept in a field of the task so that both steps can read
     * it.
     */
    private void loadWXUserInfo() {
        AsyncTask<Integer, Integer, String> asyncTask = new AsyncTask<Integer, Integer, String>() {
            RequestParams loginparams;
            String openId = "", isweixinstr = "", wxtoken = "";

            @Override
            protected String doInBackground(Integer... params) {

                WX_APP_IDS = getResources().getString(R.string.WX_APP_ID);
                WX_API_KEYS = getResources().getString(R.string.WX_SECRET);
                // Standard WeChat code-for-token exchange, built from the app id, the key read
                // from resources and the current WX_CODE.
                String accessTokenUrl = "https://api.weixin.qq.com/sns/" +
                        "oauth2/access_token?appid=" + WX_APP_IDS +
                        "&secret=" + WX_API_KEYS +
                        "&code=" + WX_CODE +
                        "&grant_type=authorization_code";
                String tokenResult = HttpUtil.httpsGet(accessTokenUrl);
                String wxUserInfo = null;
                String unionid = "";
                // When the token request returns null, openId stays "" and wxUserInfo stays null,
                // so onPostExecute stops at its empty check.
                if (tokenResult != null) {
                    JSONObject tokenObj = JSON.parseObject(tokenResult);
                    String accessToken = tokenObj.getString("access_token");
                    // 微信用户OPEN ID
                    openId = tokenObj.getString("openid");

                    // unionid is optional in the token reply; when it is missing, an empty string
                    // is sent.
                    if (tokenObj.containsKey("unionid")) {
                        unionid = tokenObj.getString("unionid");
                    }

                    String userUrl = "https://api.weixin.qq.com/sns/" +
                            "userinfo?access_token=" +
                            accessToken +
                            "&openid=" + openId;

                    wxUserInfo = HttpUtil.httpsGet(userUrl);
                }
                Log.i("json", wxUserInfo + "openId");
                // Cleared here as well as in onResume, so a resume during the fetch does not start
                // a second one.
                isWXLogin = false;

                SharedPreferences sharedPreferences = getSharedPreferences("filename", MODE_MULTI_PROCESS);
                sharedPreferences.getString("SignKey", "");

                // The null check below covers the case where no profile came back; nickname and
                // headimgurl then stay empty.
                JSONObject userinfo = JSON.parseObject(wxUserInfo);

                String nickname = "", headimgurl = "";
                if (userinfo != null) {
                    if (userinfo.containsKey("nickname")) {
                        nickname = userinfo.getString("nickname");
                    }
                    if (userinfo.containsKey("headimgurl")) {
                        headimgurl = userinfo.getString("headimgurl");
                    }
                }

                // The WeChat name and avatar are stored before the server login, so they are
                // present even if that login fails.
                sharedPreferences = getSharedPreferences("duole", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                editor2.putString("username", nickname);
                editor2.putString("img", headimgurl);
                editor2.commit();

                // Only the request is built here. The post happens in onPostExecute, on the main
                // thread, after openId is checked.
                String jsoni = "https://zz.dl.server.example/interface/user_login";
                loginparams = new RequestParams(jsoni);
                loginparams.addParameter("nickname", nickname);
                loginparams.addParameter("headimgurl", headimgurl);
                loginparams.addParameter("openid", openId);
                loginparams.addParameter("unionid", unionid);

                Log.i("json", nickname + headimgurl + openId + unionid + "userinfo");
                return wxUserInfo;
            }

            @Override
            protected void onPostExecute(String tokenResult) {
                // TextUtils.isEmpty treats null as empty, so a token reply without an openid also
                // lands here and resets the label.
                if (TextUtils.isEmpty(openId)) {
                    login_tv.setText(getResources().getString(R.string.login));
                    return;
                }
                x.http().post(loginparams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("json", result + "");
                        JSONObject resultjson = JSON.parseObject(result);
                        // With no uid in the reply, nothing is stored and the screen stays open.
                        // The label is reset in onFinished.
                        if (resultjson.containsKey("uid")) {
                            UpdateUserInfo(resultjson.getString("uid"));
                            String uid = resultjson.getString("uid");
                            SharedPreferences sharedPreferences = getSharedPreferences("duole", MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = sharedPreferences.edit();
                            editor2.putString("uid", uid);
                            editor2.commit();
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        login_tv.setText(getResources().getString(R.string.login));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        login_tv.setText(getResources().getString(R.string.login));
                    }

                    @Override
                    public void onFinished() {
                        // onFinished runs after success too, so the label goes back to the login
                        // text in every case.
                        login_tv.setText(getResources().getString(R.string.login));
                    }
                });
            }

        };
        asyncTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a resume after SetWxlogin passed its checks starts the fetch. Lowering the flag
        // first stops repeated resumes from fetching twice.
        if (isWXLogin) {
            isWXLogin = false;
            loadWXUserInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the app instead of returning: the application's exit routine runs, then the
        // process is killed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SysApplication.getInstance().exit();
            android.os.Process.killProcess(android.os.Process.myPid());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the profile for uid and copies each UserInfo field into the "duole" preferences,
     * which InvitationActivity reads for code and share_tips. It is asynchronous, and the caller
     * does not wait for it.
     */
    public void UpdateUserInfo(String uid) {
        String jsoni = "https://zz.dl.server.example/Interface/get_userinfo?uid=" + uid;
        RequestParams params = new RequestParams(jsoni);
        // 添加请求参数
        params.addQueryStringParameter("username", "abc");
        params.addQueryStringParameter("password", "123");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("json", result + "01");
                // The reply is parsed through the CommonJson wrapper; getResults yields the
                // UserInfo payload.
                CommonJson<UserInfo> cj2 = CommonJson.fromJson(result, UserInfo.class);
                // 最终将结果解析到一个UserInfo类对象中
                UserInfo userInfo = cj2.getResults();
                // With no payload, earlier stored values stay as they are.
                if (userInfo != null) {
                    SharedPreferences sharedPreferences = getSharedPreferences("duole", MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPreferences.edit();
                    editor2.putString("username", userInfo.getUsername());
                    editor2.putString("img", userInfo.getImg());
                    editor2.putString("gold_coins", userInfo.getGold_coins());
                    editor2.putString("code", userInfo.getCode());
                    editor2.putString("share_tips", userInfo.getShare_tips());
                    editor2.putString("mail_number", userInfo.getMail_number());
                    editor2.putString("sucnum", userInfo.getSucnum());
                    editor2.putString("rtoken", userInfo.getRtoken());
                    editor2.commit();
                }
            }

            // Errors, cancellation and completion are ignored, so a failed refresh leaves earlier
            // preferences in place.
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
