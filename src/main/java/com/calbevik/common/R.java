package com.calbevik.common;

public final class R {

    private R() {
    }

    public static final class animator {

        public static final int press_zoom = 2130837536;

        private animator() {
        }
    }

    public static final class color {

        public static final int teal_200 = 2131034824;

        private color() {
        }
    }

    public static final class dimen {

        public static final int base_dp_20 = 2131099769;
        public static final int base_dp_56 = 2131099770;
        public static final int base_dp_8 = 2131099771;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int btn_buy_vip_bg = 2131165490;

        public static final int btn_buy_vip_bg2 = 2131165491;

        public static final int btn_pricacy_policy_enter_bg = 2131165496;

        public static final int btn_public_bg = 2131165497;

        public static final int btn_public_bg_1 = 2131165498;

        public static final int btn_public_bg_2 = 2131165499;

        public static final int btn_send_normal_ai_bg = 2131165504;

        public static final int btn_send_press_ai_bg = 2131165505;

        public static final int btn_set_bg = 2131165506;

        public static final int btn_vip_ali_check_bg = 2131165507;

        public static final int btn_vip_ali_normal_bg = 2131165508;

        public static final int btn_vip_wechart_check_bg = 2131165509;
        //未选中的状态
        public static final int btn_vip_wechart_normal_bg = 2131165510;

        public static final int dialog_edit_bg = 2131165518;

        public static final int dialog_upate_bg = 2131165519;

        public static final int dialog_upate_bg_1 = 2131165520;

        public static final int edt_ai_bg = 2131165521;

        public static final int icon_user_photo_bg = 2131165536;
        //存放SKU盒子选中的背景图 / 选中的背景图
        public static final int item_vip_check_bg = 2131165537;
        //存放SKU盒子默认的背景图
        public static final int item_vip_normal_bg = 2131165538;

        public static final int little_icon_vip_item = 2131165784;

        public static final int login_bg = 2131165787;

        public static final int pg = 2131165830;

        public static final int pricacy_policy_title_bg = 2131165831;

        public static final int public_fff_fff_10_bg = 2131165894;

        public static final int public_fff_fff_12_bg = 2131165895;

        public static final int public_fff_fff_165_bg = 2131165896;

        public static final int public_fff_fff_16_bg = 2131165897;

        public static final int shape_bbb = 2131165917;

        public static final int shape_bor = 2131165918;

        public static final int shape_btn_1 = 2131165919;

        public static final int shape_btn_2 = 2131165920;

        public static final int shape_btn_3 = 2131165921;

        public static final int shape_hong = 2131165923;

        public static final int shape_jj = 2131165924;

        public static final int shape_l = 2131165926;

        public static final int shape_vbip = 2131165929;

        public static final int shape_vip_bg = 2131165931;

        public static final int shape_vip_text = 2131165932;

        public static final int shape_www = 2131165933;

        public static final int splash_bg_custom_skip_view = 2131165934;

        public static final int unlock_ad_bg = 2131165957;

        public static final int vip_item_bg = 2131165959;

        private drawable() {
        }
    }

    public static final class id {

        public static final int app_logo = 2131231107;

        public static final int banner = 2131231123;

        public static final int btn_buy_vip = 2131231155;

        public static final int btn_buy_vip_1 = 2131231156;

        public static final int btn_cancel = 2131231157;

        public static final int btn_open_ad = 2131231159;

        public static final int btn_send_ai_message = 2131231163;

        public static final int btn_submit = 2131231164;

        public static final int btn_update = 2131231165;

        public static final int developer_test = 2131231234;

        public static final int edt_ai = 2131231257;

        public static final int edt_content = 2131231258;

        public static final int edt_password = 2131231262;

        public static final int fl_ddd = 2131231281;

        public static final int function_test = 2131231291;

        public static final int icon = 2131231311;

        public static final int img_back = 2131231317;

        public static final int img_back_1 = 2131231318;

        public static final int img_close = 2131231319;

        public static final int img_close_dialog = 2131231320;

        public static final int img_privacy = 2131231324;

        public static final int img_progress = 2131231325;

        public static final int img_tq = 2131231329;

        public static final int iv_close = 2131231350;

        public static final int iv_jb = 2131231353;

        public static final int iv_pic = 2131231355;

        public static final int iv_view_1 = 2131231367;

        public static final int ll_ali_pay = 2131232052;

        public static final int ll_ali_pay_1 = 2131232053;

        public static final int ll_back = 2131232056;

        public static final int ll_item_bg = 2131232059;

        public static final int ll_login = 2131232060;

        public static final int ll_login_qq = 2131232061;

        public static final int ll_seconds = 2131232064;

        public static final int ll_title_bg = 2131232069;

        public static final int ll_wx_pay = 2131232077;

        public static final int ll_wx_pay_1 = 2131232078;

        public static final int logo_area = 2131232086;

        public static final int native_ad_close = 2131232151;

        public static final int native_ad_content_image_area = 2131232152;

        public static final int native_ad_desc = 2131232153;

        public static final int native_ad_from = 2131232154;

        public static final int native_ad_image = 2131232155;

        public static final int native_ad_install_btn = 2131232156;

        public static final int native_ad_logo = 2131232157;

        public static final int native_ad_logo_container = 2131232158;

        public static final int native_ad_shake_view_container = 2131232159;

        public static final int native_ad_slide_view_container = 2131232160;

        public static final int native_ad_title = 2131232161;

        public static final int native_self_adlogo = 2131232163;

        public static final int permission_test = 2131232207;

        public static final int privacy_test = 2131232212;

        public static final int progressBar1 = 2131232216;

        public static final int rl_ad_root = 2131232246;

        public static final int rv_list = 2131232261;

        public static final int rv_list_1 = 2131232262;

        public static final int six_info = 2131232296;

        public static final int splash_ad_container = 2131232310;

        public static final int splash_ad_skip = 2131232311;

        public static final int toastText = 2131232384;

        public static final int tv_1 = 2131232414;

        public static final int tv_2 = 2131232415;

        public static final int tv_3 = 2131232416;

        public static final int tv_4 = 2131232417;

        public static final int tv_5 = 2131232418;
        //同意规则
        public static final int tv_agree = 2131232419;

        public static final int tv_ai_content = 2131232420;

        public static final int tv_buy = 2131232428;

        public static final int tv_confirm = 2131232430;

        public static final int tv_content = 2131232432;

        public static final int tv_content_1 = 2131232433;

        public static final int tv_dialog_cancel = 2131232437;

        public static final int tv_dialog_cancle = 2131232438;

        public static final int tv_dialog_content = 2131232439;

        public static final int tv_dialog_enter = 2131232440;
        //标题
        public static final int tv_dialog_title = 2131232441;

        public static final int tv_disagree = 2131232442;

        public static final int tv_enter = 2131232445;

        public static final int tv_leave = 2131232448;

        public static final int tv_m = 2131232449;

        public static final int tv_message = 2131232451;

        public static final int tv_ms = 2131232452;
        //原价
        public static final int tv_old_price = 2131232453;

        public static final int tv_price = 2131232457;

        public static final int tv_progress_content = 2131232459;

        public static final int tv_progress_title = 2131232460;

        public static final int tv_qq_login = 2131232462;

        public static final int tv_right = 2131232463;

        public static final int tv_s = 2131232464;

        public static final int tv_seconds = 2131232465;

        public static final int tv_title = 2131232469;
        //游客登录
        public static final int tv_tourist_login = 2131232471;

        public static final int tv_user_content = 2131232472;

        public static final int tv_vip_name = 2131232477;

        public static final int tv_wechart_login = 2131232479;

        public static final int version_test = 2131232498;

        public static final int view = 2131232503;

        public static final int view_bottom = 2131232505;

        public static final int webview1 = 2131232519;

        public static final int wv_goods_content = 2131232526;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_aiactivity = 2131427357;

        public static final int activity_rtext_web = 2131427365;

        public static final int activity_splash_ad_show = 2131427366;

        public static final int activity_vip = 2131427367;

        public static final int activity_web = 2131427368;

        public static final int dialog_disaccount = 2131427510;

        public static final int dialog_eidt_layout = 2131427511;

        public static final int dialog_login_layout = 2131427512;

        public static final int dialog_open_vip_layout = 2131427513;

        public static final int dialog_password_layout = 2131427514;

        public static final int dialog_privacy_policy_layout = 2131427515;

        public static final int dialog_progress_layout = 2131427516;

        public static final int dialog_public_text_layout = 2131427517;

        public static final int dialog_retent = 2131427518;

        public static final int dialog_reward = 2131427519;

        public static final int dialog_unlock_ad_layout = 2131427520;

        public static final int dialog_update_layout = 2131427521;

        public static final int dialog_welcome_layout = 2131427522;

        public static final int en_floating_view = 2131427524;

        public static final int item_ai_layout = 2131427527;

        public static final int item_ai_user_layout = 2131427528;

        public static final int item_vip_layout = 2131427534;

        public static final int item_vip_layout_1 = 2131427535;

        public static final int item_vip_tq_layout = 2131427536;

        public static final int layout_header_ai = 2131427728;

        public static final int layout_native_self_mix = 2131427730;

        public static final int layout_toast = 2131427739;

        public static final int public_title = 2131427826;

        public static final int title_layout = 2131427847;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int ad_close = 2131492864;

        public static final int close_ad_bg = 2131492881;

        public static final int dialog_reward = 2131492882;

        public static final int icon_ai_bg = 2131492904;
        //底部背景图
        public static final int icon_ai_bottom = 2131492905;

        public static final int icon_ai_photo_bg = 2131492906;

        public static final int icon_book = 2131492911;
        //选中的是否同意
        public static final int icon_check_privacy_bg = 2131492917;

        public static final int icon_close_login_bg = 2131492918;

        public static final int icon_copy = 2131492920;

        public static final int icon_delete = 2131492922;

        public static final int icon_dialog_vip_not_show = 2131492923;

        public static final int icon_dialog_vip_show = 2131492924;

        public static final int icon_gengxin = 2131492929;

        public static final int icon_go = 2131492932;

        public static final int icon_hyd = 2131492934;

        public static final int icon_hyxq = 2131492935;

        public static final int icon_jxgm = 2131492937;

        public static final int icon_llgm = 2131492938;

        public static final int icon_login_bg = 2131492939;

        public static final int icon_logo_bg = 2131492940;

        public static final int icon_mmm = 2131492953;
        //未选中的图片效果
        public static final int icon_normal_privacy_bg = 2131492954;

        public static final int icon_open_vip_bg = 2131492955;

        public static final int icon_pri = 2131492957;

        public static final int icon_progress_bg = 2131492958;

        public static final int icon_qq_bg = 2131492959;

        public static final int icon_refresh = 2131492960;

        public static final int icon_rm = 2131492962;

        public static final int icon_shzs = 2131492965;

        public static final int icon_splash = 2131492966;

        public static final int icon_to_vip_bg = 2131492972;

        public static final int icon_touming = 2131492974;

        public static final int icon_unlock_bg = 2131492980;

        public static final int icon_update_bg = 2131492981;

        public static final int icon_v_dialog = 2131492984;

        public static final int icon_vip_aii = 2131492985;

        public static final int icon_vip_ali_pay_bg = 2131492986;

        public static final int icon_vip_center = 2131492987;

        public static final int icon_vip_dia_4 = 2131492988;

        public static final int icon_vivivi = 2131492990;

        public static final int icon_wehcart_pay_bg = 2131492991;

        public static final int icon_weichart_bg = 2131492992;

        public static final int icon_yjjb = 2131492993;

        public static final int icon_zunxiang_1 = 2131492995;

        public static final int img_back_black_bg = 2131492996;

        public static final int img_back_white_bg = 2131492997;

        public static final int vip_3 = 2131493005;
        //vip背景图
        public static final int vip_bg_icon = 2131493006;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int aliyun_device_key = 2131689499;

        public static final int app_id = 2131689654;

        public static final int bei_an = 2131689658;

        public static final int company = 2131689671;

        public static final int csj_app_id = 2131689672;

        public static final int email = 2131689673;

        public static final int my_app_name = 2131689812;

        public static final int privacy_url = 2131689818;

        public static final int qq_id = 2131689895;

        public static final int taku_app_id = 2131689898;

        public static final int taku_app_key = 2131689899;

        public static final int umeng_key = 2131689949;

        public static final int user_agreement_url = 2131689950;

        public static final int vip_url = 2131689951;

        public static final int wx_app_id = 2131689952;

        public static final int wx_app_key = 2131689953;

        private string() {
        }
    }

    public static final class style {

        public static final int Theme_NewBrain = 2131755629;

        public static final int mydialog = 2131756100;

        private style() {
        }
    }
}
