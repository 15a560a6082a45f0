/*
 * Decides whether now falls outside a quiet period by comparing only hour and minute as minutes
 * since midnight; the date parts of the stored times are ignored.
 */
package com.cyvonor.qigyou.ec.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 免打扰时段判断：当前时刻（时、分）落在 [开始, 结束] 内时不推送
 */
public class IsTimeUtil {
    private Date mBeginTime;
    private Date mEndTime;

    public IsTimeUtil() {
    }

    public IsTimeUtil(Date beginTime, Date endTime) {
        this.mBeginTime = beginTime;
        this.mEndTime = endTime;
    }

    /**
     * 可以推送时为 true：未设时段，或当前时刻不在时段内
     */
    public boolean timeCalendar() {
        if (mBeginTime == null || mEndTime == null) {
            // Either end unset means there is no quiet period.
            return true;
        }
        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        Calendar begin = Calendar.getInstance();
        begin.setTime(mBeginTime);
        int beginMinutes = begin.get(Calendar.HOUR_OF_DAY) * 60 + begin.get(Calendar.MINUTE);
        Calendar end = Calendar.getInstance();
        end.setTime(mEndTime);
        int endMinutes = end.get(Calendar.HOUR_OF_DAY) * 60 + end.get(Calendar.MINUTE);
        boolean inQuiet;
        if (beginMinutes <= endMinutes) {
            // Both ends are inclusive, so equal begin and end make a single quiet minute.
            inQuiet = nowMinutes >= beginMinutes && nowMinutes <= endMinutes;
        } else {
            // Begin after end means the period crosses midnight: 22:00 to 07:00 is 1320 to 420, so
            // 23:30 (1410) and 06:00 (360) are quiet while 12:00 is not.
            inQuiet = nowMinutes >= beginMinutes || nowMinutes <= endMinutes;
        }
        return !inQuiet;
    }
}
