/* Stand-in for the Google Mobile Ads SDK: only what AdsManager calls. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
