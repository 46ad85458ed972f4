/*
 * Native-ad listener whose only work is pushing each delivered ad onto the stack given at
 * construction.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Stack;

public final class NativeAdStackCallback
        implements NativeAd.OnNativeAdLoadedListener {
  public final Stack ads;

  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    ads.push(nativeAd);
  }

  public NativeAdStackCallback(Stack ads) {
    this.ads = ads;
  }
}
