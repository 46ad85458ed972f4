// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): callback of a
// full-screen ad load; here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
