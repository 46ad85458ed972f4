/*
 * Robolectric tests that start the main activity, let the splash run, then navigate straight to
 * home. One test denies the storage permission on two visits and follows the settings dialog to
 * the app-details intent. The other opens the gallery with access granted, takes a photo through
 * the camera intent and checks that the editor activity starts. startAtHome sets the activity and
 * nav fields; run advances real time and looper time together; deny answers the latest permission
 * request.
 */
package ai.prinolix.editor.home.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.prinolix.editor.feature.FeatureActivity;
import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.mirator.skychanger.R;
import com.mirator.skychanger.ui.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** From home to a photo: the storage permission's denial, and a photo taken with the gallery's camera button. */
@RunWith(RobolectricTestRunner.class)
public class HomePhotoTest {

    private MainActivity activity;
    private NavController nav;

    private Fragment startAtHome() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        // run(2000) is 20 steps of 100 ms each.
        run(2000); // the splash leads on to the language choice
        // Jumps to home by action instead of going through the language choice.
        nav.navigate(R.id.action_to_home);
        run(500);
        // The primary navigation fragment is the home container, which callers cast.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void run(long millis) throws InterruptedException {
        // Each step sleeps 100 ms and runs looper tasks due within the next 100 ms, so millis is
        // spent in both clocks. For example, run(500) is five steps; a value that is not a
        // multiple of 100 rounds up.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private void deny(ShadowActivity shadow) throws Exception {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // One result per requested permission, all denied, so a request for several permissions is
        // answered in full.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        run(200);
    }

    @Test
    public void aSecondDenialOfPhotoAccessOffersTheAppSettings() throws Exception {
        HomeContainerFragment home = (HomeContainerFragment) startAtHome();
        // Remembers the latest dialog so the test can show that the first denial opens none.
        Dialog before = ShadowDialog.getLatestDialog();
        home.requestStoragePermission();
        deny(shadowOf(activity));
        // The first denial only notes itself.
        assertEquals(R.id.homeContainerFragment, nav.getCurrentDestination().getId());
        assertSame(before, ShadowDialog.getLatestDialog());

        // A later visit, denied again: the app settings are offered.
        home = (HomeContainerFragment) startAtHome();
        home.requestStoragePermission();
        ShadowActivity shadow = shadowOf(activity);
        deny(shadow);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(200);
        Intent settings;
        // Skips other intents started for result until the app-details settings intent.
        do {
            settings = shadow.getNextStartedActivityForResult().intent;
        } while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction()));
        // The data is a package: Uri whose scheme-specific part is the app's package name.
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void aPhotoTakenWithTheGallerysCameraOpensTheEditor() throws Exception {
        startAtHome();
        // Granted before navigating, so the gallery opens without a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        nav.navigate(R.id.home_to_gallery);
        run(500);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ExtendedGalleryFragment gallery = (ExtendedGalleryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        gallery.binding.editImage.performClick();
        run(500); // the camera button's throttle window
        ShadowActivity shadow = shadowOf(activity);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app passes the capture target as EXTRA_OUTPUT, so the camera result carries no image
        // data.
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(target);

        // The camera app writes its photo to the target and reports it saved.
        File photo = new File(activity.getCacheDir(), target.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small valid JPEG, so decoding the captured file succeeds.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null, as with an EXTRA_OUTPUT capture; the app must read the photo
        // from the target.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        run(3000);

        assertEquals(R.id.homeContainerFragment, nav.getCurrentDestination().getId());
        Intent editor;
        // Skips started intents that have no explicit component, stopping at the first explicit
        // one or when none are left.
        do {
            editor = shadow.getNextStartedActivity();
        } while (editor != null && editor.getComponent() == null);
        assertNotNull(editor);
        assertEquals(FeatureActivity.class.getName(), editor.getComponent().getClassName());
    }
}
