// Stand-in for the Facebook SDK's WebDialog (not served): no Facebook web dialog is shown here, so
// there is nothing for its close button's click to close.
package com.facebook.internal;

import android.view.View;

public final class WebDialog {

    private WebDialog() {
    }

    /** The close button's click; no web dialog to cancel. */
    public static void a(WebDialog dialog, View view) {
    }
}
