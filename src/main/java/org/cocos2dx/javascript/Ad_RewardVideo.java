/*
 * Loads and plays a rewarded video on demand and reports the outcome to the game's JavaScript side
 * through AppActivity.callJs_video_end. Each show_ad builds a new ad on the UI thread and shows it
 * as soon as its material loads. Nothing is preloaded, and init_ad and close_ad do nothing. Load,
 * network and playback errors and an early close report false, while onRewardVerify reports true.
 * Each registered fail or close callback runs at most once.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo implements Ad_Interface {

    public static final String TAG = "qrj";
    static Ad_RewardVideo _interface = null;
    public static Ad_RewardVideo get_interface(){
        if(_interface == null)
            _interface = new Ad_RewardVideo();
        return _interface;
    }

    @Override
    public void init_ad(AppActivity app) {
    }

    @Override
    public void show_ad(AppActivity app) {
        if(get_ad_id() == null)
            return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoVideo(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {}

    @Override
    public String get_ad_id() {
        return Mapplication.VIDEO_ID;
    }

    Runnable _fail_event = null;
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
    public void do_close_event() {
        if(_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }
    /**
     * Never assigned in this class, so get_state always returns 0 for rewarded video.
     */
    int state = 0;
    @Override
    public int get_state() {
        return state;
    }

    private VivoVideoAd mVivoVideoAd;
    private void showVivoVideo(final AppActivity mainActivity){
        VideoAdParams.Builder builder = new VideoAdParams.Builder(get_ad_id());
        // Every call replaces mVivoVideoAd with a new ad. The listener reads the field, not a
        // local variable, when it shows the ad.
        mVivoVideoAd = new VivoVideoAd(mainActivity, builder.build(), new VideoAdListener() {
            @Override              // 广告物料加载完成时触发
            public void onAdLoad() {
                mVivoVideoAd.showAd(mainActivity); // 调用该方法向用户展示广告
            }

            @Override              // 视频缓存完成时触发
            public void onVideoCached() {
            }

            @Override              // 广告物料加载失败时触发
            public void onAdFailed(String errorMsg) {
                Log.e("test","video onAdFailed "+errorMsg);
                // Only a failed load shows the user a toast; network and playback errors report
                // silently.
                Toast.makeText( mainActivity, "暂无广告", Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);
                do_fail_event();
            }

            @Override              // 网络错误时触发
            public void onNetError(String errorMsg) {
                // Network and playback errors tell JS that no reward was given.
                Log.e("test","video onNetError "+errorMsg);
                AppActivity.callJs_video_end(false);
                do_fail_event();
            }

            @Override              // 广告开始播放时触发
            public void onVideoStart() {
            }

            @Override              // 视频播放出错时触发
            public void onVideoError(String errorMsg) {
                Log.e("test","video onVideoError "+errorMsg);
                AppActivity.callJs_video_end(false);
                do_fail_event();
            }

            @Override              // 广告播放完毕时触发
            public void onVideoCompletion() {
                Log.e("test","video onVideoCompletion ");
            }

            @Override              // 广告播放完成后关闭时触发
            public void onVideoCloseAfterComplete() {
                Log.e("test","video onVideoCloseAfterComplete ");
                // Completing and then closing runs only the close callback. The reward result for
                // this path comes from onRewardVerify, not from here.
                do_close_event();
            }

            @Override              // 点击关闭时触发
            public void onVideoClose(int playDuration) {
                // playDuration 视频播放时长
                Log.e("test","video onVideoClose "+playDuration);
                // Closed before the end: no reward.
                AppActivity.callJs_video_end(false);
                // An early close runs the fail callback first and then the close callback.
                do_fail_event();
                do_close_event();
            }

            @Override              //激励广告下发激励
            public void onRewardVerify() {
                // This is the only place true is sent to JavaScript, and it leaves the fail and
                // close callbacks untouched.
                AppActivity.callJs_video_end(true);
            }

            @Override
            public void onRequestLimit() {
            }

            @Override
            public void onFrequency() {
            }
        });
        mVivoVideoAd.loadAd();
    }

}
