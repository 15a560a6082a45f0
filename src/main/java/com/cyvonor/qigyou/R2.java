/*
 * Maps resource names to small int constants, with one nested class per kind: anim, array, attr,
 * color, dimen, drawable, id, layout, string, style and styleable. Together the 466 values run
 * from 1 to 466 with no gap and no repeat. Each kind takes one consecutive block, and the blocks
 * follow the alphabetical order of the class names. Inside a block, the numbers rise with the
 * character order of the field names, so one number identifies both the kind and the name. No
 * state is held and nothing has to be called; code reads the fields directly.
 */
package com.cyvonor.qigyou;

/**
 * Silences every compiler warning for this class and all its nested classes. It changes no value
 * and has no effect at run time.
 */
@SuppressWarnings("all")
public final class R2 {
  /**
   * Holds 15 style names numbered 414 to 428, the block between string and styleable. Ordering
   * goes by character code, so names with capitals come first: AppTheme_ListItemView gets 414, and
   * alert_dialog, the first lower-case name, gets 420. The names alert_dialog and pw_in also exist
   * under layout (386) and anim (12). Only the enclosing class tells them apart, so code has to
   * write the qualified form, such as R2.style.alert_dialog.
   */
  public static final class style {
    public static final int AppTheme_ListItemView=414;

    public static final int BottomInAndOutStyle=415;

    public static final int MyDatePickerDialogTheme=416;

    public static final int RightInAndOutStyle=417;

    public static final int SwitchCompat=418;

    public static final int Theme_AppCompat_Translucent=419;

    public static final int alert_dialog=420;

    public static final int anim_dialog_slide_from_bottom=421;

    public static final int anim_panel_up_from_bottom=422;

    public static final int dialog=423;

    public static final int dialog_blue_button=424;

    public static final int pw=425;

    public static final int pw_in=426;

    public static final int style_dialog=427;

    public static final int tabLayout_style=428;

  }

  /**
   * Holds 155 color names numbered 57 to 211, the largest block. An underscore sorts after capital
   * letters and before lower-case ones. That is why colorAccent (80) and colorPrimary (81) come
   * before color_c51 (83), and transparent (193) comes before transparent_black (194) and
   * transparentblue (196). The name transparent also appears under drawable as 346, which is a
   * separate constant.
   */
  public static final class color {
    public static final int act_font_color=57;

    public static final int action_bar_check=58;

    public static final int backgaund=59;

    public static final int bar_grey=60;

    public static final int bg_blue=61;

    public static final int bg_gray=62;

    public static final int bg_yellow=63;

    public static final int black=64;

    public static final int blue=65;

    public static final int blue_btn_bg_color=66;

    public static final int blue_btn_bg_pressed_color=67;

    public static final int blue_color=68;

    public static final int body_bg_color=69;

    public static final int border_color_c85b22=70;

    public static final int bottom_font_selected_color=71;

    public static final int bottom_font_unselect_color=72;

    public static final int button_bg_dark_color=73;

    public static final int button_bg_gray_color=74;

    public static final int button_bg_normal_color=75;

    public static final int button_text_color=76;

    public static final int classify_font_normal=77;

    public static final int classify_font_selected=78;

    public static final int clean_btn=79;

    public static final int colorAccent=80;

    public static final int colorPrimary=81;

    public static final int colorPrimaryDark=82;

    public static final int color_c51=83;

    public static final int color_f6=84;

    public static final int color_fa=85;

    public static final int color_green=86;

    public static final int dark_blue=87;

    public static final int dark_click_blue=88;

    public static final int default_bg_color=89;

    public static final int divider=90;

    public static final int divider_color=91;

    public static final int edit_corner_color=92;

    public static final int equity_orange=93;

    public static final int equity_suit_bg=94;

    public static final int equity_suit_line=95;

    public static final int error_stroke_color=96;

    public static final int exchange_record=97;

    public static final int fans_text_color=98;

    public static final int float_transparent=99;

    public static final int font_blue_color=100;

    public static final int font_color=101;

    public static final int font_gray_color=102;

    public static final int font_red_color=103;

    public static final int forget_old_password=104;

    public static final int frame_line_color=105;

    public static final int game_font_color=106;

    public static final int gary_rank=107;

    public static final int gift_line_gary=108;

    public static final int gm_name_blue=109;

    public static final int grape_color=110;

    public static final int gray=111;

    public static final int gray_btn_bg_color=112;

    public static final int gray_btn_bg_pressed_color=113;

    public static final int gray_color=114;

    public static final int gray_light=115;

    public static final int green=116;

    public static final int half_transparent=117;

    public static final int head_bg_color=118;

    public static final int image_selected_color=119;

    public static final int info_font_color=120;

    public static final int input_color=121;

    public static final int input_font_color=122;

    public static final int interval_line=123;

    public static final int jifen_to_qd_btn_bg=124;

    public static final int lanse=125;

    public static final int light_gray_color=126;

    public static final int light_white_color=127;

    public static final int line_color=128;

    public static final int little_font_color=129;

    public static final int loading_color=130;

    public static final int login=131;

    public static final int main_green=132;

    public static final int main_orange=133;

    public static final int material_blue_grey_80=134;

    public static final int material_blue_grey_90=135;

    public static final int material_blue_grey_95=136;

    public static final int material_deep_teal_20=137;

    public static final int material_deep_teal_50=138;

    public static final int message_open=139;

    public static final int message_shut=140;

    public static final int mini_shop_jifen_color=141;

    public static final int mini_shop_name_text_color=142;

    public static final int mini_shop_top_message_bg=143;

    public static final int mini_shop_top_message_text_color=144;

    public static final int my_qidou=145;

    public static final int partTranslucent=146;

    public static final int possible_result_points=147;

    public static final int progress_gary=148;

    public static final int progress_pink_bg=149;

    public static final int red=150;

    public static final int red_btn_bg_color=151;

    public static final int red_btn_bg_pressed_color=152;

    public static final int red_color=153;

    public static final int red_dark=154;

    public static final int red_text=155;

    public static final int result_view=156;

    public static final int share_name_grey=157;

    public static final int share_now=158;

    public static final int shenorange=159;

    public static final int shop_jj_background=160;

    public static final int show_more_gary_bg=161;

    public static final int show_more_gary_text=162;

    public static final int sign_gary_line=163;

    public static final int sign_info=164;

    public static final int sign_light_gary_line=165;

    public static final int sign_reward_text_gary=166;

    public static final int sign_reward_text_yellow=167;

    public static final int signin_text=168;

    public static final int status_red_color=169;

    public static final int store_bg_1=170;

    public static final int store_bg_2=171;

    public static final int store_bg_3=172;

    public static final int store_bg_4=173;

    public static final int store_bg_5=174;

    public static final int store_bg_6=175;

    public static final int success_stroke_color=176;

    public static final int sweet_dialog_bg_color=177;

    public static final int task_bg=178;

    public static final int task_red=179;

    public static final int task_text=180;

    public static final int text_color=181;

    public static final int theme_color=182;

    public static final int ticket_orange=183;

    public static final int ticket_pink=184;

    public static final int ticket_white_bg=185;

    public static final int title_color=186;

    public static final int topic_name=187;

    public static final int topic_num=188;

    public static final int trans_background=189;

    public static final int trans_success_stroke_color=190;

    public static final int trans_white_background=191;

    public static final int transbackground=192;

    public static final int transparent=193;

    public static final int transparent_black=194;

    public static final int transparent_gary=195;

    public static final int transparentblue=196;

    public static final int tv_8686=197;

    public static final int tv_border=198;

    public static final int tv_color_b2b2b2=199;

    public static final int tv_coupon_title=200;

    public static final int tv_popup_window_item=201;

    public static final int txt_gray=202;

    public static final int viewfinder_mask=203;

    public static final int warning_stroke_color=204;

    public static final int white=205;

    public static final int wireframe_color=206;

    public static final int yellow=207;

    public static final int yellow_color=208;

    public static final int yellow_color_new=209;

    public static final int yzm_font_color=210;

    public static final int zong=211;

  }

  /**
   * Holds 38 attribute names numbered 19 to 56. Each one is matched by exactly one styleable
   * field, named as a view prefix, an underscore and this name; for example, barBgColor (20) pairs
   * with BarPercentView_barBgColor (429). No single offset links the two classes across the whole
   * block, so code has to name the field it needs rather than compute it.
   */
  public static final class attr {
    /**
     * Pairs with PwdEditText_backColor (453), not with a BarPercentView field, even though it
     * sorts right next to barBgColor. Here the gap to its styleable partner is 434.
     */
    public static final int backColor=19;

    public static final int barBgColor=20;

    public static final int barEndColor=21;

    public static final int barHeight=22;

    public static final int barIsGradient=23;

    public static final int barProgressColor=24;

    public static final int barRadius=25;

    public static final int barStartColor=26;

    public static final int checkedColor=27;

    public static final int circle=28;

    public static final int defaultColor=29;

    public static final int isPwd=30;

    public static final int isWaitInput=31;

    public static final int left_bottom_radius=32;

    public static final int left_top_radius=33;

    /**
     * Starts a run of ten matProg_ names, 34 to 43, that match the ten ProgressWheel_ styleable
     * fields 441 to 450 one to one and in the same order. Inside this run only, the offset is a
     * constant 407: for example, 34 plus 407 gives 441.
     */
    public static final int matProg_barColor=34;

    public static final int matProg_barSpinCycleTime=35;

    public static final int matProg_barWidth=36;

    public static final int matProg_circleRadius=37;

    public static final int matProg_fillRadius=38;

    public static final int matProg_linearProgress=39;

    public static final int matProg_progressIndeterminate=40;

    public static final int matProg_rimColor=41;

    public static final int matProg_rimWidth=42;

    public static final int matProg_spinSpeed=43;

    public static final int radius=44;

    public static final int right_bottom_radius=45;

    public static final int right_top_radius=46;

    /**
     * Pairs with PwdEditText_round (459). It is distinct from radius (44), which pairs with
     * Custom_Round_Image_View_radius (438).
     */
    public static final int round=47;

    public static final int separate_all=48;

    public static final int showDownAnim=49;

    public static final int space=50;

    public static final int strokeWidth=51;

    public static final int textColor=52;

    public static final int textLength=53;

    public static final int textSize=54;

    public static final int waitInputColor=55;

    public static final int wide=56;

  }

  /**
   * Holds three names numbered 16 to 18. This block sits between anim, which ends at 15, and attr,
   * which starts at 19, showing that the kinds' ranges touch but never overlap.
   */
  public static final class array {
    public static final int progress_color_options=16;

    public static final int progress_value_options=17;

    public static final int wheel_color_options=18;

  }

  /**
   * Holds 15 names numbered 1 to 15. It is the first block because anim sorts first among the
   * class names. cycle_3 holds 1, the smallest value in R2, so zero and negative numbers match no
   * field. pw_in shares its name with style.pw_in (426).
   */
  public static final class anim {
    public static final int cycle_3=1;

    public static final int dialog_shake=2;

    public static final int error_x_in=3;

    public static final int in_bottom=4;

    public static final int in_right=5;

    public static final int modal_in=6;

    public static final int modal_out=7;

    public static final int out_bottom=8;

    public static final int out_right=9;

    public static final int push_bottom_in=10;

    public static final int push_bottom_out=11;

    public static final int pw_in=12;

    public static final int pw_out=13;

    public static final int success_bow_roate=14;

    public static final int success_mask_layout=15;

  }

  /**
   * Holds 18 names numbered 396 to 413. LOADING (396) comes before about (397) because an
   * upper-case L sorts ahead of every lower-case letter. loading_cancel, loading_hard and
   * loading_ok (406 to 408) are separate constants with unrelated numbers, since Java names are
   * case sensitive.
   */
  public static final class string {
    public static final int LOADING=396;

    public static final int about=397;

    public static final int about_text=398;

    public static final int app_name=399;

    public static final int default_progressbar=400;

    public static final int dialog_cancel=401;

    public static final int dialog_default_title=402;

    public static final int dialog_ok=403;

    public static final int interpolated=404;

    public static final int linear=405;

    public static final int loading_cancel=406;

    public static final int loading_hard=407;

    public static final int loading_ok=408;

    public static final int main_text=409;

    public static final int ok=410;

    public static final int option_bar_color=411;

    public static final int option_progress=412;

    public static final int option_wheel_color=413;

  }

  /**
   * Holds 115 names numbered 212 to 326. Order follows the characters, not the numbers written
   * inside the names: d_dp10 is 223, d_dp100 is 224 and d_dp11 is 225. So a value cannot be worked
   * out from the digits in a name; code must refer to the field itself.
   */
  public static final class dimen {
    public static final int actionbar_height=212;

    public static final int actionbar_item_height=213;

    public static final int actionbar_item_width=214;

    public static final int activity_horizontal_margin=215;

    public static final int activity_vertical_margin=216;

    public static final int alert_width=217;

    public static final int body_padding_large=218;

    public static final int body_padding_medium=219;

    public static final int btn_height=220;

    public static final int btn_width=221;

    public static final int common_circle_width=222;

    public static final int d_dp10=223;

    /**
     * Falls between d_dp10 and d_dp11 because d_dp10 is a prefix of this name, and the character 0
     * sorts before 1.
     */
    public static final int d_dp100=224;

    public static final int d_dp11=225;

    public static final int d_dp110=226;

    public static final int d_dp115=227;

    public static final int d_dp12=228;

    public static final int d_dp120=229;

    public static final int d_dp13=230;

    public static final int d_dp130=231;

    public static final int d_dp14=232;

    public static final int d_dp140=233;

    public static final int d_dp145=234;

    public static final int d_dp15=235;

    public static final int d_dp150=236;

    public static final int d_dp155=237;

    public static final int d_dp16=238;

    public static final int d_dp160=239;

    public static final int d_dp165=240;

    public static final int d_dp17=241;

    public static final int d_dp18=242;

    public static final int d_dp180=243;

    public static final int d_dp19=244;

    /**
     * Comes right after d_dp19 (244) and before d_dp20 (246), because the name is compared as
     * text, character by character.
     */
    public static final int d_dp2=245;

    public static final int d_dp20=246;

    public static final int d_dp200=247;

    public static final int d_dp23=248;

    public static final int d_dp24=249;

    public static final int d_dp240=250;

    public static final int d_dp25=251;

    public static final int d_dp26=252;

    public static final int d_dp27=253;

    public static final int d_dp28=254;

    public static final int d_dp3=255;

    public static final int d_dp30=256;

    public static final int d_dp300=257;

    public static final int d_dp35=258;

    public static final int d_dp4=259;

    public static final int d_dp40=260;

    public static final int d_dp44=261;

    public static final int d_dp48=262;

    public static final int d_dp5=263;

    public static final int d_dp50=264;

    public static final int d_dp55=265;

    public static final int d_dp6=266;

    public static final int d_dp60=267;

    public static final int d_dp7=268;

    public static final int d_dp70=269;

    public static final int d_dp8=270;

    public static final int d_dp80=271;

    public static final int d_dp85=272;

    public static final int d_dp9=273;

    public static final int d_dp90=274;

    public static final int d_sp10=275;

    public static final int d_sp11=276;

    public static final int d_sp12=277;

    public static final int d_sp13=278;

    public static final int d_sp14=279;

    public static final int d_sp15=280;

    public static final int d_sp16=281;

    public static final int d_sp17=282;

    public static final int d_sp18=283;

    public static final int d_sp19=284;

    public static final int d_sp20=285;

    public static final int d_sp25=286;

    public static final int d_sp30=287;

    public static final int d_sp40=288;

    /**
     * Is the last d_sp name at 289, even though its number is the smallest. The character 9 sorts
     * after the 4 in d_sp40 (288).
     */
    public static final int d_sp9=289;

    /**
     * Follows every d_dp and d_sp name because, at the second character, an underscore sorts
     * before the letter i.
     */
    public static final int divider_line_height=290;

    public static final int end_z=291;

    public static final int fab_margin=292;

    public static final int font_large=293;

    public static final int font_larger=294;

    public static final int font_mix=295;

    public static final int font_normal=296;

    public static final int font_small=297;

    public static final int font_tiny=298;

    public static final int integral_store_item=299;

    public static final int integral_store_item_son_h=300;

    public static final int integral_store_item_son_w=301;

    public static final int integral_store_item_text_size=302;

    public static final int login_coin_size=303;

    public static final int progress_circle_radius=304;

    public static final int pull_to_refresh_footer_height=305;

    public static final int pull_to_refresh_last_update_time_text_size=306;

    public static final int pull_to_refresh_last_update_time_top_margin=307;

    public static final int pull_to_refresh_loading_text_size=308;

    public static final int sign_black_text=309;

    public static final int sign_red_text=310;

    public static final int spacing_huge=311;

    public static final int spacing_large=312;

    public static final int spacing_normal=313;

    public static final int spacing_small=314;

    public static final int spacing_tiny=315;

    public static final int speaker_image_padding=316;

    public static final int speaker_image_size=317;

    public static final int start_z=318;

    public static final int text_size_medium=319;

    public static final int text_size_small=320;

    public static final int text_size_xlarge=321;

    public static final int titlebar=322;

    public static final int top_height=323;

    public static final int vendor_image_size=324;

    public static final int view_padding=325;

    public static final int view_small_padding=326;

  }

  /**
   * Holds 22 names numbered 327 to 348. editdialog_corner_bg (336) comes after edit_corner_bg
   * (335) because an underscore sorts before the letter d.
   */
  public static final class drawable {
    public static final int blue_button_background=327;

    public static final int btnleft_corner_bg=328;

    public static final int btnleft_corner_selected=329;

    public static final int btnleft_selector=330;

    public static final int btnright_corner_bg=331;

    public static final int btnright_corner_selected=332;

    public static final int btnright_selector=333;

    public static final int dialog_background=334;

    public static final int edit_corner_bg=335;

    public static final int editdialog_corner_bg=336;

    /**
     * Shares its error_ prefix with error_circle (338) and comes first because the letter c then e
     * sorts ahead of c then i.
     */
    public static final int error_center_x=337;

    public static final int error_circle=338;

    public static final int gray_button_background=339;

    public static final int list_view_item_selector=340;

    public static final int red_button_background=341;

    public static final int round_corner_btn_bg=342;

    public static final int shape_side_bar_bg=343;

    public static final int success_bow=344;

    public static final int success_circle=345;

    public static final int transparent=346;

    public static final int warning_circle=347;

    public static final int warning_sigh=348;

  }

  /**
   * Holds 10 names numbered 386 to 395. alert_dialog here (386) and style.alert_dialog (420) are
   * distinct constants with different values.
   */
  public static final class layout {
    public static final int alert_dialog=386;

    public static final int bottom_item_icon_layout=387;

    public static final int bottom_item_icon_text_layout=388;

    public static final int delegate_bottom=389;

    public static final int dialog_edit_layout=390;

    public static final int foot_view=391;

    public static final int home_gridview_item=392;

    public static final int popup_share_main_view=393;

    public static final int popup_share_wx_view=394;

    public static final int progressbar_layout=395;

  }

  /**
   * Holds 37 names numbered 349 to 385. progressWheel (373) comes before progress_dialog (374)
   * because a capital W sorts ahead of an underscore.
   */
  public static final class id {
    public static final int bottom_bar=349;

    public static final int bottom_bar_delegate_container=350;

    public static final int cancel_button=351;

    public static final int confirm_button=352;

    public static final int content_text=353;

    public static final int custom_image=354;

    public static final int custom_layout=355;

    public static final int delegate_container=356;

    public static final int error_frame=357;

    public static final int error_x=358;

    public static final int icon_bottom_item=359;

    public static final int item_iv=360;

    public static final int item_tv=361;

    /**
     * Starts iv_home_tips_img1 to iv_home_tips_img4, numbered 362 to 365. With single digits,
     * character order and numeric order agree, so these four stay in step.
     */
    public static final int iv_home_tips_img1=362;

    public static final int iv_home_tips_img2=363;

    public static final int iv_home_tips_img3=364;

    public static final int iv_home_tips_img4=365;

    public static final int loading=366;

    public static final int mask_left=367;

    public static final int mask_right=368;

    /**
     * negativeButton (369) and positiveButton (372) are not neighbours: number (370) and
     * popup_cancel_share_btn (371) fall between them by name.
     */
    public static final int negativeButton=369;

    public static final int number=370;

    public static final int popup_cancel_share_btn=371;

    public static final int positiveButton=372;

    public static final int progressWheel=373;

    public static final int progress_dialog=374;

    public static final int progress_txt=375;

    public static final int rl_content=376;

    public static final int share_good_friend_tv=377;

    public static final int share_menu_gv=378;

    public static final int success_frame=379;

    public static final int success_tick=380;

    public static final int third_button=381;

    public static final int title=382;

    public static final int title_text=383;

    public static final int tv_bottom_item=384;

    public static final int warning_frame=385;

  }

  /**
   * Holds 38 single int fields numbered 429 to 466, one for each attr name. They are grouped by
   * the prefix before the attribute part: BarPercentView has 7, Custom_Round_Image_View 5,
   * ProgressWheel 10, PullSeparateRecyclerView 2 and PwdEditText 14, which add up to 38. Each
   * group's members are consecutive.
   */
  public static final class styleable {
    /**
     * Sits 409 above attr.barBgColor, while the ProgressWheel group sits 407 above its attrs. This
     * is why no formula maps between the two classes.
     */
    public static final int BarPercentView_barBgColor=429;

    public static final int BarPercentView_barEndColor=430;

    public static final int BarPercentView_barHeight=431;

    public static final int BarPercentView_barIsGradient=432;

    public static final int BarPercentView_barProgressColor=433;

    public static final int BarPercentView_barRadius=434;

    public static final int BarPercentView_barStartColor=435;

    /**
     * Opens the five Custom_Round_Image_View fields, 436 to 440. They match left_bottom_radius,
     * left_top_radius, radius, right_bottom_radius and right_top_radius in attr, in the same
     * order.
     */
    public static final int Custom_Round_Image_View_left_bottom_radius=436;

    public static final int Custom_Round_Image_View_left_top_radius=437;

    public static final int Custom_Round_Image_View_radius=438;

    public static final int Custom_Round_Image_View_right_bottom_radius=439;

    public static final int Custom_Round_Image_View_right_top_radius=440;

    public static final int ProgressWheel_matProg_barColor=441;

    public static final int ProgressWheel_matProg_barSpinCycleTime=442;

    public static final int ProgressWheel_matProg_barWidth=443;

    public static final int ProgressWheel_matProg_circleRadius=444;

    public static final int ProgressWheel_matProg_fillRadius=445;

    public static final int ProgressWheel_matProg_linearProgress=446;

    public static final int ProgressWheel_matProg_progressIndeterminate=447;

    public static final int ProgressWheel_matProg_rimColor=448;

    public static final int ProgressWheel_matProg_rimWidth=449;

    public static final int ProgressWheel_matProg_spinSpeed=450;

    /**
     * Pairs with attr.separate_all (48). PullSeparateRecyclerView sorts before PwdEditText because
     * the letter u comes before w.
     */
    public static final int PullSeparateRecyclerView_separate_all=451;

    public static final int PullSeparateRecyclerView_showDownAnim=452;

    /**
     * Opens the PwdEditText group, 453 to 466, which fills the end of R2. Its 14 fields match
     * backColor through wide in attr, in the same order.
     */
    public static final int PwdEditText_backColor=453;

    public static final int PwdEditText_checkedColor=454;

    public static final int PwdEditText_circle=455;

    public static final int PwdEditText_defaultColor=456;

    public static final int PwdEditText_isPwd=457;

    public static final int PwdEditText_isWaitInput=458;

    public static final int PwdEditText_round=459;

    public static final int PwdEditText_space=460;

    public static final int PwdEditText_strokeWidth=461;

    public static final int PwdEditText_textColor=462;

    public static final int PwdEditText_textLength=463;

    public static final int PwdEditText_textSize=464;

    public static final int PwdEditText_waitInputColor=465;

    /**
     * Holds 466, the highest value in R2, closing the unbroken numbering that starts at
     * anim.cycle_3.
     */
    public static final int PwdEditText_wide=466;

  }
}
