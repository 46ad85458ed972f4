// Stand-in for the Tapjoy SDK's wrapping renderer (ad SDK, not served): releasing it releases [inner].
package app.ads2;

public final class WrappedAdRenderer implements AdRenderer {
    public AdRenderer inner;

    @Override
    public void release() {
        if (inner != null) {
            inner.release();
        }
    }
}
