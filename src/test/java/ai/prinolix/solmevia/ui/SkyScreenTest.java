/*
 * Exercises the sky editor screen through the real FeatureActivity, reusing SkyCatalogueTest's
 * server set-up, editor opening and tool helpers. The brush test applies the "Clear" sky and opens
 * the "fix" tool, then finds the graph node that holds the sky mask. It sends synthetic touch
 * strokes to the GL view while holding the view's render thread on a latch, so each stroke's
 * pending upload can be seen before a render takes it. The save test taps the download action and
 * confirms the dialog. It then checks the session's new image file and the move to the share
 * screen with that file's URI.
 */
package ai.prinolix.solmevia.ui;

import static ai.prinolix.solmevia.ui.features.sky.SkyCatalogueTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.navigation.NavController;

import com.mirator.skychanger.R;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ai.prinolix.editor.feature.FeatureActivity;
import ai.prinolix.photoeditor.glengine.view.GLView;
import ai.prinolix.solmevia.ui.features.adjustment.AdjustmentsFragment;
import ai.prinolix.solmevia.ui.features.sky.SkyCatalogueTest;
import app.geometry.Size;
import assetserver.AssetServer;
import graph.node.ResourceNode;

/** The sky editor screen: the mask brush of the adjustments panel, and proceeding to the save flow. */
@RunWith(RobolectricTestRunner.class)
public class SkyScreenTest {
    private AssetServer server;

    @Before
    public void startServer() throws Exception {
        // startServers also sets the server property, which the @After clears.
        server = SkyCatalogueTest.startServers();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("skychanger.server");
    }

    /** A finger drawn across the view at height y. */
    private static void stroke(GLView view, float y) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        // Five points from 20 % to 80 % of the width at one height: a down, four moves 16 ms
        // apart, and an up 100 ms after the down.
        float[] xs = {0.2f, 0.35f, 0.5f, 0.65f, 0.8f};
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() * xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, view.getWidth() * xs[i], y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, view.getWidth() * xs[4], y, 0));
        // With a condition already true, await skips its loop and only idles the main looper once,
        // delivering what the touch events posted.
        await(() -> true);
    }

    /** Holds the GL view's render thread until the latch is counted down. */
    private static CountDownLatch holdRenderThread(GLView view) {
        CountDownLatch held = new CountDownLatch(1);
        // The queued runnable blocks the render thread on the latch, and events queued after it
        // wait behind it until countDown. Every latch must be counted down, or that thread stays
        // blocked.
        view.queueEvent(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                // Keeps the thread's interrupted status set after await is cut short.
                Thread.currentThread().interrupt();
            }
        });
        return held;
    }

    @Test
    public void drawingAndErasingPaintIntoTheSkyMask() throws Exception {
        SkyFragment editor = SkyCatalogueTest.openEditor();
        SkyViewModel model = editor.getSkyViewModel();
        SkyCatalogueTest.applyClearSky(editor);
        SkyCatalogueTest.chooseTool(editor, "fix");
        // The "fix" tool opens the adjustments panel as the sub-screen; the stroke waits until the
        // mask painter exists and is not paused.
        await(() -> SkyCatalogueTest.subScreen(editor) instanceof AdjustmentsFragment);
        AdjustmentsFragment panel = (AdjustmentsFragment) SkyCatalogueTest.subScreen(editor);
        await(() -> model.getGraph().getMaskPainter() != null && !model.getGraph().getMaskPainter().isPaused());

        // the brush paints into the mask's own node; each stroke queues its upload for the next
        // render (held back here until checked) and is a step that can be undone (Robolectric's
        // canvas does not rasterise, so the pixels themselves are not compared)
        Bitmap mask = model.getGraph().getSkyMaskTexture().toBitmap();
        // The node is matched by identity: its resource's bitmap must be the very object
        // toBitmap() returned for the mask. get() throws if no node holds it.
        ResourceNode node = (ResourceNode) model.getGraph().getGraph().getVertices().values().stream()
                .filter(vertex -> vertex instanceof ResourceNode && ((ResourceNode) vertex).getResource().toBitmap() == mask)
                .findFirst().get();
        GLView view = editor.binding.glView;
        // Held before the reset below, so no render can take an update between the reset and the
        // stroke.
        CountDownLatch held = holdRenderThread(view);
        // Cleared first, so a non-null value afterwards comes from this stroke alone.
        node.setPendingUpdate(null);
        assertFalse(model.getToolbarState().getValue().getUndoEnabled());
        // The stroke runs at three quarters of the height, in the lower part of the view.
        stroke(view, view.getHeight() * 0.75f);
        await(() -> node.getPendingUpdate() != null);
        await(() -> model.getToolbarState().getValue().getUndoEnabled());
        held.countDown();
        // Releasing the latch lets the render run, and the pending update is null again once
        // taken.
        await(() -> node.getPendingUpdate() == null);

        // the erase button of the panel switches the brush, which keeps painting into the mask
        panel.binding.toggleGroup.check(R.id.btnErase);
        await(() -> !model.getGraph().getMaskPainter().isPaused());
        held = holdRenderThread(view);
        // The erase stroke, at a quarter of the height, again queues an upload on the same node;
        // the latch is counted down afterwards so the render thread is not left blocked.
        stroke(view, view.getHeight() * 0.25f);
        await(() -> node.getPendingUpdate() != null);
        held.countDown();
    }

    @Test
    public void proceedingSavesTheEditAndOpensTheShareScreen() throws Exception {
        SkyFragment editor = SkyCatalogueTest.openEditor();
        SkyViewModel model = editor.getSkyViewModel();
        SkyCatalogueTest.applyClearSky(editor);
        // commit() writes synchronously, so the flag is stored before the download action runs.
        editor.requireContext().getSharedPreferences("SharedPreferencePhotoStudio", 0).edit()
                .putBoolean("has_rating_been_shown", true).commit();

        // performIdentifierAction triggers the download item as a menu tap would; the save
        // dialog's action button is clicked once its view exists.
        editor.binding.toolbar.getMenu().performIdentifierAction(R.id.action_editor_download, 0);
        await(() -> editor.getSaveDialog() != null && editor.getSaveDialog().getView() != null);
        editor.getSaveDialog().requireView().findViewById(R.id.actionButton).performClick();
        // The session's image is read right after the click and again once the ProcessingDialog
        // appears; the two files must differ.
        File before = editor.getFeatureViewModel().getEditingSession().getCurrentImage();
        await(() -> editor.getChildFragmentManager().findFragmentByTag("ProcessingDialog") != null);
        // The save stored the render as the session's new image, of the working size.
        File stored = editor.getFeatureViewModel().getEditingSession().getCurrentImage();
        assertNotEquals(before, stored);
        Size working = model.getGraph().getSourceSize();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the dimensions, which must equal the graph's working
        // source size.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(stored.getPath(), bounds);
        assertEquals(working.getWidth(), bounds.outWidth);
        assertEquals(working.getHeight(), bounds.outHeight);
        Uri saved = Uri.fromFile(stored);

        NavController navigation = FeatureActivity.findNavController((FeatureActivity) editor.requireActivity());
        await(() -> navigation.getCurrentDestination().getId() == R.id.shareFragment);
        // The share screen must receive the stored file's URI under "contentUri".
        assertEquals(saved, navigation.getCurrentBackStackEntry().getArguments().getParcelable("contentUri"));
    }
}
