/*
 * Hands the launching intent to the WeChat API, which calls onResp back. Only a successful
 * SendAuth answer stores its code in LoginActivity's static field, and the screen finishes after
 * any answer.
 */
package com.alreza.zzww.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.lansano.duole.LoginActivity;

import com.alreza.zzww.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

// WeChat hands its sign-in answer here; the code goes to LoginActivity, which signs in when it resumes.
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, getString(R.string.WX_APP_ID)).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Failed or cancelled sign-ins and other answer types leave WX_CODE as it was.
		if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			LoginActivity.WX_CODE = ((SendAuth.Resp) resp).code;
		}
		finish();
	}
}
