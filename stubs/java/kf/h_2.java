// Stand-in for a transport runtime scheduler as the shrinker named it (kf.h_2): i is its work queue,
// whose c() runs what is waiting.
package kf;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {

    public final Queue i = new Queue();

    public static final class Queue {
        public final List<Runnable> waiting = new ArrayList<>();

        public synchronized void c() {
            List<Runnable> work = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable runnable : work) {
                runnable.run();
            }
        }
    }
}
