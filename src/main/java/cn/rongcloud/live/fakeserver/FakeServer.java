package cn.rongcloud.live.fakeserver;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import io.rong.imlib.model.UserInfo;

/** The IM user of the signed-in player, and its IM token asked of the IM service. */
public class FakeServer {
	private static final String GET_TOKEN_URL = "https://api.example/user/getToken.json";

	/** The IM user: shown by the player's username (name when it has none), with the player's image. */
	public static UserInfo getLoginUser(String id, String name, String username, String img) {
		// A null or empty username falls back to name.
		String shownName = username == null || username.isEmpty() ? name : username;
		// img must not be null: Uri.parse throws on null.
		return new UserInfo(id, shownName, Uri.parse(img));
	}

	/** Answers {"code":200,"userId":"..","token":".."} through onResponse. */
	public static void getToken(UserInfo user, HttpUtil.OnResponse onResponse) {
		// Each value is URL-encoded, null as empty, so an "&" or "=" in a name keeps the form
		// intact.
		String form = "userId=" + encode(user.getUserId())
				+ "&name=" + encode(user.getName())
				+ "&portraitUri=" + encode(user.getPortraitUri() == null ? "" : user.getPortraitUri().toString());
		HttpUtil.post(GET_TOKEN_URL, form, onResponse);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this is never reached.
			throw new IllegalStateException(e);
		}
	}
}
