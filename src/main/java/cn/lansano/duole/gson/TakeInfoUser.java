package cn.lansano.duole.gson;

/**
 * The player now at a machine.
 */
public class TakeInfoUser {

	private String uid;// user id
	private String username;// user name
	private String img;// avatar url
	/**
	 * A token for the IM connection; keep it out of logs and the UI.
	 */
	private String rtoken;// IM token

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getImg() {
		return img;
	}

	public String getRtoken() {
		return rtoken;
	}
}
