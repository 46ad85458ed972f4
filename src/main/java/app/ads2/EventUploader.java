/*
 * Runs a background thread, started by the constructor, that uploads events from a file-backed
 * EventQueue in batches of up to 100 once an uploader is set. queueLock is the queue itself and
 * serves as the monitor. signal sets forceFlush and wakes the thread, while waitFor clears
 * forceFlush and sleeps. run decides on each pass whether to send now or wait, and after a failed
 * upload it waits five minutes before retrying.
 */
package app.ads2;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class EventUploader implements Runnable {
    public Uploader uploader;
    public boolean forceFlush;

    private static final long INITIAL_SLEEP = 0;
    private static final long RETRY_SLEEP = 300000;

    private static final int MAX_QUEUED_COUNT = 10000;
    private static final int DEFAULT_UPLOAD_COUNT = 100;
    private static final long DEFAULT_UPLOAD_INTERVAL = 60000;

    public final EventQueue queue;
    public final EventQueue queueLock;

    public EventUploader(final File file) {
        queue = new EventQueue(file);
        queueLock = queue;
        queue.size();
        new Thread(this, "5Rocks").start();
    }

    public final void wakeIfPending() {
        if (uploader != null && !queue.isEmpty())
            signal(true);
    }

    public final void waitFor(final long timeout) throws InterruptedException {
        if (timeout > 0)
            synchronized (queueLock) {
                forceFlush = false;
                queueLock.wait(timeout);
            }
        else
            synchronized (queueLock) {
                forceFlush = false;
                // With no timeout it sleeps only when nothing can be sent; otherwise it returns at
                // once so run can try again.
                if (uploader == null || queue.isEmpty())
                    queueLock.wait();
            }
    }

    public final void signal(final boolean allowTimeoutMillis) {
        synchronized (queueLock) {
            forceFlush = allowTimeoutMillis;
            queueLock.notify();
        }
    }

    @Override
    public final void run() {
        long timeout = INITIAL_SLEEP;

        while (true) {
            try {
                if (uploader != null && queue.size() > 0 && timeout <= 0) {
                    // Caps the backlog at 10000 by discarding the excess; e.g. 10250 queued loses
                    // 250.
                    if (queue.size() > MAX_QUEUED_COUNT)
                        queue.discard(queue.size() - MAX_QUEUED_COUNT);

                    final Event event = queue.get(0);

                    if (event == null) {
                        // An entry that can't be read is dropped, so the next one is tried.
                        queue.discard(1);
                        queue.flush();
                        waitFor(timeout);
                        continue;
                    }

                    // Waits at most 3 seconds each for the profile and clock latches, then goes on
                    // either way.
                    if (event.user != null && event.user.idfa == null)
                        Latches.profileLoaded.await(3, TimeUnit.SECONDS);

                    if (!Clock.synced)
                        Latches.clockSynced.await(3, TimeUnit.SECONDS);

                    // Sends at once when flushed, for APP events, with 100 or more queued, or for
                    // an event stamped in the future. Otherwise it waits until the head event is a
                    // minute old; e.g. an event 20000 ms old gives 40000 ms, and a positive
                    // timeout sends the next pass to the waiting branch.
                    timeout = forceFlush || event.type == EventType.APP || queue.size() >= DEFAULT_UPLOAD_COUNT || event.time > System.currentTimeMillis() ?
                        0 :
                        Math.min(Math.max(event.time + DEFAULT_UPLOAD_INTERVAL - System.currentTimeMillis(), 0), DEFAULT_UPLOAD_INTERVAL);

                    if (timeout > 0)
                        continue;

                    final EventBatch eventBatch = new EventBatch();
                    eventBatch.add(event);

                    // Adds following events until 100 are in the batch, an entry can't be read, or
                    // add refuses one.
                    for (int i = 1; i < DEFAULT_UPLOAD_COUNT && i < queue.size(); i++) {
                        final Event appendee = queue.get(i);

                        if (appendee == null || !eventBatch.add(appendee))
                            break;
                    }

                    eventBatch.count();

                    try {
                        uploader.upload(eventBatch);
                        // Sent events are removed from the front only after a successful upload; a
                        // failure keeps them and waits RETRY_SLEEP, 300000 ms.
                        queue.discard(eventBatch.count());
                        eventBatch.count();
                        timeout = 0;
                    } catch (final Exception exception) {
                        eventBatch.count();
                        timeout = RETRY_SLEEP;
                    }
                } else {
                    queue.flush();
                    waitFor(timeout);
                    timeout = 0;
                }
            } catch (final Exception exception) {
                // Any exception, including an interrupted wait, ends the thread for good.
                break;
            }
        }
    }
}
