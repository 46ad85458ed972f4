/*
 * Runs updateUri to completion on the test thread. It then checks that the session holds the
 * decoded photo and a working file, that the view model is no longer loading, and that the same
 * Uri is published as its share link.
 */
package ai.prinolix.editor.home.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.mirator.skychanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import demo.DemoImages;
import editor.session.EditingSession;
import home.UpdateUriCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.EditingState;
import remote.config.RemoteConfigManager;

/** The editor home: the photo picked in the gallery starts an editing session before the editor opens. */
@RunWith(RobolectricTestRunner.class)
public class EditorHomeViewModelTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aPickedPhotoStartsAnEditingSessionOnItAndIsHandedOnToOpenTheEditor() throws Exception {
        EditingSession session = new EditingSession(context);
        EditorHomeViewModel viewModel = new EditorHomeViewModel(session, new RemoteConfigManager());
        Uri photo = DemoImages.INSTANCE.uri(context, R.drawable.demo_image1);

        // runBlocking lets Java call the suspend extension by passing it the continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UpdateUriCoroutineKt.updateUri(viewModel, photo, continuation));

        Bitmap opened = ((EditingState.Success) session.getState().getValue().getValue()).getBitmap();
        // The opened bitmap must keep the demo drawable's ratio of 28/50 = 0.56, within 0.01.
        assertEquals(28f / 50f, opened.getWidth() / (float) opened.getHeight(), 0.01f);
        assertTrue(session.getCurrentImage().isFile());
        assertFalse(viewModel.isLoading().getValue());
        // The share link's content is the Uri the screen hands on to open the editor.
        assertEquals(photo, viewModel.getShareLink().getValue().getContent());
    }
}
