/*
 * Load callback for takeAd refills: a loaded rewarded ad is pushed onto the given stack, while a
 * failure only reaches the base method, so no lower level is retried.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Stack;

public final class RewardedAdCallback
        extends RewardedAdLoadCallback {
  public final Stack ads;

  @Override
  public final void onAdLoaded(RewardedAd ad) {
    super.onAdLoaded(ad);
    ads.push(ad);
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    super.onAdFailedToLoad(error);
  }

  public RewardedAdCallback(Stack ads) {
    super();
    this.ads = ads;
  }
}
