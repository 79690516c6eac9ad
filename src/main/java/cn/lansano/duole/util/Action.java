/*
 * Holder of eleven String values that Notice carries as its MyAction, each with a plain getter and
 * setter and no checks.
 */
package cn.lansano.duole.util;

public class Action {
	/**
	 * Field names start with a capital, so each setter's lowercase parameter never shadows its
	 * field, and the this. prefix in some setters is optional.
	 */
	private String AppName;
	private String CategoryName;
	private String CategoryID;
	/**
	 * Addresses are stored exactly as given, and nothing checks that they are URLs.
	 */
	private String DownloadAddress;
	private String BoxTitle;
	private String BoxContent;
	private String BoxImg;
	private String RightBtnName;
	private String LeftBtnName;
	private String WebAddress;
	/**
	 * OpenConfirm is text rather than boolean, and its accepted values are not checked here.
	 */
	private String OpenConfirm;

	/**
	 * Every getter returns null until its setter runs.
	 */
	public String getOpenConfirm() {
		return OpenConfirm;
	}

	public void setOpenConfirm(String openConfirm) {
		OpenConfirm = openConfirm;
	}

	public String getWebAddress() {
		return WebAddress;
	}

	public void setWebAddress(String webAddress) {
		WebAddress = webAddress;
	}

	public String getBoxTitle() {
		return BoxTitle;
	}

	public void setBoxTitle(String boxTitle) {
		BoxTitle = boxTitle;
	}

	public String getBoxImg() {
		return BoxImg;
	}

	public void setBoxImg(String boxImg) {
		BoxImg = boxImg;
	}

	public String getBoxContent() {
		return BoxContent;
	}

	public void setBoxContent(String boxContent) {
		BoxContent = boxContent;
	}

	public String getLeftBtnName() {
		return LeftBtnName;
	}

	public void setLeftBtnName(String leftBtnName) {
		LeftBtnName = leftBtnName;
	}

	public String getRightBtnName() {
		return RightBtnName;
	}

	public void setRightBtnName(String rightBtnName) {
		RightBtnName = rightBtnName;
	}

	public String getDownloadAddress() {
		return DownloadAddress;
	}

	public void setDownloadAddress(String downloadAddress) {
		DownloadAddress = downloadAddress;
	}

	/**
	 * Getter and setter names follow bean style whatever the capitalization of the field.
	 */
	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		this.AppName = appName;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		this.CategoryName = categoryName;
	}

	public String getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(String categoryID) {
		this.CategoryID = categoryID;
	}

}
