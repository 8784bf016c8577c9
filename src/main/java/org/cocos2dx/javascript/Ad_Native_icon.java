/*
 * Shows a floating icon ad at a fixed screen position, through a lazily created singleton. init_ad
 * reads the screen size once. Each show request destroys any earlier icon, builds a new one and
 * displays it as soon as the SDK reports it ready, at the fractions x and y of the screen size.
 * state is 2 once the icon is shown and returns to 0 after a failure or hide. Each registered fail
 * or close callback runs at most once.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class Ad_Native_icon implements Ad_Interface {
    public static final String TAG = "qrj";
    static Ad_Native_icon _interface = null;
    public static Ad_Native_icon get_interface(){
        if(_interface == null)
            _interface = new Ad_Native_icon();
        return _interface;
    }

    int state = 0;

    @Override
    public void init_ad(AppActivity app) {
        if(get_ad_id() == null)
            return;
        // The screen size is cached in static fields. If show_ad runs before init_ad, both sizes
        // are still zero and the icon is requested at 0,0.
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)
            return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeIcon(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
        if(get_ad_id() == null)
            return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNativeIcon();
            }
        });
    }

    @Override
    public String get_ad_id() {
        return Mapplication.NATIVED_ICON;
    }

    Runnable  _fail_event = null;
    @Override
    public void set_fail_event(Runnable e) {
        _fail_event = e;
    }

    private void do_fail_event() {
        if(_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    Runnable _close_event = null;
    @Override
    public void set_close_event(Runnable e) {
        _close_event = e;
    }
    private void do_close_event() {
        if(_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    private UnifiedVivoFloatIconAd vivoFloatIconAd;

    private static int screenWidth;
    private static int screenHeight;
    /**
     * The position is the ratio times the screen size. For example, x = 1 on a 1080-pixel-wide
     * screen passes 1080 as the horizontal coordinate, and y = 0 passes 0 as the vertical one.
     */
    public static final float x = 1;//浮标水平位置占屏幕宽度的比例

    public static final float y = 0;//浮标垂直位置占屏幕高度的比例

    public void showNativeIcon(AppActivity app) {
        // Destroys the previous icon first so that repeated show calls leave only one icon alive.
        if(vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }

        AdParams adParams = new AdParams.Builder(get_ad_id())
                .build();

        vivoFloatIconAd = new UnifiedVivoFloatIconAd(app, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                // The icon is shown from the ready callback, so show_ad both loads and displays in
                // one step and nothing is preloaded.
                vivoFloatIconAd.showAd(app, (int) (screenWidth * x), (int) (screenHeight * y));
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                do_fail_event();
                state = 0;
            }

            @Override
            public void onAdShow() {
                // A successful show drops the pending fail callback without running it.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                do_close_event();
            }
        });

        vivoFloatIconAd.loadAd();
    }

    /**
     * Removes the icon; the state returns to 0.
     */
    public void hideNativeIcon() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
        state = 0;
    }
}
