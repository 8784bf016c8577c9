/*
 * Stand-in for the Cocos engine's activity, which no registry serves. Only what AppActivity
 * calls: there is no GL thread here, so runOnGLThread runs the Runnable at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Runs synchronously on the caller's thread, unlike Cocos, which queues it for the GL
        // thread.
        runnable.run();
    }
}
