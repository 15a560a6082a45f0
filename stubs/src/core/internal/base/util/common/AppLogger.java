// Stand-in for the kankan SDK base library (core.internal.base), which is not served. Written from
// the callers in com.talbenia.kankanzhuan (DailyNewsView).
package core.internal.base.util.common;

import android.util.Log;

public class AppLogger {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
