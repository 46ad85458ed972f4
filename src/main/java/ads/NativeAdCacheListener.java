/*
 * Pushes each native ad it receives onto the stack given at construction, which
 * LoggingNativeAdCache supplies per level.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Stack;

public final class NativeAdCacheListener
        implements NativeAd.OnNativeAdLoadedListener {
  public final Stack ads;

  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    ads.push(nativeAd);
  }

  public NativeAdCacheListener(Stack ads) {
    this.ads = ads;
  }
}
