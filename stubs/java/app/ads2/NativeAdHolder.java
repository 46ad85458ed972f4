// Stand-in for the Tapjoy SDK's native ad view holder (ad SDK, not served).
package app.ads2;

public final class NativeAdHolder {
    public ClickHandler clickHandler;

    public interface ClickHandler {
    }
}
