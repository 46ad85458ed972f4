/*
 * Caches interstitial ads in five levels and hands them out through takeAd. Each level pairs a
 * unit ID with a stack of loaded ads. Construction starts a load at level 4 that steps down one
 * level on each failure until one load succeeds or level 0 fails. takeAd scans from level 4 down,
 * starting a refill load at each level it reaches, and pops from the first non-empty stack at or
 * above the requested level. Loads finish through callbacks, so an ad requested during a call only
 * becomes available to a later call.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public final class InterstitialAdCache {
  /**
   * Entry i is level i: position 0 holds the unit ID string and position 1 holds the Stack of
   * loaded ads.
   */
  public ArrayList<ArrayList<Object>> adUnits;

  public InterstitialAdCache(Context context) {
    adUnits = new ArrayList();
    adUnits.add(0, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_INTERSTITIAL_AD_UNIT_ID_0", new Stack()})));
    adUnits.add(1, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_INTERSTITIAL_AD_UNIT_ID_1", new Stack()})));
    adUnits.add(2, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_INTERSTITIAL_AD_UNIT_ID_2", new Stack()})));
    adUnits.add(3, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_INTERSTITIAL_AD_UNIT_ID_3", new Stack()})));
    adUnits.add(4, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_INTERSTITIAL_AD_UNIT_ID_4", new Stack()})));
    loadAd(context, 4);
  }

  // Loads an ad for the given level and falls back to the level below on failure.
  public final void loadAd(final Context context, final int index) {
    if (index < 0) return;
    if (adUnits.size() < index) return;
    ArrayList<Object> adUnit = adUnits.get(index);
    String adUnitID = (String) adUnit.get(0);
    Stack ads = (Stack) adUnit.get(1);
    InterstitialAd.load(context, adUnitID,
            (new AdRequest.Builder()).build(),
                    (new InterstitialAdLoadCallback() {
                      @Override
                      public final void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        ads.push(ad);
                      }
                      @Override
                      public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        loadAd(context, index - 1);
                      }
                    }));
  }

  // Walks the levels from the highest down to the given one, refilling each and returning a cached ad if any.
  public final InterstitialAd takeAd(final Context context, final int index) {
    int i = 4;
    // The do-while with i-- > 0 runs the body for i = 4, 3, 2, 1, 0 and skips levels below index.
    // For index 2 it tries levels 4, 3 and 2, and returns null if all three stacks are empty. For
    // an index above 4 it touches no level and returns null.
    do {
      if (index <= i) {
        ArrayList<Object> adUnit = adUnits.get(i);
        String adUnitID = (String) adUnit.get(0);
        final Stack ads = (Stack) adUnit.get(1);
        InterstitialAd.load(context, adUnitID,
                (new AdRequest.Builder()).build(),
                new InterstitialAdCallback(ads));
        if (ads != null && !ads.isEmpty()) {
          return (InterstitialAd) ads.pop();
        }
      }
    } while (i-- > 0);
    return null;
  }
}
