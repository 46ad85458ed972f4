// Stand-in for the Tapjoy SDK's native ad controller (ad SDK, not served; no native ad ever loads here):
// the parts a click goes through, the click tracker records clicks locally.
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one ad's renderer and click state. close() marks the controller closed and releases a set
 * renderer. ClickTracker only appends placementId:clickId strings. ActionHandler opens the URI as
 * a VIEW intent in a new task.
 */
public final class NativeAdController {
    public AdRenderer renderer;
    public final ClickTracker clickTracker = new ClickTracker();
    public Placement placement;
    public final ActionHandler actionHandler = new ActionHandler();
    public boolean actionOpened;
    public Object nativeAd;
    public boolean closed;

    public static void close(NativeAdController controller) {
        controller.closed = true;
        if (controller.renderer != null) {
            controller.renderer.release();
        }
    }

    public static final class Placement {
        public final String id;

        public Placement(String id) {
            this.id = id;
        }
    }

    public static final class ClickTracker {
        public final List<String> clicks = new ArrayList<String>();

        public void trackClick(String placementId, String clickId) {
            clicks.add(placementId + ":" + clickId);
        }
    }

    public static final class ActionHandler {
        public void open(Context context, String uri, Bundle extras) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public interface Listener {
        void onAdClicked(Object nativeAd, Object extra);
    }

    public static final class ClickCallback implements NativeAdHolder.ClickHandler {
        public final NativeAdController controller;
        public final Context context;
        public final Listener listener;

        public ClickCallback(NativeAdController controller, Context context, Listener listener) {
            this.controller = controller;
            this.context = context;
            this.listener = listener;
        }
    }
}
