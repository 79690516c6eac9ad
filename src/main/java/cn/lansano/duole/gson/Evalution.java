package cn.lansano.duole.gson;

/**
 * A room on the home page (a kind of doll machine).
 */
public class Evalution {

	private String id;// room id
	private String name;// room name
	private String img;// room image
	/**
	 * All values are kept as strings, counts included. Compare them with strings such as "1" and
	 * "0", and parse them before any arithmetic.
	 */
	private String price;// coins per game
	private String idle_doll;// machines free now
	private String total_doll;// machines in the room ("1": the room opens its machine directly)
	/**
	 * The next three only mean something when total_doll is "1".
	 */
	private String dmid;// the machine id of a one-machine room
	private String dmstatus;// the state of a one-machine room's machine ("0": out of service)
	private String device_id;// the device id of a one-machine room's machine

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getPrice() {
		return price;
	}

	public String getIdle_doll() {
		return idle_doll;
	}

	public String getTotal_doll() {
		return total_doll;
	}

	public String getDmid() {
		return dmid;
	}

	public String getDmstatus() {
		return dmstatus;
	}

	public String getDevice_id() {
		return device_id;
	}
}
