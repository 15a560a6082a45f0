/*
 * Opens the system dialer and the in-app customer-service web page.
 */
package com.cyvonor.qigyou.ec.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.web.ServiceWebViewDelegate;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * 跳转系统页面
 */
public class IntentUtils {

    /**
     * 打开拨号页面并填入号码
     */
    public static void startToCallTelPage(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer and the user places the call, so no call permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 打开在线客服页面，地址由服务端下发(FusionCode.CUSTOMER_SERVICE_QQ)
     */
    public static void startToQQPage(SupportFragmentDelegate delegate) {
        // Pushes a web fragment onto the caller's fragment stack, with the address from
        // FusionCode.CUSTOMER_SERVICE_QQ and the title from a string resource.
        delegate.start(ServiceWebViewDelegate.create(FusionCode.CUSTOMER_SERVICE_QQ,
                Atmos.getApplicationContext().getString(R.string.service_qq)));
    }
}
