/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 * The rewarded video is a purple placeholder in a dialog that plays for PLAY_MS; played to its end,
 * it has completed and granted the reward. Dismissing the dialog closes it, early or after its end.
 * It streams, so with no network at the show it gives a network error.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandIn;

public class VivoVideoAd {
    /**
     * Every video plays exactly this long here, while real ads last as long as their own video.
     */
    public static final long PLAY_MS = 15000;
    private final Activity activity;
    private final VideoAdListener listener;
    private boolean completed;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(activity, listener::onAdLoad,
                () -> listener.onAdFailed(StandIn.NO_NETWORK));
    }

    public void showAd(Activity activity) {
        if (StandIn.offline(activity)) {
            listener.onNetError(StandIn.NO_NETWORK);
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                completed = true;
                listener.onVideoCompletion();
                listener.onRewardVerify();
            }
        };
        StandIn.show(activity, StandIn.placeholder(activity, 0xFF6A1B9A, 320, 480), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (completed) {
                    listener.onVideoCloseAfterComplete();
                } else {
                    handler.removeCallbacks(end);
                    listener.onVideoClose((int) ((SystemClock.uptimeMillis() - start) / 1000));
                }
            }
        });
        listener.onVideoStart();
        handler.postDelayed(end, PLAY_MS);
    }
}
