/*
 * Serves many unrelated callback interfaces with one class: each instance holds a target and an
 * integer kind, and the invoked interface method, plus kind where one method serves several cases,
 * decides how target is cast and used. Paths include camera capture results for the gallery,
 * forwarding an error to DRM listeners, player listener dispatch, registering a Crashlytics
 * analytics listener, lazy values, messaging token parsing, task result forwarding, topic syncing
 * and remote config activation. Methods that ignore kind rely on the caller pairing the right
 * interface with the right target; a wrong pairing surfaces as ClassCastException.
 */
package app.gallery;

import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;
import ai.prinolix.editor.home.ui.gallery.GalleryViewModel;

import analytics.AnalyticsListener;
import analytics.AnalyticsProxy;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;

import config.ConfigCache;
import config.ConfigContainer;
import config.ConfigStorage;

import connector.AnalyticsConnection;

import deferred.Deferred;
import deferred.Provider;

import drm.DrmEvents;

import connector.OriginEventLogger;

import app.core.throttle.Event;

import experiments.ExperimentException;

import handlers.EventHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import imaging.ImageRef;

import messaging.TopicSync;

import org.json.JSONArray;
import org.json.JSONException;

import playbackstats.StatsListener;

import player.TimelineRange;

import com.google.android.exoplayer2.util.Consumer;
import playerutil.Flags;
import playerutil.ModelFactory;

import playlist.Playlist;

import receivers.BlockingLogger;
import receivers.EventReceiver;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigException;

import rollouts.RolloutsPublisher;

import rolloutstate.RolloutsState;
import rolloutstate.RolloutsSubscriber;

import runnables.DispatchingRunnable;

import sinks.Sinks;

import suppliers.Suppliers;

import values.LazyValue;

public final class TaskResultHandler implements ActivityResultCallback, LoginClient.OnCompletedListener, Suppliers.Supplier, ModelFactory.ResultListener, ModelFactory.ModelListener, Consumer, Sinks.Sink, Deferred.Handler, Continuation, OnSuccessListener {
    // Selects which callback behaviour this instance performs.
    public final int kind;
    /**
     * Object each callback acts on; its type depends on the callback and on kind, and every method
     * casts it unchecked.
     */
    public final Object target;

    @Override
    public final void onActivityResult(Object result) {
        ExtendedGalleryFragment fragment = (ExtendedGalleryFragment) target;
        // Unboxing throws on a null result; true means the image was written to cameraImageUri,
        // false only logs.
        Boolean saved = (Boolean) result;
        if (saved) {
            Uri imageUri = fragment.cameraImageUri;
            // A saved image with no stored uri is ignored without any log.
            if (imageUri != null) {
                GalleryViewModel model = fragment.getViewModel();
                model.capturedImage.setValue(new Event<>(imageUri));
            }
        } else {
            Log.d("ExtendedGalleryFragment", "CameraActivity: The image was not saved at given uri");
        }
    }

    @Override
    public final void accept(Object listener) {
        // Here target is the exception itself, and each listener handed in receives it through
        // onError.
        Exception cropError = (Exception) target;
        ((DrmEvents.Listener) listener).onError(cropError);
    }

    @Override
    public final void onCompleted(LoginClient.Result outcome) {
        LoginFragment.d((LoginFragment) target, outcome);
    }

    @Override
    public final void dispatchResult(Object listener) {
        // Kinds 5 and 6 pass target to a timeline listener as an image or a playlist; any other
        // kind ignores target and reports player release.
        switch (kind) {
            case 5:
                ((TimelineRange.TimelineReleasable) listener).onImage((ImageRef) target);
                break;
            case 6:
                ((TimelineRange.TimelineReleasable) listener).onPlaylist((Playlist) target);
                break;
            default:
                ((StatsListener) listener).onPlayerReleased();
                break;
        }
    }

    @Override
    public final void registerAnalyticsListener(Provider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) target;
        Logger logger = Logger.instance;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        // The mapper wraps this connection and later backs the BlockingLogger shared by proxy and
        // listener.
        OriginEventLogger skyEffectsMapper = new OriginEventLogger(connection);
        AnalyticsListener listener = new AnalyticsListener();
        AnalyticsConnection.Handle handle = connection.registerListener("clx", listener);
        // Registration tries the "clx" origin first and falls back to "crash"; a null handle means
        // that origin could not be registered. Only success through the fallback logs the SDK
        // update warning.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connection.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // A null handle after both attempts leaves proxy untouched and only logs a warning.
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            EventReceiver eventReceiver = new EventReceiver();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            BlockingLogger blockingLogger = new BlockingLogger(skyEffectsMapper);
            // Handlers already held by proxy are replayed into the new receiver, and listener and
            // proxy get the same receiver and logger, all under proxy's lock, so other code that
            // locks proxy sees the change as a single step.
            synchronized (proxy) {
                for (EventHandler handler : proxy.handlers) {
                    eventReceiver.register(handler);
                }
                listener.eventReceiver = eventReceiver;
                listener.originLogger = blockingLogger;
                proxy.eventReceiver = eventReceiver;
                proxy.originLogger = blockingLogger;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onResultReady(Object listener, Flags flags) {
        ((TimelineRange.TimelineReleasable) listener).onEvents(new TimelineRange.Events(flags));
    }

    @Override
    public final Object fetchResult() {
        // Delegates to compute() on each call; any caching is left to LazyValue.
        return ((LazyValue) target).compute();
    }

    @Override
    public final Object then(Task task) {
        // Anything thrown inside, including the checked IOExceptions of kind 14, is rethrown
        // unchanged through sneakyThrow, since then does not declare them.
        try {
            switch (kind) {
                case 12: {
                    TaskCompletionSource completionSource = (TaskCompletionSource) target;
                    // trySet calls leave an already completed source unchanged. A failed task with
                    // no exception, such as a cancelled one, leaves the source incomplete.
                    if (task.isSuccessful()) {
                        completionSource.trySetResult(task.getResult());
                    } else if (task.getException() != null) {
                        completionSource.trySetException(task.getException());
                    }
                    // The continuation's own result is null; the value travels through
                    // completionSource instead.
                    return null;
                }
                case 14: {
                    // getResult(IOException.class) rethrows a task failure of that type directly
                    // rather than wrapping it.
                    BaseBundle result = (Bundle) task.getResult(IOException.class);
                    if (result == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Lookup order is registration_id, then unregistered, then error. For example,
                    // error "RST" throws INSTANCE_ID_RESET, error "TIMEOUT" throws
                    // IOException("TIMEOUT"), and a bundle with none of the three keys logs a
                    // warning and throws SERVICE_NOT_AVAILABLE.
                    String token = result.getString("registration_id");
                    if (token == null) {
                        // A present unregistered value is returned as the result in place of a
                        // token.
                        token = result.getString("unregistered");
                        if (token == null) {
                            String error = result.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return token;
                }
                default: {
                    RemoteConfig remoteConfig = (RemoteConfig) target;
                    boolean activated;
                    // On success, the fetched cache's container is reset to a null result and its
                    // stored file deleted, each under its own lock; the activated configs stay.
                    // Experiments and rollouts are then pushed from the container. A failed task
                    // returns false and touches nothing.
                    if (task.isSuccessful()) {
                        ConfigCache fetchedCache = remoteConfig.fetchedCache;
                        synchronized (fetchedCache) {
                            fetchedCache.cachedContainerTask = Tasks.forResult(null);
                        }
                        ConfigStorage storage = fetchedCache.storage;
                        synchronized (storage) {
                            storage.context.deleteFile(storage.fileName);
                        }
                        // The container published below comes from the task result, not from the
                        // cache that was just reset.
                        ConfigContainer container = (ConfigContainer) task.getResult();
                        if (container != null) {
                            JSONArray experiments = container.experiments;
                            // Without an experiments manager, the experiments array is not parsed
                            // at all.
                            if (remoteConfig.experimentsManager != null) {
                                // Parse and update failures are logged and swallowed, so rollouts
                                // are still published and true is still returned.
                                try {
                                    List<Map<String, String>> list = RemoteConfig.toExperimentMaps(experiments);
                                    remoteConfig.experimentsManager.replaceAllExperiments(list);
                                } catch (JSONException e) {
                                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                                } catch (ExperimentException e) {
                                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                                }
                            }
                            RolloutsPublisher rolloutsPublisher = remoteConfig.rolloutsPublisher;
                            try {
                                RolloutsState state = rolloutsPublisher.stateFactory.create(container);
                                for (RolloutsSubscriber subscriber : rolloutsPublisher.subscribers) {
                                    // Each subscriber receives the same state object through its
                                    // own runnable handed to the publisher's executor.
                                    rolloutsPublisher.executor.execute(new DispatchingRunnable(subscriber, state, 16));
                                }
                            } catch (RemoteConfigException e) {
                                Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                            }
                        } else {
                            // A null container still yields true, because only the task's success
                            // decides the result.
                            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                        }
                        activated = true;
                    } else {
                        activated = false;
                    }
                    return activated;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 13: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TopicSync topicSync = (TopicSync) result;
                // Sync starts only when f.b() returns true, peekTask finds an entry, and syncing
                // is false; the flag is read under the topicSync lock, which is released before
                // syncWithDelay is called.
                if (firebaseMessaging.f.b() && topicSync.store.peekTask() != null) {
                    boolean syncing;
                    synchronized (topicSync) {
                        syncing = topicSync.syncing;
                    }
                    if (!syncing) {
                        topicSync.syncWithDelay(0L);
                    }
                }
                break;
            }
            default:
                RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) result);
                break;
        }
    }

    public TaskResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
