package com.almelio.xuninanyou;

public final class R {
    private R() {}

    public static final class attr {
        public static final int animTime=0x7f030050;
        public static final int antiAlias=0x7f030054;
        public static final int arcColor1=0x7f030057;
        public static final int arcColor2=0x7f030058;
        public static final int arcColor3=0x7f030059;
        public static final int arcColors=0x7f03005a;
        public static final int arcWidth=0x7f03005c;
        public static final int bgArcColor=0x7f0300a1;
        public static final int bgArcWidth=0x7f0300a2;
        public static final int bgCircleColor=0x7f0300a3;
        public static final int circleColor=0x7f0300fb;
        public static final int circleWidth=0x7f0300fd;
        public static final int darkWaveAnimTime=0x7f030182;
        public static final int darkWaveColor=0x7f030183;
        public static final int dialColor=0x7f03018e;
        public static final int dialIntervalDegree=0x7f03018f;
        public static final int dialWidth=0x7f030190;
        public static final int hint=0x7f030227;
        public static final int hintColor=0x7f030229;
        public static final int hintSize=0x7f03022b;
        public static final int lightWaveAnimTime=0x7f030328;
        public static final int lightWaveColor=0x7f030329;
        public static final int lightWaveDirect=0x7f03032a;
        public static final int lockWave=0x7f03033e;
        public static final int maxValue=0x7f030371;
        public static final int precision=0x7f0303e2;
        public static final int showLightWave=0x7f03044e;
        public static final int startAngle=0x7f03046a;
        public static final int sweepAngle=0x7f03048b;
        public static final int textOffsetPercentInRadius=0x7f0304e9;
        public static final int unit=0x7f030559;
        public static final int unitColor=0x7f03055a;
        public static final int unitSize=0x7f03055b;
        public static final int value=0x7f03055f;
        public static final int valueColor=0x7f030560;
        public static final int valueSize=0x7f030561;
        public static final int waveHeight=0x7f03056e;
        public static final int waveNum=0x7f03056f;

        private attr() {}
    }
    public static final class color {
        public static final int black=0x7f050036;
        public static final int purple_200=0x7f0502b5;
        public static final int purple_500=0x7f0502b6;
        public static final int purple_700=0x7f0502b7;
        public static final int teal_200=0x7f0502c8;
        public static final int teal_700=0x7f0502c9;
        public static final int white=0x7f0502d7;

        private color() {}
    }
    public static final class drawable {
        public static final int ai_chat_send_text=0x7f070055;
        public static final int ai_chat_top_left=0x7f070056;
        public static final int edt_feedback_bg=0x7f070152;
        public static final int set_vip_bg=0x7f0702dc;
        public static final int shape_cursor=0x7f0702e2;
        public static final int shape_kaitong=0x7f0702e5;
        public static final int shape_tag_normal=0x7f0702e7;
        public static final int shape_tag_select=0x7f0702e8;
        public static final int shape_vf=0x7f0702ea;

        private drawable() {}
    }
    public static final class id {
        public static final int L2R=0x7f080013;
        public static final int R2L=0x7f08001a;
        public static final int avatar=0x7f08018f;
        public static final int btnCopy=0x7f080004;
        public static final int btnDelete=0x7f080005;
        public static final int btnReplay=0x7f080006;
        public static final int avatar2=0x7f080190;
        public static final int avatar_big=0x7f080191;
        public static final int avatar_small=0x7f080192;
        public static final int banner=0x7f080193;
        public static final int confirm=0x7f0801df;
        public static final int edt_content=0x7f08021a;
        public static final int edt_feedback_constract=0x7f08021b;
        public static final int edt_feedback_content=0x7f08021c;
        public static final int edt_feedback_title=0x7f08021d;
        public static final int flowlayout=0x7f080234;
        public static final int flowlayout_translate=0x7f080235;
        public static final int fragment_container=0x7f080238;
        public static final int greeting=0x7f080242;
        public static final int hot=0x7f08024e;
        public static final int img_back=0x7f080255;
        public static final int img_close=0x7f080257;
        public static final int img_set=0x7f08025e;
        public static final int img_start_webView=0x7f08025f;
        public static final int img_user_photo=0x7f080262;
        public static final int img_vip=0x7f080263;
        public static final int iv_1=0x7f080271;
        public static final int iv_2=0x7f080272;
        public static final int iv_3=0x7f080273;
        public static final int iv_back=0x7f080275;
        public static final int iv_jump=0x7f08027a;
        public static final int iv_send=0x7f080281;
        public static final int iv_teenager=0x7f080283;
        public static final int iv_top_1=0x7f080284;
        public static final int iv_top_2=0x7f080285;
        public static final int iv_top_3=0x7f080286;
        public static final int ll=0x7f080530;
        public static final int ll_1=0x7f080531;
        public static final int ll_2=0x7f080532;
        public static final int ll_about=0x7f080533;
        public static final int ll_avatar=0x7f080536;
        public static final int ll_avatar2=0x7f080537;
        public static final int ll_boy_or_girl=0x7f080539;
        public static final int ll_pingjia=0x7f08053e;
        public static final int ll_sskf=0x7f080541;
        public static final int ll_teenager=0x7f080544;
        public static final int ll_to_buy_vip=0x7f080546;
        public static final int ll_to_login=0x7f080547;
        public static final int ll_user_agreement=0x7f080548;
        public static final int ll_user_delete_user=0x7f080549;
        public static final int ll_user_feedback=0x7f08054a;
        public static final int ll_user_loginout=0x7f08054b;
        public static final int ll_user_privacy=0x7f08054c;
        public static final int main=0x7f080558;
        public static final int name=0x7f080596;
        public static final int native_ad_view=0x7f0805a2;
        public static final int navigationBar=0x7f0805a4;
        public static final int progressBar=0x7f0805d7;
        public static final int rv=0x7f080604;
        public static final int rv_list=0x7f080605;
        public static final int sm_teenager=0x7f08062c;
        public static final int time=0x7f08067a;
        public static final int title=0x7f08067b;
        public static final int tv_beian=0x7f0806ab;
        public static final int tv_company=0x7f0806ad;
        public static final int tv_contact=0x7f0806af;
        public static final int tv_copy=0x7f080001;
        public static final int tv_delete=0x7f080002;
        public static final int tv_password=0x7f0806c6;
        public static final int tv_right=0x7f0806cf;
        public static final int tv_send=0x7f080003;
        public static final int tv_submit_feedback=0x7f0806d3;
        public static final int tv_title=0x7f0806d5;
        public static final int tv_user_id=0x7f0806d9;
        public static final int tv_user_nickname=0x7f0806da;
        public static final int tv_vip=0x7f0806db;
        public static final int tv_vip_date=0x7f0806dc;
        public static final int tv_vip_type=0x7f0806de;
        public static final int webview=0x7f080706;

        private id() {}
    }
    public static final class layout {
        public static final int activity_about=0x7f0b001c;
        public static final int activity_chat=0x7f0b001e;
        public static final int activity_chat_list=0x7f0b001f;
        public static final int activity_feedback=0x7f0b0020;
        public static final int activity_free_vip=0x7f0b0021;
        public static final int activity_guide=0x7f0b0022;
        public static final int activity_main=0x7f0b0023;
        public static final int activity_mine=0x7f0b0024;
        public static final int activity_welcome=0x7f0b0029;
        public static final int activity_wxentry=0x7f0b002a;
        public static final int activity_wxpay_entry=0x7f0b002b;
        public static final int dialog_password_layout=0x7f0b00ba;
        public static final int empty_main=0x7f0b00c3;
        public static final int fragment_boyfriend=0x7f0b00c5;
        public static final int fragment_mine=0x7f0b00c6;
        public static final int item_chat_list=0x7f0b00c9;
        public static final int item_feedback_layout=0x7f0b00cc;
        public static final int item_free_vip=0x7f0b00cd;
        public static final int tag_text=0x7f0b01f7;

        private layout() {}
    }
    public static final class mipmap {
        public static final int bg_main=0x7f0c0001;
        public static final int bg_mine=0x7f0c0002;
        public static final int bg_wel=0x7f0c0003;
        public static final int boyfriend_bg_1=0x7f0c0004;
        public static final int boyfriend_bg_2=0x7f0c0005;
        public static final int boyfriend_bg_3=0x7f0c0006;
        public static final int boyfriend_bg_4=0x7f0c0007;
        public static final int boyfriend_bg_5=0x7f0c0008;
        public static final int boyfriend_bg_6=0x7f0c0009;
        public static final int boyfriend_list_bg=0x7f0c000a;
        public static final int boyfriend_small_bg_1=0x7f0c000b;
        public static final int boyfriend_small_bg_2=0x7f0c000c;
        public static final int boyfriend_small_bg_3=0x7f0c000d;
        public static final int boyfriend_small_bg_4=0x7f0c000e;
        public static final int boyfriend_small_bg_5=0x7f0c000f;
        public static final int boyfriend_small_bg_6=0x7f0c0010;
        public static final int girlfriend_bg_1=0x7f0c0013;
        public static final int girlfriend_bg_2=0x7f0c0014;
        public static final int girlfriend_bg_3=0x7f0c0015;
        public static final int girlfriend_bg_4=0x7f0c0016;
        public static final int girlfriend_bg_5=0x7f0c0017;
        public static final int girlfriend_bg_6=0x7f0c0018;
        public static final int girlfriend_list_bg=0x7f0c0019;
        public static final int girlfriend_small_bg_1=0x7f0c001a;
        public static final int girlfriend_small_bg_2=0x7f0c001b;
        public static final int girlfriend_small_bg_3=0x7f0c001c;
        public static final int girlfriend_small_bg_4=0x7f0c001d;
        public static final int girlfriend_small_bg_5=0x7f0c001e;
        public static final int girlfriend_small_bg_6=0x7f0c001f;
        public static final int guide_activity_bg=0x7f0c0020;
        public static final int guide_btn_bg=0x7f0c0021;
        public static final int guide_text_bg=0x7f0c0022;
        public static final int home_activity_icon_1=0x7f0c0023;
        public static final int home_activity_icon_2=0x7f0c0024;
        public static final int icon_arrow_down=0x7f0c002b;
        public static final int icon_back=0x7f0c002c;
        public static final int icon_back_black=0x7f0c002d;
        public static final int icon_bg_global=0x7f0c002e;
        public static final int icon_boyfriend_normal=0x7f0c0030;
        public static final int icon_boyfriend_select=0x7f0c0031;
        public static final int icon_c=0x7f0c0032;
        public static final int icon_chat_1=0x7f0c0033;
        public static final int icon_chat_new=0x7f0c0034;
        public static final int icon_close_vip_dialog=0x7f0c0037;
        public static final int icon_daishenhe=0x7f0c0039;
        public static final int icon_email=0x7f0c003d;
        public static final int icon_free_1=0x7f0c003e;
        public static final int icon_free_2=0x7f0c003f;
        public static final int icon_free_vip_top=0x7f0c0040;
        public static final int icon_girlfriend_normal=0x7f0c0042;
        public static final int icon_girlfriend_select=0x7f0c0043;
        public static final int icon_haop=0x7f0c0045;
        public static final int icon_jujue=0x7f0c0048;
        public static final int icon_main_close=0x7f0c004d;
        public static final int icon_main_deep_normal=0x7f0c004e;
        public static final int icon_main_deep_select=0x7f0c004f;
        public static final int icon_main_empty=0x7f0c0050;
        public static final int icon_main_et=0x7f0c0051;
        public static final int icon_main_feedback=0x7f0c0052;
        public static final int icon_main_int=0x7f0c0053;
        public static final int icon_main_mine=0x7f0c0054;
        public static final int icon_main_photo=0x7f0c0055;
        public static final int icon_main_write=0x7f0c0056;
        public static final int icon_mine_logout=0x7f0c0057;
        public static final int icon_mine_zhuxiao=0x7f0c0058;
        public static final int icon_pingjia=0x7f0c005c;
        public static final int icon_right_bg=0x7f0c0061;
        public static final int icon_rr=0x7f0c0063;
        public static final int icon_send=0x7f0c0064;
        public static final int icon_splash=0x7f0c0066;
        public static final int icon_sskf=0x7f0c0067;
        public static final int icon_teenager=0x7f0c0068;
        public static final int icon_teenager_close=0x7f0c0069;
        public static final int icon_teenager_open=0x7f0c006a;
        public static final int icon_tijiaosh=0x7f0c006b;
        public static final int icon_tongg=0x7f0c006d;
        public static final int icon_ty1=0x7f0c006f;
        public static final int icon_ty_2=0x7f0c0070;
        public static final int icon_ty_3=0x7f0c0071;
        public static final int icon_ty_4=0x7f0c0072;
        public static final int icon_un_vip_bg=0x7f0c0073;
        public static final int icon_user_bg=0x7f0c0076;
        public static final int icon_user_photo_bg=0x7f0c0077;
        public static final int icon_vip_wx_pay_bg=0x7f0c007d;
        public static final int icon_zp=0x7f0c0082;
        public static final int img_back_white_bg=0x7f0c0085;

        private mipmap() {}
    }
    public static final class string {
        public static final int AES_KEY=0x7f0f0000;
        public static final int appId=0x7f0f00b5;
        public static final int app_id=0x7f0f00b6;
        public static final int app_name=0x7f0f00b7;
        public static final int appname=0x7f0f00b8;
        public static final int base_url_user_agreement=0x7f0f00bb;
        public static final int base_url_user_privacy=0x7f0f00bc;
        public static final int device=0x7f0f00ca;
        public static final int wx_app_id=0x7f0f01e0;

        private string() {}
    }
    public static final class style {
        public static final int BaseDialogStyle=0x7f100114;

        private style() {}
    }
    public static final class xml {
        public static final int anythink_bk_gdt_file_path=0x7f120000;
        public static final int anythink_bk_tt_file_path=0x7f120001;
        public static final int backup_rules=0x7f120003;
        public static final int data_extraction_rules=0x7f120005;

        private xml() {}
    }
    public static final class styleable {
        public static final int[] CircleProgressBar = {
            0x7f030050, 0x7f030054, 0x7f03005a, 0x7f03005c,
            0x7f0300a1, 0x7f0300a2, 0x7f030227, 0x7f030229,
            0x7f03022b, 0x7f030371, 0x7f0303e2, 0x7f03046a,
            0x7f03048b, 0x7f0304e9, 0x7f030559, 0x7f03055a,
            0x7f03055b, 0x7f03055f, 0x7f030560, 0x7f030561
        };
        public static final int CircleProgressBar_animTime = 0;
        public static final int CircleProgressBar_antiAlias = 1;
        public static final int CircleProgressBar_arcColors = 2;
        public static final int CircleProgressBar_arcWidth = 3;
        public static final int CircleProgressBar_bgArcColor = 4;
        public static final int CircleProgressBar_bgArcWidth = 5;
        public static final int CircleProgressBar_hint = 6;
        public static final int CircleProgressBar_hintColor = 7;
        public static final int CircleProgressBar_hintSize = 8;
        public static final int CircleProgressBar_maxValue = 9;
        public static final int CircleProgressBar_precision = 10;
        public static final int CircleProgressBar_startAngle = 11;
        public static final int CircleProgressBar_sweepAngle = 12;
        public static final int CircleProgressBar_textOffsetPercentInRadius = 13;
        public static final int CircleProgressBar_unit = 14;
        public static final int CircleProgressBar_unitColor = 15;
        public static final int CircleProgressBar_unitSize = 16;
        public static final int CircleProgressBar_value = 17;
        public static final int CircleProgressBar_valueColor = 18;
        public static final int CircleProgressBar_valueSize = 19;
        public static final int[] DialProgress = {
            0x7f030050, 0x7f030054, 0x7f03005a, 0x7f03005c,
            0x7f0300a1, 0x7f03018e, 0x7f03018f, 0x7f030190,
            0x7f030227, 0x7f030229, 0x7f03022b, 0x7f030371,
            0x7f0303e2, 0x7f03046a, 0x7f03048b, 0x7f0304e9,
            0x7f030559, 0x7f03055a, 0x7f03055b, 0x7f03055f,
            0x7f030560, 0x7f030561
        };
        public static final int DialProgress_animTime = 0;
        public static final int DialProgress_antiAlias = 1;
        public static final int DialProgress_arcColors = 2;
        public static final int DialProgress_arcWidth = 3;
        public static final int DialProgress_bgArcColor = 4;
        public static final int DialProgress_dialColor = 5;
        public static final int DialProgress_dialIntervalDegree = 6;
        public static final int DialProgress_dialWidth = 7;
        public static final int DialProgress_hint = 8;
        public static final int DialProgress_hintColor = 9;
        public static final int DialProgress_hintSize = 10;
        public static final int DialProgress_maxValue = 11;
        public static final int DialProgress_precision = 12;
        public static final int DialProgress_startAngle = 13;
        public static final int DialProgress_sweepAngle = 14;
        public static final int DialProgress_textOffsetPercentInRadius = 15;
        public static final int DialProgress_unit = 16;
        public static final int DialProgress_unitColor = 17;
        public static final int DialProgress_unitSize = 18;
        public static final int DialProgress_value = 19;
        public static final int DialProgress_valueColor = 20;
        public static final int DialProgress_valueSize = 21;
        public static final int[] WaveProgress = {
            0x7f030054, 0x7f0300a3, 0x7f0300fb, 0x7f0300fd,
            0x7f030182, 0x7f030183, 0x7f030227, 0x7f030229,
            0x7f03022b, 0x7f030328, 0x7f030329, 0x7f03032a,
            0x7f03033e, 0x7f030371, 0x7f03044e, 0x7f03055f,
            0x7f030560, 0x7f030561, 0x7f03056e, 0x7f03056f
        };
        public static final int WaveProgress_antiAlias = 0;
        public static final int WaveProgress_bgCircleColor = 1;
        public static final int WaveProgress_circleColor = 2;
        public static final int WaveProgress_circleWidth = 3;
        public static final int WaveProgress_darkWaveAnimTime = 4;
        public static final int WaveProgress_darkWaveColor = 5;
        public static final int WaveProgress_hint = 6;
        public static final int WaveProgress_hintColor = 7;
        public static final int WaveProgress_hintSize = 8;
        public static final int WaveProgress_lightWaveAnimTime = 9;
        public static final int WaveProgress_lightWaveColor = 10;
        public static final int WaveProgress_lightWaveDirect = 11;
        public static final int WaveProgress_lockWave = 12;
        public static final int WaveProgress_maxValue = 13;
        public static final int WaveProgress_showLightWave = 14;
        public static final int WaveProgress_value = 15;
        public static final int WaveProgress_valueColor = 16;
        public static final int WaveProgress_valueSize = 17;
        public static final int WaveProgress_waveHeight = 18;
        public static final int WaveProgress_waveNum = 19;

        private styleable() {}
    }
}
