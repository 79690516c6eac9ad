package cn.lansano.duole.gson;

/**
 * A doll machine's details.
 */
public class Machineinfo {

	/**
	 * HTML markup: show it through an HTML-aware view, not as plain text.
	 */
	private String details;// HTML description
	private String gstrength;// strong claw strength
	private String lstrength;// weak claw strength

	public String getDetails() {
		return details;
	}

	public String getGstrength() {
		return gstrength;
	}

	public String getLstrength() {
		return lstrength;
	}
}
