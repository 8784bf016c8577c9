/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 * The interstitial is a green placeholder in a dialog; dismissing it closes the ad.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.content.DialogInterface;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandIn.load(activity, listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(StandIn.NO_NETWORK)));
    }

    public void showAd() {
        StandIn.show(activity, StandIn.placeholder(activity, 0xFF2E7D32, 300, 250), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdClosed();
            }
        });
        listener.onAdShow();
    }
}
