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

/**
 * The native ads of the processing dialog: five levels, each a list of ad unit id and a
 * Stack of loaded ads. The constructor starts loading at level 4.
 */
public final class NativeAdCache {
  public ArrayList<ArrayList<Object>> adUnits;

  public NativeAdCache(Context context) {
    adUnits = new ArrayList();
    adUnits.add(0, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_C0", new Stack()})));
    adUnits.add(1, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_C1", new Stack()})));
    adUnits.add(2, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_C2", new Stack()})));
    adUnits.add(3, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_C3", new Stack()})));
    adUnits.add(4, new ArrayList(Arrays.asList(new Serializable[]{"YOUR_NATIVE_AD_UNIT_ID_C4", new Stack()})));
    loadAd(context, 4);
  }

  // Loads an ad for the given level and falls back to the level below on failure.
  public final void loadAd(final Context context, final int index) {
    if (index < 0) return;
    if (adUnits.size() < index) return;
    ArrayList<Object> adUnit = adUnits.get(index);
    String adUnitID = (String) adUnit.get(0);
    Stack ads = (Stack) adUnit.get(1);
    AdLoader.Builder builder = new AdLoader.Builder(context, adUnitID)
            .forNativeAd(new NativeAdLoadCallback(ads))
            .withAdListener(new AdListener() {
      @Override
      public final void onAdFailedToLoad(LoadAdError error) {
        loadAd(context, index - 1);
      }
    });
    builder.build().loadAd(new AdRequest.Builder().build());
  }
}
