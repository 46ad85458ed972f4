// Stand-in for Firebase components' EventHandler (Firebase is not served): handles a published event.
package events;

public interface EventHandler {

    void handle(Event event);

    /** The form a posted event source calls, with no event of its own. */
    void handle();
}
