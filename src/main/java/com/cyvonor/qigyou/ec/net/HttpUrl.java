/*
 * Holds the app's network addresses as string constants: a few absolute base URLs for the API,
 * static files, the image CDN, the match service, the newer backend and H5 pages, plus a long list
 * of endpoint names and paths. There are no methods and no mutable state; every field is a public
 * static final String. Each is a compile-time constant, so Java copies its value into every class
 * that reads it, and an edited value only takes effect once those classes are recompiled too.
 * Endpoint strings come in three shapes: bare names such as "login", relative paths such as
 * "coupon/couponList", and slash-led paths such as "/min-order/...". A few paths are built here by
 * joining a prefix constant to a suffix. Many others spell the same prefix out as literal text, so
 * they do not follow a change to that prefix.
 */
package com.cyvonor.qigyou.ec.net;

/**
 * Has only static members and is read as HttpUrl.NAME. Declaration order matters where one
 * constant is built from another by simple name, because Java rejects a simple-name read of a
 * static field declared further down; a read qualified with HttpUrl, like the two coupon constants
 * built from NEW_BACKEND_COUPON, is allowed.
 */
public class HttpUrl {
    /**
     * Base for the bare endpoint names below. Its trailing slash means plain concatenation needs
     * no separator, e.g. API_HOST + LOGIN ends in qgy/login with a single slash between the two
     * parts.
     */
    public static final String API_HOST = "http://app.playcenter.example/qgy/";//正式环境 域名

    /**
     * Same scheme and host as API_HOST, without the qgy/ segment, so API_HOST's text equals this
     * value plus "qgy/". The two are separate literals, so changing the host in one leaves the
     * other unchanged.
     */
    public final static String APP_STATIC_HOST = "http://app.playcenter.example/";

    /**
     * Unlike API_HOST and CDN_BASE_URL, this base uses https and a static subdomain. Like the
     * other bases it ends in a slash, so a relative file path can be appended directly.
     */
    public static final String SERVER_STATIC_ADDR = "https://static.playcenter.example/";
    /**
     * A complete endpoint URL, not a base. Its text equals NEW_BACK_API_HOST +
     * "min/min-common/min-external/image/getStsToken", and everything after min/ matches
     * NEW_BACKEND_EXTERNAL's /min-common/min-external/ prefix. It is written out whole, though, so
     * a host change made in NEW_BACK_API_HOST or NEW_BACKEND_EXTERNAL does not reach it.
     */
    public static final String STS_SYSTEM ="https://applet.playcenter.example/min/min-common/min-external/image/getStsToken";

    /**
     * Same host and trailing slash as APP_HTTPS_IMAGE_URL on the next line; the two differ only in
     * scheme, so an image path appended to either gives the same path, and the choice between them
     * only decides http versus https.
     */
    public static final String CDN_BASE_URL = "http://image.playcenter.example/";// 图片资源地址
    /**
     * H5_URL, PRO_URL and RULE_URL below begin with this exact text, but as their own literals, so
     * moving the image host means editing each. H5_URL ends in '#', so under URL rules anything
     * appended to it falls into the fragment, which browsers keep on the client and do not send in
     * the request.
     */
    public static final String APP_HTTPS_IMAGE_URL = "https://image.playcenter.example/";// 图片资源地址（https）

    /**
     * Bare name in camelCase, where most of its neighbours use snake_case. Each value is copied
     * verbatim into whatever string is built from it, so a Java field can be renamed freely, but
     * changing the string changes every address built from it.
     */
    public static final String INIT_IMAGE_LIST = "initImagesList";//轮播图

    /**
     *库房端html5
     */
    public final static String H5_URL ="https://image.playcenter.example/qgyHtml/qsmx/index.html#";
    /**
     * Base for the mini H5 site. MINI_H5_QR_URL further down starts with this same text but is a
     * separate literal, not derived from this field.
     */
    public static final String MINI_H5_URL = "https://mini.playcenter.example/";

    /**
     *会员信息协议
     */
    public final static String PRO_URL = "https://image.playcenter.example/qgyHtml/activity/protocol.html";
    /**
     * 规则协议
     */
    public final static String RULE_URL = "https://image.playcenter.example/qgyHtml/activity/rule.html";

    /**
     * Like the other bare names, this has no leading slash, so appending it to API_HOST, which
     * ends in '/', gives .../qgy/home_window_img with one slash.
     */
    public static final String HOME_WINDOW_IMG = "home_window_img";// 首页弹窗广告 接口

    /* 短信验证*/
    public static final String VERIFY_CODE_API = "verification_code_new";     //短信验证码 多渠道合一

    /**
     * Bare snake_case name with the field's words in the value. Several neighbours differ on this
     * point: VERIFY_CODE_API holds verification_code_new, not verify_code.
     */
    public static final String CHECK_USER_FRAME = "check_user_frame";  // 判断是否是会员

    /* 登录注册找回密码*/
    public static final String LOGIN_OUT = "logout";                  // 退出登录
    /**
     * REGISTER, LOGIN and RESET_PASSWORD hold their field names in lower case, but LOGIN_OUT holds
     * logout. Field names and values are independent throughout this class, so trace a request by
     * its value, not by the field name.
     */
    public static final String REGISTER = "register";                 //注册
    public static final String LOGIN = "login";                       // 登陆接口
    public static final String RESET_PASSWORD = "reset_password";     // 找回密码
    /**
     * Field name and value use different words (bind and verify versus account_verification).
     * Search for third_account_verification to find where the value is used.
     */
    public static final String THIRD_ACCOUNT_BIND_VERIFY = "third_account_verification"; //第三方绑定账号验证
    /*第三方登录*/
    public static final String PHONE_VERIFY_API = "phone_verification";           //第三方登录手机验证
    /**
     * CODE_LOGIN_API and MOBILE_CODE_LOGIN_OUT share the prefix mobile_code_login; the logout
     * value only adds _out, so a prefix or contains check on these strings would match both.
     */
    public static final String CODE_LOGIN_API = "mobile_code_login";         //手机验证码登录
    public static final String MOBILE_CODE_LOGIN_OUT = "mobile_code_login_out";        // 手机验证码的退出登录
    public static final String LAN_LOGIN ="lan_mobile_login";                //内网或者外网的自动登录
    /**
     * Value is bind_third_account. The field THIRD_ACCOUNT_BIND_VERIFY above uses similar words
     * but holds a different string, so the two are not interchangeable.
     */
    public static final String BIND_THIRD_ACCOUNT_LOGIN_API = "bind_third_account";         //第三方登录绑定手机号并登录'

    /*精彩赛事页面*/
    public static final String INITIAL_DATA = "initial_data_new";                                  //首页数据初始
    public static final String MATCH_THEMATIC = "matchThematic";                             /*精彩赛事页面 */
    /**
     * HOT_SEARCH and NEW_HOT_SEARCH carry the same trailing note but hold different strings,
     * hot_search and newHotSearch. Each field leads to its own endpoint name.
     */
    public static final String HOT_SEARCH = "hot_search";                         //热门搜索
    public static final String NEW_HOT_SEARCH = "newHotSearch";                         //热门搜索
    public static final String SEARCH = "search";                         //搜索

    /**
     * Both custom_ constants are bare snake_case names like the rest of this block; neither is
     * related by text to INTEGRAL_EXCHANGE_GOODS or EXCHANGE_GOODS_CART.
     */
    public static final String CUSTOM_EXCHANGE_GOODS = "custom_exchange_goods";              //活动自选兑换接口
    public static final String CUSTOM_CONVERT_INTEGRAL = "custom_convert_integral";          //自选兑换积分
    public static final String USER_FRAME = "user_frame";                        /*会员资质*/
    public static final String HOT_TOP_STORE_SORT = "hot_top_store_sort";      //热门任务排行榜
    /*固定接口*/
    public static final String CANCEL_ORDER = "cancel_order";                // 订单取消
    public static final String APPLY_REFUND = "application_refund";          // 申请退款
    /**
     * The value query_order_new carries a suffix that the field name lacks. QUERY_ONE_ORDER and
     * QUREY_BACK_ORDER hold their own separate strings.
     */
    public static final String QUERY_ORDER_LIST = "query_order_new";         // 订单列表
    public static final String QUERY_ONE_ORDER = "query_order_one";          // 订单详情
    public static final String QUREY_BACK_ORDER = "query_back_order";        // 退款订单查询
    public static final String USER_CARD_INFO = "user_card_info";            //会员卡信息
    /**
     * GET_CARD_LIST and MY_COUPON_NEW share the same trailing note but hold different values,
     * query_card_list and my_coupon_new.
     */
    public static final String GET_CARD_LIST = "query_card_list";            //获取卡券信息
    public static final String BIND_CARD = "add_card";                     // 绑定卡券
    public static final String GET_CARD_DETAIL = "query_card_one";           // 卡券详细
    public static final String SET_DEFAULT_CARD = "set_default_card";        // 设置默认卡

    public static final String HOT_CITY = "hot_city";                             //热门城市
    public static final String SELECT_CITY = "change_city";                       //切换城市

    public static final String GET_MEMBER_CARD = "get_member_card";       //获取会员卡信息
    public static final String MY_EXCHANGE_CODE = "my_code";              //获取题现码接口
    public static final String MY_CODE_ROTATION = "myCodeRotation";// 我的码轮播图
    /**
     * Despite the field name, the value is sign_push_goods. The string guess_you_like belongs to
     * GUEDD_YOU_LIKE on the next line, so the two fields are not aliases and name different
     * endpoints.
     */
    public static final String GUESS_YOU_LIKE = "sign_push_goods";        //获取推荐商品
    public static final String GUEDD_YOU_LIKE = "guess_you_like";       //获取推荐商品

    public static final String MY_PRAISE = "myPraise";//我的收藏
    public static final String MY_COUPON_NEW = "my_coupon_new";          //获取卡券信息（会员卡券）

    public static final String USERSIGN_SHOW_BANNER = "sign_show_banner"; //首页Banner推荐
    public static final String USERSIGN_SHOW_DETAILS = "sign_show_details";     // 积分商城详细


    public static final String EXCHANGE_GOODS_CART = "exchange_goods_cart";       // 购物车兑换商品
    public static final String QUERY_GOODS_CART = "query_goods_cart";             // 购物车商品查询
    public static final String DELETE_GOODS_CART = "delete_goods_cart";           // 删除购物车内商品
    /**
     * Follows the same verb_goods_cart pattern as the exchange, query and delete cart constants
     * above, but carries no trailing note.
     */
    public static final String ADD_GOODS_CART = "add_goods_cart";
    public static final String BRAND_SORT = "brand_sort";                   // 品牌
    public static final String DELETE_ADDRESS = "delete_address";           // 删除收货地址
    public static final String ADDRESS_LIST = "query_address_list";                       // 获取收货地址列表
    public static final String EDIT_ADDRESS = "edit_address";               //编辑收货地址
    public static final String ADD_ADDRESS = "add_address";                 //增加地址
    public static final String USERSIGN_SIGN_IN = "sign_sign_in";     // 签到
    public static final String SET_SIGN_REMIND = "set_sign_remind";   // 设置签到提醒
    public static final String SIGN_REMIND_INFO = "sign_remind_info"; // 签到提醒信息
    /**
     * The field says SUBMIT but the value is commit_order_new. SUBMIT_TICKET_ORDER further down is
     * likewise commit_ticket_order.
     */
    public static final String SUBMIT_ORDER = "commit_order_new";                  //提交订单
    /**
     * Despite URL in their names, PAY_URL and GET_ALI_PAY_URL are bare names with no scheme or
     * host. They only form a full address once a base is prepended.
     */
    public static final String PAY_URL = "wxpay_unifiedorder";              // 微信支付
    public static final String GET_ALI_PAY_URL = "get_alipay_url";          // 支付宝支付
    public static final String GET_COIN_ACTIVITY_LIST = "get_coin_activity_list";  // 商品能量列表
    public static final String RECEIVE_ACTIVITY_COIN = "receive_activity_coin"; // 领取活动赠送的能量
    public static final String COIN_STORE_CARD = "coin_store_card";  // 能量商城赠送的卡券
    /**
     * Holds get_dynamic_num. NEW_BACKEND_CODE_QUERY and NEW_BACKEND_CODE_REFRESH hold slash-led
     * paths ending in query_dynamic_code and refresh_dynamic_code, so the similar names lead to
     * different strings.
     */
    public static final String DAY_COIN_SHARE_CODE = "get_dynamic_num";  // 获取分享码
    public static final String DAY_COIN_SHARE_EXCHANGE_COIN = "share_exchange_coin"; // 分享兑换能量
    public static final String DAY_COIN_SHARE_EXCHANGE_SHELF = "share_exchange_shelf"; // 分享兑换货架商品
    public static final String GOODS_LIST = "choice_goods_list";   // 商品列表
    public static final String GOODS_DETAIL = "integral_goods_detail";               // 商品详情
    public static final String STORE_SIGN_ACTIVITY_INFO = "store_sign_activity_info";  // 门店获取签到活动信息
    public static final String ORDER_ACTIVITY_INFO = "order_activity_info";  // 门店获取抽奖活动信息
    public static final String ORDER_ACTIVITY_LOTTERY = "order_activity_lottery";  // 门店抽奖
    public static final String SIGN_STORE_SIGN_ACTIVITY = "sign_store_sign_activity";  // 门店签到抽奖
    public static final String DAY_COIN_SHARE_EXCHANGE_ACTIVITY = "share_exchange_activity"; // 分享兑换活动
    public static final String EXCHANGE_COUPON_LIST = "exchange_coupon_list"; // 免费体验卡卡券列表
    public static final String EXCHANGE_COUPON_INFO = "exchange_coupon_info"; // 免费体验卡卡券详情
    public static final String USE_EXCHANGE_COUPON = "use_exchange_coupon";   // 使用卡券
    /**
     * A slash-led path whose text starts with NEW_BACKEND_COMMOM's /min-common/. It is written out
     * in full, not built from that prefix, so it keeps its value if the prefix changes.
     */
    public static final String GET_GRAPHICS = "/min-common/mobile/graphics/min-external/getGraphics";   // 获取商家二维码 主公版
    /**
     * Starts with /min-order/, the text of NEW_BACKEND_ORDER_URL_START, which is declared much
     * further down. Building this value from that prefix by simple name would be an illegal
     * forward reference unless the read is qualified with HttpUrl or the prefix is moved above.
     */
    public static final String GET_CHINA_PAY = "/min-order/min-external/getChianumsPay";// 获取中策二维码 主公版


    public static final String PERSONAL_CENTER = "personal_center";  // 我的积分主页
    /**
     * The value carries a _1 suffix the field name lacks; the string is used exactly as written.
     */
    public static final String QUERY_PACKAGES = "query_packages_1";  // 扫一扫限时购套餐
    public static final String GET_FLASH_PACKAGE_BY_STOREID = "getFlashPackageByStoreId"; // 根据门店ID获取门店下的进行中的活动;
    public static final String INTEGRAL_EXCHANGE_GOODS = "integral_exchange_goods";// 兑换商品
    /**
     * Begins with the /mobile/business/ text of NEW_BACKEND_URL_START but is a literal.
     * GET_LINK_ADDRESS_BY_PWD two lines down shares that start as well.
     */
    public static final String GET_HOME_QD_GET_COUPON_EXCHANGE_GOOD = "/mobile/business/exchange/info/exchangeGoods";//领取主公卡
    public static final String PRO_MT_CDK="pro_mt_cdk";// 领取会员卡
    public static final String GET_LINK_ADDRESS_BY_PWD = "/mobile/business/pullNew/getLinkAddressByPassword"; //激活主公卡







    public static final String HOME_PAGE_QUERY_CONTENT = "homePageQueryContent";
    /**
     * Holds comment_information, the same string as COMMENT_INFORMATION further down. These are
     * two fields with one value, and editing one leaves the other unchanged.
     */
    public static final String SEND_NEW = "comment_information";                    // 评论
    public static final String SEND_STATUS = "release_status";                         // 发布状态
    public static final String EDIT_STATUS = "edit_status";                            // 编辑状态
    public static final String QUERY_STATUS_TYPE_LIST = "query_status_type_list";      // 状态类型列表
    public static final String SELECT_REPORT_TYPE = "selectReportType";                       // 获取投诉页面
    public static final String COMMENT_DEL = "delete_status_comment";                  //删除评论及回复

    /**
     * Base for the match constants. Its trailing slash lets bare names append directly, e.g.
     * API_MATCH_HOST + MATCH_VOTE_RANK ends in match-api/api/voteRank.
     */
    public static final String API_MATCH_HOST = "http://match.playcenter.example/api/match-api/api/";     //正式环境
    /**
     * Unlike MINI_H5_URL, this value has no trailing slash, so any further path segment appended
     * to it needs its own leading '/'.
     */
    public static final String MINI_H5_QR_URL = "https://mini.playcenter.example/qgyh5/pages/mall/integrated";//编码二维码

    // 大赛部分
    /*比赛*/
    public static final String MY_MATCH_LIST = "getSignUpList";   //我的比赛列表
    /**
     * Bare snake_case name, the same shape as the constants under API_HOST rather than the
     * camelCase match names such as getSignUpList just above.
     */
    public static final String KEYWORD_LIST = "keyword_list";              //关键词列表

    public static final String QUERY_NEWS = "query_news";       //新闻
    public static final String QUERY_NEWS_LIST_API = "query_news_list";       //新闻列表
    public static final String QUERY_NEWS_QQMH_LIST = "query_news_qqmh_list";       // 图片列表
    /**
     * Bare check_version. NEW_BACKEND_CHECK_VERSION further down is a separate slash-led path
     * under /min-common/, so the two version-check constants hold unrelated strings.
     */
    public static final String CHECK_VERSION = "check_version";                      // 检验版本
    public static final String COMMENT_INFORMATION_LIST = "comment_information_list"; //活动文章一


    public static final String PULL_USER_JPUSH_MESSAGE = "pullUserJPushMsg";    //jpush

    /**
     * Despite URL in its name, this is the bare name proadvert, with no host.
     */
    public static final String IMAGES_URL = "proadvert";                              /*图片接口*/
    public static final String COMMENT_INFORMATION = "comment_information";          /*活动文章一*/
    public static final String SCAN_ZAN_CLOSE = "shareapp_clike_scanclose";                /*分享文章一*/
    /*自提积分积分加减流水*/
    public static final String INTEGRAL_USER_LOG = "integral_user_log";
    /**
     * Bare name whose wording (home_index) differs from the field's (STORE_HOME); search for
     * integral_home_index to trace it.
     */
    public static final String INTEGRAL_STORE_HOME = "integral_home_index";//积分商城主页

    /*自提积分可拿来兑换的商品集合*/
    public static final String INTEGRAL_CHOICE_CONF_LIST = "choice_conf_list";
    /*自提积分物流信息*/
    public static final String INTEGRAL_LOGISTICS_INFO = "integral_logistics_info";
    /**
     * The value mixes case, ending in a capital L (integral_record_List). URL paths are compared
     * with case, so lower-casing it gives a different path.
     */
    public static final String INTEGRAL_RECORD_LIST = "integral_record_List";//积分商城订单列表集合
    public static final String INTEGRAL_RECORD_INFO="integral_record_info";//积分商城订单详情-->兑换记录详情

    /*套餐详情*/
    public static final String TICKET_INFO = "getPackageTicketById";

    /*出票赛事列表*/
    public static final String TIKCET_GET_PROJECT_LIST = "get_project_list";
    /*购票提交订单 && 现金购票*/
    public static final String SUBMIT_INFO = "init_ticket_order";
    public static final String SUBMIT_TICKET_ORDER = "commit_ticket_order";
    /*会员积分购票*/
    public static final String TICKET_COIN_ORDER = "coin_ticket_order";
    /*普通订单列表*/
    public static final String TICKET_ORDER_LIST = "ticket_order_list";
    /*出票详情*/
    public static final String TICKET_ORDER_DETAIL = "ticket_order_detail";
    /*出票取消订单*/
    public static final String TICKET_CANCEL_ORDER = "cancel_ticket_order";
    /*出票退款*/
    public static final String TICKET_ORDER_REFUND = "ticket_order_refund";
    /*出票删除*/
    public static final String TICKET_ORDER_DELETE = "delete_ticket_order";
    /*出票领取后的二维码*/
    public static final String TICKET_GET_QR_INFO = "get_ticket_qrinfo";
    /*现金出票领取兑换券后的二维码*/
    public static final String TICKET_ORDER_QR = "ticket_order_qr";
    /*出票消费记录*/
    public static final String TICKET_USE_RECORD = "ticket_use_record";
    /*出票消费详情*/
    public static final String TICKET_USE_DETAIL = "ticket_use_detail";
    /*出票核销*/
    public static final String TICKET_USE = "project_ticket_use";
    /*出票支付宝接口*/
    public static final String TICKET_ORDER_ALI_PAY = "ali_pay_ticket_order";
    /*出票微信支付*/
    public static final String TICKET_ORDER_WX_PAY = "wx_pay_ticket_order";
    /*兑换票券*/
    public static final String EXCHANGE_TICKET = "exchange_ticket";
    /*票券记录*/
    public static final String RECORD_LIST = "query_ticket_records";



    //优惠券模块

    /*    新人优惠券列表*/
    public static final String NEW_COMER_COUPON_LIST = "coupon/newComerCouponList";
    /*活动*/
    public static final String GET_PRO_COUPON_LIST = "coupon/proCouponList";
    /* 优惠券列表*/
    public static final String COUPON_LIST = "coupon/couponList";
    /*领取新人优惠券*/
    public static final String COUPON_GET = "coupon/getCoupon";
    /*生日优惠券*/
    public static final String BIRTHDAY_COUPON_LIST = "coupon/birthdayCouponList";
    /*    使用优惠券*/
    public static final String USE_PRO_COUPON = "coupon/useProCoupon";
    /*    领取生日优惠券*/
    public static final String GET_BIRTHDAY_COUPON = "coupon/getBirthdayCoupon";
    /**
     * 领取活动现金券  主公
     */
    public static final String GET_PRO_COUPON = "coupon/getProCoupon";
    /**
     * 领取礼包   主公
     */
    public static final String GET_HOME_QD_GET_COUPON = "/mobile/business/exchange/info/min-external/queryExchangeGoods";
    /**
     * Shares the /mobile/business/activity/ start with the new-comer coupon constants.
     * SELECT_FULL_SITE_COUPONS further down differs only in its last word, selectFullSiteCoupons
     * versus getFullSiteCoupons.
     */
    public static final String GET_FULL_SITE_COUPONS = "/mobile/business/activity/getFullSiteCoupons";

    /* 获取新人优惠券*/
    public static final String NEW_BACKEND_GET_NEW_PERSON_COUPON = "/mobile/business/activity/getNewComerCoupon";
    /*查询 是否领取新人优惠券*/
    public static final String NEW_BACKEND_QUERY_NEW_PERSON_COUPON = "/mobile/business/activity/isReceivedNewComerCoupon";

    /*查询是否活动过抽奖了*/
    public static final String NEW_BACKEND_QUERY_ACTIVITY_LOTTERY = "/mobile/business/activity/lottery/isLottery";
    /*积分商城 抽奖获取抽奖次及规则   参与积分商城活动*/
    public static final String NEW_BACKEND_GET_LOTTERY_ENTRIES= "/mobile/business/integral/lottery/getLotteryEntries";

    //获取广告信息
    public static final String QUERY_AD_INFO = "/mobile/business/advertising/reward/min-external/queryAdvertisingActivity";

    /*上报广告*/
    public static final String AD_SHOW = "/mobile/business/advertising/reward/min-external/addAdvertisingShow";

    /**
     * Lacks the min-external/ segment that QUERY_AD_INFO and AD_SHOW have after
     * /mobile/business/advertising/reward/, so it is not built on the same prefix as those two.
     */
    public static final String QUERY_REWARD_RECEIVED = "/mobile/business/advertising/reward/queryAwardSendType";


    /*分享赠送的券列表*/
    public static final String NEW_BACKEND_COUPON_LIST = HttpUrl.NEW_BACKEND_COUPON + "queryProNewCoupon";
    /*分享赠券*/
    public static final String NEW_BACKEND_GET_COUPON = HttpUrl.NEW_BACKEND_COUPON + "getProNewCoupon";
    /**
     * Text equals NEW_BACKEND_URL_START + "business/coupon/useBusinessTypeCoupon", and the doubled
     * business segment matches NEW_BACKEND_QUERY_ALL_COUPON, which is built from that prefix; this
     * one is a literal, so it does not follow a prefix change.
     */
    public static final String NEW_BACKEND_QUERY_COUPON_USE = "/mobile/business/business/coupon/useBusinessTypeCoupon";


    /*公共接口*/
    public static final String NEW_BACKEND_ORDER_URL_START = "/min-order/";
    /**
     * Built from the prefix on the line above, so it resolves to
     * /min-order/mobile/order/prebuildOrder. The prefix must stay above every simple-name use,
     * because Java rejects reading a later static field by simple name in an initializer.
     */
    public static final String NEW_BACKEND_BUILD_ORDER = NEW_BACKEND_ORDER_URL_START + "mobile/order/prebuildOrder";
    public static final String NEW_BACKEND_REFUND = NEW_BACKEND_ORDER_URL_START + "mobile/order/createRefundInfo";
    public static final String NEW_BACKEND_ORDER_LIST = NEW_BACKEND_ORDER_URL_START + "mobile/order/queryMemberOrderList";
    public static final String NEW_BACKEND_ORDER_DETAIL = NEW_BACKEND_ORDER_URL_START + "mobile/order/queryMemberOrderById";
    /**
     * Resolves to /min-order/mobile/order/wechatPayOrder. The older bare PAY_URL and
     * TICKET_ORDER_WX_PAY are separate strings with no shared prefix.
     */
    public static final String NEW_BACKEND_WX_ORDER = NEW_BACKEND_ORDER_URL_START + "mobile/order/wechatPayOrder";
    public static final String NEW_BACKEND_ALIPAY_ORDER = NEW_BACKEND_ORDER_URL_START + "mobile/order/aliPayOrder";
    public static final String NEW_BACKEND_COIN_SAVE_CARD = NEW_BACKEND_ORDER_URL_START + "mobile/order/coinStoreCard";
    public static final String NEW_BACKEND_CANCEL_ORDER = NEW_BACKEND_ORDER_URL_START + "mobile/order/cancelMemberOrderById";
    /**
     * Built from the same /min-order/ prefix and resolves to
     * /min-order/mobile/order/unionPayOrder. QUERY_UNIONPAY_SETTING further down begins with
     * /min/min-order/ instead and does not use this prefix.
     */
    public static final String UNION_PAY_ORDER = NEW_BACKEND_ORDER_URL_START + "mobile/order/unionPayOrder";
    /**
     * Within this class, only NEW_BACKEND_CHECK_VERSION is built from this prefix. GET_GRAPHICS
     * and NEW_BACKEND_EXTERNAL repeat /min-common/ as literal text.
     */
    public static final String NEW_BACKEND_COMMOM = "/min-common/";
    /**
     * Resolves to /min-common/app/version/internalThirdParty/callIgnore/checkVersion.
     */
    public static final String NEW_BACKEND_CHECK_VERSION=NEW_BACKEND_COMMOM+"app/version/internalThirdParty/callIgnore/checkVersion";
    /**
     * Unlike the other prefixes, this one has no leading slash and starts with min/. Because it is
     * a compile-time constant, the HttpUrl-qualified uses above it still compile and resolve to
     * the full text, e.g. NEW_BACKEND_COUPON_LIST becomes
     * min/min-proinfo/mobile/coupon/queryProNewCoupon.
     */
    public static final String NEW_BACKEND_COUPON= "min/min-proinfo/mobile/coupon/";
    /**
     * Only the two dynamic-code constants below are built from this prefix. GET_ASSET,
     * GET_USER_INFO, the memberNotice paths and the DelMember paths spell /min/min-user/ out
     * literally, and the play-ticket paths use /min-user/ without the /min segment.
     */
    public static final String NEW_BACKEND_USER = "/min/min-user/";
    public static final String NEW_BACKEND_CODE_QUERY = NEW_BACKEND_USER + "mobile/query_dynamic_code";
    public static final String NEW_BACKEND_CODE_REFRESH = NEW_BACKEND_USER + "mobile/refresh_dynamic_code";
    public static final String NEW_BACKEND_URL_START = "/mobile/business/";
    /**
     * Resolves to /mobile/business/store/packages/queryMemberCouponByPackage. The next two add
     * checkPackageStock and queryList to the same store/packages/ path.
     */
    public static final String NEW_BACKEND_QUERY_COUPON = NEW_BACKEND_URL_START + "store/packages/queryMemberCouponByPackage";
    public static final String NEW_BACKEND_CHECK_PACKAGE = NEW_BACKEND_URL_START + "store/packages/checkPackageStock";
    public static final String NEW_BACKEND_PACKAGE_LIST = NEW_BACKEND_URL_START + "store/packages/queryList";
    /**
     * Resolves to /mobile/business/business/coupon/queryMemberCouponList. The business segment
     * appears twice because the prefix already ends with business/.
     */
    public static final String NEW_BACKEND_QUERY_ALL_COUPON = NEW_BACKEND_URL_START + "business/coupon/queryMemberCouponList";
    public static final String NEW_BACKEND_QUERY_COUPON_DETAIL = NEW_BACKEND_URL_START + "business/coupon/queryCouponDetail";
    /**
     * Prefix for the three store and brand paths below, e.g. NEW_BACKEND_STORE_LIST resolves to
     * /min-common/min-external/store/online/queryDistanceList.
     */
    public static final String NEW_BACKEND_EXTERNAL = "/min-common/min-external/";//对外接口
    /*获取经纬度门店*/
    public static final String NEW_BACKEND_STORE_LIST = NEW_BACKEND_EXTERNAL + "store/online/queryDistanceList";
    /*门店详情*/
    public static final String NEW_BACKEND_STORE_INFO = NEW_BACKEND_EXTERNAL + "store/online/findStoreById";
    /*获取品牌*/
    public static final String NEW_BACKEND_BRAND_LIST = NEW_BACKEND_EXTERNAL + "brand/online/findBrandByCity";


    /**
     * A base ending in '/'. Appending NEW_BACKEND_COUPON-built values, which start with min/,
     * gives a single slash, e.g. the coupon list path ends in
     * .../min/min-proinfo/mobile/coupon/queryProNewCoupon.
     */
    public static final String NEW_BACK_API_HOST = "https://applet.playcenter.example/";// 新的接口域名

    /*查询门店资产*/
   public static final String GET_ASSET = "/min/min-user/mobile/queryStoreAsset";

   /*获取区域门店列表*/
    public static final String GET_AREA_STORE_lIST="getAreaMdxxList";
    /*获取客服联系方式*/
    public static final String GET_QQ_SERVICE="getCustomerServiceContact";
    /*查询闪购套餐规则*/
    public static final String QUERY_FLASH_PACKAGE_RULE="queryFlashPackageRule";
    /*获取用户常去门店的列表*/
    public static final String FIND_USER_OFTEN_MD="findUserOftenMd";
    /*设置门店*/
    public static final String SET_UP_USER_OFTEN_MD="setUpUserOftenMd";
    /**
     *获取用户信息
     */
    public static final String GET_USER_INFO = "/min/min-user/mobile/get_user_info";
    /**
     * From here down to QUERY_UNIONPAY_SETTING, each block comment describes the constant on the
     * line above it, not the one below; this note's first word belongs to MESSAGE_NOTICE. The
     * restrictOrder and collageOrder paths in this stretch start with /min-order/ as literals, not
     * from NEW_BACKEND_ORDER_URL_START.
     */
    public static final String MESSAGE_NOTICE = "/min/min-user/mobile/memberNotice/queryNoticeList";
    /*查询消息列表及开启推送通知状态*/
    public static final String GET_LIMIT_SUIT_LIST = "/mobile/business/restrict/package/min-external/queryRestrictPackageList";
    /*限时购套餐*/
    public static final String GET_LIMIT_SUIT_DETAIL = "/mobile/business/restrict/package/min-external/queryRestrictPackageDetail";
    /*限时购套餐详情*/


    public static final String CREATE_LIMIT_ORDER = "/min-order/mobile/restrictOrder/createOrder";
    /*限时购创建订单*/
    public static final String LIMIT_GET_PAY_INFO = "/min-order/mobile/restrictOrder/unifiedOrder";
    /*限时购统一下单*/
    public static final String GET_MY_LIMIT_COIN_ORDER = "/min-order/mobile/restrictOrder/queryRestrictOrderDetail";
    /*查看限时超券订单详情*/
    public static final String GET_MY_LIMIT_COIN_LIST = "/min-order/mobile/restrictOrder/myRestrictCoinList";
    /*查询用户购买的限时超券列表*/
    public static final String GET_MY_LIMIT_COIN_USE_INFO = "/min-order/mobile/restrictOrder/queryOrderRestrictRecord";
    /*查询限时超券使用记录*/

    public static final String GROUP_SUIT_LIST = "/mobile/business/collage/package/queryPackageList";
    /*团购套餐*/
    public static final String GROUP_SUIT_DETAIL = "/mobile/business/collage/package/queryDetailByPackageCode";
    /*团购套餐详情*/
    public static final String GROUP_STORE_LIST = "/mobile/business/collage/package/min-external/queryStoreListByKeyWord";
    /*搜索附近的团购门店*/
    public static final String GROUP_MONEY_LIST = "/mobile/business/collage/package/min-external/queryPackagePricePeriod";
    /* 根据套餐id查询价格日历表*/
    public static final String GROUP_CREATE_ORDER = "/min-order/mobile/collageOrder/createOrder";
    /*创建团购订单*/
    public static final String GROUP_ORDER_PAY_INFO = "/min-order/mobile/collageOrder/unifiedOrder";
    /*团购统一下单*/
    public static final String GROUP_ORDER_LIST = "/min-order/mobile/collageOrder/queryCollageOrderList";
    /* 团购订单列表*/
    public static final String GROUP_ORDER_DETAIL = "/min-order/mobile/collageOrder/queryCollageOrderDetail";
    /*团购订单详情*/
    public static final String GROUPING_ORDER = "/mobile/business/collage/package/min-external/queryDetailByCollageNo";
    /*团购成团详情*/
    public static final String GROUPING_RULE = "/mobile/business/collage/package/min-external/queryCollageRule";
    /*查看团购规则*/
    public static final String GROUPING_SUIT_LIST ="/mobile/business/collage/package/queryCollageIng";
    /*查询可以参与的团购动态*/




    public static final String CANCEL_DEL_MEM = "/min/min-user/mobile/cancelDelMember";
    /*取消注销*/
    public static final String BANNER_LIST="/mobile/business/min-external/advertising/Info/list";
    /*查询banner*/
    public static final String INIT_SETTING = "/mobile/business/application/min-external/init";
    /*应用初始化配置*/
    public static final String APP_COLOR_MODEL = "/mobile/business/min-external/app/info/getAppColorModel";
    /*获取应用配色*/
    public static final String MIME_CENTER_BUTTON = "/mobile/business/min-external/app/centerButton/getCenterButton";
    /*获取个人中心按钮*/
    public static final String SURE_DEL_MEM = "/min/min-user/mobile/sureDelMember";
    /*申请注销*/
    public static final String MESSAGE_DELETE = "/min/min-user/mobile/memberNotice/deleteNotice";
    /*消息删除*/
    public static final String UPDATE_DEL_MEM_INFO = "/min/min-user/mobile/updateDelShowStatus";
    /*改变个人中心账号注销的显示状态*/
    public static final String QUERY_DEL_MEM_RECORD = "/min/min-user/mobile/queryDelMemberRecord";
    /*查询用户申请注销的历史记录*/
    public static final String MESSAGE_DETAIL = "/min/min-user/mobile/memberNotice/queryNoticeDetailByNoticeId";
    /*查询消息详情*/
    public static final String UPDATE_MESSAGE_STATUS = "/min/min-user/mobile/memberNotice/updateNoticeReadStatus";
    /*更新消息已读状态*/
    public static final String QUERY_UNIONPAY_SETTING = "/min/min-order/min-external/queryUnionpaySetting";
    /*查询中国银联的状态*/
    /**
     * 全站优惠券
     */
    public static final String   SELECT_FULL_SITE_COUPONS  ="/mobile/business/activity/selectFullSiteCoupons";


    /*执行玩乐券兑换*/
    public static final String EXCHANGE_PLAY_TICKET="/min-user/mobile/playTicket/executeExchange";
    /*查询兑换记录列表*/
    public static final String PLAY_TICKET_ORDER_LIST="/min-user/mobile/playTicket/queryExchangeList";
    /*查询玩乐券套餐*/
    public static final String PLAY_TICKET_PACKAGE="/min-user/mobile/playTicket/queryPlayTicketPackage";
    /*根据话题查询状态*/
    public static final String QUERY_STATUS_BY_TOPIC_ID= "queryStatusByTopicId";



    //按城市查询套餐
    public final static String SELECT_MEM_PRO_SUIT_BY_CITY = "getProPackage";

    //限时抢购
    /** 装修组件*/
    public final static String QUREY_SECKILL_GOODS = "querySeckillGoods";
    /**
     * A bare camelCase name like QUREY_SECKILL_GOODS. The doc comment above that field attaches
     * only to it, so this one has no doc comment of its own.
     */
    public final static  String ALREADY_SECKILL_GOODS = "alreadySeckillGoods";


    /**
     * The three merchant_ constants are bare snake_case names with no shared prefix constant.
     */
    public static final String MERCHANT_CHECK_CLOSE = "merchant_check_close";    // 判断商家

    public static final String MERCHANT_AUTH_VOUCHER = "merchant_auth_voucher";                // 获取商家验证凭证

    /**
     * The value ends in plural vouchers while MERCHANT_AUTH_VOUCHER's ends in singular voucher, so
     * the two strings differ by more than the middle word.
     */
    public static final String MERCHANT_ORDER_VOUCHER = "merchant_order_vouchers";                // 获取订单验证凭证

    //  生日套餐
    public static final String GET_BIRTHDAY_ACTIVITY = "get_birthday_activity";                // 获取生日活动


    /**************************************************新版 - 大赛**************************************************/
    // 投票 榜单
    public static final String MATCH_VOTE_RANK = "voteRank";             //排行榜
    // 投票 头部图片
    public static final String MATCH_PAGE_INFO = "match";                //投票页面 基本信息 报名基本信息
    // 报名信息
    public static final String MATCH_ENTRY_INFO = "matchEntryInfo";
    // 报名情况列表
    public static final String MATCH_ENTRY_RECORD = "matchEntryRecord";
    /*状态通知列表*/
    public static final String STATUS_NOTICE_LIST="status_notice_list";

    // 投票 弹出框
    public static final String MATCH_GET_RECORD = "getMatchPromptRecord";
    // 投票 提交投票
    public static final String MATCH_VOTE = "vote";
    // 查询团队长
    public static final String MATCH_GET_TEAM_LEADER = "getTeamLeader";
    // 查询投票记录
    public static final String MATCH_VOTE_RECORD = "voteRecord";
    // 查询报名信息
    public static final String MATCH_SIGN_UP_DETAIL = "getSignUpDeatil";

    /**
     * SCAN_GOODS_CODE, SCAN_GOODS_CLOSE and SCAN_GOODS_EXCHANGE share the scan_goods_ prefix.
     * SCAN_ZAN_CLOSE above holds shareapp_clike_scanclose and does not.
     */
    public static final String SCAN_GOODS_CODE ="scan_goods_code";// 扫一扫获得兑换码

    public static final String SCAN_GOODS_CLOSE ="scan_goods_close";// 赞

    public static final String SCAN_GOODS_EXCHANGE ="scan_goods_exchange";// 兑换码

    public static final String SUBMIT_FEEDBACK ="submit_feedback";// 提交问题反馈

    /**
     * Bare name. NEW_BACKEND_COMMUNITY_MY_FOLLOW_LIST is a separate slash-led community path
     * ending in get_follow_list.
     */
    public static final String QUERY_FOLLOW_LIST = "query_follow_list";// 关注列表
    /*验证*/
    public static final String VERIFICATION ="verification";

    /*首页接口*/
    public static final String COMMENT_STATUS="comment_status";//回复主状态

    /**
     * Holds follow_user, the same last segment as NEW_BACKEND_COMMUNITY_FOLLOW, but that one is
     * slash-led under /min/min-community/, so the two do not produce the same address.
     */
    public static final String SET_FOCUSE="follow_user";//关注

    public static final String MEMBER="member";//会员

    public static final String USER_HOME_INDEX="user_home_index";//用户主页


    /*问我所问*/
    public static final String PRO_INFO_CENTER="pro_info_center";//问我所问

    /**
     * The pro_ constants here are bare names with underscores. PRO_QUERY_ORDER_STATUS below
     * switches to a relative path with a slash.
     */
    public static final String PRO_INFO_HOME="pro_info_home";//首页

    public static final String PRO_INFO_INTEREST="pro_info_interest";//兴趣

    /*兴趣列表*/
    public static final String PRO_SHELF_INTERESTS="pro_shelf_interests";//兴趣列表

    public static final String PRO_PERSONAL_TASK="pro_personal_task";//任务

    public static final String PRO_TC_INFO="pro_tc_info";//套餐信息

    /**
     * Field and value split the words differently: TC_WX_PAY versus tc_wxpay, and the Alipay one
     * is tc_alipay.
     */
    public static final String PRO_TC_WX_PAY="pro_tc_wxpay";//套餐微信支付

    public static final String PRO_TC_ALI_PAY="pro_tc_alipay";//套餐支付宝支付



    /**
     * A relative path like the coupon/ constants, not a bare name. Appended to API_HOST it ends in
     * qgy/pro/queryOrderStatus.
     */
    public static final String PRO_QUERY_ORDER_STATUS="pro/queryOrderStatus";//查询订单支付状态



    /**
     * All community paths here repeat the /min/min-community/ start as literal text; none are
     * built from NEW_BACKEND_COMMUNITY_TOP_LIST, whose value is just that prefix.
     */
    public static final String NEW_BACKEND_COMMUNITY_LIST="/min/min-community/community_top_list";//会员首页列表
    /**
     * Bare name, not under the community prefix; it is a different string from COMMENT_DEL's
     * delete_status_comment.
     */
    public static final String COMMENT_NEW_DEL="delete_comment_information";//删除评论

    //问听听详情
    public static final String NEW_BACKEND_COMMUNITY_INFO_DETAIL="/min/min-community/community_info_detail";//详情
    /**
     * Like its neighbours, the full community prefix is written out here rather than joined from a
     * shared constant.
     */
    public static final String NEW_BACKEND_COMMUNITY_GET_GLOBAL_STATUS="/min/min-community/get_global_announcement";
    public static final String NEW_BACKEND_COMMUNITY_INFO_REPORT="/min/min-community/community_info_report";//详情举报
    public static final String NEW_BACKEND_COMMUNITY_INFO_COMMENT="/min/min-community/community_info_comment";
    public static final String NEW_BACKEND_COMMUNITY_INFO_SUPPORT="/min/min-community/community_info_support";//点赞

    public static final String NEW_BACKEND_COMMUNITY_PERSON_INFO="/min/min-community/my_community_info";
    public static final String NEW_BACKEND_COMMUNITY_PERSON_COMMENT="/min/min-community/my_relate_info";//与我相关
    public static final String NEW_BACKEND_COMMUNITY_INFO_SAVE="/min/min-community/community_info_save";//发布
    public static final String NEW_BACKEND_COMMUNITY_INFO_LIST="/min/min-community/community_info_list";//列表
    public static final String NEW_BACKEND_COMMUNITY_MY_SHOW_LIST="/min/min-community/my_personal_info";//个人主页
    public static final String NEW_BACKEND_COMMUNITY_INFO_DELETE="/min/min-community/community_info_delete";//删除
    /**
     * Its value is only the shared /min/min-community/ prefix, with no endpoint segment after it.
     */
    public static final String NEW_BACKEND_COMMUNITY_TOP_LIST="/min/min-community/";//社区友的帖子列表

    /*帖子*/
    public static final String NEW_BACKEND_COMMUNITY_GET_TOPIC_DETAILS_INFO="/min/min-community/community_get_topic_details_info";//话题详情
    /**
     * Slash-led counterpart of SET_FOCUSE. Only this form carries the community prefix.
     */
    public static final String NEW_BACKEND_COMMUNITY_FOLLOW="/min/min-community/follow_user";//关注
    public static final String NEW_BACKEND_COMMUNITY_MY_FOLLOW_LIST="/min/min-community/get_follow_list";//我的关注列表


    //新状态升级接口
    public static final String QUERY_STATUS_LIST="newStatusList";//状态列表
    /**
     * The new status constants are camelCase bare names. QUERY_STATUS_TYPE_LIST and
     * QUERY_STATUS_BY_TOPIC_ID are different strings and are not part of this set.
     */
    public static final String QUERY_STATUS_COMMENT_LIST="newStatusCommentList";//状态评论列表
    public static final String OTHER_STATUS_LIST="newOtherStatusList";//其它的状态化列表
    public static final String QUERY_STATUS_ONE="newStatusOne";
    //首页获取话题列表
    public static final String QUERY_TOPIC_LIST="queryTopicList";
    //返回内容分类列表
    public static final String QUERY_CONTENT_LIST="queryContentList";
    //保存头像地址和名字
    public static final String UPDATE_PROMOTION_INFO="updatePromotionInfo";

    /*根据门店ID获取套餐列表*/
    public static final String GET_PACKAGE_LIST_STOREID="getPackageListByStoreId";

    /*查询e元卡信息*/
    public static final String QUERY_EYUAN_CARDINFO="queryEyuanCardInfo";

    /*e元扫码消费能量*/
    public static final String EYUAN_QR_CONSUME_COINS="eyuanQrConsumeCoins";

    //获取积分的规则
    public static final String QUERY_POINT_RULE="queryPointsRule";

    //获取积分的日志
    public static final String QUERY_POINT_LOG="queryPointsLog";


    //查询会员的特权积分
    public static final String GET_POINT_PACKAGES="getPointsPackage";

    /*根据门店ID获取门店会员购买的套餐*/
    public static final String POINT_BY_STORE_ID="pointsPackageByMdxx";

    //查询购买订单的门店
    public static final String QUERY_BUY_ORDER_MDXX="queryBuyOrderMdxx";

    //套餐优惠券套餐的分开支付的接口
    public static final String GET_PACKAGES_STAGING="get_package_staging";





}
