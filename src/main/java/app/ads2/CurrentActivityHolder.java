/*
 * Returns a current Activity: the weakly held one while it is still set, otherwise the first
 * member the started-activity set yields.
 */
package app.ads2;

import android.app.Activity;

import app.util.WeakReferenceHolder;

import java.util.Collections;
import java.util.Set;

public final class CurrentActivityHolder {

    public static final WeakReferenceHolder currentActivityRef;
    public static final Set<Activity> startedActivities;
    public static final WeakReferenceHolder pendingRef;

    static {
        currentActivityRef = new WeakReferenceHolder();
        startedActivities = Collections.synchronizedSet(new ActivitySet<Activity>());
        pendingRef = new WeakReferenceHolder();
    }

    public static Activity getCurrentActivity() {
        Activity activity = (Activity) currentActivityRef.get();

        if (activity != null) {

        } else {
            Set<Activity> activitySet = startedActivities;

            // Iterating a synchronizedSet requires holding its lock; the result is null when the
            // reference is cleared and the set is empty.
            synchronized (activitySet) {
                if (activitySet.iterator().hasNext()) {
                    activity = activitySet.iterator().next();
                }
            }
        }

        return activity;
    }
}
