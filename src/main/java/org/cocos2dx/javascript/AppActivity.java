/*
 * Starts the vivo platform and every ad at launch, then acts as the one entry point for the game's
 * JS: each static method looks the ad up by name and forwards the call to it. onCreate must have
 * run before any static call, because those calls use app. get_ad hands out the single instance
 * each ad class keeps, so every lookup of a name reaches the object that init_ad started.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher activity. It starts the vivo SDK and the five ads; the game's JS shows and closes
 * the ads through the static methods here, naming the ad, since its bridge passes only strings and
 * numbers.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * init_ad runs in this order, and every name here must match a case in get_ad, or onCreate
     * throws.
     */
    static final String[] AD_NAMES = {"banner", "interst", "video", "native_icon", "native_interst"};
    // Kept for the static calls from JS.
    static AppActivity app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        Platform.onInit(this);
        for (String name : AD_NAMES)
            get_ad(name).init_ad(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default handling, so whether the app leaves
        // is up to Platform.onExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Platform.onExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static Ad_Interface get_ad(String name) {
        switch (name) {
            case "banner": return Ad_banner.get_interface();
            case "interst": return Ad_interst.get_interface();
            case "video": return Ad_RewardVideo.get_interface();
            case "native_icon": return Ad_Native_icon.get_interface();
            case "native_interst": return Ad_Native_Interst.get_interface();
            // Names must match exactly, case included. An unknown name throws instead of being
            // ignored, and a null name throws from the switch itself.
            default: throw new IllegalArgumentException("no ad named " + name);
        }
    }

    public static void show_ad(String name) {
        get_ad(name).show_ad(app);
    }

    public static void close_ad(String name) {
        get_ad(name).close_ad(app);
    }

    public static int get_ad_state(String name) {
        return get_ad(name).get_state();
    }

    /**
     * Hands the rewarded video's result to the game's JS, on the engine's GL thread.
     */
    public static void callJs_video_end(boolean rewarded) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("video_end(" + rewarded + ")");
            }
        });
    }
}
