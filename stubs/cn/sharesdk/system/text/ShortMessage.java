// Stand-in for ShareSDK's text message (SMS) platform (not available here): its name.
package cn.sharesdk.system.text;

public class ShortMessage {
	public static final String NAME = "ShortMessage";
}
