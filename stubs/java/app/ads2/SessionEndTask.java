// Stand-in for the Tapjoy SDK's session end task (shrunk): runs [runnable] while [active].
package app.ads2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionEndTask {
    public final AtomicBoolean active = new AtomicBoolean(false);
    public final Runnable runnable;

    public SessionEndTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
