/*
 * Shows a native express interstitial ad as a full-screen overlay on top of the game activity,
 * through a lazily created singleton. init_ad inflates an invisible overlay layout and starts a
 * background preload. A loaded ad view is kept in ad_data until show_ad puts it into the container
 * on the UI thread and starts preloading the next one. If nothing is ready, show_ad runs the fail
 * callback instead and starts another load. state is 0 while hidden and 2 while an ad is shown,
 * and each registered fail or close callback runs at most once.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hn.mmqmwy.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class Ad_Native_Interst implements Ad_Interface {
    public static final String TAG = "qrj";
    static Ad_Native_Interst _interface = null;
    /**
     * Creates the instance on the first call and returns the same object afterwards, so the
     * preloaded ad, callbacks and overlay views are shared by every caller.
     */
    public static Ad_Native_Interst get_interface(){
        if(_interface == null)
            _interface = new Ad_Native_Interst();
        return _interface;
    }

    /**
     * Set to 2 by show_native when an ad is displayed and reset to 0 by close_native or by a show
     * with nothing loaded.
     */
    int state = 0;
    @Override
    public void init_ad(AppActivity app) {
        // A null position id switches this ad type off: init, show and close all return before
        // touching any view.
        if(get_ad_id() == null)
            return;
        init_layout(app);
        load_native_interst(app);
    }

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)
            return;
        // show_native changes views, so the work is posted to the UI thread rather than run on the
        // caller's thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_native(app);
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
                close_native(app);
            }
        });
    }

    @Override
    public String get_ad_id() {
        return Mapplication.NATIVED_INSTERST;
    }

    Runnable  _fail_event = null;
    @Override
    public void set_fail_event(Runnable e) {
        _fail_event = e;
    }

    /**
     * Runs the pending fail callback once and then clears it, so a second failure before a new
     * set_fail_event does nothing.
     */
    private void do_fail_event() {
        Log.v(TAG,"do_fail_event!!!");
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
        Log.v(TAG,"do_close_event!!!");
        if(_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    private View ad_layout_root = null;
    private FrameLayout nativeExpressContainer;
    public void init_layout(AppActivity app) {
        // The overlay is inflated with no parent and added over the activity content at full size.
        // It starts invisible and must exist before any show or close, because both use
        // ad_layout_root and nativeExpressContainer.
        ad_layout_root = app.getLayoutInflater().inflate(R.layout.activity_native_express, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        app.addContentView(ad_layout_root, params);
        nativeExpressContainer = app.findViewById(R.id.fl_container);
        ad_layout_root.setVisibility(View.INVISIBLE);
    }

    private Thread _load_ad_thread = null;
    /**
     * While a loader thread exists, further calls return at once, so repeated triggers do not
     * start parallel loads. The thread waits one second, requests an ad, and then clears the field
     * so that the next call can start a new load.
     */
    private synchronized void load_native_interst(AppActivity app) {
       if(_load_ad_thread != null)
           return;
        _load_ad_thread = new Thread(){
            public void run(){
                try{
                    sleep(1000);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
                LoadVivoNativeExpressAd(app);
                _load_ad_thread = null;
            }
        };
        _load_ad_thread.start();
    }

    private void LoadVivoNativeExpressAd(AppActivity app) {
        AdParams.Builder builder = new AdParams.Builder(get_ad_id());
        // 设置视频广告自动播放策略
        builder.setVideoPolicy(2);
        // The listener keeps its own _data reference to the ready view so it can destroy it on
        // close or failure. ad_data is cleared by show_native, so it cannot serve that purpose.
        UnifiedVivoNativeExpressAd unifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(app, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView adView) {
                Log.i("test", "onAdReady................");
                if(adView != null) {
                    ad_data = adView;
                    _data = adView;
                }else {
                    // A ready callback without a view is handled like a failed load and schedules
                    // another attempt.
                    load_native_interst(app);
                }
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {

            }

            @Override
            public void onAdClose(VivoNativeExpressView adView) {
                // Fires the close callback before hiding the overlay, then destroys the view that
                // was shown.
                do_close_event();
                close_native(app);
                if(_data != null) {
                    _data.destroy();
                    _data = null;
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i("test", "onAdFailed................"+vivoAdError.getMsg()+"---"+vivoAdError.getCode());
                if(_data != null) {
                    _data.destroy();
                    _data = null;
                }
                // The retry goes through load_native_interst, so it waits one second and is
                // skipped if a loader thread is still running.
                load_native_interst(app);
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {

            }

            private VivoNativeExpressView _data = null;
        });
        // 加载广告
        unifiedVivoNativeExpressAd.loadAd();
    }

    private VivoNativeExpressView ad_data = null;
    private void display_NativeAD(final VivoNativeExpressView adView) {
        if (adView == null) {
            return;
        }
        adView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                // 视频开始
            }

            @Override
            public void onVideoPause() {
                // 视频暂停
            }

            @Override
            public void onVideoPlay() {
                // 视频播放
            }

            @Override
            public void onVideoCompletion() {
                // 视频播放完成
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                // 视频播放失败
                Log.i("test", "onVideoError................" + vivoAdError.getMsg());
            }

            @Override
            public void onVideoCached() {
                // 视频加载完成
            }
        });


        // Removing earlier children first keeps at most one ad in the container. The ad fills the
        // width and takes its own height.
        nativeExpressContainer.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nativeExpressContainer.addView(adView, params);
    }

    /**
     * With an ad ready, it is displayed, the overlay is made visible, ad_data is cleared so the
     * same view is not shown twice, the next ad is preloaded, state becomes 2, and the fail
     * callback is dropped without running. With nothing ready, the fail callback fires, state
     * becomes 0, and a load starts.
     */
    private void show_native(AppActivity app) {
        if(ad_data == null) {
            do_fail_event();
            state = 0;
            load_native_interst(app);
            return;
        }
        display_NativeAD(ad_data);
        ad_layout_root.setVisibility(View.VISIBLE);
        ad_data = null;
        load_native_interst(app);
        state = 2;
        _fail_event = null;
    }

    /**
     * Hides the overlay and empties the container but does not destroy the ad view; onAdClose does
     * that.
     */
    private void close_native(AppActivity app) {
        state = 0;
        nativeExpressContainer.removeAllViews();
        ad_layout_root.setVisibility(View.INVISIBLE);
    }
}
