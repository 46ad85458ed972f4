// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): SDK start. There is no
// ad network to set up here, so it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
