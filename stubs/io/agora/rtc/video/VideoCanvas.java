// Stand-in for the Agora video SDK's render target (not available here): the view a user's video goes to.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
	public static final int RENDER_MODE_HIDDEN = 1;

	public final View view;
	public final int renderMode;
	public final int uid;

	public VideoCanvas(View view, int renderMode, int uid) {
		this.view = view;
		this.renderMode = renderMode;
		this.uid = uid;
	}
}
