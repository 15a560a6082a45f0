// Stand-in for the kankan SDK core library (lib.sdk.core), which is not served. Written from the
// callers in com.talbenia.kankanzhuan (BannerKanView, WithdrawActivity).
package lib.sdk.core.util.display.density;

import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
