/*
 * Load callback that pushes each loaded app-open ad onto the stack given at construction; a failed
 * load is ignored, with no retry and no change to the stack.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Stack;

public final class AppOpenAdCallback
 extends AppOpenAd.AppOpenAdLoadCallback {
  public final Stack ads;

  @Override
  public final void onAdLoaded(AppOpenAd ad) {
    ads.push(ad);
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
  }

  public AppOpenAdCallback(Stack ads) {
    super();
    this.ads = ads;
  }
}
