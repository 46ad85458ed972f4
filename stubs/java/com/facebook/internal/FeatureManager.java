// Stand-in for the Facebook SDK's FeatureManager (not served): only its callback type is named.
package com.facebook.internal;

public final class FeatureManager {

    private FeatureManager() {
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
