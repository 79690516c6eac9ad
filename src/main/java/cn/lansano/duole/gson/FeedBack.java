package cn.lansano.duole.gson;

/**
 * A feedback the user sent, with the staff's reply.
 */
public class FeedBack {

	private String content;// the user's text
	private String replay;// the staff's reply
	/**
	 * Kept as the string received, not parsed into a date.
	 */
	private String replay_time;// time of the reply

	public String getContent() {
		return content;
	}

	public String getReplay() {
		return replay;
	}

	public String getReplay_time() {
		return replay_time;
	}
}
