// Stand-in for the Tapjoy SDK's banner/interstitial ad view (ad SDK, not served): shows nothing;
// destroy removes its children.
package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;

public class AdBannerView extends FrameLayout {
    public AdBannerView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
