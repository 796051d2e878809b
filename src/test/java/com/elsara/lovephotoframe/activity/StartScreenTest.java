/*
 * Checks the start screen. When online, it fills the native ad fields and adds a banner; when
 * offline, it adds neither and start still works. The start button must open the frames and
 * display the interstitial, more opens the developer page, and rate prefers the market Uri when
 * something resolves it. It also covers the share chooser and the back dialog. Network state is
 * faked through the connectivity shadow, and a private field is read by reflection to swap the
 * interstitial's listener.
 */
package com.elsara.lovephotoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsara.lovephotoframe.R;
import com.elsara.lovephotoframe.Screens;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The expected Uris, compared by Uri equality with what the screen starts.
     */
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Example+Studio&hl=en";
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.elsara.lovephotoframe";

    /**
     * Settling lets the ad callbacks posted during start-up run before a test asserts.
     */
    private love_start open() {
        love_start start = Robolectric.buildActivity(love_start.class).setup().get();
        Screens.settle();
        return start;
    }

    private static String text(love_start start, int id) {
        return ((TextView) start.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineFillsTheNativeAdAndAddsTheBanner() {
        love_start start = open();
        for (int id : new int[]{R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_social_context,
                R.id.native_ad_sponsored_label, R.id.native_ad_call_to_action}) {
            assertFalse(text(start, id).isEmpty());
        }
        assertEquals(View.VISIBLE, start.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ViewGroup banner = start.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void offlineMakesNeitherAdAndStartStillWorks() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the screen see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        love_start start = open();
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.banner_container)).getChildCount());
        start.findViewById(R.id.start).performClick();
        assertEquals(love_MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOpensTheFramesAndShowsTheLoadedInterstitial() throws Exception {
        love_start start = open();
        // Read by name; renaming the private field breaks this test.
        Field field = love_start.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        List<String> reported = new ArrayList<>();
        ((InterstitialAd) field.get(start)).setAdListener((InterstitialAdExtendedListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{InterstitialAdExtendedListener.class},
                (proxy, method, args) -> {
                    // Records every listener callback by method name; returning null serves the
                    // void callbacks.
                    reported.add(method.getName());
                    return null;
                }));

        start.findViewById(R.id.start).performClick();

        assertEquals(love_MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Exactly one callback, display, must follow the click; the load callbacks came before the
        // listener was replaced.
        assertEquals(List.of("onInterstitialDisplayed"), reported);
    }

    @Test
    public void moreOpensTheDeveloperPageAndLongPressToasts() {
        love_start start = open();
        start.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse(DEVELOPER_PAGE), shadowOf(start).getNextStartedActivity().getData());
        start.findViewById(R.id.more).performLongClick();
        assertEquals("more app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheMarketOrElseTheStorePage() {
        love_start start = open();
        // With activity checking on, starting an intent that nothing resolves throws, which drives
        // the screen to its fallback.
        shadowOf(start.getApplication()).checkActivities(true);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // At first only the web store page resolves, so rate must start it.
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), store);

        start.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(start).getNextStartedActivity().getData());

        Uri market = Uri.parse("market://details?id=com.elsara.lovephotoframe");
        // Once the market Uri resolves too, rate must prefer it.
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), store);
        start.findViewById(R.id.rate).performClick();
        assertEquals(market, shadowOf(start).getNextStartedActivity().getData());
    }

    @Test
    public void shareOffersTextEndingWithTheStoreLink() {
        love_start start = open();
        start.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
    }

    @Test
    public void backAsksBeforeLeaving() {
        love_start start = open();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Yes opens the developer page and closes the dialog without finishing the screen.
        dialog.findViewById(R.id.tvYes).performClick();
        assertEquals(Uri.parse(DEVELOPER_PAGE), shadowOf(start).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and finishes the screen.
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
    }
}
