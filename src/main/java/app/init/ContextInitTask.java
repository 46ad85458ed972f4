/*
 * Runs on whatever thread executes it: passes the result of b_2.a(context) to callback.a, and
 * prints the stack trace of any Exception thrown by either call instead of letting it propagate.
 */
package app.init;

import android.content.Context;

import com.ironsource.sdk.service.b_2;
import com.ironsource.sdk.service.d_2;

public final class ContextInitTask implements Runnable {
    public Context context;
    public d_2 callback;

    @Override
    public final void run() {
        try {
            callback.a(b_2.a(context));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ContextInitTask(d_2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
