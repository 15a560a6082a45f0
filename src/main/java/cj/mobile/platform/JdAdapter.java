package cj.mobile.platform;

import android.view.View;

import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.splash.JADSplash;

/**
 * 京东 (jd): one slot's splash ad and its rendered view.
 */
public class JdAdapter extends AdHolder {
    public JADSplash jadSplash;
    public View splashView;

    public JdAdapter() {
        super("jd");
    }

    public String getVersion() {
        return JADYunSdk.getSDKVersion();
    }
}
