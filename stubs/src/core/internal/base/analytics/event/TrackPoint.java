// Stand-in for the kankan SDK base library (core.internal.base), which is not served. Written from
// the callers in com.talbenia.kankanzhuan (DailyNewsView).
package core.internal.base.analytics.event;

/** Tracking points of the news task list. */
public enum TrackPoint {
    TASK_CLICK(10);

    private final int code;

    TrackPoint(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
