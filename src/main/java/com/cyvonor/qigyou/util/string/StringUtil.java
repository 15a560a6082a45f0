package com.cyvonor.qigyou.util.string;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: emptiness, number parsing with a fallback, dates between text and milliseconds,
 * clipboard, phone number and password checks.
 */
public final class StringUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /** Two list clicks closer than this count as one. */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    // ---- numbers: the fallback is returned for null or text that is not a number ----

    public static int IntegerValueOf(String value, int defaultValue) {
        try {
            return Integer.valueOf(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long LongValueOf(String value, long defaultValue) {
        try {
            return Long.valueOf(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double DoubleValueOf(String value, double defaultValue) {
        try {
            return Double.valueOf(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // ---- text to milliseconds: 0 when the text does not parse ----

    private static long parse(String time, String pattern) {
        if (isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "2020-05-01 10:00:00" */
    public static long getStringToDateTimeNoT(String time) {
        return parse(time, DATE_TIME);
    }

    /** "2020-05-01T10:00:00" */
    public static long getStringToDateTime(String time) {
        return parse(time, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /** "2020-05-01" */
    public static long getStringToDateTimeNoTime(String time) {
        return parse(time, DATE);
    }

    // ---- milliseconds or date to text ----

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** "2020-05-01 10:00:00" */
    public static String getDateByTimestamp(long time) {
        return format(time, DATE_TIME);
    }

    /** "2020-05-01 10:00:00", the request time of the new back end */
    public static String getDateByTimestampNew(long time) {
        return format(time, DATE_TIME);
    }

    /** "2020-05-01" */
    public static String getDateByTimestampNoTime(long time) {
        return format(time, DATE);
    }

    /** "2020-05-01 10:00" */
    public static String getDateByTimestampLong(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** "05月01日 10:00" */
    public static String getDateByTimestampMonthDay(long time) {
        return format(time, "MM月dd日 HH:mm");
    }

    /** "05月01日" */
    public static String getDateByMonthDay(long time) {
        return format(time, "MM月dd日");
    }

    /** "2020年05月01日" */
    public static String getDateToStringToday(long time) {
        return format(time, "yyyy年MM月dd日");
    }

    /** "2020-05-01" */
    public static String getDateTimeToString(Date date) {
        return new SimpleDateFormat(DATE).format(date);
    }

    /** "2020-05-01 10:00:00" */
    public static String getDateTimeToStringHasHour(Date date) {
        return new SimpleDateFormat(DATE_TIME).format(date);
    }

    // ---- checks ----

    /** Eleven digits starting 13 to 19. */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean isDigtalLetter(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$");
    }

    /** True when this click comes at least MIN_CLICK_DELAY_TIME after the last one let through. */
    public static boolean isFastClick() {
        final long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    // ---- text changes ----

    /** Makes "<" and ">" plain text, so sent text cannot carry script tags. */
    public static String replseJs(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Drops the line breaks at the start and the end. */
    public static String trimN(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("^[\\r\\n]+", "").replaceAll("[\\r\\n]+$", "");
    }

    /**
     * With isGetImage, the addresses (src or link) of the img tags in order; otherwise the text
     * between the tags.
     */
    public static List<String> getTextFromHtml(String html, boolean isGetImage) {
        final List<String> list = new ArrayList<>();
        if (isEmpty(html)) {
            return list;
        }
        if (isGetImage) {
            final Matcher m = Pattern.compile("<img[^>]*?(?:src|link)\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>").matcher(html);
            while (m.find()) {
                list.add(m.group(1));
            }
        } else {
            for (String text : html.split("<[^>]*>")) {
                if (text.trim().length() > 0) {
                    list.add(text);
                }
            }
        }
        return list;
    }

    public static String getRandomString(int length) {
        final Random random = new Random();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getRandomNum(int length) {
        final Random random = new Random();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- clipboard ----

    public static void copyToClipboard(String text, Context context) {
        final ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The text on the clipboard, or "" when there is none. */
    public static String getClipboard(Context context) {
        final ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            final CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
