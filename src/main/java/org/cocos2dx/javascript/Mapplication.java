/*
 * Application subclass that holds the ad position ids and SDK keys as constants and exposes the
 * running Application through a static getter that is set in onCreate.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    public static final String BANNER_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERST_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String KAIPING_ID = "YOUR_SPLASH_POS_ID";
    public static final String VIDEO_ID = "YOUR_VIDEO_POS_ID";
    public static final String NATIVED_ICON = "YOUR_NATIVE_ICON_POS_ID";
    public static final String NATIVED_INSTERST = "YOUR_NATIVE_INTERSTITIAL_POS_ID";
    public static final String NATIVED_BANNER_ID = "";

    public static final String UM_ID = "YOUR_UMENG_APP_KEY";
    public static final String GAME_ID = "YOUR_VIVO_GAME_ID";
    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs Application.onCreate before any activity, so getInstance is non-null by the
        // time Platform.init_vivo passes it to the SDK.
        instance = this;
    }

    private static Mapplication instance ;
    public static Mapplication getInstance() {
        return instance;
    }
}
