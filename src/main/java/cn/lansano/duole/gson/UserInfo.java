/*
 * Holder for the user's profile values: eight String fields, each with a plain getter and setter
 * and no validation.
 */
package cn.lansano.duole.gson;

/**
 * 用户信息
 */
public class UserInfo {

    /**
     * The token is stored and returned as given, and this class does nothing else with it.
     */
    private String rtoken;//融云token
    private String username;//用户名称
    private String img;//用户头像
    /**
     * Coins and invite counts stay as text, so any arithmetic needs parsing and a plan for null or
     * non-numeric values.
     */
    private String gold_coins;//用户金币
    private String code;//邀请码
    private String sucnum;//成功邀请
    private String share_tips;//分享文字说明
    private String mail_number;//娃娃邮箱区

    /**
     * Accessors are grouped out of field order, but each pair touches only its own field.
     */
    public String getRtoken() {
        return rtoken;
    }

    public void setRtoken(String rtoken) {
        this.rtoken = rtoken;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShare_tips() {
        return share_tips;
    }

    public void setShare_tips(String share_tips) {
        this.share_tips = share_tips;
    }

    public String getMail_number() {
        return mail_number;
    }

    public void setMail_number(String mail_number) {
        this.mail_number = mail_number;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGold_coins() {
        return gold_coins;
    }

    public void setGold_coins(String gold_coins) {
        this.gold_coins = gold_coins;
    }

    public String getSucnum() {
        return sucnum;
    }

    public void setSucnum(String sucnum) {
        this.sucnum = sucnum;
    }
}
