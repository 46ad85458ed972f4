/*
 * Tracks which activities are currently started so that a session begins when the first one starts
 * and session-end work runs when the last one stops. start() first obtains the Application, either
 * straight from the context or by a reflective lookup run on the main thread while the caller
 * waits on a latch. It then registers LifecycleCallbacks once, under the tracker's lock. The
 * callbacks share the tracker's activityNames set and keep it in step with activity start and stop
 * events. Activities are identified by a string key made of class name and identity hash.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.common.Logger;
import app.common.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class ActivityTracker {

    /**
     * Single shared tracker; start() reads and writes only this instance.
     */
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Keys of activities started and not yet stopped; the same set object is handed to
     * LifecycleCallbacks, so both see one set of contents.
     */
    public final HashSet<String> activityNames = new HashSet<String>();
    public Application application;
    /**
     * Stays null until registration, so it also serves as the run-once guard in start().
     */
    public LifecycleCallbacks callbacks;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        ActivityTracker activityTracker = INSTANCE;
        final Context appContext = context.getApplicationContext();

        // The Application is looked up only once; later calls reuse the stored value and go
        // straight to the locked registration step.
        if (activityTracker.application == null) {
            try {
                if (appContext instanceof Application) {
                    activityTracker.application = (Application) appContext;
                } else {
                    // Look up the application elsewhere and wait for the result.
                    final CountDownLatch latch = new CountDownLatch(1);
                    ThreadUtils.runOnMainThread(new ApplicationFinder(activityTracker, latch));
                    // await() has no timeout. The caller blocks until ApplicationFinder counts
                    // down, which its finally block always does. An interrupt lands in the catch
                    // below.
                    latch.await();
                }
            } catch (Exception ex) {
                Logger.log(Log.WARN, "Tapjoy.ActivityTracker", Log.getStackTraceString(ex));
            }

            // If neither path found an Application, nothing is registered and a later call to
            // start() tries the lookup again.
            if (activityTracker.application == null) {
                return;
            }
        }

        // The lock makes the null check and registration one step, so concurrent calls register
        // the callbacks and start the session only once.
        synchronized (activityTracker) {
            if (activityTracker.callbacks == null) {
                // An activity already showing before registration never sends onActivityStarted,
                // so it is seeded here; otherwise its stop would not empty the set correctly.
                final Activity activity = CurrentActivityHolder.getCurrentActivity();
                if (activity != null) {
                    activityTracker.activityNames.add(activityKey(activity));
                }

                activityTracker.callbacks = new LifecycleCallbacks(activityTracker.activityNames);
                activityTracker.application.registerActivityLifecycleCallbacks(activityTracker.callbacks);

                // The session is started here because the seeded activity produces no start event
                // to trigger it.
                SessionManager.instance.startSession();
            }
        }
    }

    /**
     * Builds a key such as "app.MainActivity@12345"; two instances of the same class get different
     * keys because the identity hash differs.
     */
    public static String activityKey(Activity activity) {
        return activity.getClass().getName() + "@" + System.identityHashCode(activity);
    }

    /**
     * Only the start and stop events do work; the other callbacks are empty.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        public final HashSet activityNames;

        public LifecycleCallbacks(HashSet activityNames) {
            this.activityNames = activityNames;
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            String activityKey = activityKey(activity);
            activityNames.add(activityKey);
            // The session starts only when the set grows to exactly one entry: with the set empty,
            // A starts and gives size 1, so a session starts; B then gives size 2, so nothing
            // happens. A repeated key leaves the size unchanged.
            if (activityNames.size() == 1) {
                SessionManager.instance.startSession();
            }

            // A weak reference lets the stored current activity be garbage collected after it is
            // destroyed.
            CurrentActivityHolder.currentActivityRef.ref = new WeakReference<Activity>(activity);
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            String activityKey = activityKey(activity);
            activityNames.remove(activityKey);
            // Also taken when a stop arrives for an activity that was never recorded while the set
            // is empty.
            if (activityNames.size() <= 0) {
                SessionManager sessionManager = SessionManager.instance;

                // The end task's runnable runs directly on the calling thread, and only when the
                // manager reports ready for "endSession" and the task is active.
                if (sessionManager.isReady("endSession")) {
                    SessionEndTask sessionEndTask = sessionManager.sessionEndTask;
                    if (sessionEndTask.active.get() == true) {
                        sessionEndTask.runnable.run();
                    }
                }
            }
        }
    }

    /**
     * Reads the Application through the static ActivityThread.currentApplication method, so invoke
     * gets a null receiver.
     */
    public static final class ApplicationFinder implements Runnable {

        public final ActivityTracker tracker;
        public final CountDownLatch latch;

        public ApplicationFinder(ActivityTracker tracker, CountDownLatch latch) {
            this.tracker = tracker;
            this.latch = latch;
        }

        @Override
        public final void run() {
            try {
                tracker.application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null);
            } catch (Exception ex) {
                Logger.log(Log.WARN, "Tapjoy.ActivityTracker", Log.getStackTraceString(ex));
            } finally {
                // Counting down in finally releases the waiting caller even when the reflective
                // call throws; application then stays null.
                latch.countDown();
            }
        }
    }
}
