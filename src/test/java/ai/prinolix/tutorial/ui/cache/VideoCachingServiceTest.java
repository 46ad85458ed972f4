/*
 * Checks two resource lifetimes under Robolectric. Creating VideoCachingService must set up a
 * "video_cache" folder in the app cache directory, leave a sibling file there in place, and leave
 * the DownloadManager from DownloadManagerHolder allowing four parallel downloads. A
 * VideoRecyclerView placed in an activity must start one ExoPlayer playback thread, and that
 * thread must end once the activity is destroyed. The two tests share no state; each builds its
 * own service or activity.
 */
package ai.prinolix.tutorial.ui.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.offline.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import ai.prinolix.tutorial.ui.VideoRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class VideoCachingServiceTest {

    @Test
    public void serviceStartsWithTheDownloadManagerOnTheVideoCache() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // A file in a sibling folder, made before the service exists; if creation wiped the whole
        // cache directory, the check on it below would fail.
        File other = new File(context.getCacheDir(), "other_cache/kept.bin");
        other.getParentFile().mkdirs();
        // Opening and closing the stream creates an empty file; the mkdirs call before it is
        // needed because FileOutputStream does not create parent folders.
        new FileOutputStream(other).close();

        // create() runs only onCreate, with no start intent, so the assertions cover what creation
        // alone sets up.
        ServiceController<VideoCachingService> service = Robolectric.buildService(VideoCachingService.class).create();

        // The cache lives in its own folder; the rest of the app's cache directory is left alone.
        assertTrue(new File(context.getCacheDir(), "video_cache").isDirectory());
        assertTrue(other.exists());
        DownloadManager manager = DownloadManagerHolder.Companion.getInstance(context).getDownloadManager();
        assertEquals(4, manager.getMaxParallelDownloads());
        service.destroy();
    }

    /**
     * Snapshots every live JVM thread and keeps those named "ExoPlayer:Playback"; the copy into a
     * HashSet lets callers diff two snapshots with removeAll.
     */
    private static Set<Thread> playbackThreads() {
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        threads.removeIf(thread -> !thread.getName().equals("ExoPlayer:Playback"));
        return threads;
    }

    @Test
    public void theVideoListFreesItsPlayerWhenItsScreenCloses() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Threads that exist before the view is built are subtracted later, so playback threads
        // left over from other work don't count.
        Set<Thread> before = playbackThreads();
        screen.get().setContentView(new VideoRecyclerView(screen.get(), null));
        Set<Thread> started = playbackThreads();
        started.removeAll(before);
        // Exactly one new playback thread means the view built exactly one player.
        assertEquals(1, started.size());

        screen.pause().stop().destroy();
        // Runs tasks posted to the main looper during destruction, so release work queued there
        // has run before the join.
        shadowOf(Looper.getMainLooper()).idle();
        Thread playback = started.iterator().next();
        // join returns as soon as the thread exits or after five seconds, and isAlive then tells
        // which happened.
        playback.join(5000);
        assertFalse(playback.isAlive());
    }
}
