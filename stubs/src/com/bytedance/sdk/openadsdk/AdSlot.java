// Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int width;
    public int height;
    public int orientation;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = (int) width;
            slot.height = (int) height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
