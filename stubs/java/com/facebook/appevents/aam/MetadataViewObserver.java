// Stand-in for the Facebook SDK's automatic-matching view observer (not served): analytics are not
// rebuilt, so observing a view records nothing.
package com.facebook.appevents.aam;

import android.view.View;

public final class MetadataViewObserver {

    private MetadataViewObserver() {
    }

    public static void a(View view, MetadataViewObserver observer) {
    }
}
