// Stand-in for JCore (JIGUANG core SDK) JCoreInterface: no push service here, settings are kept only.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private static boolean wakeEnable = true;

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnable = enable;
    }
}
