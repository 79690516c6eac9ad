package cn.lansano.duole.gson;

import java.io.Serializable;

/**
 * A caught doll not shipped yet; flag marks it chosen for shipping.
 */
public class MyDollItem implements Serializable {

	private String id;// grab record id
	private String name;// doll name
	private String img;// doll image
	private String grab_time;// time of the grab
	/**
	 * Starts false. MyDollListAdapter's check box changes it through setFlag, and it travels with
	 * the item when serialized.
	 */
	private boolean flag;// chosen for shipping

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

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
