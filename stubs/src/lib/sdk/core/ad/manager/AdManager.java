// Stand-in for the kankan SDK core library (lib.sdk.core), which is not served. Written from the
// callers in com.talbenia.kankanzhuan (BannerKanView, WithdrawActivity).
package lib.sdk.core.ad.manager;

import android.content.Context;

/** The SDK's ad manager lifecycle: attach a context, then register/start or detach/stop. */
public class AdManager {
    public static Context context;
    public static boolean registered;
    public static boolean started;

    public static void attach(Context ctx) {
        context = ctx;
    }

    public static void register() {
        registered = true;
    }

    public static void start() {
        started = true;
    }

    public static void detach() {
        registered = false;
    }

    public static void stop() {
        started = false;
        context = null;
    }
}
