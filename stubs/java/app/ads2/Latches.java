// Stand-in for the Tapjoy SDK's start-up latches (shrunk): opened when the user profile is loaded and
// the clock synced; the uploader waits on them for a bounded time.
package app.ads2;

import java.util.concurrent.CountDownLatch;

public final class Latches {
    public static final CountDownLatch profileLoaded = new CountDownLatch(1);
    public static final CountDownLatch clockSynced = new CountDownLatch(1);

    private Latches() {
    }
}
