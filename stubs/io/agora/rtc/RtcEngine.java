// Stand-in for the Agora video SDK's engine (not available here): a channel holds the machine's two cameras, nothing is streamed.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

/**
 * A claw machine's channel (named by its device id) has two cameras, remote users 1 and 2. Joining reports both as
 * decoded video, leaving reports both offline; the other calls only keep the state they set. Events come
 * on the main looper.
 */
public class RtcEngine {
	private static final int[] CAMERA_UIDS = {1, 2};
	private static final int VIDEO_WIDTH = 640;
	private static final int VIDEO_HEIGHT = 480;
	/** The reason onUserOffline gives: the user left. */
	private static final int USER_OFFLINE_QUIT = 0;

	private static RtcEngine engine;

	private final IRtcEngineEventHandler handler;
	private String channel;
	private int channelProfile;
	private int clientRole;
	private boolean videoEnabled;
	private boolean audioEnabled = true;
	private int videoProfile;
	private boolean swapWidthAndHeight;
	private boolean allRemoteAudioMuted;
	private boolean localVideoMuted;
	private boolean localAudioMuted;
	private VideoCanvas remoteCanvas;

	private RtcEngine(IRtcEngineEventHandler handler) {
		this.handler = handler;
	}

	public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
		engine = new RtcEngine(handler);
		return engine;
	}

	public static void destroy() {
		engine = null;
	}

	public static SurfaceView CreateRendererView(Context context) {
		return new SurfaceView(context);
	}

	public void joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
		channel = channelName;
		for (final int uid : CAMERA_UIDS) {
			post(new Runnable() {
				@Override
				public void run() {
					handler.onFirstRemoteVideoDecoded(uid, VIDEO_WIDTH, VIDEO_HEIGHT, 0);
				}
			});
		}
	}

	public void leaveChannel() {
		if (channel == null) {
			return;
		}
		channel = null;
		for (final int uid : CAMERA_UIDS) {
			post(new Runnable() {
				@Override
				public void run() {
					handler.onUserOffline(uid, USER_OFFLINE_QUIT);
				}
			});
		}
	}

	public void setupRemoteVideo(VideoCanvas canvas) {
		remoteCanvas = canvas;
	}

	public void setChannelProfile(int profile) {
		channelProfile = profile;
	}

	public void setClientRole(int role, String permissionKey) {
		clientRole = role;
	}

	public void enableVideo() {
		videoEnabled = true;
	}

	public void disableAudio() {
		audioEnabled = false;
	}

	public void setVideoProfile(int profile, boolean swapWidthAndHeight) {
		videoProfile = profile;
		this.swapWidthAndHeight = swapWidthAndHeight;
	}

	public void muteAllRemoteAudioStreams(boolean muted) {
		allRemoteAudioMuted = muted;
	}

	public void muteLocalVideoStream(boolean muted) {
		localVideoMuted = muted;
	}

	public void muteLocalAudioStream(boolean muted) {
		localAudioMuted = muted;
	}

	public void stopPreview() {
		// No local preview is ever started here.
	}

	/**
	 * Events reach the handler on the main looper here, while the Agora SDK calls it on an SDK
	 * thread of its own.
	 */
	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
