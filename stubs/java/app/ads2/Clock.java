// Stand-in for the Tapjoy SDK's clock (shrunk): the device time; [synced] tells whether it was checked
// against the server's, which never happens here.
package app.ads2;

public final class Clock {
    public static volatile boolean synced;

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
