/*
 * Holder for one home-page slide: image, link flag and target link, all Strings with plain
 * accessors.
 */
package cn.lansano.duole.gson;

/**
 * 首页图片集合item
 */
public class SlideItem {

    private String ad_img;//图片链接
    /**
     * The flag is text, not boolean, so callers decide which values mean the link is followed.
     */
    private String islink;//是否跳转链接
    private String ad_link ;//跳转链接

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getIslink() {
        return islink;
    }

    public void setIslink(String islink) {
        this.islink = islink;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }
}
