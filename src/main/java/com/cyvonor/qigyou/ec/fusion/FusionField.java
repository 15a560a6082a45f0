/*
 * Keeps state shared across screens in public static fields that any code may read or replace at
 * any time. Nothing here locks, resets or validates them, and they last only as long as the
 * process. df prints amounts with two decimals, rounding half-even by default, so 12.5 prints as
 * 12.50 and 3 prints as 3.00.
 */
package com.cyvonor.qigyou.ec.fusion;

import com.cyvonor.qigyou.ec.entity.index.City;
import com.cyvonor.qigyou.ec.entity.index.HomeDataEntity;
import com.cyvonor.qigyou.ec.main.index.entity.InitSettingEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局变量
 */
public class FusionField {

    /** 金额、积分显示格式 */
    public static DecimalFormat df = new DecimalFormat("0.00");

    /** 热门城市（静态缓存，加载一次） */
    public static List<City> hotCityList = new ArrayList<>();

    /** 首页中部广告 */
    public static List<HomeDataEntity.HomeAdBanner> mCenterList = new ArrayList<>();

    /** 初始化设置（主题） */
    public static InitSettingEntity mThemeData = null;
    /** 会员公告 */
    public static InitSettingEntity.MemberNotice mMemNoticeData = null;
    /** 有效期规则 */
    public static String mValidityRule = "";

    /** 是否有未读消息 */
    public static boolean IS_HAVE_MESSAGE = false;

    /** 微信授权用途：0 登录，1 绑定手机号 */
    public static String wxUserType = "0";

    /** 下单统计 */
    public static Map<String, String> orderMap = new HashMap<>();
    /**
     * Whole-number amount that starts at 0 and is kept apart from orderMap. A value with a
     * fraction cannot be stored here unless the writer rounds it first.
     */
    public static int orderPrice = 0;
}
