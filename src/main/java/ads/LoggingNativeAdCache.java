/*
 * Keeps five levels of native ads, each pairing a unit ID with a stack that a
 * NativeAdCacheListener fills. Construction builds a loader for level 4. On failure it logs the
 * level and unit ID under the ADS_INFO tag and retries one level lower, until level 0 fails. Only
 * failures step down, so the chain stops at the first level that delivers an ad.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import logging.Logging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public final class LoggingNativeAdCache {
  public ArrayList<ArrayList<Object>> adUnits;

  public LoggingNativeAdCache(Context context) {
    adUnits = new ArrayList();
    adUnits.add(0, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_A0", new Stack()})));
    adUnits.add(1, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_A1", new Stack()})));
    adUnits.add(2, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_A2", new Stack()})));
    adUnits.add(3, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_A3", new Stack()})));
    adUnits.add(4, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_A4", new Stack()})));
    loadAd(context, 4);
  }

  // Loads an ad for the given level and falls back to the level below on failure.
  public final void loadAd(final Context context, final int index) {
    // Index -1 is reached after level 0 fails, and it ends the chain.
    if (index < 0) return;
    if (adUnits.size() < index)
      Logging.INSTANCE.tag("ERROR")
              .logMessage("Size is less than ad Units size");
    ArrayList<Object> adUnit = adUnits.get(index);
    final String adUnitID = (String) adUnit.get(0);
    Stack ads = (Stack) adUnit.get(1);
    // Native ads arrive through the forNativeAd listener, which pushes them onto this level's
    // stack. Load errors arrive through the AdListener, which logs them and drives the fallback to
    // the next lower level.
    AdLoader.Builder builder = new AdLoader.Builder(context, adUnitID)
            .forNativeAd(new NativeAdCacheListener(ads))
            .withAdListener(new AdListener() {
      @Override
      public final void onAdFailedToLoad(LoadAdError error) {
        Logging.INSTANCE.tag("ADS_INFO")
                .logMessage("--- NO --- Ad Failed to Load of level "
                        + index + " With ad Id " + adUnitID);
        loadAd(context, index - 1);
      }
    });
    builder.build().loadAd(new AdRequest.Builder().build());
  }
}
