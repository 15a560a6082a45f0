/*
 * Holds the app's network addresses as string constants. A handful are absolute base hosts. Most
 * are short endpoint names with no slashes. The rest are slash-separated paths for a second
 * backend, several of them built by joining a shared prefix constant and a suffix. The class joins
 * no endpoint to a host itself; its only concatenations build constants from other constants.
 * Every field is static final and set from literals or other such constants, so each is a
 * compile-time constant that javac copies into the classes that read it, and a changed value
 * reaches them only after they are recompiled.
 */
package com.cyvonor.qigyou.net;

/**
 * Holds only static constants and the default constructor, so an instance carries nothing; the
 * fields are meant to be read statically.
 */
public class HttpUrl {

    /**
     * Ends in a slash, so a bare endpoint name such as login appended to it becomes a path one
     * level below the qgy segment.
     */
    public static final String API_HOST = "https://app.arcadeplatform.example/qgy/";

    /**
     * Like the other hosts here it ends with a slash, so a suffix joined to it needs no leading
     * slash of its own.
     */
    public static final String SERVER_STATIC_ADDR = "https://static.arcadeplatform.example/";
    /**
     * H5_URL, PRO_URL and RULE_URL are built from this field at compile time, so changing it moves
     * all three pages.
     */
    public static final String APP_HTTPS_IMAGE_URL = "https://image.arcadeplatform.example/";
    /**
     * Unlike the other hosts, it already carries a deep path ending in api/, so anything appended
     * to it lands under that path rather than at the host root.
     */
    public static final String API_MATCH_HOST = "http://match.arcadeplatform.example/api/match-api/api/";
    public static final String NEW_BACK_API_HOST = "https://applet.arcadeplatform.example/";
    /**
     * Same host as API_HOST, without the qgy/ segment.
     */
    public static final String APP_STATIC_HOST = "https://app.arcadeplatform.example/";
    /**
     * Ends in '#', so any text appended to it becomes the URL fragment of index.html; for example,
     * appending x gives fragment x, which browsers do not send to the server.
     */
    public static final String H5_URL = APP_HTTPS_IMAGE_URL + "qgyHtml/qsmx/index.html#";
    /**
     * Same host as APP_HTTPS_IMAGE_URL but with the http scheme; the two are separate literals, so
     * editing one does not change the other.
     */
    public static final String CDN_BASE_URL = "http://image.arcadeplatform.example/";

    /**
     * Most names from here on are bare endpoint names with no leading slash, in a mix of
     * snake_case and camelCase that must be kept exactly as written.
     */
    public static final String TIKCET_GET_PROJECT_LIST = "get_project_list";
    public static final String HOME_WINDOW_IMG = "home_window_img";
    public static final String GET_QQ_SERVICE = "getCustomerServiceContact";
    public static final String ORDER_ACTIVITY_INFO = "order_activity_info";
    public static final String ORDER_ACTIVITY_LOTTERY = "order_activity_lottery";
    public static final String GET_FLASH_PACKAGE_BY_STOREID = "getFlashPackageByStoreId";
    public static final String QUERY_FLASH_PACKAGE_RULE = "queryFlashPackageRule";
    public static final String GET_PACKAGE_LIST_STOREID = "getPackageListByStoreId";
    public static final String QUERY_CONTENT_LIST = "queryContentList";
    /**
     * Contains one slash, so the coupon/ segment makes it a two-level path once appended, unlike
     * the flat names around it.
     */
    public static final String BIRTHDAY_COUPON_LIST = "coupon/birthdayCouponList";
    public static final String GET_BIRTHDAY_COUPON = "coupon/getBirthdayCoupon";
    public static final String GET_BIRTHDAY_ACTIVITY = "get_birthday_activity";
    public static final String NEW_COMER_COUPON_LIST = "coupon/newComerCouponList";
    public static final String HOME_PAGE_QUERY_CONTENT = "homePageQueryContent";
    public static final String GET_POINT_PACKAGES = "getPointsPackage";
    public static final String POINT_BY_STORE_ID = "pointsPackageByMdxx";
    public static final String QUERY_STATUS_BY_TOPIC_ID = "queryStatusByTopicId";
    public static final String QUERY_TOPIC_LIST = "queryTopicList";
    public static final String QUERY_STATUS_COMMENT_LIST = "newStatusCommentList";
    public static final String QUERY_STATUS_ONE = "newStatusOne";
    public static final String QUERY_ONE_ORDER = "query_order_one";
    public static final String QUERY_ORDER_LIST = "query_order_new";
    public static final String CANCEL_ORDER = "cancel_order";
    public static final String QUREY_BACK_ORDER = "query_back_order";
    public static final String RECORD_LIST = "query_ticket_records";
    public static final String SUBMIT_TICKET_ORDER = "commit_ticket_order";
    public static final String QUERY_GOODS_CART = "query_goods_cart";
    public static final String QUERY_POINT_RULE = "queryPointsRule";
    public static final String MY_EXCHANGE_CODE = "my_code";
    public static final String MY_CODE_ROTATION = "myCodeRotation";
    /**
     * Holds follow_user, the same final segment that NEW_BACKEND_COMMUNITY_FOLLOW adds to the
     * community prefix; only that prefix tells the two apart.
     */
    public static final String SET_FOCUSE = "follow_user";
    public static final String QUERY_FOLLOW_LIST = "query_follow_list";
    public static final String COMMENT_INFORMATION_LIST = "comment_information_list";
    public static final String TICKET_COIN_ORDER = "coin_ticket_order";
    /**
     * Holds the same string as SEND_NEW further down, so code reading either field gets
     * comment_information.
     */
    public static final String COMMENT_INFORMATION = "comment_information";
    public static final String COMMENT_STATUS = "comment_status";
    public static final String ADD_GOODS_CART = "add_goods_cart";
    public static final String EXCHANGE_GOODS_CART = "exchange_goods_cart";
    public static final String DELETE_GOODS_CART = "delete_goods_cart";
    public static final String SELECT_REPORT_TYPE = "selectReportType";
    public static final String ADD_ADDRESS = "add_address";
    public static final String USER_CARD_INFO = "user_card_info";
    public static final String USER_HOME_INDEX = "user_home_index";
    public static final String COIN_STORE_CARD = "coin_store_card";
    public static final String MATCH_PAGE_INFO = "match";
    public static final String MATCH_SIGN_UP_DETAIL = "getSignUpDeatil";
    public static final String MATCH_GET_TEAM_LEADER = "getTeamLeader";
    public static final String MATCH_ENTRY_RECORD = "matchEntryRecord";
    public static final String QUREY_SECKILL_GOODS = "querySeckillGoods";
    public static final String MATCH_THEMATIC = "matchThematic";
    public static final String MATCH_ENTRY_INFO = "matchEntryInfo";
    public static final String USE_EXCHANGE_COUPON = "use_exchange_coupon";
    public static final String EXCHANGE_COUPON_LIST = "exchange_coupon_list";
    public static final String EXCHANGE_COUPON_INFO = "exchange_coupon_info";
    public static final String USE_PRO_COUPON = "coupon/useProCoupon";
    public static final String EXCHANGE_TICKET = "exchange_ticket";
    public static final String USERSIGN_SHOW_BANNER = "sign_show_banner";
    public static final String USERSIGN_SHOW_DETAILS = "sign_show_details";
    public static final String USERSIGN_SIGN_IN = "sign_sign_in";
    /**
     * GUEDD_YOU_LIKE holds guess_you_like, while GUESS_YOU_LIKE on the next line holds
     * sign_push_goods; choose between them by value, not by name.
     */
    public static final String GUEDD_YOU_LIKE = "guess_you_like";
    public static final String GUESS_YOU_LIKE = "sign_push_goods";
    public static final String TICKET_INFO = "getPackageTicketById";
    public static final String INIT_IMAGE_LIST = "initImagesList";
    public static final String FIND_USER_OFTEN_MD = "findUserOftenMd";
    public static final String SET_UP_USER_OFTEN_MD = "setUpUserOftenMd";
    public static final String QUERY_EYUAN_CARDINFO = "queryEyuanCardInfo";
    public static final String EYUAN_QR_CONSUME_COINS = "eyuanQrConsumeCoins";
    public static final String GET_COIN_ACTIVITY_LIST = "get_coin_activity_list";
    public static final String RECEIVE_ACTIVITY_COIN = "receive_activity_coin";
    /**
     * The value carries a _1 suffix that the field name lacks.
     */
    public static final String QUERY_PACKAGES = "query_packages_1";
    public static final String GET_PACKAGES_STAGING = "get_package_staging";
    public static final String GET_ALI_PAY_URL = "get_alipay_url";
    public static final String BIND_CARD = "add_card";
    public static final String GET_CARD_LIST = "query_card_list";
    public static final String SET_DEFAULT_CARD = "set_default_card";
    /**
     * Differs from CODE_LOGIN_API only by the _out suffix, and is a separate name from LOGIN_OUT,
     * which holds logout.
     */
    public static final String MOBILE_CODE_LOGIN_OUT = "mobile_code_login_out";

    //秒杀
    public static final String ALREADY_SECKILL_GOODS = "alreadySeckillGoods";

    //预购券订单详情
    public static final String TICKET_ORDER_DETAIL = "ticket_order_detail";

    //ic卡可撤销扫码 获取卡或者货架二维码
    public static final String SCAN_GOODS_CODE = "scan_goods_code";

    //ic卡可撤销扫码 关闭卡或者货架
    public static final String SCAN_GOODS_CLOSE = "scan_goods_close";

    //ic卡可撤销扫码 兑换货架
    public static final String SCAN_GOODS_EXCHANGE = "scan_goods_exchange";

    //商户扫码接口
    public static final String MERCHANT_AUTH_VOUCHER = "merchant_auth_voucher";

    //商户兑换接口
    public static final String MERCHANT_ORDER_VOUCHER = "merchant_order_vouchers";

    //商户查询是否允许关闭接口
    public static final String MERCHANT_CHECK_CLOSE = "merchant_check_close";

    //扫二维码点赞接口
    public static final String SCAN_ZAN_CLOSE = "shareapp_clike_scanclose";
    //使用ticket接口
    public static final String TICKET_USE = "project_ticket_use";
    //ticket使用记录
    public static final String TICKET_USE_RECORD = "ticket_use_record";
    //获取二维码信息
    public static final String TICKET_GET_QR_INFO = "get_ticket_qrinfo";

    //提交取消二维码订单
    public static final String TICKET_CANCEL_ORDER = "cancel_ticket_order";

    //获取ticket二维码地址
    public static final String TICKET_ORDER_QR = "ticket_order_qr";

    /**
     * Each payment channel for ticket orders has its own name, and the refund name follows them.
     */
    public static final String TICKET_ORDER_ALI_PAY = "ali_pay_ticket_order";
    public static final String TICKET_ORDER_WX_PAY = "wx_pay_ticket_order";
    public static final String TICKET_ORDER_REFUND = "ticket_order_refund";

    //无唯一ID登录接口
    public static final String LAN_LOGIN = "lan_mobile_login";

    //成为会员后绑定接口
    public static final String THIRD_ACCOUNT_BIND_VERIFY = "third_account_verification";
    //第三方登录（Wechat、QQ、微博）
    public static final String BIND_THIRD_ACCOUNT_LOGIN_API = "bind_third_account";

    //问题反馈的接口
    public static final String SUBMIT_FEEDBACK = "submit_feedback";

    // 状态分类列表
    public static final String QUERY_STATUS_TYPE_LIST = "query_status_type_list";

    //获取地区门店列表
    public static final String GET_AREA_STORE_lIST = "getAreaMdxxList";

    // 积分礼品首页
    public static final String INTEGRAL_STORE_HOME = "integral_home_index";

    public static final String MY_COUPON_NEW = "my_coupon_new";
    // 手动扫码兑换商品
    public static final String CUSTOM_EXCHANGE_GOODS = "custom_exchange_goods";
    //检查用户头像框
    public static final String CHECK_USER_FRAME = "check_user_frame";
    //获取用户头像框
    public static final String USER_FRAME = "user_frame";
    // 积分商城 细则接口
    public static final String INTEGRAL_CHOICE_CONF_LIST = "choice_conf_list";
    // 积分兑换
    public static final String INTEGRAL_EXCHANGE_GOODS = "integral_exchange_goods";
    // 积分转赠
    public static final String CUSTOM_CONVERT_INTEGRAL = "custom_convert_integral";
    // 积分使用日志列表
    public static final String INTEGRAL_USER_LOG = "integral_user_log";
    // 积分兑换记录列表
    public static final String INTEGRAL_RECORD_LIST = "integral_record_List";
    // 积分兑换记录详情
    public static final String INTEGRAL_RECORD_INFO = "integral_record_info";
    // 获取物流详情
    public static final String INTEGRAL_LOGISTICS_INFO = "integral_logistics_info";
    // 积分商品列表
    public static final String GOODS_LIST = "choice_goods_list";
    // 商品详情
    public static final String GOODS_DETAIL = "integral_goods_detail";
    //积分日志
    public static final String QUERY_POINT_LOG = "queryPointsLog";
    //更新订单资质信息
    public static final String UPDATE_PROMOTION_INFO = "updatePromotionInfo";
    //从后台拉取推送消息
    public static final String PULL_USER_JPUSH_MESSAGE = "pullUserJPushMsg";
    //查询mdxx
    public static final String QUERY_BUY_ORDER_MDXX = "queryBuyOrderMdxx";

    /**
     * Built from APP_HTTPS_IMAGE_URL, as is RULE_URL below; both are complete page addresses, not
     * endpoint names to be joined to a host.
     */
    public static final String PRO_URL = APP_HTTPS_IMAGE_URL + "qgyHtml/activity/protocol.html";
    public static final String RULE_URL = APP_HTTPS_IMAGE_URL + "qgyHtml/activity/rule.html";

    // 达普宣传栏h5
    public static final String PRO_INFO_HOME = "pro_info_home";

    public static final String PRO_MT_CDK = "pro_mt_cdk";

    public static final String PRO_INFO_CENTER = "pro_info_center";

    public static final String PRO_TC_INFO = "pro_tc_info";

    // 查询达普订单状态
    public static final String PRO_QUERY_ORDER_STATUS = "pro/queryOrderStatus";

    // 达普优惠券列表
    public static final String GET_PRO_COUPON_LIST = "coupon/proCouponList";

    // 达普获取优惠券
    public static final String GET_PRO_COUPON = "coupon/getProCoupon";

    // 优惠券列表
    public static final String COUPON_LIST = "coupon/couponList";

    // 发放优惠券
    public static final String COUPON_GET = "coupon/getCoupon";

    // 达普支付
    public static final String PRO_TC_ALI_PAY = "pro_tc_alipay";
    /**
     * Pairs with PRO_TC_ALI_PAY above: both share the pro_tc_ prefix, and the payment channel is
     * the suffix.
     */
    public static final String PRO_TC_WX_PAY = "pro_tc_wxpay";
    // 达普个人任务
    public static final String PRO_PERSONAL_TASK = "pro_personal_task";
    // 达普已购货架
    public static final String PRO_SHELF_INTERESTS = "pro_shelf_interests";
    // 达普权益
    public static final String PRO_INFO_INTEREST = "pro_info_interest";
    // 查询达普份数配置
    public static final String SELECT_MEM_PRO_SUIT_BY_CITY = "getProPackage";

    // 首页公告
    public static final String QUERY_STATUS_LIST = "newStatusList";
    // 其他
    public static final String OTHER_STATUS_LIST = "newOtherStatusList";
    // 签到提醒列表
    public static final String SIGN_REMIND_INFO = "sign_remind_info";
    /**
     * Shares the sign_ prefix of SIGN_REMIND_INFO and the sign-in names, but it is a separate
     * endpoint name.
     */
    public static final String SET_SIGN_REMIND = "set_sign_remind";

    /**
     * The match names in this run are camelCase, while the match names higher up mix
     * getSignUpDeatil and other spellings; each must match the server exactly as written.
     */
    public static final String MATCH_GET_RECORD = "getMatchPromptRecord";
    public static final String MATCH_VOTE_RANK = "voteRank";
    public static final String MATCH_VOTE = "vote";
    public static final String MATCH_VOTE_RECORD = "voteRecord";
    /**
     * Holds getSignUpList, which the field name does not show; go by the value.
     */
    public static final String MY_MATCH_LIST = "getSignUpList";
    // 买家秀编辑
    public static final String EDIT_STATUS = "edit_status";
    // 买家秀删除
    public static final String COMMENT_DEL = "delete_status_comment";


    //图片配置
    public static final String IMAGES_URL = "proadvert";


    public static final String SEARCH = "search";
    public static final String VERIFICATION = "verification";
    public static final String REGISTER = "register";
    public static final String RESET_PASSWORD = "reset_password";
    /**
     * SUBMIT_INFO holds init_ticket_order and SUBMIT_ORDER holds commit_order_new, so the field
     * names do not follow the values.
     */
    public static final String SUBMIT_INFO = "init_ticket_order";
    public static final String SUBMIT_ORDER = "commit_order_new";
    /**
     * Same value as COMMENT_INFORMATION near the top of the class.
     */
    public static final String SEND_NEW = "comment_information";
    public static final String COMMENT_NEW_DEL = "delete_comment_information";
    public static final String SEND_STATUS = "release_status";
    public static final String PERSONAL_CENTER = "personal_center";
    public static final String MEMBER = "member";
    public static final String QUERY_NEWS_LIST_API = "query_news_list";
    public static final String QUERY_NEWS_QQMH_LIST = "query_news_qqmh_list";
    public static final String LOGIN_OUT = "logout";
    public static final String APPLY_REFUND = "application_refund";
    public static final String GET_CARD_DETAIL = "query_card_one";
    public static final String VERIFY_CODE_API = "verification_code_new";
    public static final String PHONE_VERIFY_API = "phone_verification";
    public static final String CODE_LOGIN_API = "mobile_code_login";
    public static final String LOGIN = "login";
    public static final String HOT_SEARCH = "hot_search";
    /**
     * Exists next to HOT_SEARCH as a separate camelCase name; the two values differ and are not
     * interchangeable.
     */
    public static final String NEW_HOT_SEARCH = "newHotSearch";
    public static final String ADDRESS_LIST = "query_address_list";
    public static final String BRAND_SORT = "brand_sort";
    /**
     * Holds an endpoint name, not a URL, despite the field's suffix.
     */
    public static final String PAY_URL = "wxpay_unifiedorder";
    public static final String INITIAL_DATA = "initial_data_new";
    /**
     * A bare endpoint name, whereas NEW_BACKEND_CHECK_VERSION below is a full path under the
     * /min-common/ prefix.
     */
    public static final String CHECK_VERSION = "check_version";
    public static final String TICKET_ORDER_LIST = "ticket_order_list";
    public static final String TICKET_ORDER_DELETE = "delete_ticket_order";
    public static final String DELETE_ADDRESS = "delete_address";
    public static final String EDIT_ADDRESS = "edit_address";
    public static final String QUERY_NEWS = "query_news";
    public static final String KEYWORD_LIST = "keyword_list";
    public static final String STORE_SIGN_ACTIVITY_INFO = "store_sign_activity_info";
    public static final String SIGN_STORE_SIGN_ACTIVITY = "sign_store_sign_activity";
    public static final String STATUS_NOTICE_LIST = "status_notice_list";
    public static final String GET_MEMBER_CARD = "get_member_card";


    public static final String HOT_TOP_STORE_SORT = "hot_top_store_sort";

    /**
     * The DAY_COIN_SHARE_ group: the first holds get_dynamic_num, and the other three share the
     * share_exchange_ stem with coin, activity and shelf suffixes.
     */
    public static final String DAY_COIN_SHARE_CODE = "get_dynamic_num";
    public static final String DAY_COIN_SHARE_EXCHANGE_COIN = "share_exchange_coin";
    public static final String DAY_COIN_SHARE_EXCHANGE_ACTIVITY = "share_exchange_activity";
    public static final String DAY_COIN_SHARE_EXCHANGE_SHELF = "share_exchange_shelf";

    public static final String MY_PRAISE = "myPraise";//我的点赞

    /**
     * Unlike the bare names above, this is a full path with a leading slash. It is written out in
     * full rather than built from NEW_BACKEND_ORDER_URL_START, though it begins with the same
     * /min-order/ text, so editing that prefix leaves it unchanged.
     */
    public static final String GET_CHINA_PAY = "/min-order/min-external/getChianumsPay";

    public static final String HOT_CITY = "hot_city";

    /**
     * Prefix constants for the second backend's paths; each ends in a slash so that a suffix
     * without one can follow it.
     */
    public static final String NEW_BACKEND_URL_START = "/mobile/business/";
    public static final String NEW_BACKEND_COMMOM = "/min-common/";
    public static final String NEW_BACKEND_ORDER_URL_START = "/min-order/";
    /**
     * Equals NEW_BACKEND_COMMOM followed by min-external/; the brand and store paths below build
     * that same text from NEW_BACKEND_COMMOM instead of using this field.
     */
    public static final String NEW_BACKEND_EXTERNAL = "/min-common/min-external/";
    /**
     * The dynamic-code paths further down begin with this same text but are written as literals
     * that do not reference this field.
     */
    public static final String NEW_BACKEND_USER = "/min/min-user/";
    /**
     * The only prefix here with no leading slash. NEW_BACKEND_COUPON_LIST and
     * NEW_BACKEND_GET_COUPON begin with the same text but are literals, so editing this field does
     * not change them.
     */
    public static final String NEW_BACKEND_COUPON = "min/min-proinfo/mobile/coupon/";

    //优惠券包领取明细
    public static final String NEW_BACKEND_QUERY_COUPON = "/mobile/business/store/packages/queryMemberCouponByPackage";
    // 优惠券详情
    public static final String NEW_BACKEND_QUERY_COUPON_DETAIL = "/mobile/business/business/coupon/queryCouponDetail";
    //是否已领取新人优惠券
    public static final String NEW_BACKEND_QUERY_NEW_PERSON_COUPON = "/mobile/business/activity/isReceivedNewComerCoupon";
    //领取新人优惠券
    public static final String NEW_BACKEND_GET_NEW_PERSON_COUPON = "/mobile/business/activity/getNewComerCoupon";
    //大转盘领取
    public static final String NEW_BACKEND_QUERY_ACTIVITY_LOTTERY = "/mobile/business/activity/lottery/isLottery";

    //更新二维码
    public static final String NEW_BACKEND_CODE_QUERY = "/min/min-user/mobile/query_dynamic_code";
    /**
     * Shares the /min/min-user/mobile/ stem with NEW_BACKEND_CODE_QUERY, and both are literals, so
     * editing NEW_BACKEND_USER leaves them unchanged.
     */
    public static final String NEW_BACKEND_CODE_REFRESH = "/min/min-user/mobile/refresh_dynamic_code";

    //品牌、门店列表
    public static final String NEW_BACKEND_BRAND_LIST = NEW_BACKEND_COMMOM + "min-external/brand/online/findBrandByCity";
    /**
     * Worked example: NEW_BACKEND_COMMOM plus this suffix gives
     * /min-common/min-external/store/online/queryDistanceList.
     */
    public static final String NEW_BACKEND_STORE_LIST = NEW_BACKEND_COMMOM + "min-external/store/online/queryDistanceList";
    public static final String NEW_BACKEND_STORE_INFO = NEW_BACKEND_COMMOM + "min-external/store/online/findStoreById";
    //套餐列表
    public static final String NEW_BACKEND_PACKAGE_LIST = NEW_BACKEND_URL_START+"store/packages/queryList";
    //查询coupon列表 使用优惠券
    public static final String NEW_BACKEND_QUERY_ALL_COUPON = NEW_BACKEND_URL_START+"business/coupon/queryMemberCouponList";
    /**
     * Joins NEW_BACKEND_URL_START and business/coupon/, which gives
     * /mobile/business/business/coupon/useBusinessTypeCoupon; the repeated business segment comes
     * from the prefix and the suffix together.
     */
    public static final String NEW_BACKEND_QUERY_COUPON_USE = NEW_BACKEND_URL_START+"business/coupon/useBusinessTypeCoupon";
    //订单相关信息
    public static final String NEW_BACKEND_COIN_SAVE_CARD = NEW_BACKEND_ORDER_URL_START+"mobile/order/coinStoreCard";
    /**
     * The order paths all join NEW_BACKEND_ORDER_URL_START and mobile/order/, giving for example
     * /min-order/mobile/order/prebuildOrder.
     */
    public static final String NEW_BACKEND_BUILD_ORDER = NEW_BACKEND_ORDER_URL_START+"mobile/order/prebuildOrder";
    public static final String NEW_BACKEND_ALIPAY_ORDER = NEW_BACKEND_ORDER_URL_START+"mobile/order/aliPayOrder";
    public static final String NEW_BACKEND_WX_ORDER = NEW_BACKEND_ORDER_URL_START+"mobile/order/wechatPayOrder";
    /**
     * Has no NEW_BACKEND_ in its field name but is built the same way as its neighbours.
     */
    public static final String UNION_PAY_ORDER = NEW_BACKEND_ORDER_URL_START+"mobile/order/unionPayOrder";
    public static final String NEW_BACKEND_ORDER_DETAIL = NEW_BACKEND_ORDER_URL_START + "mobile/order/queryMemberOrderById";
    public static final String NEW_BACKEND_CANCEL_ORDER = NEW_BACKEND_ORDER_URL_START + "mobile/order/cancelMemberOrderById";
    public static final String NEW_BACKEND_ORDER_LIST = NEW_BACKEND_ORDER_URL_START + "mobile/order/queryMemberOrderList";
    public static final String NEW_BACKEND_REFUND = NEW_BACKEND_ORDER_URL_START + "mobile/order/createRefundInfo";
    //查询库存
    public static final String NEW_BACKEND_CHECK_PACKAGE = "/mobile/business/store/packages/checkPackageStock";
    //获取优惠券列表
    public static final String NEW_BACKEND_COUPON_LIST = "min/min-proinfo/mobile/coupon/queryProNewCoupon";
    /**
     * A literal equal to NEW_BACKEND_COUPON plus getProNewCoupon, with no leading slash, like that
     * prefix.
     */
    public static final String NEW_BACKEND_GET_COUPON = "min/min-proinfo/mobile/coupon/getProNewCoupon";
    //版本更新
    public static final  String NEW_BACKEND_CHECK_VERSION = NEW_BACKEND_COMMOM+"app/version/internalThirdParty/callIgnore/checkVersion";

    //QI社区首页
    public static final  String NEW_BACKEND_COMMUNITY_TOP_LIST = "/min/min-community/";
    /**
     * Despite its name, NEW_BACKEND_COMMUNITY_TOP_LIST is the /min/min-community/ prefix; each
     * community path joins it to a snake_case action, so this one is
     * /min/min-community/community_top_list.
     */
    public static final  String NEW_BACKEND_COMMUNITY_LIST = NEW_BACKEND_COMMUNITY_TOP_LIST + "community_top_list";
    public static final  String NEW_BACKEND_COMMUNITY_INFO_LIST = NEW_BACKEND_COMMUNITY_TOP_LIST + "community_info_list";
    public static final  String NEW_BACKEND_COMMUNITY_INFO_SAVE = NEW_BACKEND_COMMUNITY_TOP_LIST + "community_info_save";
    public static final  String NEW_BACKEND_COMMUNITY_INFO_COMMENT = NEW_BACKEND_COMMUNITY_TOP_LIST + "community_info_comment";
    public static final  String NEW_BACKEND_COMMUNITY_INFO_SUPPORT = NEW_BACKEND_COMMUNITY_TOP_LIST + "community_info_support";
    public static final  String NEW_BACKEND_COMMUNITY_INFO_REPORT = NEW_BACKEND_COMMUNITY_TOP_LIST + "community_info_report";
    public static final  String NEW_BACKEND_COMMUNITY_MY_FOLLOW_LIST = NEW_BACKEND_COMMUNITY_TOP_LIST + "get_follow_list";
    public static final  String NEW_BACKEND_COMMUNITY_FOLLOW = NEW_BACKEND_COMMUNITY_TOP_LIST + "follow_user";
    /**
     * MY_SHOW_LIST holds my_personal_info, and PERSON_INFO two lines down holds my_community_info;
     * go by the values rather than the field names.
     */
    public static final  String NEW_BACKEND_COMMUNITY_MY_SHOW_LIST = NEW_BACKEND_COMMUNITY_TOP_LIST + "my_personal_info";
    public static final  String NEW_BACKEND_COMMUNITY_PERSON_COMMENT = NEW_BACKEND_COMMUNITY_TOP_LIST + "my_relate_info";
    public static final  String NEW_BACKEND_COMMUNITY_PERSON_INFO = NEW_BACKEND_COMMUNITY_TOP_LIST + "my_community_info";
    public static final  String NEW_BACKEND_COMMUNITY_GET_GLOBAL_STATUS = NEW_BACKEND_COMMUNITY_TOP_LIST + "get_global_announcement";
    public static final  String NEW_BACKEND_COMMUNITY_INFO_DETAIL = NEW_BACKEND_COMMUNITY_TOP_LIST + "community_info_detail";
    public static final  String NEW_BACKEND_COMMUNITY_INFO_DELETE = NEW_BACKEND_COMMUNITY_TOP_LIST + "community_info_delete";
    /**
     * Like the rest of the community paths, its value depends on the prefix at compile time, so it
     * changes whenever that prefix is edited.
     */
    public static final  String NEW_BACKEND_COMMUNITY_GET_TOPIC_DETAILS_INFO= NEW_BACKEND_COMMUNITY_TOP_LIST + "community_get_topic_details_info";
}
