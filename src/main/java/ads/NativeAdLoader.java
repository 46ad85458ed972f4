/*
 * Holds five levels of native ads, each pairing a unit ID with a stack filled by a
 * NativeAdLoaderListener. Construction loads level 4, and each failure reported to the AdListener
 * retries one level lower. The chain ends at the first success or once level 0 fails. Nothing here
 * removes ads from the stacks.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public final class NativeAdLoader {
  /**
   * Entry i is level i, holding the unit ID string at position 0 and the Stack of ads at position
   * 1.
   */
  public ArrayList<ArrayList<Object>> adUnits;

  public NativeAdLoader(Context context) {
    adUnits = new ArrayList();
    adUnits.add(0, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_B0", new Stack()})));
    adUnits.add(1, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_B1", new Stack()})));
    adUnits.add(2, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_B2", new Stack()})));
    adUnits.add(3, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_B3", new Stack()})));
    adUnits.add(4, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_B4", new Stack()})));
    loadAd(context, 4);
  }

  // Loads an ad for the given level and falls back to the level below on failure.
  public final void loadAd(final Context context, final int index) {
    // Index -1 is reached after level 0 fails, and it ends the chain.
    if (index < 0) return;
    if (adUnits.size() < index) return;
    ArrayList<Object> adUnit = adUnits.get(index);
    String adUnitID = (String) adUnit.get(0);
    Stack ads = (Stack) adUnit.get(1);
    AdLoader.Builder builder = new AdLoader.Builder(context, adUnitID)
            .forNativeAd(new NativeAdLoaderListener(ads))
            .withAdListener(new AdListener() {
      @Override
      public final void onAdFailedToLoad(LoadAdError error) {
        loadAd(context, index - 1);
      }
    });
    builder.build().loadAd(new AdRequest.Builder().build());
  }
}
