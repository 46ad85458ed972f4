// Stand-in for Firebase components' event source (Firebase is not served).
package events;

public final class EventSource {

    private EventSource() {
    }

    public interface Listener {
    }
}
