package cn.lansano.duole.gson;

/**
 * A chat room member's avatar.
 */
public class ChatUserImg {

	/**
	 * Filled by gson from the "img" key; null when that key is missing.
	 */
	private String img;// avatar url

	public String getImg() {
		return img;
	}
}
