/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 * The native ad's view: a red placeholder with a close button that tells the listener.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mediaListener;

    public VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        addView(StandIn.placeholder(context, 0xFFC62828, 300, 250), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClose(VivoNativeExpressView.this);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setMediaListener(MediaListener listener) {
        // Only stored: this stub plays no video and never calls it, unlike the real view, which
        // reports its video events to it.
        mediaListener = listener;
    }

    public void destroy() {
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }
}
