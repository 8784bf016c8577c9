/*
 * Lets AppActivity handle all five ad kinds alike, so a JS call that names an ad reaches its
 * object through this interface alone.
 */
package org.cocos2dx.javascript;

/**
 * What every ad type offers to AppActivity: start, show and close on the activity, its position
 * id, the callbacks for a failed and a closed show, and its state.
 */
public interface Ad_Interface {
    void init_ad(AppActivity app);
    void show_ad(AppActivity app);
    void close_ad(AppActivity app);
    String get_ad_id();
    void set_fail_event(Runnable e);
    void set_close_event(Runnable e);
    int get_state();
}
