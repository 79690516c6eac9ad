// Stand-in for the Agora video SDK's event handler (not available here): the events the app listens to.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
	public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
	}

	public void onUserOffline(int uid, int reason) {
	}

	public void onUserMuteVideo(int uid, boolean muted) {
	}
}
