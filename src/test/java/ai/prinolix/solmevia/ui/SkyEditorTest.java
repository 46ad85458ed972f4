/*
 * Drives the sky editor view model against a local segmentation server, using a 60 × 40 photo
 * generated in code. The @Before starts the server and points the app at it through the
 * "skychanger.server" system property. openEditor then opens a session on the photo and wires the
 * view model by hand, which sends the photo for segmentation. Tests wait on LiveData with await(),
 * then check the mask, the render graph a chosen sky builds, the slider inputs, and the undo
 * history of a brush stroke. The last test checks the events when the server is closed before the
 * editor opens.
 */
package ai.prinolix.solmevia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.datastore.core.DataStoreFactory;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.InterstitialAdsHelperImpl;
import ai.prinolix.editor.download.inference.services.SegmentationTest;
import ai.prinolix.editor.download.inference.services.InferenceAPI;
import app.core.throttle.Event;
import app.di.AppModule;
import app.dispatch2.SolmeViaRepository;
import app.gl.input.FloatValue;
import app.gl.input.GLInputManager;
import app.sky.EditorHintPrefsFile;
import app.sky.UserPrefsSerializer;
import categories.CategoryPrefsHelperImpl;
import editor.session.EditingSession;
import hint.HintDataSource;
import hint.HintPreferences;
import image.BitmapProcessor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import modelparams.ModelParametersImpl;
import picker.MediaPicker;
import render.RenderCapability;
import segmentation.SegmentationServer;
import texture.Texture;

/** The sky editor on a photo the test made: segmentation, a chosen sky, a slider, the failure path. */
@RunWith(RobolectricTestRunner.class)
public class SkyEditorTest {
    /**
     * The same value is passed to the media picker, the bitmap processor and each texture the
     * tests create.
     */
    private static final int MEMORY = 2048;
    private final Context context = ApplicationProvider.getApplicationContext();
    private SegmentationServer server;

    @Before
    public void startServer() throws Exception {
        server = new SegmentationServer(0);
        // Set once the server is up and its base URL known; openEditor runs later, so the editor
        // is built with the property in place.
        System.setProperty("skychanger.server", server.baseUrl());
        SegmentationTest.setOnline(context, true);
    }

    @After
    public void stopServer() {
        server.close();
        // Cleared after each test, so the next test sets the URL of its own server.
        System.clearProperty("skychanger.server");
    }

    /** The editor as the app's view model factory wires it, on a session holding a sky-and-ground photo. */
    private SkyViewModel openEditor() throws Exception {
        File file = skyAndGroundPhoto(context);
        EditingSession session = new EditingSession(context);
        // initSession finishes inside runBlocking before the view model exists, so segmentation
        // starts on a session that already holds the photo.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> session.initSession(Uri.fromFile(file), continuation));
        // The hint preferences get their own DataStore over EditorHintPrefsFile, with no
        // corruption handler and no migrations, running in an IO-dispatcher scope.
        HintPreferences hints = new HintPreferences(new HintDataSource(DataStoreFactory.INSTANCE.create(
                UserPrefsSerializer.INSTANCE, null, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new EditorHintPrefsFile(context))));
        return new SkyViewModel(session,
                new SolmeViaRepository(context, new CategoryPrefsHelperImpl(context, AppModule.provideJson()), new InterstitialAdsHelperImpl()),
                hints, new InferenceAPI(context), packInfo -> new MediaPicker(context, MEMORY, packInfo), MEMORY,
                new BitmapProcessor(context, MEMORY), new ModelParametersImpl());
    }

    /** A photo file whose upper half is sky blue and lower half ground green. */
    public static File skyAndGroundPhoto(Context context) throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 60; x++) {
                // Rows 0 to 19 are sky blue and rows 20 to 39 ground green, so the sky is exactly
                // the upper half; the mask checks sample one row in each half.
                photo.setPixel(x, y, y < 20 ? Color.rgb(100, 160, 235) : Color.rgb(40, 90, 40));
            }
        }
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours stay exact in the file the session opens.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of idling the main looper and sleeping 25 ms, about 10 s; the final
        // idle and assertTrue turn a timeout into a test failure rather than a silent pass.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void segmentsThePhotoThenAppliesASkyAndItsSliders() throws Exception {
        SkyViewModel viewModel = openEditor();
        // The capability object is taken once here; the later checks read its mask, graph and
        // inputs as the view model updates them.
        RenderCapability capability = viewModel.getGraph();
        await(() -> viewModel.getBitmapEvent().getValue() != null);

        // the stub server's mask marks the sky, and is the first state of the mask's history
        assertEquals(1, server.requests.get());
        Bitmap mask = capability.getSkyMaskTexture().toBitmap();
        // The mask keeps the photo's 60 : 40 proportion, 1.5, whatever its resolution. Sampling at
        // an eighth and at seven eighths of its height lands well inside the sky and ground bands;
        // for a 60 × 40 mask, those are rows 5 and 35.
        assertEquals(1.5f, mask.getWidth() / (float) mask.getHeight(), 0.01f);
        assertEquals(Color.WHITE, mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 8));
        assertEquals(Color.BLACK, mask.getPixel(mask.getWidth() / 2, mask.getHeight() * 7 / 8));
        assertFalse(capability.getBitmapCapture().getCanUndo());
        // With no sky applied yet, the base texture and the source texture are the same object.
        assertSame(capability.getBaseTexture(), capability.getSourceTexture());

        // a chosen sky builds the render graph and hands it to the GL view
        Bitmap sky = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        // An orange sky of 80 × 40, aspect 2, wider than the photo's 1.5.
        sky.eraseColor(Color.rgb(250, 150, 60));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                viewModel.applyTexture(new Texture.FromBitmap(context, MEMORY, sky), false, 60, continuation));
        await(() -> viewModel.getGraphReady().getValue() != null);
        assertNotNull(capability.getGraph());
        assertEquals(14, capability.getGraph().getVertices().size());
        // The renderable event holds a pair whose first element must be this very graph, so the GL
        // view draws what the capability holds.
        assertSame(capability.getGraph(), capability.getBackgroundRenderer().getRenderableEvent().getValue().getContent().getFirst());
        assertNotNull(capability.getTransformGesture());

        // the opacity slider reaches both blends, mapped from 0..100 to 0..1
        viewModel.getMessageEvent().setValue(new Event<>("opacity"));
        viewModel.onSlide(30);
        // 30 on the 0..100 slider gives 0.3. The mask input is awaited first because the update
        // may arrive later; the segment blend is then checked once.
        await(() -> Math.abs(value(capability.getSkyMaskInput(), "opacity") - 0.3f) < 1e-6f);
        assertEquals(0.3f, value(capability.getSegmentBlendInput(), "opacity"), 1e-6f);

        // the details slider below its middle smooths the sky (denoising 0..200) and leaves clarity off
        viewModel.getMessageEvent().setValue(new Event<>("details"));
        viewModel.onSlide(25);
        // 25 lies halfway from the middle, 50, down to 0, so denoising takes half of 200, that is
        // 100.
        await(() -> value(capability.getDetailsInput(), "denoising") == 100f);
        assertEquals(0f, value(capability.getDetailsInput(), "clarity"), 0f);
    }

    private static float value(GLInputManager input, String name) {
        // Reads a named attribute as a float; the cast fails if the attribute holds another kind
        // of value.
        return ((FloatValue) input.getAttributes().get(name).getValue()).getValue();
    }

    /** Editor with its mask in place and a sky applied, as it is when the brush is used. */
    private SkyViewModel editorWithASky() throws Exception {
        SkyViewModel viewModel = openEditor();
        await(() -> viewModel.getBitmapEvent().getValue() != null);
        // Left unfilled: the brush test uses only the sky's 80 × 40 size, through the layout's
        // aspect.
        Bitmap sky = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                viewModel.applyTexture(new Texture.FromBitmap(context, MEMORY, sky), false, 60, continuation));
        return viewModel;
    }

    @Test
    public void finishedStrokesCanBeUndoneAndRedone() throws Exception {
        SkyViewModel viewModel = editorWithASky();
        View view = new View(context);
        // a wide, low region painted away from the corner: auto-align fits the sky to its 40 x 6 box
        Bitmap painted = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        painted.eraseColor(Color.BLACK);
        // Rows 30 to 35 and columns 20 to 59 are painted white: six rows by forty columns,
        // touching the right edge.
        for (int y = 30; y < 36; y++) for (int x = 20; x < 60; x++) painted.setPixel(x, y, Color.WHITE);
        // The painted bitmap replaces the mask texture before onStrokeFinished, which is passed
        // the bitmap read back from it.
        viewModel.getGraph().setSkyMaskTexture(new Texture.ImageResource(painted));
        // the brush reports each finished stroke with the mask it painted into
        viewModel.onStrokeFinished(viewModel.getGraph().getSkyMaskTexture().toBitmap());
        await(() -> viewModel.getToolbarState().getValue().getUndoEnabled());
        // the box's aspect 40 / 6 over the 80 x 40 sky's 2
        assertEquals(40 / 6f / 2, viewModel.getGraph().getLayout().getAspect(), 0.4f);
        assertFalse(viewModel.getToolbarState().getValue().getRedoEnabled());

        // A new View serves only as the click argument. One stroke makes one undo step, so after
        // undoing it undo is off and redo is on.
        viewModel.onUndoClick(view);
        await(() -> viewModel.getToolbarState().getValue().getRedoEnabled());
        assertFalse(viewModel.getToolbarState().getValue().getUndoEnabled());

        viewModel.onRedoClick(view);
        await(() -> viewModel.getToolbarState().getValue().getUndoEnabled());
        assertFalse(viewModel.getToolbarState().getValue().getRedoEnabled());
    }

    @Test
    public void aFailedSegmentationPostsItsEvent() throws Exception {
        // Closing the server before openEditor makes the segmentation request fail, so
        // capabilityFailed is posted and no bitmap is delivered.
        server.close();
        SkyViewModel viewModel = openEditor();
        await(() -> viewModel.getCapabilityFailed().getValue() != null);
        assertEquals(null, viewModel.getBitmapEvent().getValue());
        // The loader is hidden again after the failure.
        assertFalse(viewModel.getLoaderState().getValue().getContent().isVisible());
    }
}
