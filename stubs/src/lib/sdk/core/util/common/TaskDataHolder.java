// Stand-in for the kankan SDK core library (lib.sdk.core), which is not served. Written from the
// callers in com.talbenia.kankanzhuan (BannerKanView, WithdrawActivity).
package lib.sdk.core.util.common;

public class TaskDataHolder {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
