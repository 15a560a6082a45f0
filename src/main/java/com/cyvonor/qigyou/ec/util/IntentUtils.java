package com.cyvonor.qigyou.ec.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转系统页面
 */
public class IntentUtils {

    /**
     * 打开拨号页面并填入号码
     */
    public static void startToCallTelPage(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
