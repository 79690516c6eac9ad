package cn.lansano.duole.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A list answer: {"allrecords": "N", "results": [...], ...} plus the extra keys of some lists.
 */
public class CommonJson4List<T> {

	private List<T> results;// this page's records
	/**
	 * Counts come as strings, e.g. "25". The extra keys stay null in lists that lack them.
	 */
	private String allrecords;// number of records in all
	private String count;// days signed in (sign-in list)
	private String status;// "0": not signed in today (sign-in list)
	private String mail_number;// dolls shipped free from this many (dolls to ship)
	private String postage;// postage (dolls to ship)
	private String room_name;// room name (room machines)
	private String room_price;// coins per game (room machines)
	private String room_img;// room image (room machines)

	public static <T> CommonJson4List<T> fromJson(String json, Class<T> clazz) {
		// The parameterized type tells gson the element type, so each result is read as clazz.
		return new Gson().fromJson(json, TypeToken.getParameterized(CommonJson4List.class, clazz).getType());
	}

	public List<T> getResults() {
		return results;
	}

	public String getAllrecords() {
		return allrecords;
	}

	public String getCount() {
		return count;
	}

	public String getStatus() {
		return status;
	}

	public String getMail_number() {
		return mail_number;
	}

	public String getPostage() {
		return postage;
	}

	public String getRoom_name() {
		return room_name;
	}

	public String getRoom_price() {
		return room_price;
	}

	public String getRoom_img() {
		return room_img;
	}
}
