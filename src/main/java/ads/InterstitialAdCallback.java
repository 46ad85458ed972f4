/*
 * Load callback used for takeAd refills: it pushes each loaded interstitial onto the stack passed
 * in, and on failure only calls the base method, so no lower level is tried.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Stack;

public final class InterstitialAdCallback
        extends InterstitialAdLoadCallback {
  public final Stack ads;

  @Override
  public final void onAdLoaded(InterstitialAd ad) {
    super.onAdLoaded(ad);
    ads.push(ad);
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    super.onAdFailedToLoad(error);
  }

  public InterstitialAdCallback(Stack ads) {
    super();
    this.ads = ads;
  }
}
