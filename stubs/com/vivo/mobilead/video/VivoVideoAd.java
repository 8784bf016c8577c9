/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 * The rewarded video is a purple placeholder in a dialog. Its video has no length, so once shown
 * it has completed and granted the reward; dismissing the dialog closes it.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.content.DialogInterface;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandIn;

public class VivoVideoAd {
    private final Activity activity;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(activity, listener::onAdLoad,
                () -> listener.onAdFailed(StandIn.NO_NETWORK));
    }

    public void showAd(Activity activity) {
        StandIn.show(activity, StandIn.placeholder(activity, 0xFF6A1B9A, 320, 480), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onVideoCloseAfterComplete();
            }
        });
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onRewardVerify();
    }
}
