// Stand-in for a shrinker-merged updater (under a project-like name): runs its pending updates once.
package updates;

import java.util.ArrayList;
import java.util.List;

public final class Updater {

    public final List<Runnable> pending = new ArrayList<>();

    public static void perform(Updater updater) {
        List<Runnable> updates;
        synchronized (updater.pending) {
            updates = new ArrayList<>(updater.pending);
            updater.pending.clear();
        }
        for (Runnable update : updates) {
            update.run();
        }
    }
}
