package com.cyvonor.qigyou;

public final class R {
	private R() {
	}

	public static final class anim {
		private anim() {
		}

		public static int cycle_3 = 2130772008;
		public static int dialog_shake = 2130772013;
		public static int error_x_in = 2130772036;
		public static int in_bottom = 2130772046;
		public static int in_right = 2130772048;
		public static int modal_in = 2130772051;
		public static int modal_out = 2130772052;
		public static int out_bottom = 2130772054;
		public static int out_right = 2130772055;
		public static int push_bottom_in = 2130772064;
		public static int push_bottom_out = 2130772065;
		public static int pw_in = 2130772066;
		public static int pw_out = 2130772067;
		public static int success_bow_roate = 2130772084;
		public static int success_mask_layout = 2130772085;
	}

	public static final class array {
		private array() {
		}

		public static int progress_color_options = 2130903040;
		public static int progress_value_options = 2130903041;
		public static int wheel_color_options = 2130903042;
	}

	public static final class attr {
		private attr() {
		}

		public static int backColor = 2130968659;
		public static int barBgColor = 2130968667;
		public static int barEndColor = 2130968669;
		public static int barHeight = 2130968670;
		public static int barIsGradient = 2130968671;
		public static int barProgressColor = 2130968673;
		public static int barRadius = 2130968674;
		public static int barStartColor = 2130968675;
		public static int checkedColor = 2130968738;
		public static int circle = 2130968766;
		public static int defaultColor = 2130968822;
		public static int isPwd = 2130968942;
		public static int isWaitInput = 2130968943;
		public static int left_bottom_radius = 2130969139;
		public static int left_top_radius = 2130969140;
		public static int matProg_barColor = 2130969164;
		public static int matProg_barSpinCycleTime = 2130969165;
		public static int matProg_barWidth = 2130969166;
		public static int matProg_circleRadius = 2130969167;
		public static int matProg_fillRadius = 2130969168;
		public static int matProg_linearProgress = 2130969169;
		public static int matProg_progressIndeterminate = 2130969170;
		public static int matProg_rimColor = 2130969171;
		public static int matProg_rimWidth = 2130969172;
		public static int matProg_spinSpeed = 2130969173;
		public static int radius = 2130969250;
		public static int right_bottom_radius = 2130969258;
		public static int right_top_radius = 2130969259;
		public static int round = 2130969261;
		public static int separate_all = 2130969283;
		public static int showDownAnim = 2130969287;
		public static int space = 2130969298;
		public static int strokeWidth = 2130969410;
		public static int textColor = 2130969471;
		public static int textLength = 2130969476;
		public static int textSize = 2130969478;
		public static int waitInputColor = 2130969550;
		public static int wide = 2130969551;
	}

	public static final class color {
		private color() {
		}

		public static int act_font_color = 2131099693;
		public static int action_bar_check = 2131099694;
		public static int backgaund = 2131099701;
		public static int bar_grey = 2131099706;
		public static int bg_blue = 2131099708;
		public static int bg_gray = 2131099711;
		public static int bg_yellow = 2131099714;
		public static int black = 2131099715;
		public static int blue = 2131099722;
		public static int blue_btn_bg_color = 2131099723;
		public static int blue_btn_bg_pressed_color = 2131099724;
		public static int blue_color = 2131099725;
		public static int body_bg_color = 2131099728;
		public static int border_color_c85b22 = 2131099729;
		public static int bottom_font_selected_color = 2131099730;
		public static int bottom_font_unselect_color = 2131099731;
		public static int button_bg_dark_color = 2131099740;
		public static int button_bg_gray_color = 2131099741;
		public static int button_bg_normal_color = 2131099742;
		public static int button_text_color = 2131099745;
		public static int classify_font_normal = 2131099765;
		public static int classify_font_selected = 2131099766;
		public static int clean_btn = 2131099767;
		public static int colorAccent = 2131099768;
		public static int colorPrimary = 2131099769;
		public static int colorPrimaryDark = 2131099770;
		public static int color_c51 = 2131099785;
		public static int color_f6 = 2131099790;
		public static int color_fa = 2131099791;
		public static int color_green = 2131099792;
		public static int dark_blue = 2131099794;
		public static int dark_click_blue = 2131099795;
		public static int default_bg_color = 2131099799;
		public static int divider = 2131099819;
		public static int divider_color = 2131099820;
		public static int edit_corner_color = 2131099845;
		public static int equity_orange = 2131099869;
		public static int equity_suit_bg = 2131099872;
		public static int equity_suit_line = 2131099873;
		public static int error_stroke_color = 2131099876;
		public static int exchange_record = 2131099877;
		public static int fans_text_color = 2131099878;
		public static int float_transparent = 2131099879;
		public static int font_blue_color = 2131099880;
		public static int font_color = 2131099881;
		public static int font_gray_color = 2131099882;
		public static int font_red_color = 2131099883;
		public static int forget_old_password = 2131099886;
		public static int frame_line_color = 2131099887;
		public static int game_font_color = 2131099888;
		public static int gary_rank = 2131099889;
		public static int gift_line_gary = 2131099893;
		public static int gm_name_blue = 2131099894;
		public static int grape_color = 2131099895;
		public static int gray = 2131099896;
		public static int gray_btn_bg_color = 2131099903;
		public static int gray_btn_bg_pressed_color = 2131099904;
		public static int gray_color = 2131099906;
		public static int gray_light = 2131099911;
		public static int green = 2131099913;
		public static int half_transparent = 2131099916;
		public static int head_bg_color = 2131099917;
		public static int image_selected_color = 2131099929;
		public static int info_font_color = 2131099932;
		public static int input_color = 2131099933;
		public static int input_font_color = 2131099934;
		public static int interval_line = 2131099935;
		public static int jifen_to_qd_btn_bg = 2131099936;
		public static int lanse = 2131099972;
		public static int light_gray_color = 2131099974;
		public static int light_white_color = 2131099975;
		public static int line_color = 2131099981;
		public static int little_font_color = 2131099982;
		public static int loading_color = 2131099983;
		public static int login = 2131099984;
		public static int main_green = 2131099986;
		public static int main_orange = 2131099987;
		public static int material_blue_grey_80 = 2131099993;
		public static int material_blue_grey_90 = 2131099995;
		public static int material_blue_grey_95 = 2131099997;
		public static int material_deep_teal_20 = 2131099999;
		public static int material_deep_teal_50 = 2131100001;
		public static int message_open = 2131100010;
		public static int message_shut = 2131100011;
		public static int mini_shop_jifen_color = 2131100012;
		public static int mini_shop_name_text_color = 2131100013;
		public static int mini_shop_top_message_bg = 2131100014;
		public static int mini_shop_top_message_text_color = 2131100015;
		public static int my_qidou = 2131100042;
		public static int partTranslucent = 2131100061;
		public static int possible_result_points = 2131100065;
		public static int progress_gary = 2131100080;
		public static int progress_pink_bg = 2131100081;
		public static int red = 2131100101;
		public static int red_btn_bg_color = 2131100103;
		public static int red_btn_bg_pressed_color = 2131100104;
		public static int red_color = 2131100105;
		public static int red_dark = 2131100106;
		public static int red_text = 2131100111;
		public static int result_view = 2131100115;
		public static int share_name_grey = 2131100151;
		public static int share_now = 2131100152;
		public static int shenorange = 2131100153;
		public static int shop_jj_background = 2131100154;
		public static int show_more_gary_bg = 2131100155;
		public static int show_more_gary_text = 2131100156;
		public static int sign_gary_line = 2131100158;
		public static int sign_info = 2131100161;
		public static int sign_light_gary_line = 2131100162;
		public static int sign_reward_text_gary = 2131100165;
		public static int sign_reward_text_yellow = 2131100166;
		public static int signin_text = 2131100173;
		public static int status_red_color = 2131100176;
		public static int store_bg_1 = 2131100177;
		public static int store_bg_2 = 2131100178;
		public static int store_bg_3 = 2131100179;
		public static int store_bg_4 = 2131100180;
		public static int store_bg_5 = 2131100181;
		public static int store_bg_6 = 2131100182;
		public static int success_stroke_color = 2131100183;
		public static int sweet_dialog_bg_color = 2131100184;
		public static int task_bg = 2131100193;
		public static int task_red = 2131100194;
		public static int task_text = 2131100195;
		public static int text_color = 2131100197;
		public static int theme_color = 2131100199;
		public static int ticket_orange = 2131100200;
		public static int ticket_pink = 2131100201;
		public static int ticket_white_bg = 2131100202;
		public static int title_color = 2131100203;
		public static int topic_name = 2131100209;
		public static int topic_num = 2131100210;
		public static int trans_background = 2131100211;
		public static int trans_success_stroke_color = 2131100212;
		public static int trans_white_background = 2131100213;
		public static int transbackground = 2131100214;
		public static int transparent = 2131100215;
		public static int transparent_black = 2131100216;
		public static int transparent_gary = 2131100218;
		public static int transparentblue = 2131100220;
		public static int tv_8686 = 2131100231;
		public static int tv_border = 2131100232;
		public static int tv_color_b2b2b2 = 2131100233;
		public static int tv_coupon_title = 2131100234;
		public static int tv_popup_window_item = 2131100235;
		public static int txt_gray = 2131100236;
		public static int viewfinder_mask = 2131100256;
		public static int warning_stroke_color = 2131100257;
		public static int white = 2131100258;
		public static int wireframe_color = 2131100262;
		public static int yellow = 2131100267;
		public static int yellow_color = 2131100268;
		public static int yellow_color_new = 2131100269;
		public static int yzm_font_color = 2131100270;
		public static int zong = 2131100295;
	}

	public static final class dimen {
		private dimen() {
		}

		public static int actionbar_height = 2131165265;
		public static int actionbar_item_height = 2131165266;
		public static int actionbar_item_width = 2131165267;
		public static int activity_horizontal_margin = 2131165268;
		public static int activity_vertical_margin = 2131165269;
		public static int alert_width = 2131165271;
		public static int body_padding_large = 2131165274;
		public static int body_padding_medium = 2131165275;
		public static int btn_height = 2131165276;
		public static int btn_width = 2131165277;
		public static int common_circle_width = 2131165283;
		public static int d_dp10 = 2131165292;
		public static int d_dp100 = 2131165293;
		public static int d_dp11 = 2131165294;
		public static int d_dp110 = 2131165295;
		public static int d_dp115 = 2131165296;
		public static int d_dp12 = 2131165297;
		public static int d_dp120 = 2131165298;
		public static int d_dp13 = 2131165299;
		public static int d_dp130 = 2131165300;
		public static int d_dp14 = 2131165301;
		public static int d_dp140 = 2131165302;
		public static int d_dp145 = 2131165303;
		public static int d_dp15 = 2131165304;
		public static int d_dp150 = 2131165305;
		public static int d_dp155 = 2131165306;
		public static int d_dp16 = 2131165307;
		public static int d_dp160 = 2131165308;
		public static int d_dp165 = 2131165309;
		public static int d_dp17 = 2131165310;
		public static int d_dp18 = 2131165311;
		public static int d_dp180 = 2131165312;
		public static int d_dp19 = 2131165313;
		public static int d_dp2 = 2131165314;
		public static int d_dp20 = 2131165315;
		public static int d_dp200 = 2131165316;
		public static int d_dp23 = 2131165317;
		public static int d_dp24 = 2131165318;
		public static int d_dp240 = 2131165319;
		public static int d_dp25 = 2131165320;
		public static int d_dp26 = 2131165321;
		public static int d_dp27 = 2131165322;
		public static int d_dp28 = 2131165323;
		public static int d_dp3 = 2131165324;
		public static int d_dp30 = 2131165325;
		public static int d_dp300 = 2131165326;
		public static int d_dp35 = 2131165327;
		public static int d_dp4 = 2131165328;
		public static int d_dp40 = 2131165329;
		public static int d_dp44 = 2131165330;
		public static int d_dp48 = 2131165331;
		public static int d_dp5 = 2131165332;
		public static int d_dp50 = 2131165333;
		public static int d_dp55 = 2131165334;
		public static int d_dp6 = 2131165335;
		public static int d_dp60 = 2131165336;
		public static int d_dp7 = 2131165337;
		public static int d_dp70 = 2131165338;
		public static int d_dp8 = 2131165339;
		public static int d_dp80 = 2131165340;
		public static int d_dp85 = 2131165341;
		public static int d_dp9 = 2131165342;
		public static int d_dp90 = 2131165343;
		public static int d_sp10 = 2131165344;
		public static int d_sp11 = 2131165345;
		public static int d_sp12 = 2131165346;
		public static int d_sp13 = 2131165347;
		public static int d_sp14 = 2131165348;
		public static int d_sp15 = 2131165349;
		public static int d_sp16 = 2131165350;
		public static int d_sp17 = 2131165351;
		public static int d_sp18 = 2131165352;
		public static int d_sp19 = 2131165353;
		public static int d_sp20 = 2131165354;
		public static int d_sp25 = 2131165355;
		public static int d_sp30 = 2131165356;
		public static int d_sp40 = 2131165357;
		public static int d_sp9 = 2131165358;
		public static int divider_line_height = 2131165430;
		public static int end_z = 2131165507;
		public static int fab_margin = 2131165508;
		public static int font_large = 2131165512;
		public static int font_larger = 2131165513;
		public static int font_mix = 2131165514;
		public static int font_normal = 2131165515;
		public static int font_small = 2131165516;
		public static int font_tiny = 2131165517;
		public static int integral_store_item = 2131165528;
		public static int integral_store_item_son_h = 2131165529;
		public static int integral_store_item_son_w = 2131165530;
		public static int integral_store_item_text_size = 2131165531;
		public static int login_coin_size = 2131165774;
		public static int progress_circle_radius = 2131165846;
		public static int pull_to_refresh_footer_height = 2131165896;
		public static int pull_to_refresh_last_update_time_text_size = 2131165897;
		public static int pull_to_refresh_last_update_time_top_margin = 2131165898;
		public static int pull_to_refresh_loading_text_size = 2131165899;
		public static int sign_black_text = 2131165900;
		public static int sign_red_text = 2131165901;
		public static int spacing_huge = 2131165923;
		public static int spacing_large = 2131165924;
		public static int spacing_normal = 2131165925;
		public static int spacing_small = 2131165926;
		public static int spacing_tiny = 2131165927;
		public static int speaker_image_padding = 2131165928;
		public static int speaker_image_size = 2131165929;
		public static int start_z = 2131165930;
		public static int text_size_medium = 2131165942;
		public static int text_size_small = 2131165943;
		public static int text_size_xlarge = 2131165944;
		public static int titlebar = 2131165946;
		public static int top_height = 2131165955;
		public static int vendor_image_size = 2131165974;
		public static int view_padding = 2131165976;
		public static int view_small_padding = 2131165977;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int blue_button_background = 2131230849;
		public static int btnleft_corner_bg = 2131230868;
		public static int btnleft_corner_selected = 2131230869;
		public static int btnleft_selector = 2131230870;
		public static int btnright_corner_bg = 2131230871;
		public static int btnright_corner_selected = 2131230872;
		public static int btnright_selector = 2131230873;
		public static int dialog_background = 2131230911;
		public static int edit_corner_bg = 2131230926;
		public static int editdialog_corner_bg = 2131230927;
		public static int error_center_x = 2131230931;
		public static int error_circle = 2131230932;
		public static int gray_button_background = 2131230942;
		public static int list_view_item_selector = 2131231266;
		public static int red_button_background = 2131231320;
		public static int round_corner_btn_bg = 2131231338;
		public static int shape_side_bar_bg = 2131231532;
		public static int success_bow = 2131231560;
		public static int success_circle = 2131231561;
		public static int transparent = 2131231567;
		public static int warning_circle = 2131231619;
		public static int warning_sigh = 2131231620;
	}

	public static final class id {
		private id() {
		}

		public static int bottom_bar = 2131296443;
		public static int bottom_bar_delegate_container = 2131296444;
		public static int cancel_button = 2131296500;
		public static int confirm_button = 2131296629;
		public static int content_text = 2131296639;
		public static int custom_image = 2131296651;
		public static int custom_layout = 2131296652;
		public static int delegate_container = 2131296665;
		public static int error_frame = 2131296742;
		public static int error_x = 2131296744;
		public static int icon_bottom_item = 2131296877;
		public static int item_iv = 2131296918;
		public static int item_tv = 2131296922;
		public static int iv_home_tips_img1 = 2131297034;
		public static int iv_home_tips_img2 = 2131297035;
		public static int iv_home_tips_img3 = 2131297036;
		public static int iv_home_tips_img4 = 2131297037;
		public static int loading = 2131298226;
		public static int mask_left = 2131298244;
		public static int mask_right = 2131298245;
		public static int negativeButton = 2131298292;
		public static int number = 2131298308;
		public static int popup_cancel_share_btn = 2131298345;
		public static int positiveButton = 2131298352;
		public static int progressWheel = 2131298363;
		public static int progress_dialog = 2131298366;
		public static int progress_txt = 2131298370;
		public static int rl_content = 2131298425;
		public static int share_good_friend_tv = 2131298679;
		public static int share_menu_gv = 2131298680;
		public static int success_frame = 2131298835;
		public static int success_tick = 2131298836;
		public static int third_button = 2131298905;
		public static int title = 2131298908;
		public static int title_text = 2131298914;
		public static int tv_bottom_item = 2131299026;
		public static int warning_frame = 2131299945;
	}

	public static final class layout {
		private layout() {
		}

		public static int alert_dialog = 2131493055;
		public static int bottom_item_icon_layout = 2131493073;
		public static int bottom_item_icon_text_layout = 2131493074;
		public static int delegate_bottom = 2131493128;
		public static int dialog_edit_layout = 2131493393;
		public static int foot_view = 2131493482;
		public static int home_gridview_item = 2131493490;
		public static int popup_share_main_view = 2131493746;
		public static int popup_share_wx_view = 2131493747;
		public static int progressbar_layout = 2131493751;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static int default_load_pic = 2131624161;
		public static int home_bottom_bg = 2131624181;
		public static int ic_launcher = 2131624189;
		public static int ic_launcher_round = 2131624190;
		public static int icon_copy_connect = 2131624262;
		public static int icon_delelte = 2131624276;
		public static int icon_report = 2131624450;
		public static int img_index_top = 2131624599;
		public static int img_tips_card = 2131624607;
		public static int img_tips_home_1 = 2131624608;
		public static int img_tips_home_2 = 2131624609;
		public static int img_tips_home_3 = 2131624610;
		public static int img_tips_home_4 = 2131624611;
		public static int img_tips_integral = 2131624612;
		public static int img_tips_mime = 2131624613;
		public static int logo_qq = 2131624652;
		public static int logo_wechat = 2131624653;
		public static int logo_wechatmoments = 2131624654;
		public static int qq_space = 2131624739;
		public static int share_img = 2131624771;
	}

	public static final class raw {
		private raw() {
		}

		public static int test = 2131755012;
	}

	public static final class string {
		private string() {
		}

		public static int LOADING = 2131820545;
		public static int about = 2131820574;
		public static int about_text = 2131820576;
		public static int app_name = 2131820630;
		public static int default_progressbar = 2131820829;
		public static int dialog_cancel = 2131820839;
		public static int dialog_default_title = 2131820840;
		public static int dialog_ok = 2131820842;
		public static int interpolated = 2131821258;
		public static int linear = 2131821309;
		public static int loading_cancel = 2131821317;
		public static int loading_hard = 2131821318;
		public static int loading_ok = 2131821319;
		public static int main_text = 2131821362;
		public static int ok = 2131821519;
		public static int option_bar_color = 2131821532;
		public static int option_progress = 2131821533;
		public static int option_wheel_color = 2131821534;
	}

	public static final class style {
		private style() {
		}

		public static int AppTheme_ListItemView = 2131886093;
		public static int BottomInAndOutStyle = 2131886289;
		public static int MyDatePickerDialogTheme = 2131886324;
		public static int RightInAndOutStyle = 2131886354;
		public static int SwitchCompat = 2131886377;
		public static int Theme_AppCompat_Translucent = 2131886487;
		public static int alert_dialog = 2131886667;
		public static int anim_dialog_slide_from_bottom = 2131886668;
		public static int anim_panel_up_from_bottom = 2131886669;
		public static int dialog = 2131886679;
		public static int dialog_blue_button = 2131886680;
		public static int pw = 2131886700;
		public static int pw_in = 2131886701;
		public static int style_dialog = 2131886710;
		public static int tabLayout_style = 2131886711;
	}

	public static final class styleable {
		private styleable() {
		}

		public static int[] BarPercentView = { 2130968667, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675 };
		public static int BarPercentView_barBgColor = 0;
		public static int BarPercentView_barEndColor = 1;
		public static int BarPercentView_barHeight = 2;
		public static int BarPercentView_barIsGradient = 3;
		public static int BarPercentView_barProgressColor = 4;
		public static int BarPercentView_barRadius = 5;
		public static int BarPercentView_barStartColor = 6;
		public static int[] Custom_Round_Image_View = { 2130969139, 2130969140, 2130969250, 2130969258, 2130969259 };
		public static int Custom_Round_Image_View_left_bottom_radius = 0;
		public static int Custom_Round_Image_View_left_top_radius = 1;
		public static int Custom_Round_Image_View_radius = 2;
		public static int Custom_Round_Image_View_right_bottom_radius = 3;
		public static int Custom_Round_Image_View_right_top_radius = 4;
		public static int[] ProgressWheel = { 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
				2130969170, 2130969171, 2130969172, 2130969173 };
		public static int ProgressWheel_matProg_barColor = 0;
		public static int ProgressWheel_matProg_barSpinCycleTime = 1;
		public static int ProgressWheel_matProg_barWidth = 2;
		public static int ProgressWheel_matProg_circleRadius = 3;
		public static int ProgressWheel_matProg_fillRadius = 4;
		public static int ProgressWheel_matProg_linearProgress = 5;
		public static int ProgressWheel_matProg_progressIndeterminate = 6;
		public static int ProgressWheel_matProg_rimColor = 7;
		public static int ProgressWheel_matProg_rimWidth = 8;
		public static int ProgressWheel_matProg_spinSpeed = 9;
		public static int[] PullSeparateRecyclerView = { 2130969283, 2130969287 };
		public static int PullSeparateRecyclerView_separate_all = 0;
		public static int PullSeparateRecyclerView_showDownAnim = 1;
		public static int[] PwdEditText = { 2130968659, 2130968738, 2130968766, 2130968822, 2130968942, 2130968943,
				2130969261, 2130969298, 2130969410, 2130969471, 2130969476, 2130969478, 2130969550, 2130969551 };
		public static int PwdEditText_backColor = 0;
		public static int PwdEditText_checkedColor = 1;
		public static int PwdEditText_circle = 2;
		public static int PwdEditText_defaultColor = 3;
		public static int PwdEditText_isPwd = 4;
		public static int PwdEditText_isWaitInput = 5;
		public static int PwdEditText_round = 6;
		public static int PwdEditText_space = 7;
		public static int PwdEditText_strokeWidth = 8;
		public static int PwdEditText_textColor = 9;
		public static int PwdEditText_textLength = 10;
		public static int PwdEditText_textSize = 11;
		public static int PwdEditText_waitInputColor = 12;
		public static int PwdEditText_wide = 13;
	}
}
