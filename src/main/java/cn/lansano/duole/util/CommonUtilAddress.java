/*
 * Central list of server endpoints and fixed string keys as compile-time constants, so request and
 * share code can read its targets from one place.
 */
package cn.lansano.duole.util;

public class CommonUtilAddress {

    /**
     * Stream server root with an explicit port; unlike the API constants below, it names a host,
     * not an endpoint.
     */
    public static final String DOLLURL = "https://remote.dollstream.example:10054";
    /**
     * Not a URL but a plain key string.
     */
    public static final String MUSICINFO = "musicinfo";
    /**
     * As static final String literals, these are inlined into calling classes at compile time, so
     * a changed value needs those classes rebuilt.
     */
    public static final String UPDATEURL = "https://api.dollapp.example/interface/upapp";

    /**
     * The download and share-info constants hold the same address, and editing one leaves the
     * other unchanged.
     */
    public static final String DOWNLOADURL = "http://android.myapp.com/myapp/detail.htm?apkName=com.alreza.zzww";//下载地址
    /**
     * Another plain key, not an address.
     */
    public static final String SHARENAME = "duole";
    public static final String SHOWSHAREINFO = "http://android.myapp.com/myapp/detail.htm?apkName=com.alreza.zzww";//下载地址
    /**
     * Path casing differs between Interface and interface across these constants; keep each as
     * written, because servers may treat paths as case-sensitive.
     */
    public static final String HOMESLIDJSON = "https://api.dollapp.example/Interface/get_adslist";//首页广告数据
    public static final String DOLLMACHINEJSON = "https://api.dollapp.example/Interface/get_doll_machines";//娃娃机列表数据
    public static final String HOMEPAGEROOMJSON = "https://api.dollapp.example/Interface/get_roomlist";//首页房间列表数据
    public static final String USERINFOADDRESS = "https://api.dollapp.example/Interface/get_userinfo";//个人信息
    public static final String BOOKINGMACHINE = "https://api.dollapp.example/Interface/add_dmorder";//预约抓取
    public static final String BOOKINGMACHINECANCEL = "https://api.dollapp.example/interface/cancel_dmorder";//取消预约抓取
    public static final String USERLOGIN = "https://api.dollapp.example/interface/user_login";//登录
    /**
     * Same endpoint as FEEDBACK below, so both names reach one server route.
     */
    public static final String GRABINFODETAIL = "https://api.dollapp.example/interface/add_feedback";
    public static final String GRABINFO = "https://api.dollapp.example/interface/get_grab_info";//抓取信息
    public static final String GRABSTATUS = "https://api.dollapp.example/interface/get_grbstatus";//查询抓取状态
    public static final String TAKEDM = "https://api.dollapp.example/interface/takedm";//发起领取
    public static final String GETDOLL = "https://api.dollapp.example/interface/add_mail";//娃娃邮购
    public static final String MANAGEGAME = "https://api.dollapp.example/interface/manage_game";//管理游戏
    public static final String GRABLISTINFO = "https://api.dollapp.example/Interface/get_grablist";//娃娃捕获
    public static final String FEEDBACKLIST = "https://api.dollapp.example/interface/get_feedbacklist";//反馈记录
    public static final String GETLASTADDRESS = "https://api.dollapp.example/interface/get_last_address";//最后一次填写的记录
    public static final String GETTAKEINFO = "https://api.dollapp.example/interface/get_takeinfo";//领取信息
    /**
     * RECORDLIST and RECARDLIST are identical strings, and both spell the path recardlist.
     */
    public static final String RECORDLIST = "https://api.dollapp.example/interface/get_recardlist";//充值记录
    public static final String DOLLINFO = "https://api.dollapp.example/interface/get_doll_info";//娃娃详情
    public static final String FEEDBACK = "https://api.dollapp.example/interface/add_feedback";//娃娃反馈
    public static final String ISSIGN = "https://api.dollapp.example/interface/issign";//是否需要签到
    public static final String SIGNLIST = "https://api.dollapp.example/interface/signList";//签到记录
    public static final String RECARDLIST = "https://api.dollapp.example/interface/get_recardlist";//充值记录
    public static final String RECHARGEGOLD = "https://api.dollapp.example/interface/recharge_gold";//充值金币
    /**
     * Access-token route; like the others it is only a string, with no query parameters built in.
     */
    public static final String GETACCESSTOKEN = "https://api.dollapp.example/interface/get_accesstoken";//获取访问令牌
    public static final String EXCHANGEINVITECODE = "https://api.dollapp.example/interface/exchange_invite_code";//兑换邀请码
    public static final String GETUSERIMGS = "https://api.dollapp.example/Interface/get_userimgs";//获取列表用户头像组
}
