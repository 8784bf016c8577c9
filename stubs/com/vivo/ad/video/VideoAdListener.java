/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 */
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onVideoCached();

    void onAdFailed(String errorMsg);

    void onNetError(String errorMsg);

    void onVideoStart();

    void onVideoError(String errorMsg);

    void onVideoCompletion();

    void onVideoCloseAfterComplete();

    void onVideoClose(int playDuration);

    void onRewardVerify();

    void onRequestLimit();

    void onFrequency();
}
