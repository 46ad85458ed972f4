/*
 * Pushes each delivered native ad onto the stack supplied at construction, so the newest ad sits
 * on top.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Stack;

public final class NativeAdCallback
        implements NativeAd.OnNativeAdLoadedListener {
  public final Stack ads;

  @Override
  public final void onNativeAdLoaded(NativeAd ad) {
    ads.push(ad);
  }

  public NativeAdCallback(Stack ads) {
    this.ads = ads;
  }
}
