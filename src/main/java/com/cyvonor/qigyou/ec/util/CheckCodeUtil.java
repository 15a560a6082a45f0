/*
 * Generates a four-digit code as an int array and checks typed input against it digit by digit.
 */
package com.cyvonor.qigyou.ec.util;

import java.util.Random;

/**
 * 图形验证码：生成四位数字，校验输入
 */
public class CheckCodeUtil {
    private static final int NUM_COUNT = 4;

    /**
     * 生成四位 0-9 的随机数字
     */
    public static int[] getCheckNum() {
        int[] nums = new int[NUM_COUNT];
        Random random = new Random();
        for (int i = 0; i < NUM_COUNT; i++) {
            // Each digit is drawn from 0-9 on its own, so repeats and a leading 0 are possible.
            nums[i] = random.nextInt(10);
        }
        return nums;
    }

    /**
     * 输入与验证码逐位相同时为 true
     */
    public static boolean checkNum(String userCheck, int[] checkNum) {
        // Each digit adds one character, so a length mismatch is rejected before building the
        // string.
        if (userCheck == null || checkNum == null || userCheck.length() != checkNum.length) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (int num : checkNum) {
            sb.append(num);
        }
        // {0,4,7,1} joins to "0471"; the match is exact, so "471" or " 0471" fail.
        return sb.toString().equals(userCheck);
    }
}
