package com.cyvonor.qigyou.ec.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Seconds are shown as hours, minutes and seconds without padding.
 */
public class TimeUtilTest {
    @Test
    public void secondsAreSplitIntoHoursMinutesSeconds() {
        assertEquals("1小时2分钟5秒", TimeUtil.formatTime(3725));
        assertEquals("1：2：5", TimeUtil.formatLongToTimeStr(3725L));
        assertEquals("", TimeUtil.formatDateTime(0));
    }
}
