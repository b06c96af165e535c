/*
 * Checks AdsManager's interstitial tap counter, load failure, the ads-off switch and the banner
 * width under Robolectric, using the ads stubs. The counter and loaded ad are static, so setUp
 * clears them, and tearDown restores the Config fields the tests change.
 */
package com.mivarix.asyaqotqomar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager.inter_i = 0;
        AdsManager.googleFullscreen = null;
    }

    @After
    public void tearDown() {
        Config.isAdsEnabled = true;
        Config.ADMOB_INTER_AD_ID = "YOUR_ADMOB_INTER_AD_ID";
    }

    @Test
    public void triggerWithNoAdLoadedShowsNothingAndLoadsOne() {
        // Two triggers with no ad loaded: the counter goes 0, 1, 0 and no dialog appears. A load
        // starts whose stub answer arrives only when the Looper is idled.
        AdsManager.showInterAd(activity);
        assertEquals(1, AdsManager.inter_i);
        AdsManager.showInterAd(activity);
        assertEquals(0, AdsManager.inter_i);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdsManager.googleFullscreen);
        // An ad is loaded now, so the second of these two triggers shows its dialog; after it is
        // dismissed, another ad is expected to be loaded.
        AdsManager.showInterAd(activity);
        AdsManager.showInterAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdsManager.googleFullscreen);
    }

    @Test
    public void failedLoadResetsClickCounter() {
        // An empty ad unit id makes the stub load fail, which must reset the counter and leave no
        // ad.
        Config.ADMOB_INTER_AD_ID = "";
        AdsManager.inter_i = 1;
        AdsManager.loadInterAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AdsManager.inter_i);
        assertNull(AdsManager.googleFullscreen);
    }

    @Test
    public void adsDisabledShowNothing() {
        Config.isAdsEnabled = false;
        AdsManager.showInterAd(activity);
        assertEquals(0, AdsManager.inter_i);
        FrameLayout container = new FrameLayout(activity);
        AdsManager.showBannerAd(activity, null, container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h800dp-440dpi")
    public void adSizeIsWidthInDpTruncated() {
        // 1080 px at density 2.75 is 392.7 dp
        assertEquals(1080, activity.getResources().getDisplayMetrics().widthPixels);
        // Rounding 392.7 would give 393; the expected 392 requires the fraction to be dropped.
        assertEquals(392, AdsManager.getAdSize(activity).getWidth());
    }
}
