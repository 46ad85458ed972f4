/*
 * Defines MediaStoreProvider, an in-memory SQLite ContentProvider with MediaStore file columns,
 * which GalleryScreenTest also registers. The test wires GalleryViewModel with a real album
 * repository, data sources and billing/premium objects, and loads albums from rows mixing images,
 * a video and a zero-size file. It then checks album grouping and order, the default Recents
 * selection, the newest-first photo list and the photo Uris built from row ids.
 */
package ai.prinolix.editor.home.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Files.FileColumns;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.billing.ClientBuilderProvider;
import app.billingdata.DefaultBillingRepository;
import app.gallery2.AlbumRepositoryImpl;
import app.gallery2.MediaStoreAlbumDataSource;
import app.period.PeriodParser;
import app.picker.PickerRequest;
import app.premium.PremiumChecker;
import app.premium.SubscriptionSource;
import model.AlbumItem;
import model.Photo;
import models.Resource;

/** The gallery's view model, wired as the app's view model factory wires it, on a device MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewModelTest {

    /** The device's MediaStore files table (content://media/external/file), in SQLite. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * An in-memory database owned by this provider instance. Each setupContentProvider call
         * creates a new instance with an empty table.
         */
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path opens an in-memory database.
            db = SQLiteDatabase.create(null);
            // Column names match the FileColumns constants used by the inserts. _id INTEGER
            // PRIMARY KEY assigns ids 1, 2, 3… in insert order, and these become the Uri's last
            // segment.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, bucket_display_name TEXT, _data TEXT,"
                    + " _display_name TEXT, date_modified INTEGER, mime_type TEXT, width INTEGER, height INTEGER,"
                    + " _size INTEGER, duration INTEGER, media_type INTEGER)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The Uri is ignored because there is only one table. Projection, selection, args and
            // sort order pass straight through to SQL, with no GROUP BY or HAVING.
            return db.query("files", projection, selection, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Unlike the screen test's helper, the caller picks the MIME type, media type and size, so
     * videos and empty files can be mixed in.
     */
    private void addMedia(String bucket, String name, String mime, int mediaType, long size, long modified) {
        ContentValues row = new ContentValues();
        row.put(FileColumns.BUCKET_DISPLAY_NAME, bucket);
        row.put(FileColumns.DATA, "/storage/emulated/0/DCIM/" + bucket + "/" + name);
        row.put(FileColumns.DISPLAY_NAME, name);
        row.put(FileColumns.DATE_MODIFIED, modified);
        row.put(FileColumns.MIME_TYPE, mime);
        row.put(FileColumns.SIZE, size);
        row.put(FileColumns.MEDIA_TYPE, mediaType);
        context.getContentResolver().insert(Uri.parse("content://media/external/file"), row);
    }

    private static List<String> names(List<Photo> photos) {
        List<String> names = new ArrayList<>();
        for (Photo photo : photos) names.add(photo.getName());
        return names;
    }

    @Test
    public void listsTheDevicePhotosByAlbumWithRecentsSelectedAndSkipsVideosAndEmptyFiles() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Ids in insert order: beach 1, alps 2, clip 3 (video), sunset 4, broken 5 (size 0), lake
        // 6.
        addMedia("Camera", "beach.jpg", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, 2000, 100);
        addMedia("Trips", "alps.jpg", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, 3000, 300);
        addMedia("Camera", "clip.mp4", "video/mp4", FileColumns.MEDIA_TYPE_VIDEO, 9000, 400);
        addMedia("Camera", "sunset.png", "image/png", FileColumns.MEDIA_TYPE_IMAGE, 1500, 200);
        addMedia("Trips", "broken.jpg", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, 0, 500);
        addMedia("Trips", "lake.jpg", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, 2500, 50);

        // Builds the view model's dependencies the way the app's factory does. The repository and
        // the view model each get their own data source instance.
        DefaultBillingRepository billing = new DefaultBillingRepository(new ClientBuilderProvider(context));
        PremiumChecker premium = new PremiumChecker(context, new SubscriptionSource(context, new PeriodParser(context), billing));
        GalleryViewModel viewModel = new GalleryViewModel(
                new AlbumRepositoryImpl(new MediaStoreAlbumDataSource(context, new PickerRequest())), premium,
                new MediaStoreAlbumDataSource(context, new PickerRequest()));
        viewModel.loadAlbums();
        // Polls up to 500 times, 10 ms apart (about 5 s), running main-looper tasks so that values
        // posted by background work arrive. It stops once the albums hold a Success.
        for (int i = 0; i < 500 && !(viewModel.getAlbums().getValue() instanceof Resource.Success); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last drain delivers anything posted after Success was set, before the other LiveData
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<AlbumItem> albums = ((Resource.Success<List<AlbumItem>>) viewModel.getAlbums().getValue()).getData();
        assertEquals(3, albums.size());
        // Recents comes first and is selected. Trips comes before Camera; its newest kept photo,
        // alps.jpg at 300, is newer than Camera's sunset.png at 200.
        assertEquals("Recents", albums.get(0).album.name);
        assertTrue(albums.get(0).isSelected());
        assertEquals("Trips", albums.get(1).album.name);
        // broken.jpg (size 0) is left out of Trips and clip.mp4 (video) out of Camera.
        assertEquals(List.of("alps.jpg", "lake.jpg"), names(albums.get(1).album.photos));
        assertEquals("Camera", albums.get(2).album.name);
        assertEquals(List.of("sunset.png", "beach.jpg"), names(albums.get(2).album.photos));
        // The selected album (Recents) is shown, newest first; each photo opens by its MediaStore Uri.
        assertEquals(List.of("alps.jpg", "sunset.png", "beach.jpg", "lake.jpg"), names(viewModel.getSelectedItems().getValue()));
        // alps.jpg was the second insert, so its Uri ends in 2.
        assertEquals("content://media/external/file/2", viewModel.getSelectedItems().getValue().get(0).uri.toString());
        // No photo has been picked, so there is no preview.
        assertNull(viewModel.getGalleryPreviewImageUri().getValue());
    }
}
