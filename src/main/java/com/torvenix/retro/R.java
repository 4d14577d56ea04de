package com.torvenix.retro;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int background_image = 2130903126;

        public static int circleColor = 2130903277;

        public static int circleWidth = 2130903279;

        public static int columns = 2130903372;

        public static int cropAspectRatioX = 2130903419;

        public static int cropAspectRatioY = 2130903420;

        public static int cropAutoZoomEnabled = 2130903421;

        public static int cropBackgroundColor = 2130903422;

        public static int cropBorderCornerColor = 2130903423;

        public static int cropBorderCornerLength = 2130903424;

        public static int cropBorderCornerOffset = 2130903425;

        public static int cropBorderCornerThickness = 2130903426;

        public static int cropBorderLineColor = 2130903427;

        public static int cropBorderLineThickness = 2130903428;

        public static int cropFixAspectRatio = 2130903429;

        public static int cropFlipHorizontally = 2130903430;

        public static int cropFlipVertically = 2130903431;

        public static int cropGuidelines = 2130903432;

        public static int cropGuidelinesColor = 2130903433;

        public static int cropGuidelinesThickness = 2130903434;

        public static int cropInitialCropWindowPaddingRatio = 2130903435;

        public static int cropMaxCropResultHeightPX = 2130903436;

        public static int cropMaxCropResultWidthPX = 2130903437;

        public static int cropMaxZoom = 2130903438;

        public static int cropMinCropResultHeightPX = 2130903439;

        public static int cropMinCropResultWidthPX = 2130903440;

        public static int cropMinCropWindowHeight = 2130903441;

        public static int cropMinCropWindowWidth = 2130903442;

        public static int cropMultiTouchEnabled = 2130903443;

        public static int cropSaveBitmapToInstanceState = 2130903444;

        public static int cropScaleType = 2130903445;

        public static int cropShape = 2130903446;

        public static int cropShowCropOverlay = 2130903447;

        public static int cropShowProgressBar = 2130903448;

        public static int cropSnapRadius = 2130903449;

        public static int cropTouchRadius = 2130903450;

        public static int customItemLayout = 2130903462;

        public static int customItemText = 2130903463;

        public static int editTextHeight = 2130903521;

        public static int foreground_image = 2130903638;

        public static int hasCustomItem = 2130903665;

        public static int hint = 2130903677;

        public static int horizontalSpacing = 2130903686;

        public static int indicatorAnimDuration = 2130903706;

        public static int indicatorEndColor = 2130903710;

        public static int indicatorHeight = 2130903711;

        public static int indicatorPaddingHorizontal = 2130903713;

        public static int indicatorRadius = 2130903714;

        public static int indicatorStartColor = 2130903716;

        public static int itemMargin = 2130903732;

        public static int maxLength = 2130903955;

        public static int maxSelectCount = 2130903959;

        public static int normalItemLayout = 2130904050;

        public static int nsvMaxHeight = 2130904051;

        public static int nsvScreenScale = 2130904052;

        public static int plv_color = 2130904099;

        public static int plv_enableAutoClean = 2130904100;

        public static int plv_enableHapticFeedback = 2130904101;

        public static int plv_enableSkip = 2130904102;

        public static int plv_errorColor = 2130904103;

        public static int plv_fillColor = 2130904104;

        public static int plv_freezeDuration = 2130904105;

        public static int plv_hitColor = 2130904106;

        public static int plv_lineWidth = 2130904107;

        public static int radiusFactor = 2130904132;

        public static int screenScale = 2130904157;

        public static int selectedItemLayout = 2130904168;

        public static int showRequiredStar = 2130904261;

        public static int showTitle = 2130904263;

        public static int slider_icon = 2130904283;

        public static int tagTitle = 2130904447;

        public static int textColor = 2130904525;

        public static int textSize = 2130904543;

        public static int textStrokeWidth = 2130904545;

        public static int textToCircleSpacing = 2130904546;

        public static int title = 2130904578;

        public static int titleWithAsterisk = 2130904593;

        public static int useScreenScale = 2130904650;

        public static int verticalSpacing = 2130904654;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131034146;

        public static int selector_text_cbcbcb_fff = 2131034951;

        public static int white = 2131034999;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int sl_toolbar_size = 2131100823;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int animated_rotate_1 = 2131165303;

        public static int bg_selector_1c2223_10dp = 2131165312;

        public static int bg_selector_check_box = 2131165313;

        public static int bg_selector_check_box_04 = 2131165314;

        public static int bg_selector_check_box_06 = 2131165315;

        public static int bg_selector_check_box_07 = 2131165316;

        public static int bg_selector_check_box_08 = 2131165317;

        public static int bg_shape_1c2223_05_10dp = 2131165318;

        public static int bg_shape_1c2223_10dp = 2131165319;

        public static int bg_updatedialog_progress = 2131165321;

        public static int ic_loading_1 = 2131165363;

        public static int ic_loading_2 = 2131165364;

        public static int ic_loading_3 = 2131165365;

        public static int image_error_ic = 2131165389;

        public static int image_loading_ic = 2131165390;

        public static int loading_1 = 2131165391;

        public static int loading_2 = 2131165392;

        public static int loading_3 = 2131165393;

        public static int loading_4 = 2131165394;

        public static int loading_5 = 2131165395;

        public static int loading_6 = 2131165396;

        public static int loading_7 = 2131165397;

        public static int loading_8 = 2131165398;

        public static int shape_f3f3f3_bg_top_20dp = 2131165477;

        public static int shape_f5f5f5_bg_10dp = 2131165478;

        public static int shape_updatedialog_round_4 = 2131165481;

        public static int spinner = 2131165483;

        public static int tag_bg = 2131165484;
    }

    public static final class id {
        private id() {
        }

        public static int CropOverlayView = 2131230724;

        public static int CropProgressBar = 2131230725;

        public static int ImageView_image = 2131230729;

        public static int agreement_card = 2131230802;

        public static int appBarLayout = 2131230812;

        public static int auto_content = 2131230820;

        public static int bg_1 = 2131230829;

        public static int bg_2 = 2131230830;

        public static int bg_email = 2131230831;

        public static int bg_email_sms = 2131230832;

        public static int bg_normal = 2131230833;

        public static int bg_script_top = 2131230834;

        public static int bg_selected = 2131230835;

        public static int bg_stroke_default = 2131230836;

        public static int bg_stroke_user = 2131230837;

        public static int bg_talk_top = 2131230838;

        public static int bg_view = 2131230839;

        public static int blurView = 2131230841;

        public static int bottom_layout = 2131230848;

        public static int cb_alipay = 2131230859;

        public static int cb_check = 2131230860;

        public static int cb_check_boy = 2131230861;

        public static int cb_check_girl = 2131230862;

        public static int cb_check_other = 2131230863;

        public static int center = 2131230864;

        public static int centerCrop = 2131230865;

        public static int centerInside = 2131230866;

        public static int cet_intro = 2131230869;

        public static int cet_name = 2131230870;

        public static int cet_open_remark = 2131230871;

        public static int cet_role_setting = 2131230872;

        public static int ck_select_checkbox = 2131230881;

        public static int cl_add_img = 2131230882;

        public static int cl_bottom = 2131230883;

        public static int cl_coin_item = 2131230884;

        public static int cl_img = 2131230885;

        public static int cl_main = 2131230886;

        public static int cl_main_bottom = 2131230887;

        public static int cl_progress_layout = 2131230889;

        public static int cl_question = 2131230890;

        public static int cl_script_detail = 2131230891;

        public static int cl_script_talk = 2131230892;

        public static int cl_script_top = 2131230893;

        public static int coin_info_bg = 2131230899;

        public static int content_layout = 2131230909;

        public static int cropImageView = 2131230919;

        public static int cv_register_countdown = 2131230924;

        public static int direction_layout = 2131230942;

        public static int empty_scroll = 2131230966;

        public static int et_content = 2131230974;

        public static int et_ime = 2131230975;

        public static int et_input = 2131230976;

        public static int et_login_code = 2131230977;

        public static int et_phone = 2131230978;

        public static int et_script_user_des = 2131230979;

        public static int et_search = 2131230980;

        public static int et_user_intro = 2131230981;

        public static int et_user_name = 2131230982;

        public static int et_user_nick = 2131230983;

        public static int et_user_sign = 2131230984;

        public static int fitCenter = 2131230995;

        public static int fl_add = 2131231001;

        public static int fl_empty_bg = 2131231003;

        public static int fl_next = 2131231005;

        public static int fl_tag = 2131231006;

        public static int flexboxLayout = 2131231009;

        public static int group1 = 2131231023;

        public static int group2 = 2131231024;

        public static int group_banner = 2131231025;

        public static int guideline1 = 2131231030;

        public static int guideline2 = 2131231031;

        public static int guideline3 = 2131231032;

        public static int guideline4 = 2131231033;

        public static int image_view = 2131231052;

        public static int input_bg = 2131231066;

        public static int iv_add = 2131231072;

        public static int iv_agree_privacy = 2131231073;

        public static int iv_banner = 2131231078;

        public static int iv_bg = 2131231079;

        public static int iv_bg1 = 2131231080;

        public static int iv_bg2 = 2131231081;

        public static int iv_bg3 = 2131231082;

        public static int iv_bg_default = 2131231083;

        public static int iv_bg_small = 2131231084;

        public static int iv_bg_user = 2131231085;

        public static int iv_change_img = 2131231088;

        public static int iv_check = 2131231089;

        public static int iv_close = 2131231092;

        public static int iv_close_introduction = 2131231093;

        public static int iv_coin_tip = 2131231094;

        public static int iv_delete1 = 2131231098;

        public static int iv_delete2 = 2131231099;

        public static int iv_delete3 = 2131231100;

        public static int iv_description_create = 2131231101;

        public static int iv_email_logo = 2131231103;

        public static int iv_error = 2131231104;

        public static int iv_head_img = 2131231108;

        public static int iv_home_ai = 2131231109;

        public static int iv_home_selected = 2131231110;

        public static int iv_home_unselected = 2131231111;

        public static int iv_img = 2131231112;

        public static int iv_img_bg = 2131231113;

        public static int iv_level_tip = 2131231114;

        public static int iv_loading = 2131231115;

        public static int iv_logo = 2131231116;

        public static int iv_mine_selected = 2131231118;

        public static int iv_mine_unselected = 2131231119;

        public static int iv_msg_selected = 2131231121;

        public static int iv_msg_unselected = 2131231122;

        public static int iv_next = 2131231123;

        public static int iv_open_introduction = 2131231124;

        public static int iv_other = 2131231126;

        public static int iv_photo_view = 2131231129;

        public static int iv_script_bg = 2131231136;

        public static int iv_script_bg_close = 2131231137;

        public static int iv_script_style_bg = 2131231138;

        public static int iv_send = 2131231140;

        public static int iv_setting = 2131231141;

        public static int iv_small_replace = 2131231142;

        public static int iv_system_img = 2131231143;

        public static int iv_tab_bg = 2131231144;

        public static int iv_tab_boy = 2131231145;

        public static int iv_tab_girl = 2131231146;

        public static int iv_tag = 2131231147;

        public static int iv_tag_del = 2131231148;

        public static int iv_tip = 2131231149;

        public static int iv_tip_copy_1 = 2131231150;

        public static int iv_tip_copy_2 = 2131231151;

        public static int iv_tip_copy_3 = 2131231152;

        public static int iv_tip_detail_1 = 2131231153;

        public static int iv_tip_detail_2 = 2131231154;

        public static int iv_tip_detail_3 = 2131231155;

        public static int iv_user_bg_big = 2131231157;

        public static int iv_user_bg_replace = 2131231158;

        public static int iv_vip1 = 2131231159;

        public static int iv_vip2 = 2131231160;

        public static int ll_add_script_bg = 2131231179;

        public static int ll_alipay = 2131231180;

        public static int ll_bottom = 2131231181;

        public static int ll_bottom_loading = 2131231182;

        public static int ll_buy_coin = 2131231183;

        public static int ll_buy_coin_bottom = 2131231184;

        public static int ll_check = 2131231185;

        public static int ll_content = 2131231187;

        public static int ll_content_1 = 2131231188;

        public static int ll_content_2 = 2131231189;

        public static int ll_content_3 = 2131231190;

        public static int ll_content_left = 2131231191;

        public static int ll_content_right = 2131231192;

        public static int ll_customer_service = 2131231193;

        public static int ll_empty = 2131231194;

        public static int ll_fail_tip = 2131231195;

        public static int ll_main = 2131231196;

        public static int ll_open_disclosure = 2131231198;

        public static int ll_privacy = 2131231199;

        public static int ll_progress = 2131231200;

        public static int ll_refresh = 2131231201;

        public static int ll_script_count = 2131231202;

        public static int ll_script_del = 2131231203;

        public static int ll_script_edit = 2131231204;

        public static int ll_script_role_name = 2131231205;

        public static int ll_script_user_des = 2131231206;

        public static int ll_search = 2131231207;

        public static int ll_setting = 2131231208;

        public static int ll_talk = 2131231209;

        public static int ll_talk_price = 2131231210;

        public static int ll_user_identity = 2131231211;

        public static int mProgressbar = 2131231215;

        public static int main_bottom_view = 2131231228;

        public static int mask_content = 2131231230;

        public static int ns_content = 2131231314;

        public static int nsc = 2131231315;

        public static int nsv_content = 2131231316;

        public static int off = 2131231318;

        public static int on = 2131231319;

        public static int onTouch = 2131231323;

        public static int oval = 2131231341;

        public static int pag_tip1 = 2131231344;

        public static int pag_tip2 = 2131231345;

        public static int pag_tip3 = 2131231346;

        public static int progress_bar = 2131231364;

        public static int progress_view = 2131231369;

        public static int progressbar = 2131231370;

        public static int rcv = 2131231376;

        public static int rcv_coin_list = 2131231377;

        public static int rcv_diamond = 2131231378;

        public static int rectangle = 2131231379;

        public static int recyclerView = 2131231381;

        public static int recycler_view = 2131231382;

        public static int refreshLayout = 2131231383;

        public static int refresh_layout = 2131231384;

        public static int rightDrawer = 2131231390;

        public static int rl_img1 = 2131231395;

        public static int rl_img2 = 2131231396;

        public static int rl_img3 = 2131231397;

        public static int rl_privacy_policy = 2131231399;

        public static int rl_question_title = 2131231400;

        public static int rl_script_user_des = 2131231401;

        public static int rl_user_agreement = 2131231402;

        public static int root_layout = 2131231404;

        public static int sb_about_me = 2131231418;

        public static int sb_clear = 2131231419;

        public static int sb_email = 2131231421;

        public static int sb_entry_feedback = 2131231422;

        public static int sb_entry_user_report = 2131231423;

        public static int sb_logout_account = 2131231424;

        public static int sb_name = 2131231425;

        public static int sb_role_setting = 2131231426;

        public static int sb_sex = 2131231427;

        public static int sb_talk_bg = 2131231428;

        public static int sb_talk_model = 2131231429;

        public static int sb_update = 2131231430;

        public static int scrollView = 2131231437;

        public static int scv_tag = 2131231440;

        public static int select_tag_role_category = 2131231452;

        public static int sfl_boy_selected = 2131231455;

        public static int sfl_boy_unselected = 2131231456;

        public static int sfl_girl_selected = 2131231457;

        public static int sfl_girl_unselected = 2131231458;

        public static int sfl_other_selected = 2131231459;

        public static int sfl_other_unselected = 2131231460;

        public static int shape_bg = 2131231461;

        public static int shape_coin_bottom_content = 2131231462;

        public static int shape_coin_top_change = 2131231463;

        public static int shape_identity_setting_bg = 2131231464;

        public static int shape_setting_bg = 2131231465;

        public static int share_tag_tag = 2131231466;

        public static int static_loading = 2131231515;

        public static int status_bar = 2131231516;

        public static int tabLayout = 2131231524;

        public static int tag_bg = 2131231530;

        public static int tag_custom = 2131231531;

        public static int tag_flow_layout = 2131231532;

        public static int tag_personality = 2131231536;

        public static int tb_login_titleBar = 2131231543;

        public static int title_bar = 2131231567;

        public static int tvNum = 2131231588;

        public static int tv_ai_tip = 2131231589;

        public static int tv_answer = 2131231593;

        public static int tv_app_name = 2131231594;

        public static int tv_app_version = 2131231595;

        public static int tv_author = 2131231596;

        public static int tv_author_text = 2131231597;

        public static int tv_bg_default_selected = 2131231599;

        public static int tv_bg_user_selected = 2131231600;

        public static int tv_boy_text = 2131231601;

        public static int tv_business_type_name = 2131231602;

        public static int tv_buy_diamond = 2131231603;

        public static int tv_cancel = 2131231604;

        public static int tv_cancellation_account = 2131231605;

        public static int tv_chat_num = 2131231606;

        public static int tv_chat_num_title = 2131231607;

        public static int tv_coin_add = 2131231608;

        public static int tv_coin_buy = 2131231609;

        public static int tv_coin_buy_text = 2131231610;

        public static int tv_coin_del = 2131231611;

        public static int tv_coin_price = 2131231612;

        public static int tv_coin_price_unit = 2131231613;

        public static int tv_coin_total = 2131231614;

        public static int tv_coin_total_text = 2131231615;

        public static int tv_content = 2131231616;

        public static int tv_content_left = 2131231617;

        public static int tv_content_right = 2131231618;

        public static int tv_count = 2131231619;

        public static int tv_create_time = 2131231620;

        public static int tv_created_at = 2131231621;

        public static int tv_current_length = 2131231622;

        public static int tv_device_login = 2131231623;

        public static int tv_diamond = 2131231624;

        public static int tv_diamond_detail = 2131231625;

        public static int tv_diamond_title = 2131231626;

        public static int tv_discount_activity = 2131231627;

        public static int tv_edit_info = 2131231630;

        public static int tv_fans_num = 2131231631;

        public static int tv_flow_title = 2131231632;

        public static int tv_free_coin = 2131231633;

        public static int tv_free_coin_text = 2131231634;

        public static int tv_get_more = 2131231635;

        public static int tv_girl_text = 2131231636;

        public static int tv_identity_setting_title = 2131231637;

        public static int tv_image_title = 2131231638;

        public static int tv_info = 2131231639;

        public static int tv_intro = 2131231640;

        public static int tv_item = 2131231641;

        public static int tv_lead_role = 2131231642;

        public static int tv_left_coin_list = 2131231643;

        public static int tv_left_coin_list_unselected = 2131231644;

        public static int tv_level_tip = 2131231645;

        public static int tv_max_length = 2131231646;

        public static int tv_member_center = 2131231647;

        public static int tv_member_privacy = 2131231648;

        public static int tv_model = 2131231650;

        public static int tv_msg_content = 2131231651;

        public static int tv_msg_dot = 2131231652;

        public static int tv_msg_num = 2131231653;

        public static int tv_msg_time = 2131231654;

        public static int tv_msg_title = 2131231655;

        public static int tv_name = 2131231656;

        public static int tv_next = 2131231657;

        public static int tv_next2 = 2131231658;

        public static int tv_open_remark = 2131231660;

        public static int tv_pay = 2131231662;

        public static int tv_pay_title = 2131231663;

        public static int tv_picker_name = 2131231666;

        public static int tv_power_setting = 2131231667;

        public static int tv_price = 2131231668;

        public static int tv_price_unit = 2131231669;

        public static int tv_privacy = 2131231670;

        public static int tv_privacy_policy = 2131231671;

        public static int tv_progress = 2131231672;

        public static int tv_question = 2131231673;

        public static int tv_question_index = 2131231674;

        public static int tv_question_title = 2131231675;

        public static int tv_recognition = 2131231676;

        public static int tv_right_coin_list = 2131231677;

        public static int tv_right_coin_list_unselected = 2131231678;

        public static int tv_rotate = 2131231679;

        public static int tv_save = 2131231681;

        public static int tv_save_bg = 2131231682;

        public static int tv_script_create_title = 2131231683;

        public static int tv_script_gender = 2131231684;

        public static int tv_script_name = 2131231685;

        public static int tv_script_role_name = 2131231686;

        public static int tv_script_title = 2131231687;

        public static int tv_script_type_name = 2131231688;

        public static int tv_script_user_des_length = 2131231689;

        public static int tv_selected = 2131231690;

        public static int tv_selected_num = 2131231691;

        public static int tv_selected_tag = 2131231692;

        public static int tv_selected_tag1 = 2131231693;

        public static int tv_selected_tag2 = 2131231694;

        public static int tv_setting_title = 2131231696;

        public static int tv_slogan = 2131231697;

        public static int tv_status = 2131231698;

        public static int tv_sure = 2131231699;

        public static int tv_tab = 2131231700;

        public static int tv_tag_name = 2131231701;

        public static int tv_tip_content_1 = 2131231704;

        public static int tv_tip_content_2 = 2131231705;

        public static int tv_tip_content_3 = 2131231706;

        public static int tv_title = 2131231707;

        public static int tv_title1 = 2131231708;

        public static int tv_title2 = 2131231709;

        public static int tv_type_name = 2131231711;

        public static int tv_unselected = 2131231712;

        public static int tv_update_content = 2131231713;

        public static int tv_update_now = 2131231714;

        public static int tv_user_agreement = 2131231717;

        public static int tv_user_gender_text = 2131231718;

        public static int tv_user_id = 2131231719;

        public static int tv_user_id_copy = 2131231720;

        public static int tv_user_intro_max_length = 2131231721;

        public static int tv_user_intro_now_length = 2131231722;

        public static int tv_user_intro_text = 2131231723;

        public static int tv_user_name = 2131231724;

        public static int tv_user_name_max_length = 2131231725;

        public static int tv_user_name_now_length = 2131231726;

        public static int tv_user_name_text = 2131231727;

        public static int user_head_icon = 2131231751;

        public static int viewPager = 2131231759;

        public static int view_banner_bottom = 2131231760;

        public static int view_banner_buy = 2131231761;

        public static int view_bg = 2131231762;

        public static int view_bottom = 2131231763;

        public static int view_bottom_bg = 2131231764;

        public static int view_center = 2131231765;

        public static int view_coin_center = 2131231766;

        public static int view_head = 2131231767;

        public static int view_home = 2131231768;

        public static int view_left = 2131231769;

        public static int view_left_split = 2131231770;

        public static int view_mine = 2131231771;

        public static int view_msg = 2131231772;

        public static int view_pager = 2131231775;

        public static int view_right = 2131231776;

        public static int view_selected_bg1 = 2131231777;

        public static int view_selected_bg2 = 2131231778;

        public static int view_selected_style_bg = 2131231779;

        public static int view_split = 2131231780;

        public static int view_top = 2131231781;

        public static int view_top_radius = 2131231782;

        public static int webView = 2131231790;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_about_us = 2131427356;

        public static int activity_cancellation = 2131427357;

        public static int activity_crop_image = 2131427358;

        public static int activity_custom_script = 2131427359;

        public static int activity_diamond_detail = 2131427360;

        public static int activity_feed_back = 2131427362;

        public static int activity_identity_setting = 2131427363;

        public static int activity_image_detail = 2131427364;

        public static int activity_login_email = 2131427365;

        public static int activity_main = 2131427366;

        public static int activity_member_center = 2131427367;

        public static int activity_msg_detail = 2131427368;

        public static int activity_msg_list = 2131427369;

        public static int activity_pay_pop = 2131427370;

        public static int activity_script_bg_setting = 2131427375;

        public static int activity_script_create = 2131427376;

        public static int activity_script_custom_image_show = 2131427377;

        public static int activity_script_detail = 2131427378;

        public static int activity_script_edit_pop = 2131427379;

        public static int activity_script_model = 2131427380;

        public static int activity_script_model_question = 2131427381;

        public static int activity_script_more_function = 2131427382;

        public static int activity_script_open_disclosure = 2131427383;

        public static int activity_script_search = 2131427384;

        public static int activity_script_tag_create = 2131427385;

        public static int activity_script_talk = 2131427386;

        public static int activity_setting = 2131427387;

        public static int activity_splash = 2131427388;

        public static int activity_user_info_setting = 2131427389;

        public static int activity_user_report = 2131427390;

        public static int activity_web_view = 2131427391;

        public static int common_loading_refresh_header = 2131427397;

        public static int crop_image_view = 2131427399;

        public static int dialog_agreement = 2131427416;

        public static int dialog_script_intro = 2131427418;

        public static int dialog_script_tip = 2131427419;

        public static int dialog_second_guide = 2131427420;

        public static int dialog_tag_add = 2131427421;

        public static int dialog_upload_tip = 2131427422;

        public static int fragment_diamond_detail = 2131427423;

        public static int fragment_home = 2131427424;

        public static int fragment_home_img = 2131427425;

        public static int fragment_mine = 2131427426;

        public static int fragment_msg = 2131427427;

        public static int item_diamond_detail = 2131427435;

        public static int item_home_img = 2131427436;

        public static int item_input_view = 2131427437;

        public static int item_member_center_coin = 2131427438;

        public static int item_member_center_diamond = 2131427439;

        public static int item_member_package = 2131427440;

        public static int item_msg_bottom = 2131427441;

        public static int item_msg_bottom_main = 2131427442;

        public static int item_msg_detail = 2131427443;

        public static int item_msg_order = 2131427444;

        public static int item_msg_other = 2131427445;

        public static int item_msg_script_content_ai = 2131427446;

        public static int item_msg_script_introduction_ai = 2131427447;

        public static int item_msg_script_open_remark = 2131427448;

        public static int item_msg_top = 2131427449;

        public static int item_my_script = 2131427450;

        public static int item_script_img = 2131427457;

        public static int item_script_model = 2131427458;

        public static int item_script_model_question = 2131427459;

        public static int item_script_style_img = 2131427460;

        public static int item_system_feedback_item = 2131427461;

        public static int item_tab_center_view = 2131427462;

        public static int item_tab_view = 2131427463;

        public static int item_tag_custom = 2131427464;

        public static int item_tag_normal = 2131427465;

        public static int item_tag_selecte_normal = 2131427466;

        public static int item_tag_selecte_selected = 2131427467;

        public static int item_tag_selected = 2131427468;

        public static int item_tag_selected_del = 2131427469;

        public static int item_tag_selected_del_normal = 2131427470;

        public static int item_user_report = 2131427472;

        public static int layout_common_drawer = 2131427473;

        public static int layout_share_tag_read_view = 2131427474;

        public static int layout_share_tag_select_view = 2131427475;

        public static int layout_single_share_tag_read_view = 2131427476;

        public static int layout_tag_select_view = 2131427477;

        public static int main_layout_bottom = 2131427483;

        public static int material_refresh_header = 2131427492;

        public static int nice_refresh_header = 2131427531;

        public static int picker_item = 2131427550;

        public static int update_dialog = 2131427567;

        public static int window_script_model = 2131427569;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int res_logo = 2131623998;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131820572;

        public static int cancellation_agreement_1 = 2131820589;

        public static int common_upload_tip = 2131820645;

        public static int media_save_file_name_prefix = 2131820695;

        public static int pick_image_intent_chooser_title = 2131820769;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131886092;

        public static int AppTheme2 = 2131886094;

        public static int AppTheme_Splash = 2131886093;

        public static int BottomAnimStyle = 2131886372;

        public static int IOSAnimStyle = 2131886378;

        public static int LeftAnimStyle = 2131886379;

        public static int RightAnimStyle = 2131886414;

        public static int RoundedImageView_10 = 2131886415;

        public static int RoundedImageView_16 = 2131886416;

        public static int RoundedImageView_18 = 2131886417;

        public static int RoundedImageView_27 = 2131886418;

        public static int RoundedImageView_40 = 2131886419;

        public static int RoundedImageView_8 = 2131886420;

        public static int ScaleAnimStyle = 2131886438;

        public static int TopAnimStyle = 2131886847;

        public static int TopRoundedCornersStyle = 2131886848;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] CropImageView = {
                2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426,
                2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434,
                2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442,
                2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450
        };

        public static int CropImageView_cropAspectRatioX = 0;

        public static int CropImageView_cropAspectRatioY = 1;

        public static int CropImageView_cropAutoZoomEnabled = 2;

        public static int CropImageView_cropBackgroundColor = 3;

        public static int CropImageView_cropBorderCornerColor = 4;

        public static int CropImageView_cropBorderCornerLength = 5;

        public static int CropImageView_cropBorderCornerOffset = 6;

        public static int CropImageView_cropBorderCornerThickness = 7;

        public static int CropImageView_cropBorderLineColor = 8;

        public static int CropImageView_cropBorderLineThickness = 9;

        public static int CropImageView_cropFixAspectRatio = 10;

        public static int CropImageView_cropFlipHorizontally = 11;

        public static int CropImageView_cropFlipVertically = 12;

        public static int CropImageView_cropGuidelines = 13;

        public static int CropImageView_cropGuidelinesColor = 14;

        public static int CropImageView_cropGuidelinesThickness = 15;

        public static int CropImageView_cropInitialCropWindowPaddingRatio = 16;

        public static int CropImageView_cropMaxCropResultHeightPX = 17;

        public static int CropImageView_cropMaxCropResultWidthPX = 18;

        public static int CropImageView_cropMaxZoom = 19;

        public static int CropImageView_cropMinCropResultHeightPX = 20;

        public static int CropImageView_cropMinCropResultWidthPX = 21;

        public static int CropImageView_cropMinCropWindowHeight = 22;

        public static int CropImageView_cropMinCropWindowWidth = 23;

        public static int CropImageView_cropMultiTouchEnabled = 24;

        public static int CropImageView_cropSaveBitmapToInstanceState = 25;

        public static int CropImageView_cropScaleType = 26;

        public static int CropImageView_cropShape = 27;

        public static int CropImageView_cropShowCropOverlay = 28;

        public static int CropImageView_cropShowProgressBar = 29;

        public static int CropImageView_cropSnapRadius = 30;

        public static int CropImageView_cropTouchRadius = 31;

        public static int[] CustomEditTextView = {
                2130903521, 2130903677, 2130903955, 2130904578, 2130904593
        };

        public static int CustomEditTextView_editTextHeight = 0;

        public static int CustomEditTextView_hint = 1;

        public static int CustomEditTextView_maxLength = 2;

        public static int CustomEditTextView_title = 3;

        public static int CustomEditTextView_titleWithAsterisk = 4;

        public static int[] GradientTextIndicatorTabLayout = {
                2130903706, 2130903710, 2130903711, 2130903713, 2130903714, 2130903716
        };

        public static int GradientTextIndicatorTabLayout_indicatorAnimDuration = 0;

        public static int GradientTextIndicatorTabLayout_indicatorEndColor = 1;

        public static int GradientTextIndicatorTabLayout_indicatorHeight = 2;

        public static int GradientTextIndicatorTabLayout_indicatorPaddingHorizontal = 3;

        public static int GradientTextIndicatorTabLayout_indicatorRadius = 4;

        public static int GradientTextIndicatorTabLayout_indicatorStartColor = 5;

        public static int[] ImageCompareSlider = {
                2130903126, 2130903638, 2130904283
        };

        public static int ImageCompareSlider_background_image = 0;

        public static int ImageCompareSlider_foreground_image = 1;

        public static int ImageCompareSlider_slider_icon = 2;

        public static int[] MaxHeightNestedScrollView = {
                2130904051, 2130904052, 2130904650
        };

        public static int MaxHeightNestedScrollView_nsvMaxHeight = 0;

        public static int MaxHeightNestedScrollView_nsvScreenScale = 1;

        public static int MaxHeightNestedScrollView_useScreenScale = 2;

        public static int[] MaxHeightRecyclerView = {
                2130904157
        };

        public static int MaxHeightRecyclerView_screenScale = 0;

        public static int[] PatternLockerView = {
                2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904104, 2130904105, 2130904106,
                2130904107
        };

        public static int PatternLockerView_plv_color = 0;

        public static int PatternLockerView_plv_enableAutoClean = 1;

        public static int PatternLockerView_plv_enableHapticFeedback = 2;

        public static int PatternLockerView_plv_enableSkip = 3;

        public static int PatternLockerView_plv_errorColor = 4;

        public static int PatternLockerView_plv_fillColor = 5;

        public static int PatternLockerView_plv_freezeDuration = 6;

        public static int PatternLockerView_plv_hitColor = 7;

        public static int PatternLockerView_plv_lineWidth = 8;

        public static int[] ProgressCircleBar = {
                2130903277, 2130903279, 2130904525, 2130904543, 2130904545, 2130904546
        };

        public static int ProgressCircleBar_circleColor = 0;

        public static int ProgressCircleBar_circleWidth = 1;

        public static int ProgressCircleBar_textColor = 2;

        public static int ProgressCircleBar_textSize = 3;

        public static int ProgressCircleBar_textStrokeWidth = 4;

        public static int ProgressCircleBar_textToCircleSpacing = 5;

        public static int[] ScalingLayout = {
                2130904132
        };

        public static int ScalingLayout_radiusFactor = 0;

        public static int[] TagFlowLayout2 = {
                2130903686, 2130904654
        };

        public static int TagFlowLayout2_horizontalSpacing = 0;

        public static int TagFlowLayout2_verticalSpacing = 1;

        public static int[] TagSelectView = {
                2130903372, 2130903462, 2130903463, 2130903665, 2130903732, 2130903959, 2130904050, 2130904168,
                2130904261, 2130904263, 2130904447
        };

        public static int TagSelectView_columns = 0;

        public static int TagSelectView_customItemLayout = 1;

        public static int TagSelectView_customItemText = 2;

        public static int TagSelectView_hasCustomItem = 3;

        public static int TagSelectView_itemMargin = 4;

        public static int TagSelectView_maxSelectCount = 5;

        public static int TagSelectView_normalItemLayout = 6;

        public static int TagSelectView_selectedItemLayout = 7;

        public static int TagSelectView_showRequiredStar = 8;

        public static int TagSelectView_showTitle = 9;

        public static int TagSelectView_tagTitle = 10;
    }

    public static final class xml {
        private xml() {
        }

        public static int file_paths = 2132017152;

        public static int network_security_config = 2132017153;
    }
}
