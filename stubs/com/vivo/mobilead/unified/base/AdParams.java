/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        /**
         * The policy is ignored here, while the real builder applies it to how video ads play.
         */
        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
