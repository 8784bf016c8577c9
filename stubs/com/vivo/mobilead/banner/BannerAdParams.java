/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 */
package com.vivo.mobilead.banner;

public class BannerAdParams {
    public static class Builder {
        /**
         * posId is ignored here, unlike the real builder, which requests ads for that position.
         */
        public Builder(String posId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
