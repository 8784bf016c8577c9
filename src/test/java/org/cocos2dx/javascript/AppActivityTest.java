/*
 * Starts the real AppActivity under Robolectric against the stubbed vivo SDK and plays the game's
 * JS by calling its static methods. The stubs post their answers to the main looper and load only
 * while the shadow ConnectivityManager reports a network. So each step that waits for an answer is
 * followed by idle(), and offline cases go through set_online. Visible ads are counted by
 * count_ads, JS results are read by js_calls, and callbacks are tallied in the fail and close
 * counters.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import com.hn.mmqmwy.vivo.R;
import com.vivo.mobilead.video.VivoVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as Android starts it: Mapplication, then AppActivity; the game's JS is played by calls
 * of AppActivity's static methods.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * These are one-element arrays because the lambdas below may capture only effectively final
     * variables. JUnit builds a new instance for each test, so the counts start at zero every
     * time.
     */
    private final int[] fails = new int[1];
    private final int[] closes = new int[1];
    private final Runnable fail = () -> fails[0]++;
    private final Runnable close = () -> closes[0]++;

    @Before
    public void fresh_ads() {
        // The ads are singletons that would outlive the activity of an earlier test.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        Ad_RewardVideo._interface = null;
        Ad_Native_icon._interface = null;
        Ad_Native_Interst._interface = null;
    }

    private AppActivity start() {
        // setup runs create, start, resume and visible. idle then delivers the answers posted
        // during start, such as the real-name status.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs only the main-looper tasks that are due now. Delayed posts, such as the video's
        // end, need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the native interstitial's one-second delay before its load. */
    private static void wait_for_native_load() throws InterruptedException {
        // The sleep is in real time, and the 500 ms beyond the one-second delay is slack. idle
        // afterwards delivers the answer the load posted to the main looper.
        Thread.sleep(1500);
        idle();
    }

    private static void set_online(Context context, boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network at all, which StandIn.offline reads as null. Online
        // means a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static ViewGroup content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static int count_ads(View view) {
        // A placeholder counts only if isShown, meaning it and every ancestor are visible and
        // attached. So an ad inside a GONE or INVISIBLE container counts 0. The search does not go
        // below a placeholder.
        if (view instanceof TextView && "AD".contentEquals(((TextView) view).getText()))
            return view.isShown() ? 1 : 0;
        int count = 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                count += count_ads(((ViewGroup) view).getChildAt(i));
        return count;
    }

    private static String js_calls() {
        StringBuilder calls = new StringBuilder();
        // Each logged evalString is joined with ';', so two calls read
        // video_end(false);video_end(false);.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG))
            calls.append(item.msg).append(';');
        return calls.toString();
    }

    @Test
    public void start_keeps_the_application_and_answers_the_real_name_request() {
        AppActivity activity = start();
        assertSame(activity.getApplication(), Mapplication.getInstance());
        assertSame(activity, AppActivity.app);
        // Robolectric's device is no vivo phone.
        assertEquals("非vivo手机不支持", ShadowToast.getTextOfLatestToast());
        // Banner and native overlay are in place and hidden.
        assertEquals(2, content(activity).getChildCount());
        assertEquals(0, count_ads(activity.getWindow().getDecorView()));
    }

    @Test
    public void back_key_asks_and_only_confirm_finishes() {
        AppActivity activity = start();
        // Each back press opens a fresh exit dialog, so the latest dialog belongs to this press.
        // NEGATIVE is its cancel button.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void banner_shows_at_the_bottom_and_closes() {
        AppActivity activity = start();
        View banner = content(activity).getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.show_ad("banner");
        idle();
        // The count is taken inside the banner container, so a 1 proves the container itself
        // became visible along with its ad.
        assertEquals(1, count_ads(banner));
        assertEquals(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        AppActivity.close_ad("banner");
        idle();
        assertEquals(0, count_ads(banner));
    }

    @Test
    public void interstitial_loads_shows_and_closes() {
        start();
        Ad_interst.get_interface().set_fail_event(fail);
        Ad_interst.get_interface().set_close_event(close);
        AppActivity.show_ad("interst");
        // The state is 1 right after show_ad and before idle, because the load answer has only
        // been posted, so the ad is still loading.
        assertEquals(1, AppActivity.get_ad_state("interst"));
        idle();
        // idle delivers onAdReady; after that the dialog is up and the state is 2.
        assertEquals(2, AppActivity.get_ad_state("interst"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissing the dialog is how the user closes this ad. onAdClosed then returns the state
        // to 0 and runs the close event once.
        dialog.dismiss();
        idle();
        assertEquals(0, AppActivity.get_ad_state("interst"));
        assertEquals(1, closes[0]);
        assertEquals(0, fails[0]);
    }

    @Test
    public void rewarded_video_reports_the_reward_to_js() {
        start();
        Ad_RewardVideo.get_interface().set_close_event(close);
        AppActivity.show_ad("video");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Moving the main looper's clock forward by PLAY_MS fires the video's delayed end, which
        // marks it complete and rewarded before the dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoVideoAd.PLAY_MS));
        dialog.dismiss();
        idle();
        // A dismiss after completion goes through onVideoCloseAfterComplete, and the reward
        // reaches JS as video_end(true).
        assertEquals("video_end(true);", js_calls());
        assertEquals(1, closes[0]);
    }

    @Test
    public void rewarded_video_offline_says_no_ad_and_reports_no_reward() {
        AppActivity activity = start();
        set_online(activity, false);
        Ad_RewardVideo.get_interface().set_fail_event(fail);
        AppActivity.show_ad("video");
        // With no network the posted load answer is a failure, so no dialog opens; idle delivers
        // that failure.
        idle();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals("video_end(false);", js_calls());
        assertEquals(1, fails[0]);
    }

    @Test
    public void rewarded_video_closed_early_or_cut_off_reports_no_reward() {
        AppActivity activity = start();
        Ad_RewardVideo.get_interface().set_fail_event(fail);
        Ad_RewardVideo.get_interface().set_close_event(close);
        AppActivity.show_ad("video");
        idle();
        // Dismissed before PLAY_MS, the video reports onVideoClose without completion. That counts
        // as one failure and one close.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("video_end(false);", js_calls());
        assertEquals(1, fails[0]);
        assertEquals(1, closes[0]);

        // The network drops while the video loads.
        Ad_RewardVideo.get_interface().set_fail_event(fail);
        AppActivity.show_ad("video");
        // The network goes off after show_ad. StandIn.load checked the network when it was called,
        // so the load succeeds, and the failure comes from VivoVideoAd.showAd finding no network
        // at the show.
        set_online(activity, false);
        idle();
        assertEquals("video_end(false);video_end(false);", js_calls());
        assertEquals(2, fails[0]);
    }

    @Test
    public void floating_icon_shows_once_in_the_top_right_and_closes() {
        AppActivity activity = start();
        AppActivity.show_ad("native_icon");
        idle();
        AppActivity.show_ad("native_icon");
        idle();
        assertEquals(2, AppActivity.get_ad_state("native_icon"));
        // One visible placeholder across all of content proves the second show added no second
        // icon.
        assertEquals(1, count_ads(content(activity)));
        // Index 2, because the icon is added after the banner container at 0 and the native
        // overlay at 1.
        View icon = content(activity).getChildAt(2);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // The stub clamps leftMargin to widthPixels minus the icon size, so left plus width equals
        // the screen width when the requested x is at or past that limit. For example, on a 320 px
        // screen at density 1 the size is 60 and leftMargin is at most 260.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, params.leftMargin + params.width);
        assertEquals(0, params.topMargin);
        AppActivity.close_ad("native_icon");
        idle();
        assertEquals(0, count_ads(content(activity)));
    }

    @Test
    public void interstitial_and_floating_icon_offline_fail_once() {
        AppActivity activity = start();
        set_online(activity, false);
        for (String name : new String[]{"interst", "native_icon"}) {
            fails[0] = 0;
            AppActivity.get_ad(name).set_fail_event(fail);
            AppActivity.show_ad(name);
            idle();
            AppActivity.show_ad(name);
            idle();
            assertEquals(name, 1, fails[0]);
            // The state returns to 0 after the failure, so a failed ad is left idle rather than
            // loading.
            assertEquals(name, 0, AppActivity.get_ad_state(name));
        }
        assertEquals(0, count_ads(content(activity)));
    }

    @Test
    public void native_interstitial_shows_the_preloaded_ad_and_its_close_hides_it() throws InterruptedException {
        AppActivity activity = start();
        // Index 1 of content is the overlay that holds fl_container, where the native ad's view is
        // placed.
        View overlay = content(activity).getChildAt(1);
        FrameLayout container = activity.findViewById(R.id.fl_container);
        // Waits out the preload triggered while AppActivity started, so the show below finds an ad
        // ready.
        wait_for_native_load();
        Ad_Native_Interst.get_interface().set_close_event(close);
        // There is no idle after show_ad: with an ad preloaded, the show is synchronous, and the
        // state is 2 and the overlay visible at once.
        AppActivity.show_ad("native_interst");
        assertEquals(2, AppActivity.get_ad_state("native_interst"));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(1, count_ads(container));

        // The ad's own close button.
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        // Child 1 of VivoNativeExpressView is its close button, added after the placeholder at 0.
        ad.getChildAt(1).performClick();
        assertEquals(1, closes[0]);
        assertEquals(0, AppActivity.get_ad_state("native_interst"));
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // An empty container shows the closed view was removed, not just hidden.
        assertEquals(0, container.getChildCount());

        // The next ad was preloaded at the show; JS closes this one.
        wait_for_native_load();
        // Uses the ad whose preload began at the previous show, once the wait above has let it
        // arrive.
        AppActivity.show_ad("native_interst");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        AppActivity.close_ad("native_interst");
        assertEquals(0, AppActivity.get_ad_state("native_interst"));
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void native_interstitial_with_none_ready_fails_and_a_failed_load_is_retried() throws InterruptedException {
        AppActivity activity = start();
        set_online(activity, false);
        // The preload runs after the one-second delay, by which time the network is off, so it
        // fails.
        wait_for_native_load();
        Ad_Native_Interst.get_interface().set_fail_event(fail);
        // With nothing ready the show fails at once, without idle, and the overlay stays hidden.
        AppActivity.show_ad("native_interst");
        assertEquals(1, fails[0]);
        assertEquals(0, AppActivity.get_ad_state("native_interst"));
        assertEquals(View.INVISIBLE, content(activity).getChildAt(1).getVisibility());

        set_online(activity, true);
        // Back online, the wait covers the retried load; a show then succeeds with no new failure.
        wait_for_native_load();
        AppActivity.show_ad("native_interst");
        assertEquals(2, AppActivity.get_ad_state("native_interst"));
        assertEquals(1, fails[0]);
    }
}
