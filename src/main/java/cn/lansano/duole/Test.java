package cn.lansano.duole;

/**
 * The machine control server's access token answer, read with gson by TestActivity.
 */
public class Test {

	/**
	 * Filled by gson from the "accessToken" key; null when that key is missing.
	 */
	private String accessToken;// token for the control calls

	public String getAccessToken() {
		return accessToken;
	}
}
