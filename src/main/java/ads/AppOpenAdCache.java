/*
 * Keeps five levels of app-open ads and starts filling them on construction. Each level pairs a
 * unit ID with a stack of loaded ads. Loading starts at level 4, and each failed load retries one
 * level lower. The chain ends either with one ad pushed onto the first level that succeeds or with
 * level 0 failing. Ads are pushed from the SDK's load callback, so the stacks fill after the calls
 * have returned.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public final class AppOpenAdCache {
    /**
     * Entry i is level i: position 0 holds the unit ID String and position 1 holds the Stack of
     * ads, which loadAd reads back by cast.
     */
    public ArrayList<ArrayList<Object>> adUnits;

    public AppOpenAdCache(Context context) {
        adUnits = new ArrayList();
        adUnits.add(0, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_APP_OPEN_AD_UNIT_ID_0", new Stack()})));
        adUnits.add(1, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_APP_OPEN_AD_UNIT_ID_1", new Stack()})));
        adUnits.add(2, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_APP_OPEN_AD_UNIT_ID_2", new Stack()})));
        adUnits.add(3, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_APP_OPEN_AD_UNIT_ID_3", new Stack()})));
        adUnits.add(4, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_APP_OPEN_AD_UNIT_ID_4", new Stack()})));
        loadAd(context, 4);
    }

    // Loads an ad for the given level and falls back to the level below on failure.
    public final void loadAd(final Context context, final int index) {
        // Index -1 is reached after level 0 fails, and it ends the fallback chain.
        if (index < 0) return;
        if (adUnits.size() < index) return;
        ArrayList<Object> adUnit = adUnits.get(index);
        String adUnitID = (String) adUnit.get(0);
        Stack ads = (Stack) adUnit.get(1);
        AppOpenAd.load(context, adUnitID, new AdRequest.Builder().build(), 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd appOpenAd) {
                ads.push(appOpenAd);
            }
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                loadAd(context, index - 1);
            }
        });
    }
}
