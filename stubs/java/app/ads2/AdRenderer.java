// Stand-in for the Tapjoy SDK's ad renderer (ad SDK, not served).
package app.ads2;

public interface AdRenderer {
    void release();
}
