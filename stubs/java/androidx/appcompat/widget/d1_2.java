// Stand-in for appcompat's TooltipCompatHandler (package-private in the library; the shrinker named
// it d1_2): c(fromTouch) is its show(fromTouch); it shows the anchor's tooltip text as a toast.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.Toast;

public final class d1_2 {

    private final View anchor;
    private final CharSequence tooltipText;
    public boolean fromTouch;

    public d1_2(View anchor, CharSequence tooltipText) {
        this.anchor = anchor;
        this.tooltipText = tooltipText;
    }

    public void c(boolean fromTouch) {
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        this.fromTouch = fromTouch;
        Toast.makeText(anchor.getContext(), tooltipText, Toast.LENGTH_SHORT).show();
    }
}
