// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): the error an ad load
// ends with. Here every load ends with one (see NoFill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
