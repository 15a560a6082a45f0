/*
 * Holds string constants naming stored settings: location, notification switches, login and
 * profile fields, and flags that record whether a screen, hint or dialog has already been shown.
 * As in FusionTag they are compile-time constants copied into every reader, so changing a value
 * needs those readers recompiled. Several share a literal with a FusionTag key (user_id,
 * user_name, is_mem_pro, qr_code); equal strings only clash when written into the same store.
 */
package com.cyvonor.qigyou.ec.fusion;

public class PrefConst {

    /**
     * Both position keys are spelled 'postion' in name and value; use the constants rather than
     * retyping them.
     */
    public static final String LON_POSTION = "lon_postion";// 经度
    public static final String LAT_POSTION = "lat_postion";// 纬度
    public static final String LOCATION_CITY = "location_city"; // 所在城市
    public static final String LOCATION_ADDRESS = "location_address"; // 地址
    public static final String IS_BLACK = "is_black"; // 是否被拉黑
    public static final String IS_FIRST_MEM = "is_first_mem"; // 是否是第一次勾选绑定一体化会员


    public static final String CHECK_COIN_NUMBER = "check_coin_number";// 检查是否过期币的时间
    public static final String LOCATION_PERMISSION_RATIONALE = "location_permission_rationale";
    public static final String USER_NEW_RELEASE = "new_release";
    public static final String CAN_CLIP = "can_clip";// 是否允许裁剪
    public static final String QR_CODE = "qr_code";

    public static final String ACTIVITY_MESSAGE_OPEN = "activity_message_open";
    public static final String PUSH_MESSAGE_OPEN = "push_message_open";
    public static final String SHOW_MESSAGE_OPEN = "show_message_open";
    public static final String DISTURB = "disturb";
    public static final String SOUND = "sound";
    public static final String VIBRATION = "vibration";
    public static final String HAVE_MESSAGE = "have_message";

    // markId
    public static final String JPUSH_REGIST_ID = "jpushRegistId";

    /**
     * Named as the preference file name rather than as a single entry key, unlike its neighbours.
     */
    public static final String PREFERENCE_FILENAME = "qigyou_preference";
    public static final String GONE_VERSION = "gone_version";
    public static final String AGREE_TO_USE = "agree_to_use";
    public static final String READED_RULE = "readed_rule";
    public static final String SELECTED_CITY_ID = "selected_city_id";
    public static final String SELECTED_CITY_HAS_STORE = "selected_city_has_store";
    public static final String SELECTED_CITY = "selected_city";
    /* ------------------- user info ------------------- */
    public static final String TOKEN = "token";
    public static final String TODAY = "today";
    /**
     * Unlike the keys around it, the value is a fixed date-formatted string rather than a
     * snake_case key name.
     */
    public static final String TODAYREMIND = "1991-10-01";
    public static final String USER_ID = "user_id";
    public static final String LOGIN_USER_NAME = "login_user_name";
    public static final String LOGIN_USER_PHONE = "login_user_phone";
    public static final String LOGIN_STATE = "login_state";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_NICKNAME = "user_nickname";
    public static final String USER_SEX = "user_sex";
    public static final String USER_BIRTHDAY = "user_birthday";
    public static final String INPUT_BIRTHDAY_SEX = "input_birthday_sex";
    /**
     * Stored as 'ispubliccard', longer than the constant's name.
     */
    public static final String ISPUBLIC = "ispubliccard";
    public static final String USER_HEAD_PORTRAIT = "user_head_portrait";
    public static final String USER_WX_UUID = "user_wx_uuid";
    public static final String USER_QQ_UUID = "user_qq_uuid";
    public static final String FRAME_URL = "frame_url";
    public static final String USER_NAME = "user_name";
    public static final String USER_ID_CARD_NUM = "user_id_card_num";
    public static final String IS_MEM_PRO = "is_mem_pro";
    public static final String IS_HIDE_PACKAGE = "is_hide_package";
    /**
     * The value 'open_id' differs from FusionTag.OPEN_ID ('openId'), so the two never address the
     * same entry.
     */
    public static final String OPENID = "open_id";
    //jd
    public static final String JDFirstInto = "jd_first_into";

    public static final String HOME_FIRST = "home_first";
    public static final String BANNER = "banner";

    public static final String APP_COLOR = "app_color";

    public static final String IS_SETED_STORE = "is_seted_store";
    public static final String SETED_STORE_USER_ID = "seted_store_user_id";

    //是否看过手绘动画
    public static final String MIME_FIRST = "mime_first";
    //消费迷你卡
    public static final String USER_SELECT_MEM_CARD = "user_select_mem_card";
    public static final String PER_CONSUME_COINS = "per_consume_coins";

    public static final String TICKET_GONE_IS_READ = "ticket_gone_is_read";
    public static final String QD_GONE_IS_READ = "qd_gone_is_read";
    public static final String HAS_NO_POINT_DIALOG = "has_no_point_dialog";
   // 积分兑换
   public static final String INTEGRAL_GOODS_IS_OFF = "integral_goods_is_off";
   public static final String INTEGRAL_GOODS_CHECK_MAX = "integral_goods_check_max";
    public static final String INTEGRAL_GOODS_CHECK_MIN = "integral_goods_check_min";
    /**
     * The name says INTEGER but the value is 'integral_first', matching the other integral keys.
     */
    public static final String INTEGER_FIRST = "integral_first";
    /**
     * The key is exactly 'integral_conut'; a corrected spelling would be a different key.
     */
    public static final String INTEGRAL_COUNT = "integral_conut";

}
