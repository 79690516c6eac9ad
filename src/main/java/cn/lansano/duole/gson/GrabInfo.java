/*
 * Data holder for one grab record: fourteen String fields, each exposed by a getter and setter
 * that read or write it directly with no checks or conversion.
 */
package cn.lansano.duole.gson;

/**
 * 抓取记录bean
 */
public class GrabInfo {

    /**
     * Ids are Strings, so compare them with equals, not ==.
     */
    private String id;//抓取记录id
    private String uid;//用户id
    private String roomid;//房间id
    private String dollid;//娃娃机id
    private String status;//状态
    /**
     * Count and time stay as raw text, so any arithmetic or sorting must parse them and handle
     * null or malformed values.
     */
    private String grab_number;//抓取次数
    private String grab_time;//抓取时间
    private String grab_video;//抓取的视频地址
    /**
     * Status values are free text here, and this class does not restrict which values are allowed.
     */
    private String askstatus;//申请状态
    private String asktime;//申请时间
    /**
     * The last four fields have no notes; keep emaitime spelled as is, because its getter and
     * setter names follow it.
     */
    private String emailid;
    private String emaitime;
    private String img;
    private String name;

    /**
     * Getters return null until the matching setter has been called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getDollid() {
        return dollid;
    }

    public void setDollid(String dollid) {
        this.dollid = dollid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGrab_number() {
        return grab_number;
    }

    public void setGrab_number(String grab_number) {
        this.grab_number = grab_number;
    }

    public String getGrab_time() {
        return grab_time;
    }

    public void setGrab_time(String grab_time) {
        this.grab_time = grab_time;
    }

    public String getGrab_video() {
        return grab_video;
    }

    public void setGrab_video(String grab_video) {
        this.grab_video = grab_video;
    }

    public String getAskstatus() {
        return askstatus;
    }

    public void setAskstatus(String askstatus) {
        this.askstatus = askstatus;
    }

    public String getAsktime() {
        return asktime;
    }

    public void setAsktime(String asktime) {
        this.asktime = asktime;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getEmaitime() {
        return emaitime;
    }

    public void setEmaitime(String emaitime) {
        this.emaitime = emaitime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
