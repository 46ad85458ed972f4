// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): events of a shown
// full-screen ad (app open, interstitial, rewarded).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
