/*
 * Gathers app-wide values in static fields: storage paths built from SD_PATH when the class
 * initializes, configuration strings, preference keys, and nested groups of codes whose String
 * values equal their names. Fields declared static final with literal values are compile-time
 * constants that the compiler copies into every class using them, so changing one means
 * recompiling those callers; the path fields and the non-final fields are read at run time
 * instead.
 */
package com.cyvonor.qigyou.ec.fusion;

import android.os.Environment;

import java.io.File;

/**
 * 全局常量。类型码的取值以常量名为准（服务端返回的类型字符串与之比较）。
 */
public class FusionCode {

    /** SD卡根路径，ExampleApp 启动时改为应用私有目录 */
    public static String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /** 应用文件保存目录 */
    public static final String SAVE_PATH = SD_PATH + "qgy/";
    /**
     * Like SAVE_PATH, this path is computed once, when the class initializes, from SD_PATH's value
     * at that moment. Assigning SD_PATH later does not update it: if SD_PATH held /a/ at
     * initialization and is then set to /b/, this still reads /a/qgy/download/apk/.
     */
    public static final String DOWNLOAD_SAVE_APK_PATH = SD_PATH + "qgy/download/apk/";
    /**
     * Ends with a slash, like the other paths here, so a file name can be appended directly: x.jpg
     * gives a path ending in qgy/download/image/x.jpg.
     */
    public static final String DOWNLOAD_SAVE_IMAGE_PATH = SD_PATH + "qgy/download/image/";
    /**
     * Built from SAVE_PATH rather than SD_PATH, which yields the same text as SD_PATH +
     * "qgy/share/"; it too is fixed at class initialization.
     */
    public static final String SHARE_IMAGE_PATH = SAVE_PATH + "share/";
    /** 静态资源地址 */
    public static final String SERVER_STATIC_ADDR = "";

    /** 客服QQ，由服务端下发 */
    public static String CUSTOMER_SERVICE_QQ = "";
    /** 部落是否开放，服务端返回关闭时置为 false */
    public static boolean TRIBE_IS_OPEN = true;

    /** 微信 */
    public static final String WX_APP_ID = "";
    public static final String WX_APP_SECRECT = "";
    /** 小程序原始id */
    public static final String WX_USER_NAME = "";
    public static final String WX_BABY_USER_NAME = "";

    /** 支付宝：未配置时不发起支付 */
    public static final String PARTNER = "";
    public static final String SELLER = "";
    public static final String RSA_PRIVATE = "";

    /** 偏好设置的键 */
    public static final String ProjectSelectId = "ProjectSelectId";
    /**
     * Both keys are the stored names themselves, so changing either string leaves values saved
     * under the old key unread.
     */
    public static final String ProjectSelectName = "ProjectSelectName";

    /** 关注列表类型 */
    public static final String FOUCE_TYPE = "FOUCE_TYPE";

    /** 报名表单输入类型 */
    public static final String COMMON_INPUT = "COMMON_INPUT";
    public static final String COMMON_SELECT = "COMMON_SELECT";
    public static final String STORE_RADIO = "STORE_RADIO";

    /** 文件类型 */
    public static final class FileType {
        /**
         * An int code, unlike the String codes elsewhere in this class, so it is compared with ==
         * rather than equals.
         */
        public static final int FILE_TYPE_TMP = 0;
    }

    /**
     * These values are compile-time String constants, so they can serve as case labels in a switch
     * on a String; matching is exact and case-sensitive.
     */
    public static final class COIN_TYPE {
        public static final String ANY_TIME_COIN = "ANY_TIME_COIN";
        public static final String CARD_ADD_COIN = "CARD_ADD_COIN";
        public static final String CARD_ADD_GREEN_COIN = "CARD_ADD_GREEN_COIN";
        public static final String CARD_CUT_COIN = "CARD_CUT_COIN";
        public static final String CLOSE_SOTRE = "CLOSE_SOTRE";
        public static final String CODE_GET_COIN = "CODE_GET_COIN";
        public static final String COIN_GET = "COIN_GET";
        public static final String COIN_SAVE = "COIN_SAVE";
        public static final String EL_COIN = "EL_COIN";
        public static final String MACHINE_BACK = "MACHINE_BACK";
        public static final String PLAY_TICKET_COIN = "PLAY_TICKET_COIN";
        /**
         * This code and the two POINT_TICKET_COIN codes below start with POINT_, as do
         * POINT_TO_COIN and all POINT_TYPE values, so a prefix test on POINT_ cannot tell these
         * groups apart.
         */
        public static final String POINT_SAVE_COIN_BACK = "POINT_SAVE_COIN_BACK";
        public static final String POINT_TICKET_COIN_BACK = "POINT_TICKET_COIN_BACK";
        public static final String POINT_TICKET_COIN_PAY = "POINT_TICKET_COIN_PAY";
        public static final String POINT_TO_COIN = "POINT_TO_COIN";
        public static final String SEND_COIN = "SEND_COIN";
        public static final String TICKET_TO_COIN = "TICKET_TO_COIN";
    }

    /**
     * FINISHED and NOT_START here are the same strings as in MATCH_STATUS, so a value alone does
     * not say which group it came from; the calling context has to.
     */
    public static final class GOODS_KILL_STATUS {
        public static final String FINISHED = "FINISHED";
        public static final String NOT_START = "NOT_START";
        public static final String STARTED = "STARTED";
    }

    /**
     * A null or unknown status equals none of these; calling equals on the constant, as in
     * MATCH_STATUS.FINISHED.equals(s), returns false for a null s instead of throwing.
     */
    public static final class MATCH_STATUS {
        public static final String FINISHED = "FINISHED";
        public static final String NOT_START = "NOT_START";
        public static final String PROCESS_ING = "PROCESS_ING";
        public static final String SIGN_UP_ING = "SIGN_UP_ING";
    }

    /**
     * None of these four values occurs in another group of this class, so each one identifies this
     * group on its own.
     */
    public static final class MEM_PRO_STATUS {
        public static final String FREEZE = "FREEZE";
        public static final String GONE = "GONE";
        public static final String NORMAL = "NORMAL";
        public static final String UN_OPEN = "UN_OPEN";
    }

    /**
     * MONTH_COUPON and MONTH_SUIT share a prefix, and DAY_COUPON and MONTH_COUPON share a suffix,
     * so only whole-string equality separates them.
     */
    public static final class MODULE_TYPE {
        public static final String BIRTHDAY = "BIRTHDAY";
        public static final String DAY_COUPON = "DAY_COUPON";
        public static final String HEAD_TOP = "HEAD_TOP";
        public static final String INTEGRAL_SHOP = "INTEGRAL_SHOP";
        public static final String MIAO = "MIAO";
        public static final String MONTH_COUPON = "MONTH_COUPON";
        public static final String MONTH_SUIT = "MONTH_SUIT";
        public static final String ORDER_POINT = "ORDER_POINT";
        public static final String SKIN = "SKIN";
    }

    public static final class POINT_TYPE {
        public static final String POINT_BUY = "POINT_BUY";
        public static final String POINT_GET = "POINT_GET";
        public static final String POINT_GIVE = "POINT_GIVE";
        public static final String POINT_GONE = "POINT_GONE";
        public static final String POINT_STORE_CLOSE = "POINT_STORE_CLOSE";
        public static final String POINT_SYS_ADD = "POINT_SYS_ADD";
        public static final String POINT_SYS_MIN = "POINT_SYS_MIN";
    }

    /**
     * QIDOU_SHARE is a prefix of QIDOU_SHARE_PERSON, and QIDOU_JD_VOP is a prefix of
     * QIDOU_JD_VOP_BACK, so a startsWith or contains test would take the longer code for the
     * shorter one.
     */
    public static final class QIDOU_TYPE {
        public static final String QIDOU_ACTIVITY = "QIDOU_ACTIVITY";
        public static final String QIDOU_BACK = "QIDOU_BACK";
        public static final String QIDOU_BUY_COIN = "QIDOU_BUY_COIN";
        public static final String QIDOU_CHOUJIANG = "QIDOU_CHOUJIANG";
        public static final String QIDOU_CODE = "QIDOU_CODE";
        public static final String QIDOU_CUSTOME_GIFT = "QIDOU_CUSTOME_GIFT";
        public static final String QIDOU_DAZHUANPAN = "QIDOU_DAZHUANPAN";
        public static final String QIDOU_DUIHUAN = "QIDOU_DUIHUAN";
        public static final String QIDOU_FOOTBALL = "QIDOU_FOOTBALL";
        public static final String QIDOU_FROM_VIDEO = "QIDOU_FROM_VIDEO";
        public static final String QIDOU_GAME = "QIDOU_GAME";
        public static final String QIDOU_GONE = "QIDOU_GONE";
        public static final String QIDOU_GOODS = "QIDOU_GOODS";
        public static final String QIDOU_GUESS_ACTIVITY = "QIDOU_GUESS_ACTIVITY";
        public static final String QIDOU_JD_VOP = "QIDOU_JD_VOP";
        public static final String QIDOU_JD_VOP_BACK = "QIDOU_JD_VOP_BACK";
        public static final String QIDOU_LOTTERYTICKET = "QIDOU_LOTTERYTICKET";
        public static final String QIDOU_NEW_PERSON = "QIDOU_NEW_PERSON";
        public static final String QIDOU_OLDINTEGRAL = "QIDOU_OLDINTEGRAL";
        public static final String QIDOU_RECHARGE = "QIDOU_RECHARGE";
        public static final String QIDOU_SETBRITHDAY_REWARD = "QIDOU_SETBRITHDAY_REWARD";
        public static final String QIDOU_SHARE = "QIDOU_SHARE";
        public static final String QIDOU_SHARE_PERSON = "QIDOU_SHARE_PERSON";
        public static final String QIDOU_SIGN = "QIDOU_SIGN";
        public static final String QIDOU_SYSTEM = "QIDOU_SYSTEM";
        public static final String QIDOU_TICKET = "QIDOU_TICKET";
        public static final String QIDOU_TO_COUPON = "QIDOU_TO_COUPON";
        public static final String QIDOU_VISITY = "QIDOU_VISITY";
    }

    public static final class TICKET_ORDER_PAY_TYPE {
        public static final String ALI_PAY = "ALI_PAY";
        public static final String UN_PAY = "UN_PAY";
        public static final String WX_PAY = "WX_PAY";
    }

    /**
     * ORDER_BACK is a prefix of ORDER_BACKING, so "ORDER_BACKING".startsWith(ORDER_BACK) is true;
     * only equals separates the two states.
     */
    public static final class TICKET_ORDER_TYPE {
        public static final String ORDER_BACK = "ORDER_BACK";
        public static final String ORDER_BACKING = "ORDER_BACKING";
        public static final String ORDER_GONE_DATE = "ORDER_GONE_DATE";
        public static final String ORDER_UN_USE = "ORDER_UN_USE";
        public static final String ORDER_USE_ALL = "ORDER_USE_ALL";
        public static final String ORDER_USE_PART = "ORDER_USE_PART";
        public static final String ORDER_WAIT_PAY = "ORDER_WAIT_PAY";
    }

    /**
     * TICKET_TO_OTHER and TICKET_TO_POINT share the TICKET_TO_ prefix, and TICKET_TO_POINT differs
     * from COIN_TYPE's TICKET_TO_COIN only in its last word, so each has to be matched as a whole
     * string.
     */
    public static final class TICKET_TYPE {
        public static final String TICKET_FIRST_BIND_APP = "TICKET_FIRST_BIND_APP";
        public static final String TICKET_FULL_TO_SEND = "TICKET_FULL_TO_SEND";
        public static final String TICKET_GET = "TICKET_GET";
        public static final String TICKET_GIFT_CHANGE_DECUT = "TICKET_GIFT_CHANGE_DECUT";
        public static final String TICKET_GIFT_CHANGE_RETURN = "TICKET_GIFT_CHANGE_RETURN";
        public static final String TICKET_MACHINE_SAVE = "TICKET_MACHINE_SAVE";
        public static final String TICKET_SEND = "TICKET_SEND";
        public static final String TICKET_STORE_CLOSE = "TICKET_STORE_CLOSE";
        public static final String TICKET_STORE_MACHINE_SAVE = "TICKET_STORE_MACHINE_SAVE";
        public static final String TICKET_STORE_TABLE_SAVE = "TICKET_STORE_TABLE_SAVE";
        public static final String TICKET_SWIPE_GREEN_TICKET = "TICKET_SWIPE_GREEN_TICKET";
        public static final String TICKET_SWIPE_RED_TICKET = "TICKET_SWIPE_RED_TICKET";
        public static final String TICKET_TO_OTHER = "TICKET_TO_OTHER";
        public static final String TICKET_TO_POINT = "TICKET_TO_POINT";
    }

}
