/* Stand-in for the Pangle (CSJ) ad SDK ad request (no registry serves the SDK). */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final int adCount;

    AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
    }

    public String getCodeId() { return codeId; }

    public int getAdCount() { return adCount; }

    public static class Builder {
        private String codeId;
        private int adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setAdCount(int count) { this.adCount = count; return this; }

        /**
         * From here to setAdloadSeq the setters drop their arguments, unlike the SDK, whose AdSlot
         * keeps them for the request; build carries over only the code ID and ad count.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }

        public Builder setAdLoadType(TTAdLoadType type) { return this; }

        public Builder setMediaExtra(String extra) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setPrimeRit(String rit) { return this; }

        public Builder setAdloadSeq(Integer seq) { return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}
