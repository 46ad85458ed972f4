package save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.mirator.skychanger.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import media.ImageFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Saving the edited image as PNG: it goes into MediaStore under Pictures/<app name> as a pending
 * row, its bytes are written, and the row is then published (IS_PENDING cleared).
 */
@RunWith(RobolectricTestRunner.class)
public class SaveImageToGalleryTest {

    @Test
    public void pngIsInsertedWrittenAndPublished() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File image = new File(context.getCacheDir(), "edited.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        Uri expected = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        resolver.registerOutputStream(expected, written);

        Uri uri = new SaveImageToGalleryCoroutine(context, image.getPath(), ImageFormat.PNG).run();

        assertEquals(expected, uri);
        ContentValues inserted = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", inserted.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(inserted.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"));
        assertEquals("Pictures/" + context.getString(R.string.app_name),
                inserted.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(written.size() > 0);
        ContentValues updated = resolver.getUpdateStatements().get(0).getContentValues();
        assertEquals(expected, resolver.getUpdateStatements().get(0).getUri());
        assertFalse(updated.getAsBoolean(MediaStore.MediaColumns.IS_PENDING));
    }
}
