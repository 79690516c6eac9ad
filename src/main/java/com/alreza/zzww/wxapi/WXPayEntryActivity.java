/*
 * pay() builds and signs a WeChat pay request for the prepay id and sends it, keeping the caller's
 * listener in a static field. WeChat later starts this activity, and its onCreate hands the intent
 * back to the API so onResp runs. onResp tells that listener once whether the errCode was ERR_OK,
 * then finishes. The static field is the only link between the two steps, so a second pay() before
 * the answer replaces the first listener.
 */
package com.alreza.zzww.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alreza.zzww.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.UUID;

// Pays a server's prepay order with WeChat pay; WeChat hands the answer here, and the paying screen hears it.
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public interface OnPayListener {
		void onPayResult(boolean paid);
	}

	private static OnPayListener payListener;

	public static void pay(Context context, String prepayId, OnPayListener listener) {
		payListener = listener;
		PayReq req = new PayReq();
		req.appId = context.getString(R.string.WX_APP_ID);
		req.partnerId = context.getString(R.string.WX_MCH_ID);
		req.prepayId = prepayId;
		req.packageValue = "Sign=WXPay";
		// A UUID without its four dashes: 32 hex characters.
		req.nonceStr = UUID.randomUUID().toString().replace("-", "");
		// Seconds since the epoch, not milliseconds.
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// WeChat pay's signature: MD5 of the fields in key order plus the API key, upper-case hex.
		req.sign = md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
				+ "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
				+ "&key=" + context.getString(R.string.WX_API_KEY));
		IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
		api.registerApp(req.appId);
		api.sendReq(req);
	}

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
		if (payListener != null) {
			payListener.onPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
			// Cleared so a repeated answer reports nothing.
			payListener = null;
		}
		finish();
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// b & 0xff gives 0 to 255, so each byte becomes two upper-case digits: -1 gives FF
				// and 10 gives 0A.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
