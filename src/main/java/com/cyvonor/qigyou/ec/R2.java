package com.cyvonor.qigyou.ec;

/**
 * Every field here is a static final int set to a literal, so Java treats it as a compile-time
 * constant and copies the number into each class that reads it. Changing a value only takes effect
 * in callers after they are recompiled too. Because they are constants, these fields can also
 * serve as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * Style numbers run without gaps from 4490 to 4508, one per field, in ASCII order of the field
     * name. For example, AppActivityTheme is 4490 and tabLayout_style is 4508, the last of the 19
     * entries.
     */
    public static final class style {
        public static final int AppActivityTheme = 4490;
        public static final int AppTheme_ListItemView = 4491;
        public static final int BottomInAndOutStyle = 4492;
        public static final int MyDatePickerDialogTheme = 4493;
        public static final int RightInAndOutStyle = 4494;
        public static final int SwitchCompat = 4495;
        public static final int SwitchSignCompat = 4496;
        public static final int Theme_AppCompat_Translucent = 4497;
        /**
         * Transparent (4498) comes before alert_dialog (4499) because uppercase letters sort
         * before lowercase in ASCII. The numbering follows that byte order, not a case-insensitive
         * alphabet.
         */
        public static final int Transparent = 4498;
        public static final int alert_dialog = 4499;
        // 动画：从底部显示
        public static final int anim_dialog_slide_from_bottom = 4500;
        // 动画：从底部向上滑动
        public static final int anim_panel_up_from_bottom = 4501;
        public static final int dialog = 4502;
        public static final int dialog_blue_button = 4503;
        // 图片选择器
        public static final int picture_default_style = 4504;
        public static final int pw = 4505;
        public static final int pw_in = 4506;
        /**
         * style_dialog (4507) and tabLayout_style (4508) are the last two style numbers. The next
         * number, 4509, is taken by the first styleable field, so adding a style here has no free
         * value left in this run.
         */
        public static final int style_dialog = 4507;
        public static final int tabLayout_style = 4508;
    }

    /**
     * The 80 styleable fields fill 4509 to 4588 with no gaps or repeats. Numbers are assigned in
     * ASCII order of the full "Group_attribute" name, and the groups follow each other in that
     * order. BarPercentView takes 4509 to 4515, CircleIndicator 4516 to 4520, CircularProgressView
     * 4521 to 4527, Custom_Round_Image_View 4528 to 4531, IndictorView 4532 to 4537, ProgressWheel
     * 4538 to 4547, PullSeparateRecyclerView 4548 to 4549, PwdEditText 4550 to 4563, RangeBar 4564
     * to 4574, RichTextEditor 4575 to 4580, RichTextView 4581 to 4586 and RoundImageView 4587 to
     * 4588.
     */
    public static final class styleable {
        /**
         * The lines in this class are not in numeric order, so moving a line changes no value.
         * Within BarPercentView, barBgColor 4509, barEndColor 4510, barHeight 4511, barIsGradient
         * 4512, barProgressColor 4513, barRadius 4514 and barStartColor 4515 follow attribute-name
         * order, even though the lines below list them differently.
         */
        public static final int BarPercentView_barBgColor = 4509;

        // 进度
        public static final int BarPercentView_barProgressColor = 4513;
        public static final int BarPercentView_barStartColor = 4515;
        /**
         * barEndColor (4510) is listed after barStartColor (4515) but has the smaller number,
         * because "barE" sorts before "barS".
         */
        public static final int BarPercentView_barEndColor = 4510;

        public static final int BarPercentView_barHeight = 4511;
        public static final int BarPercentView_barRadius = 4514;
        public static final int BarPercentView_barIsGradient = 4512;

        /**
         * IndictorView keeps that spelling in every name, and its numbers 4532 to 4537 sort by
         * that exact spelling. Here indicator_count is 4532 and indicator_width is 4537.
         */
        public static final int IndictorView_indicator_n_resid = 4535;
        public static final int IndictorView_indicator_width = 4537;
        public static final int IndictorView_indicator_count = 4532;
        public static final int IndictorView_indicator_height = 4533;
        public static final int IndictorView_indicator_s_resid = 4536;
        public static final int IndictorView_indicator_margin_left = 4534;

        /**
         * CircleIndicator starts at 4516, right after BarPercentView ends at 4515, because "Ci"
         * sorts after "Ba".
         */
        public static final int CircleIndicator_ci_gravity = 4516;
        public static final int CircleIndicator_ci_height = 4517;
        public static final int CircleIndicator_ci_margin = 4518;
        public static final int CircleIndicator_ci_orientation = 4519;
        public static final int CircleIndicator_ci_width = 4520;

        /**
         * ProgressWheel covers ten numbers, 4538 to 4547. In name order the first is
         * matProg_barColor at 4538 and the last is matProg_spinSpeed at 4547.
         */
        public static final int ProgressWheel_matProg_progressIndeterminate = 4544;
        public static final int ProgressWheel_matProg_barWidth = 4540;
        public static final int ProgressWheel_matProg_rimWidth = 4546;

        public static final int ProgressWheel_matProg_barSpinCycleTime = 4539;
        public static final int ProgressWheel_matProg_rimColor = 4545;
        public static final int ProgressWheel_matProg_spinSpeed = 4547;
        public static final int ProgressWheel_matProg_linearProgress = 4543;
        public static final int ProgressWheel_matProg_fillRadius = 4542;
        public static final int ProgressWheel_matProg_barColor = 4538;
        public static final int ProgressWheel_matProg_circleRadius = 4541;

        /**
         * RichTextEditor (4575 to 4580) and RichTextView (4581 to 4586) have the same six
         * attribute suffixes in the same relative order. Each matching pair is therefore exactly 6
         * apart; for example, rt_editor_text_size is 4580 and rt_view_text_size is 4586.
         */
        public static final int RichTextEditor_rt_editor_text_size = 4580;
        public static final int RichTextEditor_rt_editor_text_color = 4577;
        public static final int RichTextEditor_rt_editor_image_height = 4576;
        public static final int RichTextEditor_rt_editor_text_line_space = 4579;
        public static final int RichTextEditor_rt_editor_image_bottom = 4575;
        public static final int RichTextEditor_rt_editor_text_init_hint = 4578;
        public static final int RichTextView_rt_view_text_size = 4586;
        public static final int RichTextView_rt_view_text_init_hint = 4584;
        public static final int RichTextView_rt_view_image_height = 4582;
        public static final int RichTextView_rt_view_image_bottom = 4581;
        public static final int RichTextView_rt_view_text_line_space = 4585;
        public static final int RichTextView_rt_view_text_color = 4583;
        // 图片
        public static final int RoundImageView_radius = 4587;
        public static final int RoundImageView_type = 4588;

        /**
         * Custom_Round_Image_View (4528 to 4531) comes after CircularProgressView (4521 to 4527)
         * because "Cu" sorts after "Ci". Its four radii take left_bottom, left_top, right_bottom,
         * right_top in that order.
         */
        public static final int Custom_Round_Image_View_left_bottom_radius = 4528;
        public static final int Custom_Round_Image_View_left_top_radius = 4529;
        public static final int Custom_Round_Image_View_right_bottom_radius = 4530;
        public static final int Custom_Round_Image_View_right_top_radius = 4531;

        /**
         * PullSeparateRecyclerView (4548 to 4549) sits between ProgressWheel and PwdEditText
         * because "Pr" < "Pu" < "Pw".
         */
        public static final int PullSeparateRecyclerView_separate_all = 4548;
        public static final int PullSeparateRecyclerView_showDownAnim = 4549;
        /**
         * RangeBar is 4564 to 4574. Its lowest number, 4564, goes to barColor and its highest,
         * 4574, to tickHeight.
         */
        public static final int RangeBar_tickCount = 4573;
        public static final int RangeBar_tickHeight = 4574;
        public static final int RangeBar_thumbColorPressed = 4569;
        public static final int RangeBar_barColor = 4564;
        public static final int RangeBar_connectingLineWeight = 4567;
        public static final int RangeBar_thumbImagePressed = 4571;
        public static final int RangeBar_thumbColorNormal = 4568;
        public static final int RangeBar_barWeight = 4565;
        public static final int RangeBar_connectingLineColor = 4566;
        public static final int RangeBar_thumbImageNormal = 4570;
        public static final int RangeBar_thumbRadius = 4572;
        /**
         * CircularProgressView numbers 4521 to 4527 follow name order: backColors, backWidth,
         * progColor, progFirstColor, progStartColor, progWidth, progress. That is why progress
         * (4527) is one above progWidth (4526).
         */
        public static final int CircularProgressView_backColors = 4521;
        public static final int CircularProgressView_backWidth = 4522;
        public static final int CircularProgressView_progFirstColor = 4524;
        public static final int CircularProgressView_progWidth = 4526;
        public static final int CircularProgressView_progColor = 4523;
        public static final int CircularProgressView_progStartColor = 4525;
        public static final int CircularProgressView_progress = 4527;

        /**
         * PwdEditText is the largest group, with 14 numbers from 4550 (backColor) to 4563 (wide).
         */
        public static final int PwdEditText_round = 4556;
        public static final int PwdEditText_space = 4557;
        public static final int PwdEditText_isWaitInput = 4555;
        public static final int PwdEditText_textSize = 4561;
        public static final int PwdEditText_circle = 4552;
        public static final int PwdEditText_checkedColor = 4551;
        public static final int PwdEditText_backColor = 4550;
        public static final int PwdEditText_isPwd = 4554;
        public static final int PwdEditText_defaultColor = 4553;
        public static final int PwdEditText_waitInputColor = 4562;
        public static final int PwdEditText_textColor = 4559;
        public static final int PwdEditText_textLength = 4560;
        public static final int PwdEditText_strokeWidth = 4558;
        public static final int PwdEditText_wide = 4563;
    }

    /**
     * String numbers run from 3245 to 3569 in ASCII order of the field name, one per field, so the
     * 325 fields leave no gaps. Inserting a name in the middle of this order shifts every later
     * number by one. Callers compiled against the old values keep the old numbers until they are
     * rebuilt.
     */
    public static final class string {
        /**
         * Interactive_message_detail is 3245, the lowest string number, because its uppercase
         * first letter sorts before every lowercase name that follows.
         */
        public static final int Interactive_message_detail = 3245;
        public static final int about_mime = 3246;
        public static final int account_close = 3247;
        public static final int account_close_binded_phone = 3248;
        public static final int account_close_bottom_detail_tips = 3249;
        public static final int account_close_detail_tips = 3250;
        public static final int account_close_finish_back_home = 3251;
        public static final int account_close_finish_detail_tips = 3252;
        public static final int account_close_finish_next_tips = 3253;
        public static final int account_close_finish_tips = 3254;
        public static final int account_close_sure = 3255;
        public static final int account_close_sure_close = 3256;
        public static final int account_close_sure_tips = 3257;
        public static final int account_close_think = 3258;
        public static final int account_close_tips = 3259;
        public static final int account_close_twice_tips = 3260;
        public static final int account_not_correct = 3261;
        public static final int account_security = 3262;
        public static final int activity_qa = 3263;
        /**
         * add_address (3264) follows activity_qa (3263) because "ac" sorts before "ad".
         */
        public static final int add_address = 3264;//  添加收货地址
        public static final int add_delete_address = 3265;
        public static final int add_fans_success = 3266;
        public static final int add_icon_success = 3267;
        public static final int address_area = 3268;
        public static final int address_default_tips = 3269;
        public static final int address_edit = 3270;
        public static final int address_get_person = 3271;
        public static final int address_info = 3272;
        public static final int address_input_area = 3273;
        public static final int address_input_info = 3274;
        public static final int address_input_person = 3275;
        public static final int address_input_phone = 3276;
        public static final int address_input_sure_phone = 3277;
        public static final int address_phone = 3278;
        public static final int address_please_input_info = 3279;
        public static final int address_save = 3280;
        public static final int address_save_and_use = 3281;
        public static final int address_set_default = 3282;
        public static final int address_sure_delete = 3283;
        public static final int agree = 3284;
        public static final int agree_again = 3285;
        public static final int ali_client_inavailable = 3286;
        public static final int all_dynamic = 3287;
        public static final int all_fans = 3288;
        public static final int all_person = 3289;
        public static final int alone_no_agree = 3290;
        public static final int app_company = 3291;
        public static final int app_name = 3292;
        public static final int associated_account = 3293;
        public static final int auto = 3294;
        public static final int backstage_server_downloading = 3295;
        public static final int basic_info = 3296;
        public static final int bind_card = 3297;
        public static final int bind_now = 3298;
        public static final int bind_now_store = 3299;
        public static final int bind_phone_reset_password = 3300;
        public static final int bind_success = 3301;
        public static final int binded_account = 3302;
        public static final int binded_phone_check = 3303;
        public static final int birthday_gift_info = 3304;
        public static final int buy_coin_order = 3305;
        public static final int buy_finish = 3306;
        public static final int buy_ticket_order = 3307;
        public static final int camera = 3308;
        public static final int can_not_more_then_200 = 3309;
        public static final int cancel = 3310;
        public static final int cancel_update = 3311;
        public static final int card_no_have_point = 3312;
        public static final int change_mime_password = 3313;
        /**
         * change_password (3314) follows change_mime_password (3313) because "m" sorts before "p"
         * at the seventh character.
         */
        public static final int change_password = 3314;  //修改密码
        public static final int check_address = 3315;
        public static final int check_photo = 3316;
        public static final int city_has_no_store = 3317;
        public static final int clean_cache_success = 3318;
        public static final int clear_cache = 3319;
        public static final int close_address = 3320;
        public static final int close_check_address = 3321;
        public static final int code_buy_again = 3322;
        public static final int code_buy_time = 3323;
        public static final int code_coins = 3324;
        public static final int code_gone_time = 3325;
        public static final int code_order_time = 3326;
        public static final int code_re_get = 3327;
        public static final int code_status = 3328;
        public static final int code_store = 3329;
        public static final int code_use_mem_card_num = 3330;
        public static final int code_use_mem_phone = 3331;
        public static final int code_use_mem_store = 3332;
        public static final int code_use_store = 3333;
        public static final int code_use_time = 3334;
        public static final int code_use_type = 3335;
        public static final int code_use_type_mem = 3336;
        public static final int code_use_type_store = 3337;
        /**
         * code_used (3338) comes after code_use_type_store (3337) because "_" (0x5F) sorts before
         * "d" (0x64) at the same position.
         */
        public static final int code_used = 3338;// 已使用
        public static final int coin_code_can_use_time = 3339;
        public static final int coin_code_coins_num = 3340;
        public static final int coin_code_gone_time = 3341;
        public static final int coin_code_has_no = 3342;
        public static final int coin_code_hot_use_info = 3343;
        public static final int coin_code_is_gone = 3344;
        public static final int coin_code_list = 3345;
        public static final int coin_code_not_use = 3346;
        public static final int coin_code_num = 3347;
        public static final int coin_code_service = 3348;
        public static final int coin_code_use_first = 3349;
        public static final int coin_code_use_store = 3350;
        public static final int coin_go_shopping = 3351;
        public static final int coin_go_to_buy = 3352;
        public static final int coin_item = 3353;
        public static final int coin_list = 3354;
        public static final int coin_more_tips = 3355;
        public static final int coin_order = 3356;
        public static final int coin_order_look = 3357;
        public static final int coin_three_month = 3358;
        public static final int coin_you_none = 3359;
        public static final int comment_back = 3360;
        public static final int comment_del_failed = 3361;
        public static final int comment_del_success = 3362;
        public static final int comment_has_no = 3363;
        public static final int comment_num = 3364;
        public static final int comment_share_title = 3365;
        public static final int comment_want_say = 3366;
        public static final int common_function = 3367;
        public static final int common_question = 3368;
        public static final int common_question_customer = 3369;
        public static final int complete_icon_num = 3370;
        public static final int coupon_all_use = 3371;
        public static final int coupon_app_use = 3372;
        public static final int coupon_availabe_money = 3373;
        public static final int coupon_can_use_date = 3374;
        public static final int coupon_cant_use = 3375;
        public static final int coupon_coin_no_use_availabe = 3376;
        public static final int coupon_coin_use_info_string = 3377;
        public static final int coupon_coin_yuan = 3378;
        public static final int coupon_coins = 3379;
        public static final int coupon_coins_string = 3380;
        public static final int coupon_discount_no_use_availabe = 3381;
        public static final int coupon_end_time = 3382;
        public static final int coupon_finish = 3383;
        public static final int coupon_get = 3384;
        public static final int coupon_get_coin_info = 3385;
        public static final int coupon_get_now = 3386;
        public static final int coupon_geted = 3387;
        public static final int coupon_go_to_buy = 3388;
        public static final int coupon_has_no = 3389;
        public static final int coupon_has_no_num = 3390;
        public static final int coupon_last_num = 3391;
        public static final int coupon_last_num_num = 3392;
        public static final int coupon_level_can_get = 3393;
        public static final int coupon_list = 3394;
        public static final int coupon_mini_use = 3395;
        public static final int coupon_no_have = 3396;
        public static final int coupon_no_have_point = 3397;
        public static final int coupon_not_use = 3398;
        public static final int coupon_num = 3399;
        public static final int coupon_qa = 3400;
        public static final int coupon_red_package = 3401;
        public static final int coupon_red_package_info = 3402;
        public static final int coupon_red_package_no_use_availabe = 3403;
        public static final int coupon_red_yuan = 3404;
        public static final int coupon_see_coupon_now = 3405;
        public static final int coupon_store = 3406;
        public static final int coupon_un_did = 3407;
        public static final int coupon_un_start = 3408;
        public static final int coupon_use_now = 3409;
        public static final int coupon_use_rule = 3410;
        public static final int coupon_use_time = 3411;
        public static final int coupon_use_time_days = 3412;
        public static final int coupon_use_time_out = 3413;
        public static final int coupon_used = 3414;
        public static final int coupon_using_info = 3415;
        public static final int data_perfect = 3416;
        public static final int day_coin_activity_finish = 3417;
        public static final int day_coin_activity_no_coin = 3418;
        public static final int day_coin_activity_un_status = 3419;
        public static final int day_coin_card = 3420;
        public static final int day_coin_every_can_use = 3421;
        public static final int day_coin_fy_icon = 3422;
        public static final int day_coin_get_today_happy = 3423;
        public static final int day_coin_has_more_than_get = 3424;
        public static final int day_coin_has_no_card = 3425;
        public static final int day_coin_has_no_net_work = 3426;
        public static final int day_coin_history_list = 3427;
        public static final int day_coin_more_than_n = 3428;
        public static final int day_coin_new_first = 3429;
        public static final int day_coin_now_can_synthesis = 3430;
        public static final int day_coin_re_try = 3431;
        public static final int day_coin_rule = 3432;
        public static final int day_coin_save_into_card = 3433;
        public static final int day_coin_share_code_error = 3434;
        public static final int day_coin_synthesis_must_coin = 3435;
        public static final int day_coin_synthesis_success_tips = 3436;
        public static final int day_coin_this_total = 3437;
        public static final int day_coin_today_first = 3438;
        public static final int day_coin_use = 3439;
        public static final int del_fans_success = 3440;
        public static final int delete = 3441;
        public static final int delete_show = 3442;
        public static final int dialog_my_code = 3443;
        public static final int download_error = 3444;
        public static final int dynamic_detail = 3445;
        public static final int edit = 3446;
        public static final int edit_password = 3447;
        public static final int equity_agree = 3448;
        public static final int equity_buy_coin = 3449;
        public static final int equity_buy_coin_desc = 3450;
        public static final int equity_buy_suit = 3451;
        public static final int equity_by_coin = 3452;
        public static final int equity_by_coin_list_tips = 3453;
        public static final int equity_card_finish_level_exp = 3454;
        public static final int equity_card_now_level_exp = 3455;
        public static final int equity_check_pro_vip = 3456;
        public static final int equity_coupon = 3457;
        public static final int equity_coupon_can_get = 3458;
        public static final int equity_coupon_get_tips = 3459;
        public static final int equity_coupon_gone = 3460;
        public static final int equity_coupon_less = 3461;
        public static final int equity_coupon_money = 3462;
        public static final int equity_coupon_month_get = 3463;
        public static final int equity_coupon_one_key_get = 3464;
        public static final int equity_coupon_one_key_geted = 3465;
        public static final int equity_coupon_open_get = 3466;
        public static final int equity_coupon_please_get_before_date = 3467;
        public static final int equity_coupon_pro_send = 3468;
        public static final int equity_friend = 3469;
        public static final int equity_friend_desc = 3470;
        public static final int equity_has_no_birthday_coupon = 3471;
        public static final int equity_has_no_mem_pro = 3472;
        public static final int equity_has_no_mem_suit = 3473;
        public static final int equity_last_pro_vip = 3474;
        public static final int equity_last_pro_vip_point = 3475;
        public static final int equity_max_pro_vip = 3476;
        public static final int equity_mem_buy_coin = 3477;
        public static final int equity_mem_coupon = 3478;
        public static final int equity_mem_head_bg = 3479;
        public static final int equity_mem_info = 3480;
        public static final int equity_mem_pro = 3481;
        public static final int equity_mem_pro_buy_success_see = 3482;
        public static final int equity_mem_pro_buy_success_tips = 3483;
        public static final int equity_mem_pro_buy_tips = 3484;
        public static final int equity_mem_pro_card_use = 3485;
        public static final int equity_mem_pro_card_use_tips = 3486;
        public static final int equity_mem_pro_coupon_get = 3487;
        public static final int equity_mem_pro_coupon_get_all_tips = 3488;
        public static final int equity_mem_pro_coupon_new_time = 3489;
        public static final int equity_mem_pro_coupon_new_time_start_end = 3490;
        public static final int equity_mem_pro_coupon_time = 3491;
        public static final int equity_mem_pro_coupon_use_all_shop = 3492;
        public static final int equity_mem_pro_exclusive = 3493;
        public static final int equity_mem_pro_has_no_code = 3494;
        public static final int equity_mem_pro_head = 3495;
        public static final int equity_mem_pro_head_click = 3496;
        public static final int equity_mem_pro_head_limited = 3497;
        public static final int equity_mem_pro_head_recommend = 3498;
        public static final int equity_mem_pro_head_share_to_qgy = 3499;
        public static final int equity_mem_pro_info = 3500;
        public static final int equity_mem_pro_level_info = 3501;
        public static final int equity_mem_pro_qgy = 3502;
        public static final int equity_mem_pro_reward_tips = 3503;
        public static final int equity_mem_pro_rule = 3504;
        public static final int equity_mem_pro_rule_info = 3505;
        public static final int equity_mem_pro_true_card = 3506;
        public static final int equity_mem_quest = 3507;
        public static final int equity_mem_store = 3508;
        public static final int equity_mem_suit = 3509;
        public static final int equity_mem_up_reward = 3510;
        public static final int equity_month_coupon = 3511;
        public static final int equity_more_level = 3512;
        public static final int equity_my_pro_point = 3513;
        public static final int equity_news = 3514;
        public static final int equity_news_desc = 3515;
        public static final int equity_nomral_suit = 3516;
        public static final int equity_open = 3517;
        public static final int equity_pay_money = 3518;
        public static final int equity_pro_buy_now = 3519;
        public static final int equity_pro_coupon_big_red_package = 3520;
        public static final int equity_pro_coupon_big_red_package_detail = 3521;
        public static final int equity_pro_coupon_birthday = 3522;
        public static final int equity_pro_coupon_birthday_detail = 3523;
        public static final int equity_pro_coupon_get = 3524;
        public static final int equity_pro_coupon_geted = 3525;
        public static final int equity_pro_coupon_miao = 3526;
        public static final int equity_pro_coupon_miao_detail = 3527;
        public static final int equity_pro_coupon_score = 3528;
        public static final int equity_pro_coupon_score_detail = 3529;
        public static final int equity_pro_coupon_suit = 3530;
        public static final int equity_pro_coupon_suit_detail = 3531;
        public static final int equity_pro_exclusive = 3532;
        public static final int equity_pro_first_pay = 3533;
        public static final int equity_pro_how_to_update = 3534;
        public static final int equity_pro_info = 3535;
        public static final int equity_pro_level = 3536;
        public static final int equity_pro_level_reward = 3537;
        public static final int equity_pro_month_pays = 3538;
        public static final int equity_pro_now_level = 3539;
        public static final int equity_pro_qigyou = 3540;
        public static final int equity_pro_send_days = 3541;
        public static final int equity_pro_send_days_order = 3542;
        public static final int equity_qigyou = 3543;
        public static final int equity_qigyou_pro_use_info = 3544;
        public static final int equity_quest_finished = 3545;
        public static final int equity_quest_go_finish = 3546;
        public static final int equity_say_show = 3547;
        public static final int equity_say_show_desc = 3548;
        public static final int equity_send_days = 3549;
        public static final int equity_send_show = 3550;
        public static final int equity_send_show_desc = 3551;
        public static final int equity_sign_day = 3552;
        public static final int equity_sign_desc = 3553;
        public static final int equity_suit_buied = 3554;
        public static final int equity_suit_save_tips = 3555;
        public static final int equity_to_next_level = 3556;
        public static final int equity_un_get_now = 3557;
        public static final int equity_update_now = 3558;
        public static final int equity_want_get = 3559;
        public static final int errcode_cancel = 3560;
        public static final int errcode_deny = 3561;
        public static final int errcode_success = 3562;
        public static final int errcode_unknown = 3563;
        public static final int error_no_phoato_ling = 3564;
        public static final int error_no_text_ling = 3565;
        public static final int error_no_title_ling = 3566;
        public static final int et_comment_back = 3567;
        /**
         * exit_app (3568) and find_password (3569) are the last two strings. find_password holds
         * the top of the string range, 3569.
         */
        public static final int exit_app = 3568;           // 退出账号
        public static final int find_password = 3569;           // 找回密码
    }
}
