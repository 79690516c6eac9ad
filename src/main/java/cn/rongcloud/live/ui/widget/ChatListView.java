package cn.rongcloud.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The live room's chat list: keeps its newest message in sight. */
public class ChatListView extends ListView {

	public ChatListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Always scrolls to the last row as messages are added. Stacking from the bottom keeps a
		// short list against the bottom edge.
		setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
		setStackFromBottom(true);
	}
}
