/*
 * Holds a kind number and a target object, and when run casts the target to the type that kind
 * expects and performs one small action on it. The actions include relaunching a throttled
 * coroutine for the gallery fragment, forwarding back presses, loading emoji font metadata and
 * reporting the outcome to a callback, delivering loader results once, saving a preference list
 * and building a start-up timing trace. The caller must pair each kind with a target of the
 * matching type, because a mismatch only shows up as a ClassCastException inside run.
 */
package app.gallery;

import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;
import ai.prinolix.editor.home.ui.gallery.CameraLaunchAction;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.d1_2;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.core.throttle.ThrottleLatest;
import app.core.throttle.ThrottleLatestBlock;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.internal.FileLruCache;
import com.google.firebase.perf.metrics.AppStartTrace;

import dispatch.DispatchTask;

import events.EventHandler;
import events.EventSource;

import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import loading.LoadListener;
import loading.Loader;

import perfmodel.ProcessState;
import perfmodel.TraceRecord;

import playback.LoadingPeriod;
import playback.Period;

import prefs.PreferenceQueue;

import androidx.lifecycle.LifecycleOwnerKt;

import timing.Timestamp;

import tracing.Tracing;

import typefaces.FontFiles;
import typefaces.TypefaceFactory;

import updates.Updater;

import work.DeferredWork;

public final class DispatchRunnable implements Runnable {
    // Runs one of several unrelated small tasks on the target, chosen by kind.

    public final int kind;
    /**
     * Object the chosen action runs on; its required type depends on kind.
     */
    public final Object target;

    /**
     * Used for kind 13: items a and b with separator ',' are stored as 'a,b,' under the target's
     * key, and an empty list stores an empty string.
     */
    private void saveJoinedList() {
        PreferenceQueue store = (PreferenceQueue) target;
        // Holding the items lock for the whole build and write keeps the list from changing
        // mid-iteration for any code that also locks on it.
        synchronized (store.items) {
            SharedPreferences.Editor editor = store.preferences.edit();
            // build a string with each element followed by the separator
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : store.items) {
                stringBuilder.append(s);
                stringBuilder.append(store.separator);
            }
            // commit writes synchronously on whatever thread runs this task.
            editor.putString(store.key, stringBuilder.toString()).commit();
        }
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 8 and any other unlisted value fall to the default branch, which treats the target
        // as an app start trace.
        switch (kind) {
            case 0: {
                ExtendedGalleryFragment fragment = (ExtendedGalleryFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ThrottleLatest throttle = fragment.galleryThrottle;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                CameraLaunchAction launcher = new CameraLaunchAction(fragment, null);
                Objects.requireNonNull(throttle);
                // The previous job is cancelled before the new one is stored, so the throttle only
                // references the latest launch.
                Job previousJob = throttle.job;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                // The block runs in the fragment's lifecycle scope, so it is also cancelled when
                // that lifecycle is destroyed.
                throttle.job = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThrottleLatestBlock(throttle, launcher, null));
                break;
            }
            case 1: {
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) target;
                onBackPressedDispatcher.onBackPressed();
                break;
            }
            case 2: {
                d1_2 popController =  (d1_2) target;
                popController.c(false);
                break;
            }
            case 3: {
                k_2.b_2 loader = (k_2.b_2) target;
                Object lock;

                // Field d is the lock around callback h; with no callback to report to, the load
                // is skipped entirely.
                lock = loader.d;
                synchronized (lock) {
                    if (loader.h == null) {
                        return;
                    }
                }

                try {
                    // Any failure from here on, including a non-zero result code, reaches the
                    // outer catch and is reported through onFailed.
                    FontInfo result = loader.d();

                    int resultCode = result.getResultCode();
                    if (resultCode != 0) {
                        if (resultCode == 2) {
                            lock = loader.d;
                            synchronized (lock) {
                            }
                        }
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    MetadataRepo metadataRepo;
                    try {
                        // Two tracing sections are opened and every exit ends each once. On
                        // success the two ends below close them. When creation fails, the inner
                        // and outer catch blocks close them. When the failure comes before the
                        // inner begin, only the outer catch runs, and only the outer section is
                        // open.
                        Tracing.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Objects.requireNonNull(loader.c);
                        FontInfo[] results = {result};
                        Typeface typeface = TypefaceFactory.impl.create(loader.a, results, 0);
                        ByteBuffer buffer = FontFiles.map(loader.a, result.getUri());
                        // A missing buffer or typeface becomes an exception so it is reported like
                        // any other load failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Tracing.Section.begin("EmojiCompat.MetadataRepo.create");
                            metadataRepo = MetadataRepo.create(typeface, buffer);
                        } catch (Throwable e) {
                            Tracing.Section.end();
                            throw e;
                        }

                        Tracing.Section.end();
                    } catch (Throwable e) {
                        Tracing.Section.end();
                        throw e;
                    }
                    Tracing.Section.end();

                    // The callback is re-read under the lock instead of reused from the earlier
                    // check; if it is null, the result is dropped.
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }

                    // b() is called after reporting on both the success and the failure path.
                    loader.b();

                } catch (Throwable e) {
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.b();
                }
                break;
            }

            case 4: {
                CodelessMatcher.a((CodelessMatcher) target);
                break;
            }

            case 5: {
                FileLruCache.b((File[]) target);
                break;
            }


            case 6: {
                DeferredWork holder = (DeferredWork) target;
                // Hands a kind-5 DispatchTask for the same holder to the holder's executor, so
                // that work runs there and not on this thread.
                holder.executor.execute(new DispatchTask(holder, 5));
                break;
            }

            case 7: {
                Loader.Request request = (Loader.Request) target;
                boolean cancelled = request.cancelled;
                // After delivering, the request removes itself from its owner's requests and marks
                // itself cancelled, so a later run does nothing. A request already cancelled
                // delivers nothing. A null listener still leads to removal and the flag being set.
                if (!cancelled) {
                    LoadListener listener = request.listener;
                    if (listener != null) {
                        listener.onLoaded(request.payload);
                    }
                    request.this$0.requests.remove(request);
                    request.cancelled = true;
                }
                break;
            }

            case 9: {
                LoadingPeriod view = (LoadingPeriod) target;
                // Released periods are skipped; a live one must have its callback set, or
                // requireNonNull throws.
                if (!view.released) {
                    Period.Callback callback = view.callback;
                    Objects.requireNonNull(callback);
                    callback.onEvent(view);
                }
                break;
            }

            case 10: {
                ((EventHandler) (EventSource.Listener) target).handle();
                break;
            }

            case 11: {
                Updater.perform((Updater) target);
                break;
            }


            case 12: {
                com.google.android.exoplayer2.ui.PlayerControlView controlView = (com.google.android.exoplayer2.ui.PlayerControlView) target;
                controlView.hide();
                break;
            }

            case 13: {
                saveJoinedList();
                break;
            }

            default: {
                // Builds a trace named '_as' spanning h() to l, with a sub-trace from h() to j
                // always and, when k is set, sub-traces from j to k and from k to l.
                AppStartTrace trace = (AppStartTrace) target;

                Objects.requireNonNull(trace);
                TraceRecord.Builder traceBuilder = TraceRecord.newBuilder();
                traceBuilder.setName("_as");
                traceBuilder.setStartTime(trace.h().time);
                Timestamp startTime = trace.h();
                Timestamp end = trace.l;

                Objects.requireNonNull(startTime);
                // Durations are tick differences; for example h() at 1000 ticks and l at 4500
                // gives 3500.
                traceBuilder.setDuration(end.ticks - startTime.ticks);

                // Capacity 3 matches the most sub-traces added: one always, plus two when k is
                // set.
                ArrayList<TraceRecord> subtraces = new ArrayList<>(3);

                TraceRecord.Builder uiSubtraceBuilder = TraceRecord.newBuilder();
                uiSubtraceBuilder.setName("_astui");
                uiSubtraceBuilder.setStartTime(trace.h().time);
                Timestamp startTime2 = trace.h();
                Timestamp end2 = trace.j;
                Objects.requireNonNull(startTime2);
                uiSubtraceBuilder.setDuration(end2.ticks - startTime2.ticks);
                subtraces.add(uiSubtraceBuilder.build());

                // With k set, the three sub-traces cover consecutive spans whose durations add up
                // to the main one. For example, h 1000, j 1500, k 2700 and l 4500 give 500 + 1200
                // + 1800 = 3500.
                if (trace.k != null) {
                    TraceRecord.Builder fgSubtraceBuilder = TraceRecord.newBuilder();
                    fgSubtraceBuilder.setName("_astfd");
                    fgSubtraceBuilder.setStartTime(trace.j.time);
                    Timestamp startTime3 = trace.j;
                    Timestamp end3 = trace.k;
                    Objects.requireNonNull(startTime3);
                    fgSubtraceBuilder.setDuration(end3.ticks - startTime3.ticks);
                    subtraces.add(fgSubtraceBuilder.build());

                    TraceRecord.Builder bgSubtraceBuilder = TraceRecord.newBuilder();
                    bgSubtraceBuilder.setName("_asti");
                    bgSubtraceBuilder.setStartTime(trace.k.time);
                    Timestamp startTime4 = trace.k;
                    Timestamp end4 = trace.l;
                    Objects.requireNonNull(startTime4);
                    bgSubtraceBuilder.setDuration(end4.ticks - startTime4.ticks);
                    subtraces.add(bgSubtraceBuilder.build());
                }

                // prepare() runs before the sub-traces are written straight onto the builder's
                // instance.
                traceBuilder.prepare();
                TraceRecord.addSubtraces(traceBuilder.instance, subtraces);
                traceBuilder.addSession(trace.r.b());
                trace.b.d(traceBuilder.build(), ProcessState.FOREGROUND_BACKGROUND);
                break;
            }
        }
    }
}
