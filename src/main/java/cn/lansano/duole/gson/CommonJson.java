package cn.lansano.duole.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * A single-object answer: {"results": {...}, "shareurl": "...", "message": "..."}
 */
public class CommonJson<T> {

	private T results;// the object
	private String shareurl;// link to share
	private String message;// message text

	public static <T> CommonJson<T> fromJson(String json, Class<T> clazz) {
		// The parameterized type tells gson what T is, so results is read as clazz and not as a
		// map.
		return new Gson().fromJson(json, TypeToken.getParameterized(CommonJson.class, clazz).getType());
	}

	public T getResults() {
		return results;
	}

	public String getShareurl() {
		return shareurl;
	}

	public String getMessage() {
		return message;
	}
}
