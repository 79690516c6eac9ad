// Stand-in for the RongCloud IM SDK's chat room member entry (not available here).
package io.rong.imlib.model;

public class ChatRoomMemberInfo {
	private final String userId;

	public ChatRoomMemberInfo(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
