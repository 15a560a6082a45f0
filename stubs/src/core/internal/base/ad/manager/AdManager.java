// Stand-in for the kankan SDK base library (core.internal.base), which is not served. Written from
// the callers in com.talbenia.kankanzhuan (DailyNewsView).
package core.internal.base.ad.manager;

import android.content.Context;

/** The SDK's ad manager lifecycle: register a context, then preload/init or release/destroy. */
public class AdManager {
    public static Context context;
    public static boolean preloaded;
    public static boolean initialized;

    public static void register(Context ctx) {
        context = ctx;
    }

    public static void preload() {
        preloaded = true;
    }

    public static void init() {
        initialized = true;
    }

    public static void release() {
        preloaded = false;
    }

    public static void destroy() {
        initialized = false;
        context = null;
    }
}
