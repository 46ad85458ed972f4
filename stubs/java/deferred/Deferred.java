// Stand-in for Firebase's inject.Deferred (Firebase is not served): its handler is called once the
// deferred component is available.
package deferred;

public final class Deferred {

    private Deferred() {
    }

    public interface Handler {
        void registerAnalyticsListener(Provider provider);
    }
}
