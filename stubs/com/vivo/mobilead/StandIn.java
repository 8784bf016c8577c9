/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt), with only what the Ad_ classes call.
 * Not an SDK class: what its stand-ins share. A load fails when the device has no active network,
 * as the real service does; else the ad is a placeholder, a solid-colour view with the word AD.
 * Answers come on the main thread.
 */
package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public final class StandIn {
    public static final String NO_NETWORK = "no network";

    public static boolean offline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    /** Answers a load on the main thread: failed when the device is offline, else ready. */
    public static void load(Context context, Runnable ready, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(offline(context) ? failed : ready);
    }

    public static TextView placeholder(Context context, int colour, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (widthDp * density));
        view.setMinHeight((int) (heightDp * density));
        return view;
    }

    /** A full-screen ad: the user closes it by dismissing the dialog. */
    public static void show(Activity activity, View ad, DialogInterface.OnDismissListener onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(onClose);
        dialog.show();
    }
}
