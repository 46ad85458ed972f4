/*
 * Callback object passed to the Custom Tabs service when a session opens. As an
 * ICustomTabsCallback stub it can be sent over Binder. Every method has an empty body.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import android.support.customtabs.ICustomTabsCallback;

@SuppressWarnings("all")
public final class MainThreadCallback extends ICustomTabsCallback.Stub {

    public MainThreadCallback() {
        new Handler(Looper.getMainLooper());
    }

    // The client asks for no session events, so each event of the browser is dropped.
    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
    }

    /**
     * Null is returned for every callback name, so no result is ever sent back.
     */
    @Override
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        return null;
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
    }
}
