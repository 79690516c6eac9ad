package cn.lansano.duole.gson;

import java.io.Serializable;

/**
 * A doll in a shipping order.
 */
public class Dollist implements Serializable {

	/**
	 * No setters: the fields are only ever set when the object is deserialized.
	 */
	private String img;// doll image
	private String name;// doll name
	private int count;// how many

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}
}
