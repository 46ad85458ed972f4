/*
 * Caches rewarded ads in five levels, each pairing a unit ID with a stack of loaded ads.
 * Construction loads level 4 and falls back one level per failure until an ad loads or level 0
 * fails. takeAd walks from level 4 down to the requested level, starting a refill load at each
 * level it visits. It returns the top ad of the first non-empty stack. Ads arrive through
 * callbacks, so one fetched during takeAd serves only later calls.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public final class RewardedAdCache {
  public ArrayList<ArrayList<Object>> adUnits;

  public RewardedAdCache(Context context) {
    adUnits = new ArrayList();
    adUnits.add(0, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_REWARDED_AD_UNIT_ID_0", new Stack()})));
    adUnits.add(1, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_REWARDED_AD_UNIT_ID_1", new Stack()})));
    adUnits.add(2, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_REWARDED_AD_UNIT_ID_2", new Stack()})));
    adUnits.add(3, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_REWARDED_AD_UNIT_ID_3", new Stack()})));
    adUnits.add(4, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_REWARDED_AD_UNIT_ID_4", new Stack()})));
    loadAd(context, 4);
  }

  // Loads an ad for the given level and falls back to the level below on failure.
  public final void loadAd(final Context context, final int index) {
    if (index < 0) return;
    if (adUnits.size() < index) return;
    ArrayList<Object> adUnit = adUnits.get(index);
    String adUnitID = (String) adUnit.get(0);
    Stack ads = (Stack) adUnit.get(1);
    RewardedAd.load(context, adUnitID, (new AdRequest.Builder()).build(),
            (new RewardedAdLoadCallback() {
      @Override
      public final void onAdLoaded(RewardedAd ad) {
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
  public final RewardedAd takeAd(final Context context, final int index) {
    // The loop visits i = 4 down to 0 and acts only where i >= index. For index 3 it checks levels
    // 4 and 3 and returns null if both are empty. An index below 0 checks all five levels.
    int i = 4;
    do {
      if (index <= i) {
        ArrayList<Object> adUnit = adUnits.get(i);
        String adUnitID = (String) adUnit.get(0);
        final Stack ads = (Stack) adUnit.get(1);
        RewardedAd.load(context, adUnitID, (new AdRequest.Builder()).build(), new RewardedAdCallback(ads));
        if (ads != null && !ads.isEmpty()) {
          return (RewardedAd) ads.pop();
        }
      }
      i--;
    } while (i >= 0);
    return null;
  }
}
