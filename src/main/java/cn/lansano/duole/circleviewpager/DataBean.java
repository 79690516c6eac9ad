package cn.lansano.duole.circleviewpager;

/**
 * A banner page: its image, the link it stands for and the page that link opens.
 */
public class DataBean {

	/**
	 * The link and pageUrl are kept but have no getter in this class.
	 */
	private final String imageUrl;
	private final String link;
	private final String pageUrl;

	public DataBean(String imageUrl, String link, String pageUrl) {
		this.imageUrl = imageUrl;
		this.link = link;
		this.pageUrl = pageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
