package cn.rongcloud.live;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.live.controller.RcLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The live room's chat over the IM SDK: one connection, one current user, one chat room at a time.
 * Every added Handler gets what MESSAGE_ARRIVED with each message another member sent to the room
 * (obj: its MessageContent) and what MESSAGE_SENT with each message this user sent (obj: its
 * MessageContent).
 */
public class LiveKit {
	private static final String TAG = "LiveKit";
	public static final int MESSAGE_ARRIVED = 0;
	public static final int MESSAGE_SENT = 1;

	/**
	 * Static and shared by every screen. A handler must be removed when its screen goes, or it
	 * keeps getting messages and stays referenced.
	 */
	private static final List<Handler> eventHandlers = new ArrayList<Handler>();
	private static UserInfo currentUser;
	/**
	 * Set only when a join succeeds, cleared after a quit or logout.
	 */
	private static String currentRoomId;

	/** Called once at launch by the application: from then on, messages arriving in the current room reach the handlers. */
	public static void init(Context context) {
		RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
			@Override
			public void onReceived(Message message) {
				// Messages for any other room are dropped. With no room current, nothing is
				// delivered.
				if (message.getTargetId().equals(currentRoomId)) {
					dispatch(MESSAGE_ARRIVED, message.getContent());
				}
			}
		});
	}

	public static void connect(String token, RongIMClient.ConnectCallback callback) {
		RongIMClient.connect(token, callback);
	}

	public static void logout() {
		RongIMClient.getInstance().logout();
		currentUser = null;
		currentRoomId = null;
	}

	public static void setCurrentUser(UserInfo user) {
		currentUser = user;
	}

	public static void addEventHandler(Handler handler) {
		eventHandlers.add(handler);
	}

	public static void removeEventHandler(Handler handler) {
		eventHandlers.remove(handler);
	}

	public static void joinChatRoom(final String roomId, int defMessageCount, final RongIMClient.OperationCallback callback) {
		RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
			@Override
			public void onSuccess() {
				// Current only on success, so a failed join leaves the previous room current.
				currentRoomId = roomId;
				callback.onSuccess();
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				callback.onError(errorCode);
			}
		});
	}

	/** Leaves the current room. The room stays current while callback.onSuccess runs, so it can still send a farewell. */
	public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
		RongIMClient.getInstance().quitChatRoom(currentRoomId, new RongIMClient.OperationCallback() {
			@Override
			public void onSuccess() {
				callback.onSuccess();
				currentRoomId = null;
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				callback.onError(errorCode);
			}
		});
	}

	public static void getChatRoomInfo(String roomId, int count, ChatRoomInfo.ChatRoomMemberOrder order,
			RongIMClient.ResultCallback<ChatRoomInfo> callback) {
		RongIMClient.getInstance().getChatRoomInfo(roomId, count, order, callback);
	}

	/** Sends content to the current room as the current user. */
	public static void sendMessage(MessageContent content) {
		// Stamps the current user so receivers can show the sender. It is null after logout.
		content.setUserInfo(currentUser);
		RongIMClient.getInstance().sendMessage(currentRoomId, content, new RongIMClient.ResultCallback<Message>() {
			@Override
			public void onSuccess(Message message) {
				// The handlers get this user's own messages from here, only after the send
				// succeeds. A failed send is just logged.
				dispatch(MESSAGE_SENT, message.getContent());
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				RcLog.d(TAG, "sendMessage onError = " + errorCode);
			}
		});
	}

	private static void dispatch(int what, MessageContent content) {
		// Iterates a copy, so handlers may be added or removed while this sends.
		for (Handler handler : new ArrayList<Handler>(eventHandlers)) {
			// Each handler gets its own Message, run on that handler's thread.
			handler.sendMessage(handler.obtainMessage(what, content));
		}
	}
}
