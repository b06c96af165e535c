/*
 * Holds app-wide settings as public static fields. The non-final fields can be reassigned at
 * runtime, and readers such as AdsManager see the new value on their next call.
 */
package com.mivarix.asyaqotqomar.utils;

import java.io.Serializable;

public class Config implements Serializable {
    /**
     * Main switch for AdsManager: when false, interstitial calls return at once and the banner
     * container is hidden.
     */
    public static boolean isAdsEnabled = true;
    // the backend that serves api.php
    public static String SERVER_URL = "http://localhost:8080/";
    public static int LATEST_STORY_LIMIT=5;
    public static int LATEST_BANNER_SLIDER_LIMIT=5;
    public static int LATEST_CATEGORY_LIMIT=5;

    public static String ADMOB_SMALL_BANNER_AD_ID = "YOUR_ADMOB_BANNER_AD_ID";
    public static String ADMOB_INTER_AD_ID = "YOUR_ADMOB_INTER_AD_ID";
    public static String ADMOB_OPENADS="YOUR_ADMOB_OPEN_AD_ID";
    public static String AD_TYPE = "Admob";

    // number of word for story read more
    public static final int storyWordsLimit = 700;


    /**
     * Number of showInterAd calls counted before a show attempt; a value of 1 means every second
     * call tries to show.
     */
    public static int SHOW_INTER_ON_CLICKS = 1;

    // put your purchase code
    public static final String ITEM_PURCHASE_CODE = "YOUR_PURCHASE_CODE";

    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    public static String FB_SMALL_BANNER_AD_ID = "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_INTER_AD_ID = "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID";




}
