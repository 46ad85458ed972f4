// Stand-in for Firebase components' Event (Firebase is not served): a payload published under its type.
package events;

public final class Event {

    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
