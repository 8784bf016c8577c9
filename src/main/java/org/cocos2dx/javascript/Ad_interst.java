/*
 * Requests an interstitial ad each time show_ad is called and displays it as soon as the SDK
 * reports it ready. state becomes 1 when the request is made, 2 when the ad is shown, and 0 again
 * on close or failure. A successful show drops the fail callback, and each registered callback
 * runs at most once. init_ad and close_ad do nothing, so there is no preloading.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst implements Ad_Interface {
    private static final String TAG = "qrj";
    static Ad_interst _interface = null;
    public static Ad_interst get_interface(){
        if(_interface == null)
            _interface = new Ad_interst();
        return _interface;
    }

    @Override
    public void init_ad(AppActivity app) {}

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)
            return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoInstAD(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {}

    @Override
    public String get_ad_id() {
        return Mapplication.INTERST_ID;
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
    int state = 0;
    @Override
    public int get_state() {
        return state;
    }

    private VivoInterstitialAd mVivoInterstialAd;
    private void showVivoInstAD(final AppActivity mainActivity){
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(get_ad_id());
        mVivoInterstialAd = new VivoInterstitialAd(mainActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                // Shows straight from the ready callback, so a slow load delays the ad rather than
                // failing the show.
                mVivoInterstialAd.showAd();
            }

            @Override
            public void onAdShow() {
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
                do_close_event();
                state = 0;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("test","vivoAdError "+vivoAdError.getErrorMsg());
                do_fail_event();
                state = 0;
            }
        });
        mVivoInterstialAd.load();
        // Marks a request as in flight with 1 until the listener moves state to 2 or 0.
        state = 1;
    }
}
