/*
 * Keeps the room's message contents in the order they were added and makes one row for each, with
 * a layout chosen by the message's class: text, information notice, gift, or anything else.
 * getItemViewType picks the kind. getView inflates that kind's layout only when no row is handed
 * back for reuse, because the list reuses rows only within one view type. addMessage only appends,
 * so the list shows new rows after the caller calls notifyDataSetChanged.
 */
package cn.rongcloud.live.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.alreza.zzww.R;

import cn.rongcloud.live.ui.message.GiftMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

/** The live room's chat: one row per message, saying who sent it and what it says. */
public class ChatListAdapter extends BaseAdapter {
	private static final int TYPE_TEXT = 0;
	private static final int TYPE_INFO = 1;
	private static final int TYPE_GIFT = 2;
	private static final int TYPE_UNKNOWN = 3;

	private final List<MessageContent> messages = new ArrayList<MessageContent>();

	public void addMessage(MessageContent content) {
		messages.add(content);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the four TYPE_ values, 0 to 3, that getItemViewType returns; the list keeps a
		// separate pool of reusable rows for each type.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		MessageContent content = messages.get(position);
		// The classes are checked in this order, and any other content falls to TYPE_UNKNOWN,
		// whose row gets only the sender name set below.
		if (content instanceof TextMessage) {
			return TYPE_TEXT;
		} else if (content instanceof InformationNotificationMessage) {
			return TYPE_INFO;
		} else if (content instanceof GiftMessage) {
			return TYPE_GIFT;
		}
		return TYPE_UNKNOWN;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageContent content = messages.get(position);
		int type = getItemViewType(position);
		if (convertView == null) {
			int layout;
			if (type == TYPE_TEXT) {
				layout = R.layout.msg_text_view;
			} else if (type == TYPE_INFO) {
				layout = R.layout.msg_info_view;
			} else if (type == TYPE_GIFT) {
				layout = R.layout.msg_gift_view;
			} else {
				layout = R.layout.msg_unknown_view;
			}
			convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
		}
		// Information notices have no sender line, so they return before the username view is
		// looked up.
		if (type == TYPE_INFO) {
			((TextView) convertView.findViewById(R.id.info_text)).setText(((InformationNotificationMessage) content).getMessage());
			return convertView;
		}
		((TextView) convertView.findViewById(R.id.username)).setText(senderName(content));
		if (type == TYPE_TEXT) {
			((TextView) convertView.findViewById(R.id.msg_text)).setText(((TextMessage) content).getContent());
		} else if (type == TYPE_GIFT) {
			((TextView) convertView.findViewById(R.id.msg_text)).setText(((GiftMessage) content).getContent());
		}
		return convertView;
	}

	private static String senderName(MessageContent content) {
		UserInfo user = content.getUserInfo();
		// A message with no user info, or a user with no name, shows no sender prefix; otherwise a
		// name N is shown as "N：" with a full-width colon.
		if (user == null || user.getName() == null) {
			return "";
		}
		return user.getName() + "：";
	}
}
