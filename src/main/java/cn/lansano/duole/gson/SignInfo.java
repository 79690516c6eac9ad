package cn.lansano.duole.gson;

/**
 * A day of the sign-in calendar.
 */
public class SignInfo {

	/**
	 * A string counting from "1", not a list index from 0.
	 */
	private String id;// day number, from 1
	private String reward;// coins of that day
	private String curday;// the day's label

	public String getId() {
		return id;
	}

	public String getReward() {
		return reward;
	}

	public String getCurday() {
		return curday;
	}
}
