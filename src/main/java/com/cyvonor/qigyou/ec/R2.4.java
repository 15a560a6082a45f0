package com.cyvonor.qigyou.ec;

/**
 * Every constant in this class is a compile-time constant, so the compiler copies its value into
 * each class that reads it. Changing a value here has no effect on those classes until they are
 * recompiled too. In return, the values can appear in switch case labels and as annotation element
 * values, which accept only constant expressions.
 */
public final class R2 {
    /**
     * Within each nested class the names are in plain character-code order, and the numbers rise
     * in that same order. Uppercase letters sort before '_', and '_' sorts before lowercase
     * letters. That is why colorPrimaryDark comes before color_c51 and d_dp10 before d_dp100.
     * Inserting a name in its sorted place shifts the numbers of every constant after it, in this
     * class and in the classes that follow.
     */
    public static final class anim {
        public static final int anim_rotate = 1;
        public static final int dialog_shake = 2;
        public static final int in_bottomtop = 3;
        public static final int out_topbottom = 4;
        public static final int slide_bottom = 5;
        public static final int slide_in = 6;
        /**
         * This is the last anim value. attr picks up at 8, so any new anim constant pushes every
         * later number up by one.
         */
        public static final int slide_out = 7;
    }
    /**
     * Each attr constant is a single int, not an array of ints. Nothing here gives a position
     * inside a group of attributes.
     */
    public static final class attr {
        /**
         * backColor and backColors are two separate constants with neighbouring values. Check
         * which one a caller means before renaming or removing either.
         */
        public static final int backColor = 8;
        public static final int backColors = 9;
        public static final int backWidth = 10;
        public static final int barBgColor = 11;
        public static final int barColor = 12;
        public static final int barEndColor = 13;
        public static final int barHeight = 14;
        public static final int barIsGradient = 15;
        public static final int barProgressColor = 16;
        public static final int barRadius = 17;
        public static final int barStartColor = 18;
        public static final int barWeight = 19;
        public static final int checkedColor = 20;
        public static final int ci_gravity = 21;
        public static final int ci_height = 22;
        public static final int ci_margin = 23;
        public static final int ci_orientation = 24;
        public static final int ci_width = 25;
        public static final int circle = 26;
        public static final int connectingLineColor = 27;
        public static final int connectingLineWeight = 28;
        public static final int defaultColor = 29;
        public static final int indicator_count = 30;
        public static final int indicator_height = 31;
        public static final int indicator_margin_left = 32;
        public static final int indicator_n_resid = 33;
        public static final int indicator_s_resid = 34;
        public static final int indicator_width = 35;
        public static final int isPwd = 36;
        public static final int isWaitInput = 37;
        public static final int left_bottom_radius = 38;
        public static final int left_top_radius = 39;
        public static final int matProg_barColor = 40;
        public static final int matProg_barSpinCycleTime = 41;
        public static final int matProg_barWidth = 42;
        public static final int matProg_circleRadius = 43;
        public static final int matProg_fillRadius = 44;
        public static final int matProg_linearProgress = 45;
        /**
         * matProg_progressIndeterminate sorts before matProg_rimColor because 'p' comes before
         * 'r'. The prefix alone does not decide the order.
         */
        public static final int matProg_progressIndeterminate = 46;
        public static final int matProg_rimColor = 47;
        public static final int matProg_rimWidth = 48;
        public static final int matProg_spinSpeed = 49;
        public static final int progColor = 50;
        public static final int progFirstColor = 51;
        public static final int progStartColor = 52;
        public static final int progWidth = 53;
        public static final int progress = 54;
        public static final int radius = 55;
        public static final int right_bottom_radius = 56;
        public static final int right_top_radius = 57;
        public static final int round = 58;
        public static final int rt_editor_image_bottom = 59;
        public static final int rt_editor_image_height = 60;
        public static final int rt_editor_text_color = 61;
        public static final int rt_editor_text_init_hint = 62;
        public static final int rt_editor_text_line_space = 63;
        public static final int rt_editor_text_size = 64;
        public static final int rt_view_image_bottom = 65;
        public static final int rt_view_image_height = 66;
        public static final int rt_view_text_color = 67;
        public static final int rt_view_text_init_hint = 68;
        public static final int rt_view_text_line_space = 69;
        public static final int rt_view_text_size = 70;
        public static final int separate_all = 71;
        public static final int showDownAnim = 72;
        public static final int space = 73;
        public static final int strokeWidth = 74;
        public static final int textColor = 75;
        public static final int textLength = 76;
        public static final int textSize = 77;
        public static final int thumbColorNormal = 78;
        public static final int thumbColorPressed = 79;
        public static final int thumbImageNormal = 80;
        public static final int thumbImagePressed = 81;
        public static final int thumbRadius = 82;
        public static final int tickCount = 83;
        public static final int tickHeight = 84;
        /**
         * type is declared only in attr, so references to it must be qualified with attr. Short
         * names like this one, space, round and wide read the same as unrelated words elsewhere.
         */
        public static final int type = 85;
        public static final int waitInputColor = 86;
        /**
         * This is the last attr value. color picks up at 88.
         */
        public static final int wide = 87;
    }
    /**
     * Several names differ only in spelling or separator, such as transparent, trans_background
     * and transbackground, or gray_color and gary_text_color. Each has its own value, so they are
     * never interchangeable.
     */
    public static final class color {
        public static final int act_font_color = 88;
        public static final int action_bar_check = 89;
        /**
         * Names are kept exactly as spelled. A caller must use the same spelling, since there is
         * no alias under any other form.
         */
        public static final int backgaund = 90;
        public static final int bar_grey = 91;
        public static final int bg_blue = 92;
        public static final int bg_color = 93;
        public static final int bg_gold = 94;
        public static final int bg_gray = 95;
        public static final int bg_yellow = 96;
        public static final int black = 97;
        public static final int black_light_color = 98;
        public static final int black_text_color = 99;
        public static final int blue = 100;
        public static final int blue_btn_bg_color = 101;
        public static final int blue_btn_bg_pressed_color = 102;
        public static final int blue_color = 103;
        public static final int body_bg_color = 104;
        /**
         * The hex-like suffix here and in tv_color_b2b2b2 is only part of the name. The value is
         * still the sequence number.
         */
        public static final int border_color_c85b22 = 105;
        public static final int bottom_font_selected_color = 106;
        public static final int bottom_font_unselect_color = 107;
        public static final int button_bg_dark_color = 108;
        public static final int button_bg_gray_color = 109;
        public static final int button_bg_normal_color = 110;
        public static final int button_text_color = 111;
        public static final int cancel_bg = 112;
        public static final int check_coin_gary = 113;
        public static final int classify_font_normal = 114;
        public static final int classify_font_selected = 115;
        public static final int clean_btn = 116;
        public static final int colorAccent = 117;
        public static final int colorPrimary = 118;
        public static final int colorPrimaryDark = 119;
        public static final int color_c51 = 120;
        public static final int color_f6 = 121;
        public static final int color_fa = 122;
        public static final int color_green = 123;
        public static final int dark_blue = 124;
        public static final int dark_click_blue = 125;
        public static final int dark_gary_text_color = 126;
        public static final int dark_gold = 127;
        public static final int day_coin_text_color = 128;
        public static final int default_bg_color = 129;
        public static final int divider = 130;
        public static final int divider_color = 131;
        public static final int edit_corner_color = 132;
        public static final int equity_buy_coin = 133;
        /**
         * The seven _v1 to _v7 entries in each of these two groups hold consecutive values. Only
         * they and their sorted neighbours do, so arithmetic on them would break as soon as a name
         * sorted between them.
         */
        public static final int equity_card_progress_color_v1 = 134;
        public static final int equity_card_progress_color_v2 = 135;
        public static final int equity_card_progress_color_v3 = 136;
        public static final int equity_card_progress_color_v4 = 137;
        public static final int equity_card_progress_color_v5 = 138;
        public static final int equity_card_progress_color_v6 = 139;
        public static final int equity_card_progress_color_v7 = 140;
        public static final int equity_card_text_color_v1 = 141;
        public static final int equity_card_text_color_v2 = 142;
        public static final int equity_card_text_color_v3 = 143;
        public static final int equity_card_text_color_v4 = 144;
        public static final int equity_card_text_color_v5 = 145;
        public static final int equity_card_text_color_v6 = 146;
        public static final int equity_card_text_color_v7 = 147;
        public static final int equity_geted_text_color = 148;
        public static final int equity_gold_text_color = 149;
        public static final int equity_head_border = 150;
        public static final int equity_level_gary_color = 151;
        public static final int equity_level_gold_bg_color = 152;
        public static final int equity_level_gold_text_color = 153;
        public static final int equity_level_light_black_color = 154;
        public static final int equity_level_red_text_color = 155;
        public static final int equity_orange = 156;
        public static final int equity_order_detail_top_bg = 157;
        public static final int equity_order_detail_top_text = 158;
        public static final int equity_suit_bg = 159;
        public static final int equity_suit_line = 160;
        public static final int error_stroke_color = 161;
        public static final int exchange_record = 162;
        public static final int fans_text_color = 163;
        public static final int float_transparent = 164;
        public static final int font_blue_color = 165;
        public static final int font_color = 166;
        public static final int font_gray_color = 167;
        public static final int font_red_color = 168;
        public static final int forget_old_password = 169;
        public static final int frame_line_color = 170;
        public static final int game_font_color = 171;
        public static final int gary_rank = 172;
        public static final int gary_text = 173;
        public static final int gary_text_color = 174;
        public static final int gary_text_dark_color = 175;
        public static final int gift_line_gary = 176;
        public static final int gm_name_blue = 177;
        public static final int grape_color = 178;
        public static final int gray = 179;
        public static final int gray_bg = 180;
        public static final int gray_btn_bg_color = 181;
        public static final int gray_btn_bg_pressed_color = 182;
        public static final int gray_color = 183;
        public static final int gray_light = 184;
        public static final int gray_un_start = 185;
        public static final int green = 186;
        public static final int half_transparent = 187;
        public static final int head_bg_color = 188;
        public static final int image_selected_color = 189;
        public static final int index_quick_buy_bg = 190;
        public static final int index_quick_buy_text = 191;
        public static final int info_font_color = 192;
        public static final int input_color = 193;
        public static final int input_font_color = 194;
        public static final int interval_line = 195;
        public static final int jifen_to_qd_btn_bg = 196;
        public static final int lanse = 197;
        public static final int light_gold = 198;
        public static final int light_gray_color = 199;
        public static final int light_white_color = 200;
        public static final int light_yellow = 201;
        public static final int limit_orange = 202;
        public static final int line_color = 203;
        public static final int little_font_color = 204;
        public static final int loading_color = 205;
        public static final int login = 206;
        public static final int main_green = 207;
        public static final int main_orange = 208;
        public static final int match_into_area_text_color = 209;
        public static final int match_into_last_text_color = 210;
        public static final int match_joined_text_color = 211;
        public static final int match_outed_text_color = 212;
        public static final int material_blue_grey_80 = 213;
        public static final int material_blue_grey_90 = 214;
        public static final int material_blue_grey_95 = 215;
        public static final int material_deep_teal_20 = 216;
        public static final int material_deep_teal_50 = 217;
        public static final int message_open = 218;
        public static final int message_shut = 219;
        public static final int mini_shop_jifen_color = 220;
        public static final int mini_shop_name_text_color = 221;
        public static final int mini_shop_top_message_bg = 222;
        public static final int mini_shop_top_message_text_color = 223;
        public static final int my_qidou = 224;
        public static final int news_blue = 225;
        public static final int orange = 226;
        public static final int orange_bg = 227;
        public static final int order_coin_bg = 228;
        public static final int order_coupon_text_bottom_color = 229;
        public static final int order_coupon_text_top_color = 230;
        public static final int order_give_point_blue = 231;
        public static final int order_integral_text_bottom_color = 232;
        public static final int order_integral_text_top_color = 233;
        public static final int order_pay_top = 234;
        public static final int order_text_bottom_color = 235;
        public static final int partTranslucent = 236;
        public static final int possible_result_points = 237;
        public static final int progress_bar_select = 238;
        public static final int progress_bar_un_select = 239;
        public static final int progress_bg_gary = 240;
        public static final int progress_dark_gary = 241;
        public static final int progress_gary = 242;
        public static final int progress_pink_bg = 243;
        public static final int red = 244;
        public static final int red_btn_bg_color = 245;
        public static final int red_btn_bg_pressed_color = 246;
        public static final int red_color = 247;
        public static final int red_dark = 248;
        public static final int red_text = 249;
        public static final int result_view = 250;
        public static final int share_name_grey = 251;
        public static final int share_now = 252;
        public static final int shenorange = 253;
        public static final int shop_jj_background = 254;
        public static final int show_more_gary_bg = 255;
        public static final int show_more_gary_text = 256;
        public static final int sign_bg_pop = 257;
        public static final int sign_gary_line = 258;
        public static final int sign_gift_text_color = 259;
        public static final int sign_gift_title_color = 260;
        public static final int sign_info = 261;
        public static final int sign_light_gary_line = 262;
        public static final int sign_light_orga = 263;
        public static final int sign_orga = 264;
        public static final int sign_reward_text_gary = 265;
        public static final int sign_reward_text_yellow = 266;
        public static final int sign_reward_title_bg = 267;
        public static final int sign_reward_title_gold = 268;
        public static final int sign_seven_yellow = 269;
        public static final int sign_seven_yellow_text = 270;
        public static final int sign_store_color = 271;
        public static final int sign_store_top = 272;
        public static final int signin_text = 273;
        public static final int status_red_color = 274;
        public static final int store_bg_1 = 275;
        public static final int store_bg_2 = 276;
        public static final int store_bg_3 = 277;
        public static final int store_bg_4 = 278;
        public static final int store_bg_5 = 279;
        public static final int store_bg_6 = 280;
        public static final int success_stroke_color = 281;
        public static final int sweet_dialog_bg_color = 282;
        public static final int task_bg = 283;
        public static final int task_red = 284;
        public static final int task_text = 285;
        public static final int text_color = 286;
        public static final int theme_color = 287;
        public static final int ticket_orange = 288;
        public static final int ticket_pink = 289;
        public static final int ticket_white_bg = 290;
        public static final int title_color = 291;
        public static final int topic_bg = 292;
        public static final int topic_name = 293;
        public static final int topic_num = 294;
        public static final int trans_background = 295;
        public static final int trans_success_stroke_color = 296;
        public static final int trans_white_background = 297;
        public static final int transbackground = 298;
        public static final int transparent = 299;
        public static final int transparent_black = 300;
        public static final int transparent_gary = 301;
        public static final int transparentblue = 302;
        public static final int tribe_four_color = 303;
        public static final int turn_red_text_color = 304;
        public static final int tv_8686 = 305;
        public static final int tv_border = 306;
        public static final int tv_color_b2b2b2 = 307;
        public static final int tv_coupon_title = 308;
        public static final int tv_popup_window_item = 309;
        public static final int txt_gray = 310;
        public static final int viewfinder_mask = 311;
        public static final int warning_stroke_color = 312;
        public static final int white = 313;
        public static final int wireframe_color = 314;
        public static final int yellow = 315;
        public static final int yellow_color = 316;
        public static final int yellow_color_new = 317;
        public static final int yzm_font_color = 318;
        /**
         * This is the last color value. dimen picks up at 320.
         */
        public static final int zong = 319;
    }
    /**
     * The numbers inside a dimen name do not match its value. d_dp10 is 329 and dp10 is 399. Only
     * the position in the sorted list sets the value.
     */
    public static final class dimen {
        public static final int actionbar_height = 320;
        public static final int actionbar_item_height = 321;
        public static final int actionbar_item_width = 322;
        public static final int activity_horizontal_margin = 323;
        public static final int activity_vertical_margin = 324;
        public static final int body_padding_large = 325;
        public static final int body_padding_medium = 326;
        public static final int btn_height = 327;
        public static final int btn_width = 328;
        /**
         * Because sorting is by character and not by number, d_dp14, d_dp140, d_dp145 and d_dp15
         * follow one another.
         */
        public static final int d_dp10 = 329;
        public static final int d_dp100 = 330;
        public static final int d_dp11 = 331;
        public static final int d_dp110 = 332;
        public static final int d_dp115 = 333;
        public static final int d_dp12 = 334;
        public static final int d_dp120 = 335;
        public static final int d_dp13 = 336;
        public static final int d_dp130 = 337;
        public static final int d_dp14 = 338;
        public static final int d_dp140 = 339;
        public static final int d_dp145 = 340;
        public static final int d_dp15 = 341;
        public static final int d_dp150 = 342;
        public static final int d_dp155 = 343;
        public static final int d_dp16 = 344;
        public static final int d_dp160 = 345;
        public static final int d_dp165 = 346;
        public static final int d_dp17 = 347;
        public static final int d_dp18 = 348;
        public static final int d_dp180 = 349;
        public static final int d_dp19 = 350;
        public static final int d_dp2 = 351;
        public static final int d_dp20 = 352;
        public static final int d_dp200 = 353;
        public static final int d_dp23 = 354;
        public static final int d_dp24 = 355;
        public static final int d_dp240 = 356;
        public static final int d_dp25 = 357;
        public static final int d_dp26 = 358;
        public static final int d_dp27 = 359;
        public static final int d_dp28 = 360;
        public static final int d_dp3 = 361;
        public static final int d_dp30 = 362;
        public static final int d_dp300 = 363;
        public static final int d_dp35 = 364;
        public static final int d_dp4 = 365;
        public static final int d_dp40 = 366;
        public static final int d_dp44 = 367;
        public static final int d_dp48 = 368;
        public static final int d_dp5 = 369;
        public static final int d_dp50 = 370;
        public static final int d_dp55 = 371;
        public static final int d_dp6 = 372;
        public static final int d_dp60 = 373;
        public static final int d_dp7 = 374;
        public static final int d_dp70 = 375;
        public static final int d_dp8 = 376;
        public static final int d_dp80 = 377;
        public static final int d_dp85 = 378;
        public static final int d_dp9 = 379;
        public static final int d_dp90 = 380;
        public static final int d_sp10 = 381;
        public static final int d_sp11 = 382;
        public static final int d_sp12 = 383;
        public static final int d_sp13 = 384;
        public static final int d_sp14 = 385;
        public static final int d_sp15 = 386;
        public static final int d_sp16 = 387;
        public static final int d_sp17 = 388;
        public static final int d_sp18 = 389;
        public static final int d_sp19 = 390;
        public static final int d_sp20 = 391;
        public static final int d_sp25 = 392;
        public static final int d_sp30 = 393;
        public static final int d_sp40 = 394;
        public static final int d_sp9 = 395;
        public static final int divider_line_height = 396;
        public static final int dp05 = 397;
        public static final int dp1 = 398;
        public static final int dp10 = 399;
        public static final int dp100 = 400;
        public static final int dp12 = 401;
        public static final int dp120 = 402;
        public static final int dp14 = 403;
        public static final int dp140 = 404;
        public static final int dp15 = 405;
        public static final int dp150 = 406;
        public static final int dp160 = 407;
        public static final int dp18 = 408;
        public static final int dp2 = 409;
        public static final int dp20 = 410;
        public static final int dp200 = 411;
        public static final int dp25 = 412;
        public static final int dp250 = 413;
        public static final int dp27 = 414;
        public static final int dp28 = 415;
        public static final int dp3 = 416;
        public static final int dp30 = 417;
        public static final int dp37 = 418;
        public static final int dp38 = 419;
        public static final int dp4 = 420;
        public static final int dp40 = 421;
        public static final int dp45 = 422;
        public static final int dp5 = 423;
        public static final int dp50 = 424;
        public static final int dp6 = 425;
        public static final int dp60 = 426;
        public static final int dp70 = 427;
        public static final int dp8 = 428;
        public static final int dp80 = 429;
        /**
         * dp_1, dp_10 and dp_5 come after every plain dpN name because '_' sorts after the digits.
         */
        public static final int dp_1 = 430;
        public static final int dp_10 = 431;
        public static final int dp_5 = 432;
        public static final int end_z = 433;
        public static final int font_large = 434;
        public static final int font_larger = 435;
        public static final int font_mix = 436;
        public static final int font_normal = 437;
        public static final int font_small = 438;
        public static final int font_tiny = 439;
        public static final int grid_expected_size = 440;
        public static final int home_btn_one_line_height = 441;
        public static final int home_btn_two_line_height = 442;
        public static final int integral_store_item = 443;
        public static final int integral_store_item_son_h = 444;
        public static final int integral_store_item_son_w = 445;
        public static final int integral_store_item_text_size = 446;
        public static final int login_coin_size = 447;
        public static final int pull_to_refresh_footer_height = 448;
        public static final int pull_to_refresh_last_update_time_text_size = 449;
        public static final int pull_to_refresh_last_update_time_top_margin = 450;
        public static final int pull_to_refresh_loading_text_size = 451;
        public static final int sign_black_text = 452;
        public static final int sign_red_text = 453;
        public static final int spacing_huge = 454;
        public static final int spacing_large = 455;
        public static final int spacing_normal = 456;
        public static final int spacing_small = 457;
        public static final int spacing_tiny = 458;
        public static final int speaker_image_padding = 459;
        public static final int speaker_image_size = 460;
        public static final int start_z = 461;
        public static final int text_size_medium = 462;
        public static final int text_size_small = 463;
        public static final int text_size_xlarge = 464;
        public static final int titlebar = 465;
        public static final int top_height = 466;
        public static final int vendor_image_size = 467;
        public static final int view_padding = 468;
        /**
         * This is the last value in the file, 469. A new constant placed after it in sorted order
         * would take 470.
         */
        public static final int view_small_padding = 469;
    }
}
