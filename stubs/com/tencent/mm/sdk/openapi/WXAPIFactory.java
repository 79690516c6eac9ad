// Stand-in for the WeChat SDK's factory (not available here): its API object plays the installed WeChat app,
// signing in at once and answering pay requests unpaid unless a test says otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	private static final String EXTRA_TYPE = "wxapi_type";
	private static final String EXTRA_ERRCODE = "wxapi_errcode";
	private static final String EXTRA_CODE = "wxapi_code";
	private static final String EXTRA_STATE = "wxapi_state";
	private static final String TYPE_AUTH = "auth";

	private static boolean paidForTest;
	private static int codes;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandinAPI(context);
	}

	/** Tests only: true makes pay requests answer paid (errCode 0); false (the default) answers unpaid. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	private static class StandinAPI implements IWXAPI {
		// Kept as given: an activity passes itself before it has its base context.
		private final Context context;

		StandinAPI(Context context) {
			this.context = context;
		}

		/**
		 * Both checks answer true whatever the device holds. The WeChat SDK's checks look for an
		 * installed WeChat app and its API support.
		 */
		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public boolean isWXAppSupportAPI() {
			return true;
		}

		@Override
		public void registerApp(String appId) {
		}

		@Override
		public void sendReq(BaseReq req) {
			Context app = context.getApplicationContext();
			Intent answer = new Intent();
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (req instanceof SendAuth.Req) {
				answer.setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
				answer.putExtra(EXTRA_TYPE, TYPE_AUTH);
				answer.putExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
				answer.putExtra(EXTRA_CODE, "code-" + (++codes));
				answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
			} else {
				answer.setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity");
				answer.putExtra(EXTRA_ERRCODE, paidForTest ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
			}
			app.startActivity(answer);
		}

		@Override
		public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
			BaseResp resp;
			if (TYPE_AUTH.equals(intent.getStringExtra(EXTRA_TYPE))) {
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra(EXTRA_CODE);
				auth.state = intent.getStringExtra(EXTRA_STATE);
				resp = auth;
			} else {
				resp = new PayResp();
			}
			resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_USER_CANCEL);
			handler.onResp(resp);
		}
	}
}
