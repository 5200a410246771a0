package com.ralraro.five.activity;

public final class R {

    public static final class anim {
        public static final int ani_flag = 2130968576;
        public static final int ani_light1 = 2130968577;
        public static final int ani_light2 = 2130968578;
        public static final int ani_lose = 2130968579;
        public static final int ani_title = 2130968580;
        public static final int ani_win = 2130968581;
        public static final int fade = 2130968582;
        public static final int hold = 2130968583;
        public static final int layout_bottom_to_top_slide = 2130968584;
        public static final int layout_right_to_left_slide = 2130968585;
        public static final int layout_top_to_bottom_slide = 2130968586;
        public static final int rotate = 2130968587;
        public static final int scale = 2130968588;
        public static final int slide_down = 2130968589;
        public static final int slide_left = 2130968590;
        public static final int slide_up = 2130968591;
    }

    public static final class attr {
        public static final int backgroundColor = 2130771968;
        public static final int keywords = 2130771970;
        public static final int primaryTextColor = 2130771969;
        public static final int refreshInterval = 2130771972;
        public static final int spots = 2130771971;
    }

    public static final class color {
        public static final int auto_complete_match_color = 2131099667;
        public static final int black = 2131099656;
        public static final int blue = 2131099652;
        public static final int brown = 2131099649;
        public static final int color1_bg = 2131099661;
        public static final int color2_bg = 2131099662;
        public static final int color3_bg = 2131099663;
        public static final int color4_bg = 2131099664;
        public static final int color5_bg = 2131099665;
        public static final int editTitle = 2131099675;
        public static final int editTitleHint = 2131099676;
        public static final int edit_1px_line = 2131099670;
        public static final int edit_1px_line_land = 2131099672;
        public static final int edit_2px_line = 2131099669;
        public static final int edit_2px_line_land = 2131099671;
        public static final int editdonetext = 2131099677;
        public static final int gray = 2131099659;
        public static final int green = 2131099651;
        public static final int grey = 2131099657;
        public static final int land_item_content = 2131099680;
        public static final int land_item_time = 2131099679;
        public static final int land_item_title = 2131099678;
        public static final int light = 2131099658;
        public static final int light_brown = 2131099654;
        public static final int list_focus_land = 2131099668;
        public static final int list_item_focused_color = 2131099684;
        public static final int list_item_pressed_color = 2131099683;
        public static final int orange = 2131099650;
        public static final int red = 2131099653;
        public static final int search = 2131099673;
        public static final int search_hint = 2131099674;
        public static final int selC = 2131099660;
        public static final int text_disabled = 2131099682;
        public static final int textlinecolor = 2131099666;
        public static final int trans = 2131099648;
        public static final int txt_label_black = 2131099681;
        public static final int white = 2131099655;
    }

    public static final class drawable {
        public static final int about_n = 2130837504;
        public static final int about_p = 2130837505;
        public static final int ani_flag_0 = 2130837506;
        public static final int ani_flag_1 = 2130837507;
        public static final int ani_flag_2 = 2130837508;
        public static final int ani_flag_3 = 2130837509;
        public static final int ani_flag_4 = 2130837510;
        public static final int ani_flag_5 = 2130837511;
        public static final int ani_light_0 = 2130837512;
        public static final int ani_light_1 = 2130837513;
        public static final int ani_light_2 = 2130837514;
        public static final int ani_light_3 = 2130837515;
        public static final int ani_light_4 = 2130837516;
        public static final int ani_light_5 = 2130837517;
        public static final int ani_light_6 = 2130837518;
        public static final int ani_lose_0 = 2130837519;
        public static final int ani_lose_1 = 2130837520;
        public static final int ani_lose_2 = 2130837521;
        public static final int ani_lose_3 = 2130837522;
        public static final int ani_lose_4 = 2130837523;
        public static final int ani_lose_5 = 2130837524;
        public static final int ani_lose_6 = 2130837525;
        public static final int ani_lose_7 = 2130837526;
        public static final int ani_lose_8 = 2130837527;
        public static final int ani_title_0 = 2130837528;
        public static final int ani_title_1 = 2130837529;
        public static final int ani_title_2 = 2130837530;
        public static final int ani_title_3 = 2130837531;
        public static final int ani_title_4 = 2130837532;
        public static final int ani_title_5 = 2130837533;
        public static final int ani_title_6 = 2130837534;
        public static final int ani_title_7 = 2130837535;
        public static final int ani_win_0 = 2130837536;
        public static final int ani_win_1 = 2130837537;
        public static final int ani_win_2 = 2130837538;
        public static final int ani_win_3 = 2130837539;
        public static final int ani_win_4 = 2130837540;
        public static final int black = 2130837541;
        public static final int bt_back = 2130837542;
        public static final int bt_back_ = 2130837543;
        public static final int bt_continue = 2130837544;
        public static final int bt_continue_ = 2130837545;
        public static final int bt_huiqi = 2130837546;
        public static final int bt_huiqi_ = 2130837547;
        public static final int bt_quit = 2130837548;
        public static final int bt_quit_ = 2130837549;
        public static final int bt_replay = 2130837550;
        public static final int bt_replay_ = 2130837551;
        public static final int bt_sound = 2130837552;
        public static final int bt_sound_ = 2130837553;
        public static final int btn_dark_normal = 2130837554;
        public static final int btn_dark_pressed = 2130837555;
        public static final int btn_dark_selector = 2130837556;
        public static final int btn_disabled = 2130837557;
        public static final int btn_green_normal = 2130837558;
        public static final int btn_green_pressed = 2130837559;
        public static final int btn_green_selector = 2130837560;
        public static final int btn_txt_selector = 2130837561;
        public static final int button_game_back = 2130837562;
        public static final int button_game_continue = 2130837563;
        public static final int button_game_huiqi = 2130837564;
        public static final int button_game_quit = 2130837565;
        public static final int button_game_replay = 2130837566;
        public static final int button_title_about = 2130837567;
        public static final int button_title_qipan = 2130837568;
        public static final int button_title_renji = 2130837569;
        public static final int button_title_renren = 2130837570;
        public static final int c0_0 = 2130837571;
        public static final int c0_1 = 2130837572;
        public static final int c0_2 = 2130837573;
        public static final int c0_3 = 2130837574;
        public static final int c1_0 = 2130837575;
        public static final int c1_1 = 2130837576;
        public static final int c1_2 = 2130837577;
        public static final int c1_3 = 2130837578;
        public static final int chess_bg = 2130837579;
        public static final int dialog_bg = 2130837580;
        public static final int dialog_bg_contents = 2130837581;
        public static final int dialog_divider = 2130837582;
        public static final int draw_paint = 2130837583;
        public static final int ic_menu_slideshow = 2130837584;
        public static final int icon = 2130837585;
        public static final int icon_menu_share = 2130837586;
        public static final int menu_service_start = 2130837587;
        public static final int qipan_n = 2130837588;
        public static final int qipan_p = 2130837589;
        public static final int renji_n = 2130837590;
        public static final int renji_p = 2130837591;
        public static final int renren_n = 2130837592;
        public static final int renren_p = 2130837593;
        public static final int title_bg = 2130837594;
        public static final int tran_bg = 2130837595;
        public static final int white = 2130837596;
    }

    public static final class id {
        public static final int about_btn = 2131296280;
        public static final int about_dialog_Left = 2131296262;
        public static final int about_dialog_Mid = 2131296264;
        public static final int about_dialog_Right = 2131296266;
        public static final int about_dialog_content = 2131296271;
        public static final int about_dialog_content_text = 2131296256;
        public static final int about_dialog_icon = 2131296269;
        public static final int about_dialog_left = 2131296263;
        public static final int about_dialog_mid = 2131296265;
        public static final int about_dialog_right = 2131296267;
        public static final int about_dialog_title = 2131296270;
        public static final int about_dialog_top = 2131296268;
        public static final int ani_flag = 2131296283;
        public static final int ani_light1 = 2131296285;
        public static final int ani_light2 = 2131296286;
        public static final int ani_title = 2131296284;
        public static final int back_btn = 2131296258;
        public static final int button_Cancel = 2131296275;
        public static final int button_Ok = 2131296274;
        public static final int chessboardview = 2131296257;
        public static final int domobAd = 2131296261;
        public static final int gobangview = 2131296272;
        public static final int hcplay_btn = 2131296278;
        public static final int hhplay_btn = 2131296277;
        public static final int lose_dialog_root = 2131296273;
        public static final int main_btn_layout = 2131296276;
        public static final int regret_btn = 2131296260;
        public static final int replay_btn = 2131296259;
        public static final int setting_btn = 2131296279;
        public static final int sound_btn = 2131296282;
        public static final int sound_btn_layout = 2131296281;
        public static final int win_dialog_root = 2131296287;
    }

    public static final class layout {
        public static final int about_dialog_content = 2130903040;
        public static final int chessboardview = 2130903041;
        public static final int dialog_btns = 2130903042;
        public static final int dialog_divider = 2130903043;
        public static final int dialog_root_2 = 2130903044;
        public static final int gobangview = 2130903045;
        public static final int losedialog = 2130903046;
        public static final int main = 2130903047;
        public static final int mainmenu = 2130903048;
        public static final int windialog = 2130903049;
    }

    public static final class raw {
        public static final int bg_music1 = 2131034112;
        public static final int effdown = 2131034113;
        public static final int effexit = 2131034114;
        public static final int efflose = 2131034115;
        public static final int effmenuclick = 2131034116;
        public static final int effpen = 2131034117;
        public static final int effwin = 2131034118;
    }

    public static final class string {
        public static final int about_content = 2131165188;
        public static final int app_name = 2131165184;
        public static final int btn_cancel = 2131165187;
        public static final int btn_ok = 2131165186;
        public static final int btn_save = 2131165185;
        public static final int share_choose_title = 2131165189;
        public static final int share_content_bottom_hint = 2131165192;
        public static final int share_email_content = 2131165191;
        public static final int share_email_title = 2131165190;
    }

    public static final class style {
        public static final int btn_dark = 2131230724;
        public static final int btn_green = 2131230725;
        public static final int c_lose_dialog = 2131230722;
        public static final int c_win_dialog = 2131230721;
        public static final int dialogWindowAnim = 2131230723;
        public static final int my_dialog = 2131230720;
    }

    public static final class styleable {
        public static final int[] cn_domob_android_ads_DomobAdView = {R.attr.backgroundColor, R.attr.primaryTextColor, R.attr.keywords, R.attr.spots, R.attr.refreshInterval};
        public static final int cn_domob_android_ads_DomobAdView_backgroundColor = 0;
        public static final int cn_domob_android_ads_DomobAdView_keywords = 2;
        public static final int cn_domob_android_ads_DomobAdView_primaryTextColor = 1;
        public static final int cn_domob_android_ads_DomobAdView_refreshInterval = 4;
        public static final int cn_domob_android_ads_DomobAdView_spots = 3;
    }
}
