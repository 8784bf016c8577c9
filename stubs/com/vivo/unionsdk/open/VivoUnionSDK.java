/*
 * Stand-in for the vivo game SDK (a sign-in service, not rebuilt), with only what Platform calls.
 * The real-name request answers 3 (unknown) before initSdk has an application, 0 (verified) on a
 * vivo device, else 5 (not a vivo phone); exit asks in an AlertDialog. Answers come on the main
 * thread.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    private static Application application;

    /**
     * appId and debug are ignored here; the real SDK uses appId to identify the game.
     */
    public static void initSdk(Application app, String appId, boolean debug) {
        application = app;
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        final int status = application == null ? 3 : "vivo".equalsIgnoreCase(Build.MANUFACTURER) ? 0 : 5;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRealNameStatus(status);
            }
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
