package cn.lansano.duole.gson;

/**
 * A grab record.
 */
public class GrabItem {

	private String id;// grab record id
	private String name;// doll name
	private String img;// doll image
	/**
	 * grab_time and diff_time are strings as received, not parsed times.
	 */
	private String grab_time;// time of the grab
	/**
	 * Compared as a string: only "1" and "2" mean a doll, and any other value counts as missed.
	 */
	private String status;// "1" caught, "2" claimed, other: missed
	private String username;// player
	private String diff_time;// how long ago

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getGrab_time() {
		return grab_time;
	}

	public String getStatus() {
		return status;
	}

	public String getUsername() {
		return username;
	}

	public String getDiff_time() {
		return diff_time;
	}
}
