/*
 * Shows Google Mobile Ads banners and interstitials for activities, controlled by
 * Config.isAdsEnabled. Interstitials share static state: loadInterAd fills googleFullscreen in the
 * background, and showInterAd counts calls in inter_i. Once the count reaches
 * Config.SHOW_INTER_ON_CLICKS, showInterAd shows the cached ad and at once starts loading the next
 * one. loadAdMOBBanner builds a new banner on each call and sizes it to the screen width with
 * getAdSize. loadInterAd should run before the first showInterAd; otherwise the first due show
 * only starts a load.
 */
package com.mivarix.asyaqotqomar.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsManager {
    /**
     * Counts showInterAd calls since the last show attempt. It is reset to 0 on each attempt and
     * whenever a load fails.
     */
    public static int inter_i = 0;


    /**
     * Holds the latest loaded interstitial. It is null when no ad is ready: after that ad is
     * dismissed, after a failed load, or after destroyInterAds.
     */
    public static InterstitialAd googleFullscreen;


    /*  banner ads show */

    public static void showBannerAd(final Activity activity, AdView bannerAdView, FrameLayout adContainer) {
        // Delegates to loadAdMOBBanner, so the same null-activity check and enable check apply.
        loadAdMOBBanner(activity, bannerAdView, adContainer);

    }

    /*   interstitial ads show */
    public static void showInterAd(final Activity activity) {
        // While ads are off, calls are not counted, so the counter resumes from its old value if
        // ads are enabled again.
        if (activity == null || !Config.isAdsEnabled) {
            return;
        }
        // Example with SHOW_INTER_ON_CLICKS = 1: the first call finds 0 and raises it to 1; the
        // second call matches, resets to 0 and tries to show. An attempt with no ad ready only
        // starts a load.
        if (inter_i == Config.SHOW_INTER_ON_CLICKS) {
            inter_i = 0;
            if (googleFullscreen != null) {
                googleFullscreen.show(activity);
                // Requests the next ad right after showing. Its new callback object lets the
                // dismiss handler tell the two ads apart.
                loadInterAd(activity);
            } else {
                loadInterAd(activity);
            }
        } else {
            inter_i++;
        }
    }




    /* interstitial ads loading */
    public static void loadInterAd(final Activity activity) {
        if (activity == null) {
            return;
        }
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clears the field only if it still holds the ad this callback belongs to.
                        // Each loadInterAd call makes a new callback, so dismissing an old ad
                        // after a newer one has loaded keeps the newer one.
                        if (googleFullscreen != null && googleFullscreen.getFullScreenContentCallback() == this) {
                            googleFullscreen = null;
                        }
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                    }
                };

        // Loading is asynchronous, so googleFullscreen keeps its current value until one of the
        // callbacks below runs.
        InterstitialAd.load(activity, Config.ADMOB_INTER_AD_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Toast.makeText(activity, "ad loaded", Toast.LENGTH_SHORT).show();
                googleFullscreen = interstitialAd;
                // Attaching the callback here ties it to this ad, which the identity check in
                // onAdDismissedFullScreenContent relies on.
                googleFullscreen.setFullScreenContentCallback(fullScreenContentCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                googleFullscreen = null;
                // Restarts the call count after a failed load.
                inter_i = 0;
            }
        });
    }




    /* admob banner ads loading */

    public static void loadAdMOBBanner(final Activity activity, AdView bannerAdView, FrameLayout adContainer) {
        if (activity == null) {
            return;
        }
        if (Config.isAdsEnabled) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(Config.ADMOB_SMALL_BANNER_AD_ID);
            adContainer.setVisibility(View.VISIBLE);
            // Clearing the container first leaves only one banner in it when this method runs
            // again.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The SDK needs both the ad unit id and the size set before loadAd is called.
            adView.setAdSize(getAdSize(activity));
            adView.loadAd(adRequest);
        } else {
            // With ads off, the container is hidden and keeps whatever views it already had.
            adContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Converts the screen width from pixels to dp for the anchored adaptive size. For example,
     * 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
     */
    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Acts only while ads are enabled and the view is not null.
     */
    public static void destroyBannerAds(AdView bannerAdView) {
        if (Config.isAdsEnabled) {
            if (bannerAdView != null) {
                bannerAdView.removeAllViews();
                bannerAdView.destroy();
            }
        }
    }

    /**
     * Drops the cached interstitial, so the next due show only starts a load. Does nothing while
     * ads are disabled.
     */
    public static void destroyInterAds() {
        if (Config.isAdsEnabled) {
            if (googleFullscreen != null) {
                googleFullscreen = null;
            }
        }
    }

}
