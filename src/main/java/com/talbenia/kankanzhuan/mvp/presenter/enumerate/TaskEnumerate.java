/*
 * Integer codes that presenters hand back as funcId. The hundreds digit groups them by screen (1
 * banner, 2 daily news, 3 guide), and each value must stay unique.
 */
package com.talbenia.kankanzhuan.mvp.presenter.enumerate;

/**
 * Request kinds, handed back with each answer.
 */
public class TaskEnumerate {
    public static final int BannerGetBanners = 101;
    public static final int BannerUserBannerCoins = 102;
    public static final int DaiyNewsGetTasks = 201;
    public static final int DaiyNewGetLadderRewards = 202;
    public static final int DailyNewsStartTask = 203;
    public static final int DaiyNewsEndTask = 204;
    public static final int DailyNewsReceiveReward = 205;
    public static final int GuideUpUserData = 301;
}
