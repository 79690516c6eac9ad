// Stand-in for the RongCloud IM SDK's chat room description (not available here): id, member count, first members.
package io.rong.imlib.model;

import java.util.List;

public class ChatRoomInfo {
	/** The order members are listed in: ASC is earliest joined first. */
	public enum ChatRoomMemberOrder {
		RC_CHAT_ROOM_MEMBER_ASC
	}

	private final String chatRoomId;
	private final int totalMemberCount;
	private final List<ChatRoomMemberInfo> memberInfo;

	public ChatRoomInfo(String chatRoomId, int totalMemberCount, List<ChatRoomMemberInfo> memberInfo) {
		this.chatRoomId = chatRoomId;
		this.totalMemberCount = totalMemberCount;
		this.memberInfo = memberInfo;
	}

	public String getChatRoomId() {
		return chatRoomId;
	}

	public int getTotalMemberCount() {
		return totalMemberCount;
	}

	public List<ChatRoomMemberInfo> getMemberInfo() {
		return memberInfo;
	}
}
