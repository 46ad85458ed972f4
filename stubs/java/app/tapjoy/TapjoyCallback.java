// Stand-in for the Tapjoy SDK's connect callback (ad SDK, not served).
package app.tapjoy;

public interface TapjoyCallback {
    void start();

    void fail();
}
