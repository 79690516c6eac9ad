// Stand-in for WeChat's sign-in API (api.weixin.qq.com over HTTPS): an access token and openid from the code, then the user's nickname and head image.
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

final class WeChat implements HttpHandler {

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = Http.path(ex);
		Map<String, String> p = Http.params(ex);
		JSONObject o = new JSONObject();
		if (path.endsWith("/sns/oauth2/access_token")) {
			String code = p.get("code");
			if (code == null || code.isEmpty()) {
				o.put("errcode", 40029);
				o.put("errmsg", "invalid code");
			} else {
				o.put("access_token", "wxat_" + code);
				o.put("expires_in", 7200);
				o.put("refresh_token", "wxrt_" + code);
				o.put("openid", "openid_" + code);
				o.put("scope", "snsapi_userinfo");
				o.put("unionid", "union_" + code);
			}
		} else if (path.endsWith("/sns/userinfo")) {
			String openid = p.get("openid");
			if (openid == null || !openid.startsWith("openid_") || !("wxat_" + openid.substring(7)).equals(p.get("access_token"))) {
				o.put("errcode", 40001);
				o.put("errmsg", "invalid credential, access_token is invalid");
			} else {
				String code = openid.substring(7);
				String mark = Http.md5(code).substring(0, 8);
				o.put("openid", openid);
				o.put("nickname", "微信用户" + mark.substring(0, 4).toUpperCase());
				o.put("sex", 1);
				o.put("country", "CN");
				o.put("headimgurl", "http://api.example/img/wx_" + mark + ".png");
				o.put("unionid", "union_" + code);
			}
		} else {
			o.put("errcode", 40066);
			o.put("errmsg", "invalid url");
			Http.json(ex, 404, o);
			return;
		}
		Http.json(ex, 200, o);
	}
}
