// Stand-in for the kankan SDK core library (lib.sdk.core), which is not served. Written from the
// callers in com.talbenia.kankanzhuan (BannerKanView, WithdrawActivity).
package lib.sdk.core.track.event;

/** Tracking points of the banner task types. */
public enum TrackPoint {
    BROWSER(1), SEARCH(4), KYY(5), SHARE(6), INSPIRE(7), DIANDIAN(8), OTHER(0);

    private final int value;

    TrackPoint(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
