// Stand-in for the RongCloud IM SDK's client (not available here): keeps chat rooms and their members in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.ChatRoomMemberInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * One connection at a time. A token names its user: the stand-in servers hand out "imtoken-" + user id,
 * and any other token is taken as the user id itself; an empty or "0" token is refused. Chat rooms hold
 * their members in the order they joined. Every answer comes on the main looper, as the real SDK's do.
 */
public class RongIMClient {

	public enum ErrorCode {
		/** The call needs a connection, and there is none. */
		NOT_CONNECTED
	}

	public static abstract class ResultCallback<T> {
		public abstract void onSuccess(T t);

		public abstract void onError(ErrorCode errorCode);
	}

	public static abstract class OperationCallback {
		public abstract void onSuccess();

		public abstract void onError(ErrorCode errorCode);
	}

	public static abstract class ConnectCallback extends ResultCallback<String> {
		public abstract void onTokenIncorrect();
	}

	/** Gets each message that another member sends to a chat room this user is in. */
	public interface OnReceiveMessageListener {
		void onReceived(Message message);
	}

	private static final String TOKEN_PREFIX = "imtoken-";
	private static final RongIMClient INSTANCE = new RongIMClient();
	/** Chat room id -> ids of its members, earliest joined first. */
	private static final Map<String, Set<String>> chatRooms = new HashMap<String, Set<String>>();
	private static String connectedUserId;
	private static OnReceiveMessageListener receiveMessageListener;

	private RongIMClient() {
	}

	public static RongIMClient getInstance() {
		return INSTANCE;
	}

	public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
		receiveMessageListener = listener;
	}

	public static void connect(String token, final ConnectCallback callback) {
		if (token == null || token.isEmpty() || token.equals("0")) {
			post(new Runnable() {
				@Override
				public void run() {
					callback.onTokenIncorrect();
				}
			});
			return;
		}
		final String userId = token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : token;
		connectedUserId = userId;
		post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(userId);
			}
		});
	}

	/** Disconnects; the user leaves the chat rooms it was in. */
	public void logout() {
		if (connectedUserId != null) {
			for (Set<String> members : chatRooms.values()) {
				members.remove(connectedUserId);
			}
		}
		connectedUserId = null;
	}

	/** Joins (and so makes) a chat room. No history is kept, so defMessageCount asks for nothing. */
	public void joinChatRoom(String chatRoomId, int defMessageCount, final OperationCallback callback) {
		if (connectedUserId == null) {
			postError(callback);
			return;
		}
		members(chatRoomId).add(connectedUserId);
		post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess();
			}
		});
	}

	public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
		if (connectedUserId == null) {
			postError(callback);
			return;
		}
		members(chatRoomId).remove(connectedUserId);
		post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess();
			}
		});
	}

	/** The room's id, its member count and its first {@code count} members in the given order. */
	public void getChatRoomInfo(String chatRoomId, int count, ChatRoomInfo.ChatRoomMemberOrder order,
			final ResultCallback<ChatRoomInfo> callback) {
		if (connectedUserId == null) {
			postError(callback);
			return;
		}
		// The order argument is not read: members always come earliest joined first, while the
		// RongCloud SDK can also list the latest joined first.
		Set<String> members = members(chatRoomId);
		List<ChatRoomMemberInfo> memberInfo = new ArrayList<ChatRoomMemberInfo>();
		for (String userId : members) {
			if (memberInfo.size() == count) {
				break;
			}
			memberInfo.add(new ChatRoomMemberInfo(userId));
		}
		final ChatRoomInfo info = new ChatRoomInfo(chatRoomId, members.size(), memberInfo);
		post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(info);
			}
		});
	}

	/** Sends a message to a chat room; there are no other clients in this process to hand it to. */
	public void sendMessage(String chatRoomId, MessageContent content, final ResultCallback<Message> callback) {
		if (connectedUserId == null) {
			postError(callback);
			return;
		}
		final Message message = new Message(chatRoomId, content);
		post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(message);
			}
		});
	}

	/**
	 * What the service does when another member (sender) sends a message to a chat room: the sender is a
	 * member of that room from then on, and the message reaches this client's receive listener when the
	 * connected user is in that room. For tests, standing in for a second user.
	 */
	public static void receiveFromOtherMember(String chatRoomId, UserInfo sender, MessageContent content) {
		Set<String> members = members(chatRoomId);
		members.add(sender.getUserId());
		content.setUserInfo(sender);
		if (connectedUserId == null || !members.contains(connectedUserId)) {
			return;
		}
		final Message message = new Message(chatRoomId, content);
		post(new Runnable() {
			@Override
			public void run() {
				if (receiveMessageListener != null) {
					receiveMessageListener.onReceived(message);
				}
			}
		});
	}

	private static Set<String> members(String chatRoomId) {
		Set<String> members = chatRooms.get(chatRoomId);
		if (members == null) {
			members = new LinkedHashSet<String>();
			chatRooms.put(chatRoomId, members);
		}
		return members;
	}

	private static void postError(final OperationCallback callback) {
		post(new Runnable() {
			@Override
			public void run() {
				callback.onError(ErrorCode.NOT_CONNECTED);
			}
		});
	}

	private static void postError(final ResultCallback<?> callback) {
		post(new Runnable() {
			@Override
			public void run() {
				callback.onError(ErrorCode.NOT_CONNECTED);
			}
		});
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
