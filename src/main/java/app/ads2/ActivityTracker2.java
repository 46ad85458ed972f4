package app.ads2;

import android.app.Activity;

import app.util.FilterEffectsMapper;

import java.util.Collections;
import java.util.Set;

public final class ActivityTracker2 {

    public static final FilterEffectsMapper currentActivityRef;
    public static final Set<Activity> startedActivities;
    public static final FilterEffectsMapper pendingRef;

    static {
        currentActivityRef = new FilterEffectsMapper();
        startedActivities = Collections.synchronizedSet(new ActivitySet<Activity>());
        pendingRef = new FilterEffectsMapper();
    }

    /**
     * Returns the referenced activity, or else any member of the started set. Returns null when
     * both are empty.
     */
    public static Activity getCurrentActivity() {
        Activity activity = (Activity) currentActivityRef.get();

        if (activity != null) {

        } else {
            Set<Activity> activitySet = startedActivities;

            // Iterating a synchronized set requires holding its lock.
            synchronized (activitySet) {
                if (activitySet.iterator().hasNext()) {
                    activity = activitySet.iterator().next();
                }
            }
        }

        return activity;
    }
}
