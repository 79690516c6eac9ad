/*
 * Holder for one notice message: text fields, delivery and bell settings, and a nested Action,
 * each with a plain getter and setter.
 */
package cn.lansano.duole.util;

public class Notice {
	private String NoticeIcon;
	private String NoticeTitle;
	private String NoticeContent;
	private String AfterAction;
	/**
	 * The setter stores the caller's Action instance by reference, so later changes to that object
	 * show through here.
	 */
	private Action MyAction;
	private String ReceivingUser;
	/**
	 * SendType is free text with no value checks.
	 */
	private String SendType;
	/**
	 * Send time is raw text, and no format is enforced.
	 */
	private String SendTime;
	private String MainAppName;
	/**
	 * Its accessors sit before the fields declared below, which has no effect on the class.
	 */
	private String ReceiveBellType;

	public String getReceiveBellType() {
		return ReceiveBellType;
	}

	public void setReceiveBellType(String receiveBellType) {
		ReceiveBellType = receiveBellType;
	}

	/**
	 * These flags are Boolean wrappers and may be null; unboxing a null one in a boolean condition
	 * throws NullPointerException.
	 */
	private Boolean NoticeClear;

	private Boolean ReceiveBell;
	private Boolean ReceiveShock;
	private Boolean IsOfflineMsg;
	/**
	 * Hours are kept as text and spelled Offine, and the accessor names match that spelling.
	 */
	private String OffineHours;

	public String getMainAppName() {
		return MainAppName;
	}

	public void setMainAppName(String mainAppName) {
		MainAppName = mainAppName;
	}

	public String getNoticeTitle() {
		return NoticeTitle;
	}

	public void setNoticeTitle(String noticeTitle) {
		NoticeTitle = noticeTitle;
	}

	public String getNoticeContent() {
		return NoticeContent;
	}

	public void setNoticeContent(String noticeContent) {
		NoticeContent = noticeContent;
	}

	public String getAfterAction() {
		return AfterAction;
	}

	public void setAfterAction(String afterAction) {
		AfterAction = afterAction;
	}

	public Action getMyAction() {
		return MyAction;
	}

	public void setMyAction(Action myAction) {
		MyAction = myAction;
	}

	public String getReceivingUser() {
		return ReceivingUser;
	}

	public void setReceivingUser(String receivingUser) {
		this.ReceivingUser = receivingUser;
	}

	public String getSendType() {
		return SendType;
	}

	public void setSendType(String sendType) {
		this.SendType = sendType;
	}

	public String getSendTime() {
		return SendTime;
	}

	public void setSendTime(String sendTime) {
		this.SendTime = sendTime;
	}

	/**
	 * Boolean getters return the wrapper as stored, which is null when it was never set.
	 */
	public Boolean getNoticeClear() {
		return NoticeClear;
	}

	public void setNoticeClear(Boolean noticeClear) {
		this.NoticeClear = noticeClear;
	}

	public Boolean getReceiveBell() {
		return ReceiveBell;
	}

	public void setReceiveBell(Boolean receiveBell) {
		this.ReceiveBell = receiveBell;
	}

	public Boolean getReceiveShock() {
		return ReceiveShock;
	}

	public void setReceiveShock(Boolean receiveShock) {
		this.ReceiveShock = receiveShock;
	}

	public Boolean getIsOfflineMsg() {
		return IsOfflineMsg;
	}

	public void setIsOfflineMsg(Boolean isOfflineMsg) {
		this.IsOfflineMsg = isOfflineMsg;
	}

	public String getOffineHours() {
		return OffineHours;
	}

	public void setOffineHours(String offineHours) {
		this.OffineHours = offineHours;
	}

	public String getNoticeIcon() {
		return NoticeIcon;
	}

	public void setNoticeIcon(String noticeIcon) {
		this.NoticeIcon = noticeIcon;
	}

}
