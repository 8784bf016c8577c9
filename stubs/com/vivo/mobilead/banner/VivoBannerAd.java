/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 * The banner loads when it is created; its view is a blue placeholder.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = StandIn.placeholder(activity, 0xFF1565C0, 320, 50);
        StandIn.load(activity, listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(StandIn.NO_NETWORK)));
    }

    public View getAdView() {
        return adView;
    }
}
