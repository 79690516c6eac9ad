package cn.lansano.duole.gson;

/**
 * A doll machine in a room.
 */
public class RoomMachine {

	private String id;// machine id
	private String img;// doll image
	/**
	 * A string, not a boolean: only "1" means booked.
	 */
	private String isorder;// "1" when this user has booked it
	private String order_num;// players waiting
	/**
	 * Compared as a string with "0", "1" and "2", not parsed as a number.
	 */
	private String status;// "0" out of service, "1" in a game, "2" free
	private String device_id;// device id

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getIsorder() {
		return isorder;
	}

	public String getOrder_num() {
		return order_num;
	}

	public String getStatus() {
		return status;
	}

	public String getDevice_id() {
		return device_id;
	}
}
