// Stand-in for the Hailiang/QM (com.hailiang.advlib) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.hailiang.advlib.core;

public class AdRequestParam {
    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject ad);

        void onAdFailed(String message);
    }

    public String adslotID;
    public int adType;
    public ADLoadListener listener;

    public static class Builder {
        private final AdRequestParam param = new AdRequestParam();

        public Builder adslotID(String id) {
            param.adslotID = id;
            return this;
        }

        public Builder adType(int type) {
            param.adType = type;
            return this;
        }

        public Builder adLoadListener(ADLoadListener listener) {
            param.listener = listener;
            return this;
        }

        public AdRequestParam build() {
            return param;
        }
    }
}
