// Stand-in for Firebase messaging's TopicsSubscriber (Firebase is not served): the queued topic
// operations and whether a sync is running. No server here, so a sync only records its delay.
package messaging;

import java.util.ArrayDeque;

public final class TopicSync {

    public final Store store = new Store();
    public boolean syncing;
    public long lastDelaySeconds = -1;

    public synchronized void syncWithDelay(long delaySeconds) {
        syncing = true;
        lastDelaySeconds = delaySeconds;
    }

    public static final class Store {
        public final ArrayDeque<String> tasks = new ArrayDeque<>();

        public synchronized String peekTask() {
            return tasks.peek();
        }
    }
}
