/*
 * Builds date-partitioned upload paths of the form year/month/day/name.ext from today's date in
 * the default time zone: .png for images and .mp4 from the one-argument getFileName.
 */
package com.cyvonor.qigyou.ec.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadFileManager {

    public static String getFileName(String userUid, int length) {
        // The substrings rely on the fixed yyyy-MM-dd layout: characters 0-3 are the year, 5-6 the
        // month and 8 onward the day. For example, uid u1 and length 3 give YYYY/MM/DD/u1_3.png.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String year = today.substring(0, 4);
        String month = today.substring(5, 7);
        String day = today.substring(8, today.length());
        return (year + "/" + month + "/" + day + "/" + userUid + "_" + length+".png");
    }

    public static String getImgFileName(String userUid)
    {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String year = today.substring(0, 4);
        String month = today.substring(5, 7);
        String day = today.substring(8, today.length());
        return (year + "/" + month + "/" + day + "/" + userUid +".png");
    }
    /**
     * Shares its name with the two-argument method but gives an .mp4 path with no length suffix.
     */
    public static String getFileName(String userUid) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String year = today.substring(0, 4);
        String month = today.substring(5, 7);
        String day = today.substring(8, today.length());
        return (year + "/" + month + "/" + day + "/" + userUid+".mp4");
    }
}
