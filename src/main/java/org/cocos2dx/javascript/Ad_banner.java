/*
 * Keeps one banner ad at the bottom centre of the screen, created once and afterwards only shown
 * or hidden. init_ad builds a wrap-content vertical container anchored at the bottom centre of the
 * activity. It then creates the banner with a 30-second refresh interval, adds the banner's view
 * and hides the container. show_ad and close_ad change the container's visibility on the UI thread
 * and never reload the ad. The SDK listener only logs, so it never triggers the registered fail or
 * close callbacks, and state stays 0.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner implements Ad_Interface {
    private static final String TAG = "qrj";
    static Ad_banner _interface = null;
    public static Ad_banner get_interface(){
        if(_interface == null)
            _interface = new Ad_banner();
        return _interface;
    }

    @Override
    public void init_ad(AppActivity app) {
        if(get_ad_id() == null)
            return;
        initVivoBanner(app);
    }

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)
            return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner();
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
                close_banner();
            }
        });
    }

    @Override
    public String get_ad_id() {
        return Mapplication.BANNER_ID;
    }

    Runnable _fail_event = null;
    @Override
    public void set_fail_event(Runnable e) {
        _fail_event = e;
    }
    public void do_fail_event() {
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
    public void do_close_event() {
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


    private LinearLayout adMiniLayout;
    private VivoBannerAd mBottomVivoBannerAd;
    private void initVivoBanner(AppActivity mainActivity){
        // 底部居中的Banner广告容器
        adMiniLayout = new LinearLayout(mainActivity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Combines bottom and centre gravity so the container sits at the bottom edge and is
        // centred horizontally within the activity's content frame.
        params.gravity= Gravity.BOTTOM | Gravity.CENTER;
        mainActivity.addContentView(adMiniLayout,params);

        //创建一个广告参数类对象，传入广告PosID
        BannerAdParams.Builder builder = new BannerAdParams.Builder(get_ad_id());
        // The SDK is asked to rotate the banner every 30 seconds on its own, which is why show and
        // close only toggle visibility.
        builder.setRefreshIntervalSeconds(30);
        //创建一个广告实例对象
        mBottomVivoBannerAd = new VivoBannerAd(mainActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("test", "reason: Bottom" + vivoAdError);
            }

            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: Bottom");
            }

            @Override
            public void onAdShow() {
                Log.d("test", "onAdShow: Bottom");
            }

            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: Bottom");
            }

            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: Bottom");
            }

        });
        // 加载布局
        View adView = mBottomVivoBannerAd.getAdView();
        // The banner view is attached straight after creation, before any load result. The
        // container is then set to GONE, so it takes no space until show_ad.
        adMiniLayout.addView(adView);
        adMiniLayout.setVisibility(View.GONE);
    }

    private void show_banner(){
        // If init_ad has not run, the container is null and showing or hiding does nothing.
        if(adMiniLayout != null)
            adMiniLayout.setVisibility(View.VISIBLE);
    }
    private void close_banner(){
        // Closing uses INVISIBLE rather than the GONE set in init, so after the first close the
        // container keeps its layout space.
        if(adMiniLayout != null)
            adMiniLayout.setVisibility(View.INVISIBLE);
    }
}
