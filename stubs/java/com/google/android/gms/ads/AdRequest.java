// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): an ad request. No ad
// network is reachable here, so every load made with one ends in failure (see AdLoader).
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's "no fill" error code: the network had no ad for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
