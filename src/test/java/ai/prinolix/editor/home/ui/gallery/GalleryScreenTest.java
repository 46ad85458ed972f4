/*
 * Robolectric tests that start the main activity, wait out the splash screen and tap the home
 * screen's edit-photo button. One test fills a SQLite-backed media provider, defined in
 * GalleryViewModelTest, with photos and grants access; it checks that the gallery lists the photos
 * and that a picked photo starts the editor activity with a file in the editing session. Other
 * tests cover a denied permission, an album row with no album set, and remote-config activation.
 * tapEditPhotoAtHome sets the activity, nav and host fields, so any test that reads them must call
 * it first.
 */
package ai.prinolix.editor.home.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore.Files.FileColumns;
import android.view.LayoutInflater;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import ai.prinolix.editor.feature.FeatureActivity;
import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import ai.prinolix.editor.home.ui.editor.EditorHomeFragment;

import com.google.android.gms.tasks.Tasks;
import com.mirator.skychanger.App;
import com.mirator.skychanger.R;
import com.mirator.skychanger.ui.MainActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.binding.AlbumItemBinding;
import app.di2.ApplicationComponentImpl;
import app.gallery.TaskResultHandler;
import config.ConfigCache;
import config.ConfigContainer;
import config.ConfigStorage;
import editor.session.EditingSession;
import remoteconfig.RemoteConfig;
import rollouts.RolloutsPublisher;

/** The photo picker as the home screen opens it: device photos listed, the picked one edited. */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreenTest {
    /**
     * The application context: photo rows go through its content resolver, the first-run flag goes
     * to its preferences, and the config files go to its files directory.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * These three fields are null until tapEditPhotoAtHome assigns them.
     */
    private MainActivity activity;
    private NavController nav;
    private NavHostFragment host;

    /**
     * Each round sleeps 100 ms of real time so background threads can progress, then runs
     * main-looper tasks due within the next 300 ms of shadow time. For example, settle(10) gives
     * about 1 s of real time and 3 s of looper time.
     */
    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Rows get _id values 1, 2, 3… in insert order, and the provider returns that id as the Uri's
     * last segment. The size is non-zero because the view model test shows that zero-size files
     * are skipped.
     */
    private void addPhoto(String album, String name, long modified) {
        ContentValues row = new ContentValues();
        row.put(FileColumns.BUCKET_DISPLAY_NAME, album);
        row.put(FileColumns.DATA, "/storage/emulated/0/DCIM/" + album + "/" + name);
        row.put(FileColumns.DISPLAY_NAME, name);
        row.put(FileColumns.DATE_MODIFIED, modified);
        row.put(FileColumns.MIME_TYPE, "image/jpeg");
        row.put(FileColumns.SIZE, 1000);
        row.put(FileColumns.MEDIA_TYPE, FileColumns.MEDIA_TYPE_IMAGE);
        context.getContentResolver().insert(Uri.parse("content://media/external/file"), row);
    }

    /** Starts the app past its first run and taps the home screen's edit-photo button. */
    private void tapEditPhotoAtHome() throws Exception {
        // The flag is committed synchronously before the activity is built, so startup reads
        // false.
        context.getSharedPreferences("SharedPreferencePhotoStudio", 0).edit().putBoolean("app_first_time", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        // Polls for at most 60 single rounds (about 6 s of real time) and stops as soon as the
        // destination is no longer the splash.
        for (int i = 0; i < 60 && nav.getCurrentDestination().getId() == R.id.splashFragment; i++) settle(1);
        settle(2);
        // The home container is the NavHost's primary fragment, and the editor home is a child
        // found by its container id.
        HomeContainerFragment home = (HomeContainerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        EditorHomeFragment editorHome = (EditorHomeFragment) home.getChildFragmentManager().findFragmentById(R.id.editorHome);
        editorHome.getBinding().primaryButton.performClick();
        settle(5);
    }

    @Test
    public void theGalleryListsTheDevicePhotosAndThePickedOneOpensTheEditor() throws Exception {
        Robolectric.setupContentProvider(GalleryViewModelTest.MediaStoreProvider.class, "media");
        // With modified times 100, 200, 300, 50 and 150, newest-first order is alps, sunset, road,
        // beach, lake. The ids in insert order are beach 1, sunset 2, alps 3, lake 4, road 5.
        addPhoto("Camera", "beach.jpg", 100);
        addPhoto("Camera", "sunset.jpg", 200);
        addPhoto("Trips", "alps.jpg", 300);
        addPhoto("Trips", "lake.jpg", 50);
        addPhoto("Trips", "road.jpg", 150);
        // Granted up front, so the button opens the gallery instead of asking for the permission.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tapEditPhotoAtHome();
        assertEquals(R.id.extendedGalleryFragment, nav.getCurrentDestination().getId());
        ExtendedGalleryFragment gallery = (ExtendedGalleryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Loading runs off the main thread, so the albums and the grid need time to fill.
        settle(10);
        // Recents (every photo, newest first) is shown; the two albums follow it.
        assertEquals(3, ((models.Resource.Success<java.util.List<model.AlbumItem>>) gallery.getViewModel().getAlbums().getValue()).getData().size());
        RecyclerView grid = gallery.binding.secondRecycler;
        // All five inserted photos are in the grid.
        assertEquals(5, grid.getAdapter().getItemCount());

        // The second newest, sunset.jpg, is picked and opened.
        ((ui.gallery.ExtendedMediaViewHolder) grid.findViewHolderForAdapterPosition(1)).getBinding().photoImage.performClick();
        settle(2);
        Uri picked = gallery.getViewModel().getGalleryPreviewImageUri().getValue();
        // Position 1 in newest-first order is sunset.jpg, inserted second, so its id is 2.
        assertEquals("content://media/external/file/2", picked.toString());
        // The provider stores only rows and has no file contents, so opening the picked Uri is
        // given the bytes of a bundled drawable.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked,
                () -> context.getResources().openRawResource(R.drawable.demo_image1));
        // Tapping the preview confirms the pick.
        gallery.binding.imageView.performClick();
        settle(15);

        // The gallery has left the back stack, and the editor runs as a separate activity.
        assertEquals(R.id.homeContainerFragment, nav.getCurrentDestination().getId());
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureActivity.class.getName(), editor.getComponent().getClassName());
        // Reaches the app's injected editing session through the generated component, to check
        // that the picked image was copied to a file.
        EditingSession session = ((ApplicationComponentImpl) ((App) context).generatedComponent()).editingSession.get();
        assertTrue(session.getCurrentImage().isFile());
    }

    @Test
    public void deniedStorageAccessDoesNotOpenTheGallery() throws Exception {
        // No permission is granted here, so the tap makes the activity request one.
        tapEditPhotoAtHome();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);

        // Answers the request directly as denied, the way the system callback would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        settle(3);
        assertEquals(R.id.homeContainerFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anAlbumRowDrawnBeforeItsAlbumIsSetCountsNoPhotos() {
        // Inflated without setting an album, so executePendingBindings evaluates the expressions
        // with the variable still unset.
        AlbumItemBinding row = AlbumItemBinding.inflate(LayoutInflater.from(context), null, false);
        row.executePendingBindings();
        assertEquals("0", row.albumCount.getText().toString());
    }

    @Test
    public void activatingRemoteConfigDropsTheFetchedConfigsAndKeepsTheActivatedOnes() throws Exception {
        // Creating both files first makes the later existence checks meaningful: fetch.json exists
        // before the call and must be gone after it.
        context.openFileOutput("fetch.json", 0).close();
        context.openFileOutput("activate.json", 0).close();
        ConfigCache fetched = new ConfigCache(new ConfigStorage(context, "fetch.json"));
        ConfigCache activated = new ConfigCache(new ConfigStorage(context, "activate.json"));
        ConfigContainer container = new ConfigContainer(new JSONObject(), new JSONArray());
        // The activated cache already holds a completed task with the container.
        activated.cachedContainerTask = Tasks.forResult(container);
        RemoteConfig config = new RemoteConfig(fetched, activated, null, new RolloutsPublisher(Runnable::run, c -> null));

        // then() is fed the same container as a completed task and must return true. The activated
        // cache keeps that exact instance and its file, while the fetched file is deleted.
        assertEquals(true, new TaskResultHandler(config, 0).then(Tasks.forResult(container)));
        assertSame(container, activated.cachedContainerTask.getResult());
        assertTrue(new File(context.getFilesDir(), "activate.json").exists());
        assertFalse(new File(context.getFilesDir(), "fetch.json").exists());
    }
}
