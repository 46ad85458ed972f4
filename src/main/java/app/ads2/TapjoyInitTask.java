/*
 * Runs the SDK connect as a callback step and forwards the outcome to an optional wrapped
 * callback.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import app.tapjoy.TapjoyCallback;
import app.tapjoy.TapjoyConnectRequest;
import app.tapjoy.TapjoyCore;
import app.tapjoy.TapjoyLog;

public final class TapjoyInitTask implements TapjoyCallback {

    public final SessionConfig config;
    public final Context context;
    public final TapjoyCallback callback;

    public TapjoyInitTask(final SessionConfig config, final Context context, final TapjoyCallback callback) {
        this.config = config;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void start() {
        new TapjoyConnectRequest(context);

        try {
            // An interruption, or a runtime error logged at WARN, ends in fail and leaves
            // config.ready untouched.
            TapjoyCore.connect(context);
        } catch (final InterruptedException interruptedException) {
            fail();
            return;
        } catch (final RuntimeException runtimeException) {
            TapjoyLog.log(Log.WARN, "TapjoyAPI", runtimeException.getMessage());
            fail();
            return;
        }

        // Set before the wrapped callback runs, so that callback already sees the config as ready.
        config.ready = true;

        if (callback != null) {
            callback.start();
        }
    }

    @Override
    public final void fail() {
        // With a null callback, failure does nothing.
        if (null != callback) {
            callback.fail();
        }
    }
}
