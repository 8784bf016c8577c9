/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 * The floating icon is an orange placeholder added over the activity at (x, y), kept inside the
 * screen; destroy removes it.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
    private static final int SIZE_DP = 60;
    private final Activity activity;
    private final UnifiedVivoFloatIconAdListener listener;
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(activity, listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(-1, StandIn.NO_NETWORK)));
    }

    public void showAd(Activity activity, int x, int y) {
        icon = StandIn.placeholder(activity, 0xFFE65100, SIZE_DP, SIZE_DP);
        int size = (int) (SIZE_DP * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = Math.max(0, Math.min(x, activity.getResources().getDisplayMetrics().widthPixels - size));
        params.topMargin = Math.max(0, Math.min(y, activity.getResources().getDisplayMetrics().heightPixels - size));
        activity.addContentView(icon, params);
        listener.onAdShow();
    }

    public void destroy() {
        if (icon != null && icon.getParent() != null)
            ((ViewGroup) icon.getParent()).removeView(icon);
    }
}
