package app.customtabs;

import android.os.Handler;
import android.os.Looper;

import tabs.TabsCallback;

/**
 * Callback passed to the service; newSession creates a fresh one per session.
 */
@SuppressWarnings("all")
public final class MainThreadCallback extends TabsCallback.Stub {

    public MainThreadCallback() {
        new Handler(Looper.getMainLooper());
    }
}
