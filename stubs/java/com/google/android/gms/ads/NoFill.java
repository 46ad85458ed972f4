// Stand-in helper for the Google Mobile Ads SDK (play-services-ads, not served): no ad network
// can be reached here, so every load of every format ends with a "no fill" LoadAdError, reported
// later on the main thread as the SDK reports its results.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    /** Receives the failure of one load. */
    public interface Receiver {
        void onFailure(LoadAdError error);
    }

    private NoFill() {
    }

    public static void report(Receiver receiver) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> receiver.onFailure(error));
    }
}
