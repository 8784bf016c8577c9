/*
 * Stand-in for the Cocos engine's bridge into the game's JS, which no registry serves. No JS
 * engine runs here, so evalString logs the script that it is given.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        // Cocos evaluates the script in its JS engine instead of logging it.
        Log.i(TAG, script);
    }
}
