/*
 * Validates ID numbers by length: a 15-character number must be all digits with a valid birth
 * date, and an 18-character one also needs its last character to match a weighted checksum of the
 * first 17.
 */
package com.cyvonor.qigyou.ec.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验：18 位（前 17 位数字、出生日期有效、末位校验码符合 GB 11643）或 15 位（全数字、出生日期有效）
 */
public class IDCardNumUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean userIdCardNumValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.length() == 15) {
            // The 15-digit form holds the birth date as yyMMdd at positions 6-11, so "19" is
            // prefixed before parsing.
            return idCard.matches("\\d{15}") && isDate("19" + idCard.substring(6, 12));
        }
        // Only an uppercase X is accepted as the last character.
        if (idCard.length() != 18 || !idCard.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!isDate(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 picks the expected last character from CHECK_CODES, e.g.
        // remainder 2 expects 'X' and remainder 0 expects '1'.
        return CHECK_CODES[sum % 11] == idCard.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        // A new formatter per call, since SimpleDateFormat isn't thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them into March;
        // dates later than now also fail.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
