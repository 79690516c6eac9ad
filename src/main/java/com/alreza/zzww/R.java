package com.alreza.zzww;

public final class R {
    public static final class anim {
        public static final int refresh_anim=0x7f050000;
        public static final int refresh_anim2=0x7f050001;
    }
    public static final class array {
        public static final int emoji_code_list=0x7f090001;
        public static final int emoji_res_list=0x7f090000;
    }
    public static final class attr {
        /**  allow_repeat 允许重复
         */
        public static final int allow_repeat=0x7f010019;
        public static final int animLength=0x7f01000e;
        public static final int animLengthRand=0x7f01000c;
        public static final int anim_duration=0x7f010012;
        public static final int bezierFactor=0x7f010011;
        public static final int border_color=0x7f010017;
        public static final int civ_border_color=0x7f010001;
        public static final int civ_border_overlay=0x7f010002;
        public static final int civ_border_width=0x7f010000;
        public static final int civ_circle_background_color=0x7f010004;
        @Deprecated
        public static final int civ_fill_color=0x7f010003;
        public static final int darkDotRes=0x7f010006;
        public static final int dotWidth=0x7f010007;
        public static final int heart_height=0x7f010010;
        public static final int heart_width=0x7f01000f;
        public static final int initX=0x7f010009;
        public static final int initY=0x7f01000a;
        public static final int interval=0x7f010008;
        public static final int lightDotRes=0x7f010005;
        public static final int line_height=0x7f010016;
        public static final int max_text_size=0x7f010014;
        public static final int min_text_size=0x7f010015;
        public static final int random_color=0x7f010018;
        public static final int size=0x7f010013;
        public static final int xPointFactor=0x7f01000d;
        public static final int xRand=0x7f01000b;
    }
    public static final class bool {
        public static final int rc_read_receipt=0x7f0b0001;
        public static final int rc_typing_status=0x7f0b0000;
    }
    public static final class color {
        public static final int appealbg=0x7f07001e;
        public static final int appealrebg=0x7f07001f;
        public static final int appealrewordbg=0x7f070020;
        public static final int barragebg=0x7f070025;
        public static final int black=0x7f070003;
        public static final int charge_color=0x7f070005;
        public static final int charge_layout_bg=0x7f07000e;
        public static final int charge_word_bg=0x7f07000f;
        public static final int colorAccent=0x7f070017;
        public static final int colorPrimary=0x7f070015;
        public static final int colorPrimaryDark=0x7f070016;
        public static final int daytext=0x7f07002e;
        public static final int detailmoney=0x7f070024;
        public static final int expresstextbg=0x7f070022;
        public static final int freebg=0x7f070008;
        public static final int freeshipbg=0x7f070026;
        public static final int freeword=0x7f070007;
        public static final int gamebg=0x7f07000a;
        public static final int gameword=0x7f070009;
        public static final int getcolor=0x7f07002d;
        public static final int grab_item_left_bg=0x7f070011;
        public static final int grab_item_time_bg=0x7f070010;
        public static final int grabclaim=0x7f070029;
        public static final int grabfail=0x7f070028;
        public static final int grabsuccess=0x7f070027;
        public static final int grapitemtitle=0x7f070018;
        public static final int grapsuccess=0x7f07001b;
        public static final int graptime=0x7f070019;
        public static final int green=0x7f07001a;
        public static final int gv_item_price=0x7f07000c;
        public static final int gv_item_time=0x7f07000d;
        public static final int gv_item_title=0x7f07000b;
        public static final int lightgray=0x7f070012;
        public static final int line=0x7f07001c;
        public static final int login_word_bg=0x7f070021;
        public static final int notext=0x7f070030;
        public static final int personback=0x7f070032;
        public static final int qiantext=0x7f07002c;
        public static final int rechareback=0x7f07001d;
        public static final int recharge_balance=0x7f070014;
        public static final int recharge_text_bg=0x7f070013;
        public static final int red=0x7f070023;
        public static final int setup_bg=0x7f070006;
        public static final int setwhite=0x7f070002;
        public static final int sharetitle=0x7f07002b;
        public static final int signname=0x7f07002f;
        public static final int startgame=0x7f07002a;
        public static final int textdaynum=0x7f070031;
        public static final int top_title_bg=0x7f070000;
        public static final int transparent=0x7f070004;
        public static final int white=0x7f070001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int heart_anim_bezier_x_rand=0x7f080002;
        public static final int heart_anim_init_x=0x7f080003;
        public static final int heart_anim_init_y=0x7f080004;
        public static final int heart_anim_length=0x7f080005;
        public static final int heart_anim_length_rand=0x7f080006;
        public static final int heart_anim_x_point_factor=0x7f080007;
        public static final int heart_size_height=0x7f080008;
        public static final int heart_size_width=0x7f080009;
    }
    public static final class drawable {
        public static final int alipay=0x7f020000;
        public static final int appeal=0x7f020001;
        public static final int appealicon=0x7f020002;
        public static final int arrow=0x7f020003;
        public static final int auth_follow_cb_chd=0x7f020004;
        public static final int auth_follow_cb_unc=0x7f020005;
        public static final int auth_title_back=0x7f020006;
        public static final int back=0x7f020007;
        public static final int back_icon=0x7f020008;
        public static final int banner=0x7f020009;
        public static final int btn_back_nor=0x7f02000a;
        public static final int btn_cancel_back=0x7f02000b;
        public static final int close=0x7f02000c;
        public static final int closeview=0x7f02000d;
        public static final int corners_bg=0x7f02000e;
        public static final int edittext_back=0x7f02000f;
        public static final int enter=0x7f020010;
        public static final int everyimage=0x7f020011;
        public static final int experience=0x7f020012;
        public static final int foot_progressbar=0x7f020013;
        public static final int free_game=0x7f020014;
        public static final int free_game_left=0x7f020015;
        public static final int free_game_right=0x7f020016;
        public static final int gamedetail=0x7f020017;
        public static final int gaming=0x7f020018;
        public static final int gifhuds01=0x7f020019;
        public static final int gifhuds02=0x7f02001a;
        public static final int gifhuds03=0x7f02001b;
        public static final int gifhuds04=0x7f02001c;
        public static final int grap_down=0x7f02001d;
        public static final int grap_left=0x7f02001e;
        public static final int grap_right=0x7f02001f;
        public static final int grap_start=0x7f020020;
        public static final int grap_up=0x7f020021;
        public static final int graptime=0x7f020022;
        public static final int gray_point=0x7f020023;
        public static final int grayback=0x7f020024;
        public static final int grayicon=0x7f020025;
        public static final int griditem=0x7f020026;
        public static final int ic_launcher=0x7f020027;
        public static final int icon=0x7f020028;
        public static final int img_cancel=0x7f020029;
        public static final int img_rlv_arrow=0x7f02002a;
        public static final int img_rlv_listitem_image=0x7f02002b;
        public static final int input_editor_bg=0x7f02002c;
        public static final int input_editor_bg_hover=0x7f02002d;
        public static final int input_send_button=0x7f02002e;
        public static final int inserttupian=0x7f02002f;
        public static final int ios7_switch_off=0x7f020030;
        public static final int ios7_switch_on=0x7f020031;
        public static final int ku=0x7f020032;
        public static final int little=0x7f020033;
        public static final int liveline=0x7f020034;
        public static final int loading=0x7f020035;
        public static final int loginbg=0x7f020036;
        public static final int loginbg_buttom=0x7f020037;
        public static final int loginbg_center=0x7f020038;
        public static final int loginbg_top=0x7f020039;
        public static final int logo=0x7f02003a;
        public static final int logo_tencentweibo=0x7f02003b;
        public static final int logodec=0x7f02003c;
        public static final int mydoll_selector=0x7f02003d;
        public static final int nose=0x7f02003e;
        public static final int notifilogo=0x7f02003f;
        public static final int nozhua=0x7f020040;
        public static final int okse=0x7f020041;
        public static final int page_indicator=0x7f020042;
        public static final int page_indicator_focused=0x7f020043;
        public static final int payment_selector=0x7f020044;
        public static final int pin=0x7f020045;
        public static final int progressbar_circle=0x7f020046;
        public static final int push=0x7f020047;
        public static final int push_small=0x7f020048;
        public static final int qbg=0x7f020049;
        public static final int qianback=0x7f02004a;
        public static final int rc_editor_bg_selector=0x7f02004b;
        public static final int rc_emoji_selector=0x7f02004c;
        public static final int seevideo=0x7f02004d;
        public static final int setup=0x7f02004e;
        public static final int shape_activityshowcorner=0x7f02004f;
        public static final int shape_againww=0x7f020050;
        public static final int shape_appeal=0x7f020051;
        public static final int shape_appealback=0x7f020052;
        public static final int shape_appealred=0x7f020053;
        public static final int shape_catchlook=0x7f020054;
        public static final int shape_code=0x7f020055;
        public static final int shape_corner=0x7f020056;
        public static final int shape_corner_rl_graptime=0x7f020057;
        public static final int shape_corner_yellow=0x7f020058;
        public static final int shape_doll=0x7f020059;
        public static final int shape_dollist_yellow=0x7f02005a;
        public static final int shape_editextcorner=0x7f02005b;
        public static final int shape_exchange=0x7f02005c;
        public static final int shape_free=0x7f02005d;
        public static final int shape_free_disable=0x7f02005e;
        public static final int shape_free_yellow=0x7f02005f;
        public static final int shape_grapimage=0x7f020060;
        public static final int shape_label=0x7f020061;
        public static final int shape_login=0x7f020062;
        public static final int shape_maincorner=0x7f020063;
        public static final int shape_namecorner=0x7f020064;
        public static final int shape_newdoll=0x7f020065;
        public static final int shape_newundoll=0x7f020066;
        public static final int shape_qipaocorner=0x7f020067;
        public static final int shape_recharge=0x7f020068;
        public static final int shape_rechargeback=0x7f020069;
        public static final int shape_rechargeitem=0x7f02006a;
        public static final int shape_rechargeitembottom=0x7f02006b;
        public static final int shape_setup=0x7f02006c;
        public static final int shape_undoll=0x7f02006d;
        public static final int share_icon=0x7f02006e;
        public static final int share_tb_back=0x7f02006f;
        public static final int share_vp_back=0x7f020070;
        public static final int shareimg=0x7f020071;
        public static final int signback=0x7f020072;
        public static final int signclose=0x7f020073;
        public static final int signright=0x7f020074;
        public static final int speak_icon=0x7f020075;
        public static final int ssdk_auth_title_back=0x7f020076;
        public static final int ssdk_back_arr=0x7f020077;
        public static final int ssdk_logo=0x7f020078;
        public static final int ssdk_oks_classic_platform_cell_back=0x7f020079;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor=0x7f02009e;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel=0x7f02009f;
        public static final int ssdk_oks_classic_progressbar=0x7f02007a;
        public static final int ssdk_oks_classic_qq=0x7f02007b;
        public static final int ssdk_oks_classic_qzone=0x7f02007c;
        public static final int ssdk_oks_classic_shortmessage=0x7f02007d;
        public static final int ssdk_oks_classic_sinaweibo=0x7f02007e;
        public static final int ssdk_oks_classic_wechat=0x7f02007f;
        public static final int ssdk_oks_classic_wechatmoments=0x7f020080;
        public static final int ssdk_oks_ptr_ptr=0x7f020081;
        public static final int ssdk_title_div=0x7f020082;
        public static final int startback=0x7f020083;
        public static final int startgame=0x7f020084;
        public static final int stopgame=0x7f020085;
        public static final int sufaceload=0x7f020086;
        public static final int switch_camera=0x7f020087;
        public static final int switchcam=0x7f020088;
        public static final int sxt=0x7f020089;
        public static final int sydhxhsx=0x7f02008a;
        public static final int title_back=0x7f02008b;
        public static final int title_shadow=0x7f02008c;
        public static final int topbg=0x7f02008d;
        public static final int video=0x7f02008e;
        public static final int viewpagerprogress=0x7f02008f;
        public static final int voicebtn=0x7f020090;
        public static final int wechat=0x7f020091;
        public static final int welcombg=0x7f020092;
        public static final int wetpay=0x7f020093;
        public static final int white_point=0x7f020094;
        public static final int xbg=0x7f020095;
        public static final int xiao=0x7f020096;
        public static final int xmldialog=0x7f020097;
        public static final int xto=0x7f020098;
        public static final int xtt=0x7f020099;
        public static final int yellowback=0x7f02009a;
        public static final int yincang=0x7f02009b;
        public static final int zhankai=0x7f02009c;
        public static final int zitian=0x7f02009d;
    }
    public static final class id {
        public static final int action_settings=0x7f0f01b1;
        public static final int againcount=0x7f0f00bf;
        public static final int againreleative=0x7f0f00bd;
        public static final int againtext=0x7f0f00be;
        public static final int alipybutton=0x7f0f00e7;
        public static final int alipylogo=0x7f0f00e5;
        public static final int alipyteext=0x7f0f00e6;
        public static final int all_tv=0x7f0f0121;
        public static final int already_gv=0x7f0f0059;
        public static final int already_view=0x7f0f0058;
        public static final int appeal_et=0x7f0f00c1;
        public static final int appeal_tv=0x7f0f00c4;
        public static final int appealimage=0x7f0f000e;
        public static final int awaytext=0x7f0f00ec;
        public static final int background=0x7f0f0000;
        public static final int balance_iv=0x7f0f002b;
        public static final int balance_num_tv=0x7f0f002a;
        public static final int balance_tv=0x7f0f002c;
        public static final int balancereleative=0x7f0f014c;
        public static final int banner_image=0x7f0f00b0;
        public static final int barrageView=0x7f0f0014;
        public static final int bottom_bar=0x7f0f0023;
        public static final int btn_gift=0x7f0f006d;
        public static final int btn_heart=0x7f0f006c;
        public static final int btn_input=0x7f0f006b;
        public static final int btn_live=0x7f0f004a;
        public static final int btn_tv=0x7f0f0049;
        public static final int button_panel=0x7f0f006a;
        public static final int camera_iv=0x7f0f0016;
        public static final int charge_iv=0x7f0f0028;
        public static final int chat_listview=0x7f0f001f;
        public static final int closeview=0x7f0f000c;
        public static final int coicelinear=0x7f0f014f;
        public static final int content=0x7f0f019d;
        public static final int currencyimage=0x7f0f0152;
        public static final int currencylinear=0x7f0f0151;
        public static final int currencytext=0x7f0f0153;
        public static final int daytext=0x7f0f0147;
        public static final int dialogcancelremind=0x7f0f017d;
        public static final int dialogconfirmupdate=0x7f0f017e;
        public static final int dl_iv_image=0x7f0f0141;
        public static final int dl_tv_line=0x7f0f0188;
        public static final int dl_tv_line_number=0x7f0f0189;
        public static final int dl_tv_number=0x7f0f0187;
        public static final int dl_tv_price=0x7f0f0064;
        public static final int dl_tv_price_name=0x7f0f0065;
        public static final int dl_tv_stage_free=0x7f0f018d;
        public static final int dl_tv_stage_free_number=0x7f0f018e;
        public static final int dl_tv_stage_game=0x7f0f0191;
        public static final int dl_tv_stage_game_number=0x7f0f0192;
        public static final int dl_tv_stage_name=0x7f0f018f;
        public static final int dl_tv_stage_name_game=0x7f0f0193;
        public static final int dl_tv_title=0x7f0f0186;
        public static final int doll_animal_iv=0x7f0f0062;
        public static final int dollartext=0x7f0f0155;
        public static final int down=0x7f0f0172;
        public static final int duole_wv=0x7f0f0183;
        public static final int everyiamge=0x7f0f0142;
        public static final int express_tv_center=0x7f0f0055;
        public static final int express_tv_left=0x7f0f0054;
        public static final int express_tv_right=0x7f0f0056;
        public static final int expressname=0x7f0f0057;
        public static final int fragreleative=0x7f0f0022;
        public static final int framlayout=0x7f0f0197;
        public static final int freeship_info_tv=0x7f0f0123;
        public static final int freeship_tv=0x7f0f0122;
        public static final int game_center_tv=0x7f0f0041;
        public static final int game_go_tv=0x7f0f003e;
        public static final int game_left_tv=0x7f0f0040;
        public static final int game_right_tv=0x7f0f0042;
        public static final int getui_big_bigtext_defaultView=0x7f0f0093;
        public static final int getui_big_bigview_defaultView=0x7f0f0092;
        public static final int getui_big_defaultView=0x7f0f008a;
        public static final int getui_big_default_Content=0x7f0f0089;
        public static final int getui_big_imageView_headsup=0x7f0f0087;
        public static final int getui_big_imageView_headsup2=0x7f0f0082;
        public static final int getui_big_notification=0x7f0f008e;
        public static final int getui_big_notification_content=0x7f0f0091;
        public static final int getui_big_notification_date=0x7f0f008c;
        public static final int getui_big_notification_icon=0x7f0f008b;
        public static final int getui_big_notification_icon2=0x7f0f008d;
        public static final int getui_big_notification_title=0x7f0f008f;
        public static final int getui_big_notification_title_center=0x7f0f0090;
        public static final int getui_big_text_headsup=0x7f0f0088;
        public static final int getui_bigview_banner=0x7f0f007f;
        public static final int getui_bigview_expanded=0x7f0f007e;
        public static final int getui_headsup_banner=0x7f0f0081;
        public static final int getui_icon_headsup=0x7f0f0083;
        public static final int getui_message_headsup=0x7f0f0086;
        public static final int getui_notification_L=0x7f0f009c;
        public static final int getui_notification_L_context=0x7f0f00a1;
        public static final int getui_notification_L_icon=0x7f0f0095;
        public static final int getui_notification_L_line1=0x7f0f0099;
        public static final int getui_notification_L_line2=0x7f0f009d;
        public static final int getui_notification_L_line3=0x7f0f00a0;
        public static final int getui_notification_L_right_icon=0x7f0f00a2;
        public static final int getui_notification_L_time=0x7f0f009f;
        public static final int getui_notification__style2_title=0x7f0f0078;
        public static final int getui_notification_bg=0x7f0f0070;
        public static final int getui_notification_date=0x7f0f0072;
        public static final int getui_notification_download_L=0x7f0f0096;
        public static final int getui_notification_download_content=0x7f0f007c;
        public static final int getui_notification_download_content_L=0x7f0f009a;
        public static final int getui_notification_download_info_L=0x7f0f009b;
        public static final int getui_notification_download_progressBar_L=0x7f0f0098;
        public static final int getui_notification_download_progressbar=0x7f0f007d;
        public static final int getui_notification_download_title_L=0x7f0f0097;
        public static final int getui_notification_headsup=0x7f0f0080;
        public static final int getui_notification_icon=0x7f0f0071;
        public static final int getui_notification_icon2=0x7f0f0073;
        public static final int getui_notification_l_layout=0x7f0f0094;
        public static final int getui_notification_style1=0x7f0f0074;
        public static final int getui_notification_style1_content=0x7f0f0076;
        public static final int getui_notification_style1_title=0x7f0f0075;
        public static final int getui_notification_style2=0x7f0f0077;
        public static final int getui_notification_style3=0x7f0f0079;
        public static final int getui_notification_style3_content=0x7f0f007a;
        public static final int getui_notification_style4=0x7f0f007b;
        public static final int getui_notification_title_L=0x7f0f009e;
        public static final int getui_root_view=0x7f0f006f;
        public static final int getui_time_headsup=0x7f0f0085;
        public static final int getui_title_headsup=0x7f0f0084;
        public static final int gong_tv=0x7f0f00d6;
        public static final int grab=0x7f0f0170;
        public static final int grab_icon_iv=0x7f0f00f4;
        public static final int grabiconinfo_tv=0x7f0f00f3;
        public static final int grabnum_info_tv=0x7f0f00f1;
        public static final int grabnum_tv=0x7f0f00f0;
        public static final int graptime_balance_num_iv=0x7f0f013b;
        public static final int graptime_balance_num_tv=0x7f0f013a;
        public static final int graptime_balance_tv=0x7f0f0139;
        public static final int graptime_num_tv=0x7f0f0136;
        public static final int graptime_second_tv=0x7f0f0137;
        public static final int graptime_view=0x7f0f0138;
        public static final int graptime_word_tv=0x7f0f0135;
        public static final int gridifo_rl_view=0x7f0f00d5;
        public static final int headicon_iv=0x7f0f00a4;
        public static final int headiconreleative=0x7f0f00a3;
        public static final int heart_layout=0x7f0f0024;
        public static final int iamgeViewsur=0x7f0f0012;
        public static final int icon_tv=0x7f0f0032;
        public static final int icon_tvtext=0x7f0f0033;
        public static final int iconnum=0x7f0f016c;
        public static final int image=0x7f0f00af;
        public static final int imageright=0x7f0f014a;
        public static final int imagesign=0x7f0f016b;
        public static final int imagesmile=0x7f0f00ba;
        public static final int imagetitle=0x7f0f0119;
        public static final int imageview=0x7f0f00fb;
        public static final int imageviewname=0x7f0f0008;
        public static final int imageviewname2=0x7f0f0009;
        public static final int imageviewname3=0x7f0f000a;
        public static final int imageviewnametv=0x7f0f000b;
        public static final int imageviews=0x7f0f0129;
        public static final int imagexian=0x7f0f0020;
        public static final int imageyincang=0x7f0f0021;
        public static final int indicator=0x7f0f00ae;
        public static final int info_left_tv=0x7f0f00a7;
        public static final int info_number_tv=0x7f0f00ab;
        public static final int info_number_x_tv=0x7f0f00aa;
        public static final int info_text=0x7f0f019e;
        public static final int info_time_tv=0x7f0f00a5;
        public static final int info_title_tv=0x7f0f0060;
        public static final int input_bar=0x7f0f01ac;
        public static final int input_editor=0x7f0f01ad;
        public static final int input_emoji_board=0x7f0f01b0;
        public static final int input_emoji_btn=0x7f0f01ae;
        public static final int input_panel=0x7f0f006e;
        public static final int input_send=0x7f0f01af;
        public static final int inputinvitation_content_et=0x7f0f0104;
        public static final int inputinvitation_content_tv=0x7f0f0102;
        public static final int inputinvitation_image_head=0x7f0f00fe;
        public static final int inputinvitation_title=0x7f0f00fd;
        public static final int invitation_image_head=0x7f0f0108;
        public static final int invitation_title=0x7f0f0107;
        public static final int iv=0x7f0f01a1;
        public static final int iv_down=0x7f0f003a;
        public static final int iv_left=0x7f0f0037;
        public static final int iv_listview_header_arrow=0x7f0f0198;
        public static final int iv_right=0x7f0f003b;
        public static final int iv_up=0x7f0f0039;
        public static final int layout_appeal_center=0x7f0f00c0;
        public static final int layout_buttom=0x7f0f012a;
        public static final int layout_buttom_tv=0x7f0f012b;
        public static final int layout_doll_common_tv=0x7f0f0067;
        public static final int layout_doll_notice=0x7f0f0061;
        public static final int layout_doll_num_tv=0x7f0f0068;
        public static final int layout_doll_stage_tv=0x7f0f0069;
        public static final int layout_doll_total=0x7f0f0066;
        public static final int layout_receive=0x7f0f011a;
        public static final int left=0x7f0f0173;
        public static final int linear=0x7f0f01ab;
        public static final int linearbalance=0x7f0f014d;
        public static final int linearcatch=0x7f0f00bb;
        public static final int linearmoney=0x7f0f0146;
        public static final int linearroom=0x7f0f0005;
        public static final int listview=0x7f0f0180;
        public static final int liveimage=0x7f0f0110;
        public static final int ll_main_dot=0x7f0f01a9;
        public static final int login_iv=0x7f0f0114;
        public static final int login_tv=0x7f0f0115;
        public static final int lookreleative=0x7f0f00bc;
        public static final int moneylinear=0x7f0f0154;
        public static final int moneytext=0x7f0f0148;
        public static final int msg_text=0x7f0f019f;
        public static final int nameimage=0x7f0f001a;
        public static final int newnoreleative=0x7f0f0128;
        public static final int nocatchtext=0x7f0f0116;
        public static final int nograpreleative=0x7f0f0124;
        public static final int noreleative=0x7f0f0125;
        public static final int order_tv_left=0x7f0f0051;
        public static final int order_tv_right=0x7f0f0052;
        public static final int pay_tv=0x7f0f00dd;
        public static final int paymentlinear=0x7f0f00e0;
        public static final int pb_listview_header=0x7f0f0199;
        public static final int person_iv=0x7f0f0132;
        public static final int personal_image_head=0x7f0f012d;
        public static final int personal_title=0x7f0f012c;
        public static final int piece_tv=0x7f0f00d8;
        public static final int piecenums_tv=0x7f0f00d7;
        public static final int player_surface=0x7f0f0013;
        public static final int player_surface_rl=0x7f0f0010;
        public static final int point_rl=0x7f0f0184;
        public static final int point_tv=0x7f0f0185;
        public static final int progressBar=0x7f0f004e;
        public static final int qianget=0x7f0f0176;
        public static final int receiveaddress_et=0x7f0f00d0;
        public static final int receiveaddress_tv=0x7f0f00cf;
        public static final int receivename_et=0x7f0f00ca;
        public static final int receivename_tv=0x7f0f00c9;
        public static final int receivetel_et=0x7f0f00cd;
        public static final int receivetel_tv=0x7f0f00cc;
        public static final int recharge_text=0x7f0f014e;
        public static final int rechargegridview=0x7f0f0150;
        public static final int relative=0x7f0f0117;
        public static final int relativetitile=0x7f0f0118;
        public static final int releativealipy=0x7f0f00e4;
        public static final int releativechat=0x7f0f0017;
        public static final int releativechatlist=0x7f0f001d;
        public static final int releativedetail=0x7f0f0181;
        public static final int releativeet=0x7f0f0103;
        public static final int releativeevery=0x7f0f0140;
        public static final int releativegird=0x7f0f016a;
        public static final int releativegridview=0x7f0f0143;
        public static final int releativeimage=0x7f0f0004;
        public static final int releativekong=0x7f0f001e;
        public static final int releativelist=0x7f0f00fc;
        public static final int releativelive=0x7f0f010f;
        public static final int releativelogin=0x7f0f0113;
        public static final int releativemydoll=0x7f0f002d;
        public static final int releativename=0x7f0f0019;
        public static final int releativenolist=0x7f0f00fa;
        public static final int releativestatus=0x7f0f0018;
        public static final int releativesurface=0x7f0f0002;
        public static final int releativeview=0x7f0f017f;
        public static final int releativeviewpager=0x7f0f0046;
        public static final int releativewawa=0x7f0f0026;
        public static final int releativewechat=0x7f0f00df;
        public static final int reloaddialog=0x7f0f0179;
        public static final int replay_content=0x7f0f005e;
        public static final int replay_name=0x7f0f005c;
        public static final int replay_time_tv=0x7f0f005d;
        public static final int right=0x7f0f0171;
        public static final int rl_aboutus=0x7f0f0167;
        public static final int rl_aboutus_tv=0x7f0f0168;
        public static final int rl_address=0x7f0f00ce;
        public static final int rl_address_center=0x7f0f00d1;
        public static final int rl_admin_replay=0x7f0f005f;
        public static final int rl_all=0x7f0f011f;
        public static final int rl_appeal=0x7f0f000d;
        public static final int rl_bottom=0x7f0f0025;
        public static final int rl_bottom_gaming=0x7f0f0035;
        public static final int rl_bottom_gaming_left=0x7f0f0036;
        public static final int rl_bottom_start=0x7f0f002e;
        public static final int rl_bottom_waiting=0x7f0f0043;
        public static final int rl_camera=0x7f0f0015;
        public static final int rl_center=0x7f0f00b6;
        public static final int rl_center_about_iv=0x7f0f00b8;
        public static final int rl_center_iv=0x7f0f00b7;
        public static final int rl_center_version_iv=0x7f0f00b9;
        public static final int rl_charge=0x7f0f0027;
        public static final int rl_charge_tv=0x7f0f0156;
        public static final int rl_confirm=0x7f0f00e8;
        public static final int rl_confirmorder_tv=0x7f0f00c7;
        public static final int rl_detail_buttom=0x7f0f00f6;
        public static final int rl_detail_buttom_right=0x7f0f00f8;
        public static final int rl_detail_buttom_tv=0x7f0f00f7;
        public static final int rl_detail_buttom_tv_appeal=0x7f0f00f9;
        public static final int rl_detail_main=0x7f0f00ee;
        public static final int rl_detail_title=0x7f0f00ef;
        public static final int rl_doll_list_tv=0x7f0f00ed;
        public static final int rl_envisit=0x7f0f0161;
        public static final int rl_envisit_tv=0x7f0f0162;
        public static final int rl_exit=0x7f0f0169;
        public static final int rl_exit_tv=0x7f0f00e9;
        public static final int rl_express=0x7f0f0053;
        public static final int rl_feedback_time=0x7f0f005b;
        public static final int rl_feedlist=0x7f0f00c5;
        public static final int rl_feedq_list_tv=0x7f0f0166;
        public static final int rl_feedqs=0x7f0f0163;
        public static final int rl_feedqs_list=0x7f0f0165;
        public static final int rl_feedqs_tv=0x7f0f0164;
        public static final int rl_free_animal=0x7f0f018c;
        public static final int rl_game_animal=0x7f0f0190;
        public static final int rl_game_left_tv=0x7f0f003f;
        public static final int rl_gaming=0x7f0f003c;
        public static final int rl_grab_record=0x7f0f0130;
        public static final int rl_grabicon_tv=0x7f0f00f2;
        public static final int rl_grap_center=0x7f0f0038;
        public static final int rl_grap_listreleative=0x7f0f013c;
        public static final int rl_grap_nolist=0x7f0f013e;
        public static final int rl_graptime=0x7f0f0134;
        public static final int rl_head_left=0x7f0f00a6;
        public static final int rl_headcontent=0x7f0f005a;
        public static final int rl_icon_price=0x7f0f018b;
        public static final int rl_image_center=0x7f0f004b;
        public static final int rl_image_head=0x7f0f000f;
        public static final int rl_image_icon=0x7f0f0063;
        public static final int rl_inputinvitation=0x7f0f00ff;
        public static final int rl_inputinvitation_content=0x7f0f0101;
        public static final int rl_inputinvitation_exchange=0x7f0f0105;
        public static final int rl_inputinvitation_exchange_tv=0x7f0f0106;
        public static final int rl_inputinvitation_tv=0x7f0f0100;
        public static final int rl_invitation=0x7f0f0109;
        public static final int rl_invitation_center_num_tx=0x7f0f010c;
        public static final int rl_invitation_center_tv=0x7f0f010b;
        public static final int rl_invitation_iv_btn=0x7f0f010e;
        public static final int rl_invitation_tv=0x7f0f010a;
        public static final int rl_iv_game=0x7f0f003d;
        public static final int rl_left=0x7f0f011b;
        public static final int rl_left_tv=0x7f0f011c;
        public static final int rl_listview=0x7f0f00c6;
        public static final int rl_live_bottom_center=0x7f0f0030;
        public static final int rl_live_bottom_center_right=0x7f0f0029;
        public static final int rl_live_bottom_waiting=0x7f0f0044;
        public static final int rl_main=0x7f0f00a8;
        public static final int rl_mydoll=0x7f0f0157;
        public static final int rl_mydoll_tv=0x7f0f0158;
        public static final int rl_name=0x7f0f00c8;
        public static final int rl_number=0x7f0f0050;
        public static final int rl_numexpress=0x7f0f004f;
        public static final int rl_order=0x7f0f018a;
        public static final int rl_pay=0x7f0f00dc;
        public static final int rl_payway=0x7f0f00de;
        public static final int rl_personal=0x7f0f012e;
        public static final int rl_personal_center_num_tx=0x7f0f0133;
        public static final int rl_personal_grabrecord_iv=0x7f0f0131;
        public static final int rl_personal_iv=0x7f0f004c;
        public static final int rl_personal_tv=0x7f0f012f;
        public static final int rl_right=0x7f0f011d;
        public static final int rl_right_listview=0x7f0f0126;
        public static final int rl_right_tv=0x7f0f011e;
        public static final int rl_se_tv=0x7f0f00b5;
        public static final int rl_setup=0x7f0f00b4;
        public static final int rl_share=0x7f0f010d;
        public static final int rl_submit_layout=0x7f0f00c3;
        public static final int rl_tel=0x7f0f00cb;
        public static final int rl_title=0x7f0f0003;
        public static final int rl_view_center=0x7f0f00f5;
        public static final int rl_visit=0x7f0f015f;
        public static final int rl_visit_tv=0x7f0f0160;
        public static final int rl_voice=0x7f0f015c;
        public static final int rl_voice_bg=0x7f0f0159;
        public static final int rl_voice_bg_tb=0x7f0f015b;
        public static final int rl_voice_bg_tv=0x7f0f015a;
        public static final int rl_voice_tb=0x7f0f015e;
        public static final int rl_voice_tv=0x7f0f015d;
        public static final int rlv_footer_ly_content=0x7f0f01a2;
        public static final int rlv_footer_progress_progressbar=0x7f0f01a3;
        public static final int rlv_footer_tv_tip=0x7f0f01a4;
        public static final int rlv_gridview=0x7f0f0144;
        public static final int rlv_header_iv_arrow=0x7f0f01a5;
        public static final int rlv_header_progress_progressbar=0x7f0f01a6;
        public static final int rlv_header_tv_tip=0x7f0f01a7;
        public static final int rlv_listitem_btn_download=0x7f0f0196;
        public static final int rlv_listitem_iv_image=0x7f0f0194;
        public static final int rlv_listitem_tv_name=0x7f0f0195;
        public static final int rlv_lv_listview=0x7f0f004d;
        public static final int rlv_lv_right_listview=0x7f0f0127;
        public static final int rlvnum_gridview=0x7f0f0145;
        public static final int roomnum=0x7f0f0007;
        public static final int ruoet=0x7f0f0178;
        public static final int rv_grap_list=0x7f0f013d;
        public static final int scrollviews=0x7f0f0001;
        public static final int select_all_cb=0x7f0f0120;
        public static final int select_cb=0x7f0f00a9;
        public static final int share_iv=0x7f0f0034;
        public static final int shopifo_rl=0x7f0f00d2;
        public static final int shopifo_rl_view=0x7f0f00ac;
        public static final int shopifo_tv=0x7f0f00d3;
        public static final int shopinfo_gv=0x7f0f00d4;
        public static final int signclose=0x7f0f013f;
        public static final int signname=0x7f0f014b;
        public static final int signreleative=0x7f0f0149;
        public static final int sp_image_head=0x7f0f00b3;
        public static final int sp_title=0x7f0f00b2;
        public static final int speak_iv=0x7f0f002f;
        public static final int start=0x7f0f016f;
        public static final int startgame_iv=0x7f0f0031;
        public static final int submitreleative=0x7f0f00c2;
        public static final int surfacereleative=0x7f0f0011;
        public static final int textView1=0x7f0f0175;
        public static final int textView2=0x7f0f0177;
        public static final int textcount=0x7f0f00eb;
        public static final int textday=0x7f0f016e;
        public static final int textdaynum=0x7f0f016d;
        public static final int textdown=0x7f0f00ea;
        public static final int textname=0x7f0f001b;
        public static final int textroom=0x7f0f0006;
        public static final int textstatus=0x7f0f001c;
        public static final int textview=0x7f0f0111;
        public static final int textviewtime=0x7f0f0112;
        public static final int titleviewpager=0x7f0f0047;
        public static final int transcost_tv=0x7f0f00d9;
        public static final int transcost_yuan_tv=0x7f0f00db;
        public static final int transcostprice_tv=0x7f0f00da;
        public static final int tv_describe=0x7f0f00b1;
        public static final int tv_listview_header_last_update_time=0x7f0f019b;
        public static final int tv_listview_header_state=0x7f0f019a;
        public static final int up=0x7f0f0174;
        public static final int updatetext=0x7f0f017b;
        public static final int updatetextview=0x7f0f017a;
        public static final int username=0x7f0f019c;
        public static final int view=0x7f0f01a0;
        public static final int viewPager=0x7f0f01aa;
        public static final int view_pager=0x7f0f00ad;
        public static final int viewpager=0x7f0f0048;
        public static final int views=0x7f0f017c;
        public static final int vp_main=0x7f0f01a8;
        public static final int waiting_iv=0x7f0f0045;
        public static final int webdetail=0x7f0f0182;
        public static final int wechatbutton=0x7f0f00e3;
        public static final int wechatlogo=0x7f0f00e1;
        public static final int wechatteext=0x7f0f00e2;
    }
    public static final class integer {
        public static final int anim_duration=0x7f0a0001;
        public static final int heart_anim_bezier_factor=0x7f0a0000;
        public static final int rc_audio_encoding_bit_rate=0x7f0a0002;
        public static final int rc_image_quality=0x7f0a0003;
        public static final int rc_image_size=0x7f0a0004;
    }
    public static final class layout {
        public static final int activity_liveshow=0x7f040000;
        public static final int activity_login=0x7f040001;
        public static final int activity_main=0x7f040002;
        public static final int already_listitem_rlv_gridview=0x7f040003;
        public static final int appeal_list_item_listview=0x7f040004;
        public static final int doll_layout_top=0x7f040005;
        public static final int fragment_bottombar=0x7f040006;
        public static final int getui_notification=0x7f040007;
        public static final int grap_list_item=0x7f040008;
        public static final int graprecord_list_item_listview=0x7f040009;
        public static final int gridview_item_confirm=0x7f04000a;
        public static final int input_emoji_board=0x7f04000b;
        public static final int input_emoji_griditem=0x7f04000c;
        public static final int input_emoji_gridview=0x7f04000d;
        public static final int item_view=0x7f04000e;
        public static final int layout_aboutus=0x7f04000f;
        public static final int layout_alreadycatch=0x7f040010;
        public static final int layout_appeal=0x7f040011;
        public static final int layout_appeallist=0x7f040012;
        public static final int layout_confirm=0x7f040013;
        public static final int layout_countdown=0x7f040014;
        public static final int layout_dolllist=0x7f040015;
        public static final int layout_grabdetail=0x7f040016;
        public static final int layout_graprecord=0x7f040017;
        public static final int layout_imagegriditem=0x7f040018;
        public static final int layout_inputinvitation=0x7f040019;
        public static final int layout_invitation=0x7f04001a;
        public static final int layout_liveadapter=0x7f04001b;
        public static final int layout_login=0x7f04001c;
        public static final int layout_losedialog=0x7f04001d;
        public static final int layout_mainitem=0x7f04001e;
        public static final int layout_mydoll=0x7f04001f;
        public static final int layout_personal=0x7f040020;
        public static final int layout_qiandialog=0x7f040021;
        public static final int layout_recharge=0x7f040022;
        public static final int layout_rechargeitem=0x7f040023;
        public static final int layout_setup=0x7f040024;
        public static final int layout_signgriditem=0x7f040025;
        public static final int layout_test=0x7f040026;
        public static final int layout_updatedialog=0x7f040027;
        public static final int layout_viewpager=0x7f040028;
        public static final int layout_webview=0x7f040029;
        public static final int listitem_doll_item_gridview=0x7f04002a;
        public static final int listitem_rlv_gridview=0x7f04002b;
        public static final int listitem_rlv_item_gridview=0x7f04002c;
        public static final int listitem_rlv_listview=0x7f04002d;
        public static final int listview_footer=0x7f04002e;
        public static final int listview_header=0x7f04002f;
        public static final int msg_gift_view=0x7f040030;
        public static final int msg_info_view=0x7f040031;
        public static final int msg_text_view=0x7f040032;
        public static final int msg_unknown_view=0x7f040033;
        public static final int mydoll_list_item_listview=0x7f040034;
        public static final int page_view=0x7f040035;
        public static final int sideworks_rlv_footer=0x7f040036;
        public static final int sideworks_rlv_header=0x7f040037;
        public static final int view_pager_layout=0x7f040038;
        public static final int viewpagerheader=0x7f040039;
        public static final int widget_input_panel=0x7f04003a;
    }
    public static final class menu {
        public static final int main=0x7f0e0000;
    }
    public static final class mipmap {
        public static final int anim_heart=0x7f030000;
        public static final int anim_heart_border=0x7f030001;
        public static final int fake_members=0x7f030002;
        public static final int input_emoji=0x7f030003;
        public static final int input_emoji_delete=0x7f030004;
        public static final int input_emoji_hover=0x7f030005;
        public static final int input_emoji_indicator=0x7f030006;
        public static final int input_emoji_indicator_hover=0x7f030007;
        public static final int live_gift=0x7f030008;
        public static final int live_heart=0x7f030009;
        public static final int live_input=0x7f03000a;
        public static final int login_background=0x7f03000b;
        public static final int login_button=0x7f03000c;
        public static final int login_logo=0x7f03000d;
        public static final int seal_app_logo=0x7f03000e;
        public static final int u1f004=0x7f03000f;
        public static final int u1f30f=0x7f030010;
        public static final int u1f319=0x7f030011;
        public static final int u1f332=0x7f030012;
        public static final int u1f339=0x7f030013;
        public static final int u1f33b=0x7f030014;
        public static final int u1f349=0x7f030015;
        public static final int u1f356=0x7f030016;
        public static final int u1f35a=0x7f030017;
        public static final int u1f366=0x7f030018;
        public static final int u1f36b=0x7f030019;
        public static final int u1f377=0x7f03001a;
        public static final int u1f37b=0x7f03001b;
        public static final int u1f381=0x7f03001c;
        public static final int u1f382=0x7f03001d;
        public static final int u1f384=0x7f03001e;
        public static final int u1f389=0x7f03001f;
        public static final int u1f393=0x7f030020;
        public static final int u1f3a4=0x7f030021;
        public static final int u1f3b2=0x7f030022;
        public static final int u1f3b5=0x7f030023;
        public static final int u1f3c0=0x7f030024;
        public static final int u1f3c2=0x7f030025;
        public static final int u1f3e1=0x7f030026;
        public static final int u1f434=0x7f030027;
        public static final int u1f436=0x7f030028;
        public static final int u1f437=0x7f030029;
        public static final int u1f44a=0x7f03002a;
        public static final int u1f44c=0x7f03002b;
        public static final int u1f44d=0x7f03002c;
        public static final int u1f44e=0x7f03002d;
        public static final int u1f44f=0x7f03002e;
        public static final int u1f451=0x7f03002f;
        public static final int u1f46a=0x7f030030;
        public static final int u1f46b=0x7f030031;
        public static final int u1f47b=0x7f030032;
        public static final int u1f47c=0x7f030033;
        public static final int u1f47d=0x7f030034;
        public static final int u1f47f=0x7f030035;
        public static final int u1f484=0x7f030036;
        public static final int u1f48a=0x7f030037;
        public static final int u1f48b=0x7f030038;
        public static final int u1f48d=0x7f030039;
        public static final int u1f494=0x7f03003a;
        public static final int u1f4a1=0x7f03003b;
        public static final int u1f4a2=0x7f03003c;
        public static final int u1f4a3=0x7f03003d;
        public static final int u1f4a4=0x7f03003e;
        public static final int u1f4a9=0x7f03003f;
        public static final int u1f4aa=0x7f030040;
        public static final int u1f4b0=0x7f030041;
        public static final int u1f4da=0x7f030042;
        public static final int u1f4de=0x7f030043;
        public static final int u1f4e2=0x7f030044;
        public static final int u1f525=0x7f030045;
        public static final int u1f52b=0x7f030046;
        public static final int u1f556=0x7f030047;
        public static final int u1f600=0x7f030048;
        public static final int u1f601=0x7f030049;
        public static final int u1f602=0x7f03004a;
        public static final int u1f603=0x7f03004b;
        public static final int u1f605=0x7f03004c;
        public static final int u1f606=0x7f03004d;
        public static final int u1f607=0x7f03004e;
        public static final int u1f608=0x7f03004f;
        public static final int u1f609=0x7f030050;
        public static final int u1f60a=0x7f030051;
        public static final int u1f60b=0x7f030052;
        public static final int u1f60c=0x7f030053;
        public static final int u1f60d=0x7f030054;
        public static final int u1f60e=0x7f030055;
        public static final int u1f60f=0x7f030056;
        public static final int u1f611=0x7f030057;
        public static final int u1f612=0x7f030058;
        public static final int u1f613=0x7f030059;
        public static final int u1f614=0x7f03005a;
        public static final int u1f615=0x7f03005b;
        public static final int u1f616=0x7f03005c;
        public static final int u1f618=0x7f03005d;
        public static final int u1f61a=0x7f03005e;
        public static final int u1f61c=0x7f03005f;
        public static final int u1f61d=0x7f030060;
        public static final int u1f61e=0x7f030061;
        public static final int u1f61f=0x7f030062;
        public static final int u1f621=0x7f030063;
        public static final int u1f622=0x7f030064;
        public static final int u1f623=0x7f030065;
        public static final int u1f624=0x7f030066;
        public static final int u1f628=0x7f030067;
        public static final int u1f629=0x7f030068;
        public static final int u1f62a=0x7f030069;
        public static final int u1f62b=0x7f03006a;
        public static final int u1f62c=0x7f03006b;
        public static final int u1f62d=0x7f03006c;
        public static final int u1f62e=0x7f03006d;
        public static final int u1f62f=0x7f03006e;
        public static final int u1f630=0x7f03006f;
        public static final int u1f631=0x7f030070;
        public static final int u1f632=0x7f030071;
        public static final int u1f633=0x7f030072;
        public static final int u1f634=0x7f030073;
        public static final int u1f635=0x7f030074;
        public static final int u1f636=0x7f030075;
        public static final int u1f637=0x7f030076;
        public static final int u1f648=0x7f030077;
        public static final int u1f649=0x7f030078;
        public static final int u1f64a=0x7f030079;
        public static final int u1f64f=0x7f03007a;
        public static final int u1f680=0x7f03007b;
        public static final int u1f6ab=0x7f03007c;
        public static final int u1f6b2=0x7f03007d;
        public static final int u1f6bf=0x7f03007e;
        public static final int u23f0=0x7f03007f;
        public static final int u23f3=0x7f030080;
        public static final int u2600=0x7f030081;
        public static final int u2601=0x7f030082;
        public static final int u2614=0x7f030083;
        public static final int u2615=0x7f030084;
        public static final int u261d=0x7f030085;
        public static final int u263a=0x7f030086;
        public static final int u26a1=0x7f030087;
        public static final int u26bd=0x7f030088;
        public static final int u26c4=0x7f030089;
        public static final int u26c5=0x7f03008a;
        public static final int u270a=0x7f03008b;
        public static final int u270b=0x7f03008c;
        public static final int u270c=0x7f03008d;
        public static final int u270f=0x7f03008e;
        public static final int u2744=0x7f03008f;
        public static final int u2b50=0x7f030090;
    }
    public static final class raw {
        public static final int backgroundmusic=0x7f060000;
        public static final int btnclick=0x7f060001;
        public static final int failgame=0x7f060002;
        public static final int getui01=0x7f060003;
        public static final int getui02=0x7f060004;
        public static final int getui03=0x7f060005;
        public static final int getui04=0x7f060006;
        public static final int getui05=0x7f060007;
        public static final int getui06=0x7f060008;
        public static final int getui07=0x7f060009;
        public static final int getui08=0x7f06000a;
        public static final int getui09=0x7f06000b;
        public static final int grabmusic=0x7f06000c;
        public static final int keep=0x7f06000d;
        public static final int music3=0x7f06000e;
        public static final int music5=0x7f06000f;
        public static final int music6=0x7f060010;
        public static final int music8=0x7f060011;
        public static final int music9=0x7f060012;
        public static final int readygo=0x7f060013;
        public static final int successgame=0x7f060014;
    }
    public static final class string {
        public static final int QQSHARESCHEME=0x7f0c008c;
        public static final int WX_API_KEY=0x7f0c008b;
        public static final int WX_APP_ID=0x7f0c0088;
        public static final int WX_MCH_ID=0x7f0c008a;
        public static final int WX_SECRET=0x7f0c0089;
        public static final int WeixinShow=0x7f0c0087;
        public static final int aboutus=0x7f0c0068;
        public static final int action_settings=0x7f0c005d;
        public static final int adminreplay=0x7f0c009f;
        public static final int againcatch=0x7f0c00bf;
        public static final int agora_app_id=0x7f0c00bc;
        public static final int alipaydetail=0x7f0c00e4;
        public static final int alipaypartner=0x7f0c00b5;
        public static final int alipayrsa_private=0x7f0c00b7;
        public static final int alipayseller=0x7f0c00b6;
        public static final int alipytext=0x7f0c0086;
        public static final int all=0x7f0c00a2;
        public static final int alreadycatch=0x7f0c00bd;
        public static final int alreadyreceived=0x7f0c009a;
        public static final int app_name=0x7f0c005b;
        public static final int appeal=0x7f0c008d;
        public static final int appealdetailinfo=0x7f0c0092;
        public static final int appealinfo=0x7f0c008e;
        public static final int appealsubmit=0x7f0c008f;
        public static final int appsid=0x7f0c005f;
        public static final int balance=0x7f0c0074;
        public static final int billtime=0x7f0c0076;
        public static final int cancel=0x7f0c00e5;
        public static final int cancelreceive=0x7f0c00b0;
        public static final int charge=0x7f0c0060;
        public static final int choicecurrency=0x7f0c0083;
        public static final int choicepayment=0x7f0c0084;
        public static final int choicepayway=0x7f0c00a9;
        public static final int common=0x7f0c0077;
        public static final int conday=0x7f0c00df;
        public static final int confirmfeed=0x7f0c00cc;
        public static final int confirmorder=0x7f0c00a3;
        public static final int contitext=0x7f0c00de;
        public static final int countdowntext=0x7f0c00c2;
        public static final int currency=0x7f0c0082;
        public static final int daifahuo=0x7f0c00c7;
        public static final int daifukuan=0x7f0c00c6;
        public static final int daishouhuo=0x7f0c00c9;
        public static final int disable=0x7f0c00d0;
        public static final int dollgraplist=0x7f0c00cf;
        public static final int dolllist=0x7f0c0075;
        public static final int envisit=0x7f0c0066;
        public static final int exchange=0x7f0c0071;
        public static final int exit=0x7f0c0069;
        public static final int fail=0x7f0c0094;
        public static final int feedhint=0x7f0c00cd;
        public static final int feedqs=0x7f0c0067;
        public static final int feedslist=0x7f0c009d;
        public static final int feedtitle=0x7f0c00cb;
        public static final int freeshipinfo=0x7f0c00d6;
        public static final int freeword=0x7f0c006a;
        public static final int gameword=0x7f0c006b;
        public static final int gaming=0x7f0c00ba;
        public static final int gettext=0x7f0c00e0;
        public static final int getuimsgipaddress=0x7f0c005e;
        public static final int giveup=0x7f0c00c3;
        public static final int grabclaim=0x7f0c0097;
        public static final int grabfail=0x7f0c0096;
        public static final int grabnum=0x7f0c0090;
        public static final int grabrecord=0x7f0c006f;
        public static final int grabsecond=0x7f0c0073;
        public static final int grabsuccess=0x7f0c0095;
        public static final int grabtime=0x7f0c0072;
        public static final int grapdetail=0x7f0c007f;
        public static final int grapfail=0x7f0c007e;
        public static final int graprecord=0x7f0c007d;
        public static final int hello_world=0x7f0c005c;
        public static final int immediatelyreceive=0x7f0c0098;
        public static final int inputinvitation=0x7f0c0070;
        public static final int inputrightcode=0x7f0c00a1;
        public static final int invitation=0x7f0c00d2;
        public static final int invitation_center=0x7f0c006d;
        public static final int invitationcode=0x7f0c00d4;
        public static final int invitationmoney=0x7f0c00d3;
        public static final int layouttitle=0x7f0c00e7;
        public static final int lineup=0x7f0c007b;
        public static final int login=0x7f0c009e;
        public static final int logining=0x7f0c00d5;
        public static final int lookcatch=0x7f0c00be;
        public static final int losecatch=0x7f0c00c0;
        public static final int miao=0x7f0c00bb;
        public static final int mydoll=0x7f0c009c;
        public static final int mydolltext=0x7f0c00d7;
        public static final int networkerror=0x7f0c00dc;
        public static final int nocatch=0x7f0c00c1;
        public static final int norecord=0x7f0c00c5;
        public static final int number=0x7f0c007a;
        public static final int ordecancelrsuccess=0x7f0c00b3;
        public static final int order=0x7f0c007c;
        public static final int ordercancelfail=0x7f0c00b4;
        public static final int orderfail=0x7f0c00b2;
        public static final int ordernum=0x7f0c00aa;
        public static final int ordersuccess=0x7f0c00b1;
        public static final int peisongzhong=0x7f0c00c8;
        public static final int personal=0x7f0c006e;
        public static final int piece=0x7f0c00a8;
        public static final int planting=0x7f0c00d1;
        public static final int rc_init_failed=0x7f0c0001;
        public static final int rc_notification_new_msg=0x7f0c0003;
        public static final int rc_notification_new_plural_msg=0x7f0c0004;
        public static final int rc_notification_ticker_text=0x7f0c0002;
        public static final int rc_quit_custom_service=0x7f0c0000;
        public static final int rc_send=0x7f0c00b8;
        public static final int receiveaddress=0x7f0c00a4;
        public static final int receiveaddressinfo=0x7f0c00af;
        public static final int receivename=0x7f0c00ac;
        public static final int receivenameinfo=0x7f0c00ae;
        public static final int receivetel=0x7f0c00ab;
        public static final int receivetelinfo=0x7f0c00ad;
        public static final int recharge=0x7f0c0080;
        public static final int rechargebalance=0x7f0c0081;
        public static final int replaytime=0x7f0c00a0;
        public static final int rightaway=0x7f0c00c4;
        public static final int seetv=0x7f0c0091;
        public static final int setup=0x7f0c0061;
        public static final int share=0x7f0c006c;
        public static final int sharetexttitle=0x7f0c00db;
        public static final int shopinfo=0x7f0c00a5;
        public static final int signerror=0x7f0c00e2;
        public static final int signname=0x7f0c00e1;
        public static final int signtext=0x7f0c00dd;
        public static final int ssdk_alipay=0x7f0c0050;
        public static final int ssdk_alipay_client_inavailable=0x7f0c0020;
        public static final int ssdk_alipaymoments=0x7f0c0051;
        public static final int ssdk_bluetooth=0x7f0c0044;
        public static final int ssdk_douban=0x7f0c0031;
        public static final int ssdk_dropbox=0x7f0c003b;
        public static final int ssdk_email=0x7f0c002c;
        public static final int ssdk_evernote=0x7f0c0033;
        public static final int ssdk_facebook=0x7f0c0028;
        public static final int ssdk_facebookmessenger=0x7f0c004d;
        public static final int ssdk_facebookmessenger_client_inavailable=0x7f0c0021;
        public static final int ssdk_flickr=0x7f0c0039;
        public static final int ssdk_foursquare=0x7f0c0036;
        public static final int ssdk_google_plus_client_inavailable=0x7f0c0016;
        public static final int ssdk_googleplus=0x7f0c0035;
        public static final int ssdk_instagram=0x7f0c003d;
        public static final int ssdk_instagram_client_inavailable=0x7f0c0019;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f0c004c;
        public static final int ssdk_instapager_login_html=0x7f0c0005;
        public static final int ssdk_instapaper=0x7f0c0047;
        public static final int ssdk_instapaper_email=0x7f0c0048;
        public static final int ssdk_instapaper_login=0x7f0c004a;
        public static final int ssdk_instapaper_logining=0x7f0c004b;
        public static final int ssdk_instapaper_pwd=0x7f0c0049;
        public static final int ssdk_kaixin=0x7f0c002b;
        public static final int ssdk_kakaostory=0x7f0c0042;
        public static final int ssdk_kakaostory_client_inavailable=0x7f0c001d;
        public static final int ssdk_kakaotalk=0x7f0c0041;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f0c001c;
        public static final int ssdk_laiwang=0x7f0c004e;
        public static final int ssdk_laiwang_client_inavailable=0x7f0c001f;
        public static final int ssdk_laiwangmoments=0x7f0c004f;
        public static final int ssdk_line=0x7f0c0043;
        public static final int ssdk_line_client_inavailable=0x7f0c001b;
        public static final int ssdk_linkedin=0x7f0c0034;
        public static final int ssdk_mingdao=0x7f0c0040;
        public static final int ssdk_mingdao_share_content=0x7f0c0056;
        public static final int ssdk_neteasemicroblog=0x7f0c0030;
        public static final int ssdk_oks_cancel=0x7f0c000b;
        public static final int ssdk_oks_confirm=0x7f0c000d;
        public static final int ssdk_oks_contacts=0x7f0c000e;
        public static final int ssdk_oks_multi_share=0x7f0c000c;
        public static final int ssdk_oks_pull_to_refresh=0x7f0c000f;
        public static final int ssdk_oks_refreshing=0x7f0c0011;
        public static final int ssdk_oks_release_to_refresh=0x7f0c0010;
        public static final int ssdk_oks_share=0x7f0c0006;
        public static final int ssdk_oks_share_canceled=0x7f0c000a;
        public static final int ssdk_oks_share_completed=0x7f0c0009;
        public static final int ssdk_oks_share_failed=0x7f0c0008;
        public static final int ssdk_oks_sharing=0x7f0c0007;
        public static final int ssdk_pinterest=0x7f0c0038;
        public static final int ssdk_pinterest_client_inavailable=0x7f0c0018;
        public static final int ssdk_plurk=0x7f0c0052;
        public static final int ssdk_pocket=0x7f0c0046;
        public static final int ssdk_qq=0x7f0c0037;
        public static final int ssdk_qq_client_inavailable=0x7f0c0017;
        public static final int ssdk_qzone=0x7f0c0024;
        public static final int ssdk_renren=0x7f0c002a;
        public static final int ssdk_share_to_facebook=0x7f0c0055;
        public static final int ssdk_share_to_googleplus=0x7f0c0058;
        public static final int ssdk_share_to_mingdao=0x7f0c0057;
        public static final int ssdk_share_to_qq=0x7f0c0054;
        public static final int ssdk_share_to_qzone=0x7f0c0053;
        public static final int ssdk_share_to_qzone_default=0x7f0c0059;
        public static final int ssdk_shortmessage=0x7f0c002d;
        public static final int ssdk_sinaweibo=0x7f0c0022;
        public static final int ssdk_sohumicroblog=0x7f0c002e;
        public static final int ssdk_sohusuishenkan=0x7f0c002f;
        public static final int ssdk_tencentweibo=0x7f0c0023;
        public static final int ssdk_tumblr=0x7f0c003a;
        public static final int ssdk_twitter=0x7f0c0029;
        public static final int ssdk_use_login_button=0x7f0c005a;
        public static final int ssdk_vkontakte=0x7f0c003c;
        public static final int ssdk_website=0x7f0c0013;
        public static final int ssdk_wechat=0x7f0c0025;
        public static final int ssdk_wechat_client_inavailable=0x7f0c0015;
        public static final int ssdk_wechatfavorite=0x7f0c0027;
        public static final int ssdk_wechatmoments=0x7f0c0026;
        public static final int ssdk_weibo_oauth_regiseter=0x7f0c0012;
        public static final int ssdk_weibo_upload_content=0x7f0c0014;
        public static final int ssdk_whatsapp=0x7f0c0045;
        public static final int ssdk_whatsapp_client_inavailable=0x7f0c001e;
        public static final int ssdk_yixin=0x7f0c003e;
        public static final int ssdk_yixin_client_inavailable=0x7f0c001a;
        public static final int ssdk_yixinmoments=0x7f0c003f;
        public static final int ssdk_youdao=0x7f0c0032;
        public static final int stage=0x7f0c0079;
        public static final int start_game=0x7f0c00b9;
        public static final int submit=0x7f0c00e6;
        public static final int success=0x7f0c0093;
        public static final int surfaceerror=0x7f0c00e3;
        public static final int totalcommon=0x7f0c0078;
        public static final int transcost=0x7f0c00a6;
        public static final int unclaimed=0x7f0c009b;
        public static final int unreceived=0x7f0c0099;
        public static final int versionname=0x7f0c0062;
        public static final int visit=0x7f0c0065;
        public static final int voice=0x7f0c0064;
        public static final int voicebg=0x7f0c0063;
        public static final int waiting=0x7f0c00ce;
        public static final int weberrinfo=0x7f0c00e8;
        public static final int wechatsharecode=0x7f0c00da;
        public static final int wechatsharecontract=0x7f0c00d9;
        public static final int wechatsharetitle=0x7f0c00d8;
        public static final int wechattext=0x7f0c0085;
        public static final int yiwancheng=0x7f0c00ca;
        public static final int yuan=0x7f0c00a7;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0d0000;
        public static final int ww_style=0x7f0d0004;
        public static final int wf_style=0x7f0d0003;
        public static final int AppTheme=0x7f0d0001;
        public static final int MyTheme_NoTitleBar_CustomBackground=0x7f0d0002;
        public static final int fw_style=0x7f0d0005;
        public static final int ff_style=0x7f0d0006;
        public static final int setup_layout_center_height_tv_style=0x7f0d0007;
        public static final int setup_layout_center_height_style=0x7f0d0008;
        public static final int mProgress_circle=0x7f0d0009;
    }
    public static final class styleable {
        public static final int BarrageView_allow_repeat=6;
        public static final int BarrageView_border_color=4;
        public static final int BarrageView_line_height=3;
        public static final int BarrageView_max_text_size=1;
        public static final int BarrageView_min_text_size=2;
        public static final int BarrageView_random_color=5;
        public static final int BarrageView_size=0;
        public static final int[] BarrageView={
                0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
                0x7f010017, 0x7f010018, 0x7f010019
        };
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_color com.alreza.zzww:civ_border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_overlay com.alreza.zzww:civ_border_overlay}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_width com.alreza.zzww:civ_border_width}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_circle_background_color com.alreza.zzww:civ_circle_background_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_fill_color com.alreza.zzww:civ_fill_color}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_civ_border_color
           @see #CircleImageView_civ_border_overlay
           @see #CircleImageView_civ_border_width
           @see #CircleImageView_civ_circle_background_color
           @see #CircleImageView_civ_fill_color
         */
        public static final int[] CircleImageView={
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#civ_border_color}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          
          @attr name com.alreza.zzww:civ_border_color
        */
        public static final int CircleImageView_civ_border_color=1;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#civ_border_overlay}
          attribute's value can be found in the {@link #CircleImageView} array.
          
          @attr name com.alreza.zzww:civ_border_overlay
        */
        public static final int CircleImageView_civ_border_overlay=2;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#civ_border_width}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Must be a dimension value, which is a floating point number appended with a
          unit such as "<code>14.5sp</code>".
          Available units are: px (pixels), dp (density-independent pixels),
          sp (scaled pixels based on preferred font size), pt (points),
          in (inches), and mm (millimeters).
          
          @attr name com.alreza.zzww:civ_border_width
        */
        public static final int CircleImageView_civ_border_width=0;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#civ_circle_background_color}
          attribute's value can be found in the {@link #CircleImageView} array.
          
          @attr name com.alreza.zzww:civ_circle_background_color
        */
        public static final int CircleImageView_civ_circle_background_color=4;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#civ_fill_color}
          attribute's value can be found in the {@link #CircleImageView} array.

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.

          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          
          @attr name com.alreza.zzww:civ_fill_color
        */
        @Deprecated
        public static final int CircleImageView_civ_fill_color=3;
        /** Attributes that can be used with a CircleViewPager.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleViewPager_darkDotRes com.alreza.zzww:darkDotRes}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleViewPager_dotWidth com.alreza.zzww:dotWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleViewPager_interval com.alreza.zzww:interval}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleViewPager_lightDotRes com.alreza.zzww:lightDotRes}</code></td><td></td></tr>
           </table>
           @see #CircleViewPager_darkDotRes
           @see #CircleViewPager_dotWidth
           @see #CircleViewPager_interval
           @see #CircleViewPager_lightDotRes
         */
        public static final int[] CircleViewPager={
                0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#darkDotRes}
          attribute's value can be found in the {@link #CircleViewPager} array.

          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.

          
          @attr name com.alreza.zzww:darkDotRes
        */
        public static final int CircleViewPager_darkDotRes=1;
        public static final int CircleViewPager_dotWidth=2;
        public static final int CircleViewPager_interval=3;
        public static final int CircleViewPager_lightDotRes=0;
        /** Attributes that can be used with a HeartLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #HeartLayout_animLength com.alreza.zzww:animLength}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_animLengthRand com.alreza.zzww:animLengthRand}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_anim_duration com.alreza.zzww:anim_duration}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_bezierFactor com.alreza.zzww:bezierFactor}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_heart_height com.alreza.zzww:heart_height}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_heart_width com.alreza.zzww:heart_width}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_initX com.alreza.zzww:initX}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_initY com.alreza.zzww:initY}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_xPointFactor com.alreza.zzww:xPointFactor}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_xRand com.alreza.zzww:xRand}</code></td><td></td></tr>
           </table>
           @see #HeartLayout_animLength
           @see #HeartLayout_animLengthRand
           @see #HeartLayout_anim_duration
           @see #HeartLayout_bezierFactor
           @see #HeartLayout_heart_height
           @see #HeartLayout_heart_width
           @see #HeartLayout_initX
           @see #HeartLayout_initY
           @see #HeartLayout_xPointFactor
           @see #HeartLayout_xRand
         */
        public static final int[] HeartLayout={
                0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
                0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
                0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#animLength}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:animLength
        */
        public static final int HeartLayout_animLength=5;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#animLengthRand}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:animLengthRand
        */
        public static final int HeartLayout_animLengthRand=3;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#anim_duration}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:anim_duration
        */
        public static final int HeartLayout_anim_duration=9;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#bezierFactor}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:bezierFactor
        */
        public static final int HeartLayout_bezierFactor=8;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#heart_height}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:heart_height
        */
        public static final int HeartLayout_heart_height=7;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#heart_width}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:heart_width
        */
        public static final int HeartLayout_heart_width=6;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#initX}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:initX
        */
        public static final int HeartLayout_initX=0;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#initY}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:initY
        */
        public static final int HeartLayout_initY=1;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#xPointFactor}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:xPointFactor
        */
        public static final int HeartLayout_xPointFactor=4;
        /**
          <p>This symbol is the offset where the {@link com.alreza.zzww.R.attr#xRand}
          attribute's value can be found in the {@link #HeartLayout} array.
          
          @attr name com.alreza.zzww:xRand
        */
        public static final int HeartLayout_xRand=2;
    };
}
