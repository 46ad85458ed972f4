/*
 * Tests the sky editor's catalogue against a local asset server that serves
 * AssetServer.DEFAULT_FOLDER, with the segmentation server on the same HTTP server. Its public
 * static helpers (startServers, await, openEditor, chooseTool, applyClearSky, subScreen) are
 * shared with SkyScreenTest. openEditor starts the app's editing session on a generated photo,
 * launches FeatureActivity and waits for segmentation. chooseTool and the list helpers then drive
 * the editor the way taps would. The tests check the listed rows, the locks, downloads into the
 * files directory, reuse of a downloaded file, failed downloads and the route to the paywall.
 */
package ai.prinolix.solmevia.ui.features.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import ai.prinolix.editor.download.inference.services.SegmentationTest;
import com.mirator.skychanger.App;
import com.mirator.skychanger.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ai.prinolix.editor.feature.FeatureActivity;
import ai.prinolix.solmevia.ui.SkyFragment;
import ai.prinolix.solmevia.ui.SkyEditorTest;
import ai.prinolix.solmevia.ui.SkyViewModel;
import app.dispatch2.ModelForwardingListener;
import app.dispatch2.SliderChangeListener;
import app.gl.input.FloatValue;
import effect.LockableEffect;
import selection.ItemSelection;
import app.di2.ApplicationComponentImpl;
import app.model.AssetItemState;
import assetserver.AssetServer;
import editor.session.EditingSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import segmentation.SegmentationServer;

/** The sky editor's catalogue of skies and tones: listed from the shipped data, downloaded, applied. */
@RunWith(RobolectricTestRunner.class)
public class SkyCatalogueTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private AssetServer server;

    @Before
    public void startServer() throws Exception {
        server = startServers();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("skychanger.server");
    }

    /** The asset server with the segmentation server beside it, online, reached through the setting. */
    public static AssetServer startServers() throws Exception {
        AssetServer server = AssetServer.start(new File(AssetServer.DEFAULT_FOLDER), 0);
        // The segmentation server is attached to the asset server's HTTP server, so one base URL
        // reaches both; the property then points the app at that URL.
        new SegmentationServer(server.http());
        System.setProperty("skychanger.server", server.baseUrl());
        Context context = ApplicationProvider.getApplicationContext();
        SegmentationTest.setOnline(context, true);
        return server;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            // Each round runs main-looper tasks due within the next 50 ms, advancing the looper
            // clock so delayed posts fire too, then sleeps 20 ms. Up to 400 rounds give about 8 s
            // of real time and 20 s of looper time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The final idle and assert turn a timeout into a test failure.
        assertTrue(condition.getAsBoolean());
    }

    /** The editor as the editor home opens it: the picked photo starts the session, then FeatureActivity. */
    public static SkyFragment openEditor() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File file = SkyEditorTest.skyAndGroundPhoto(context);
        // The session comes from the app's generated component, so the photo set here is the one
        // the FeatureActivity built next opens.
        EditingSession session = ((ApplicationComponentImpl) ((App) context).generatedComponent()).editingSession.get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> session.initSession(Uri.fromFile(file), continuation));
        FeatureActivity activity = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.feature_nav_host_fragment);
        // The nav host's first fragment is taken as the sky editor; the cast fails if it is any
        // other screen.
        SkyFragment editor = (SkyFragment) host.getChildFragmentManager().getFragments().get(0);
        // The photo's segmentation ends within the test that opened the editor: an answer cut off
        // when the test stops the server would show the connection error in the next test's set-up.
        await(() -> editor.getSkyViewModel().getBitmapEvent().getValue() != null);
        return editor;
    }

    /** Picks a tool of the editor's feature list (sky, tone, fix, a slider), as a tap on it does. */
    public static void chooseTool(SkyFragment editor, String tag) throws InterruptedException {
        SkyViewModel model = editor.getSkyViewModel();
        await(() -> model.getFeatureItems().getValue() != null);
        for (AssetItemState feature : model.getFeatureItems().getValue()) {
            // Every feature is checked against the tag by its asset id; if none matches, nothing
            // is selected and the await below fails after its timeout.
            if (feature.asset.id.equals(tag)) new ModelForwardingListener(editor).onSelect(feature);
        }
        // The message event carrying the tag confirms the tool is active before the caller goes
        // on.
        await(() -> model.getMessageEvent().getValue() != null && tag.equals(model.getMessageEvent().getValue().getContent()));
    }

    /** With the photo segmented, chooses the sky tool and the free sky "Clear", and waits until it is applied. */
    public static SkyFeatureFragment applyClearSky(SkyFragment editor) throws InterruptedException {
        SkyViewModel model = editor.getSkyViewModel();
        chooseTool(editor, "sky");
        SkyFeatureFragment skies = list(editor);
        // The selection goes through the list's own view model, as a tap in the list would; the
        // sky counts as applied once the editor's selection state holds one.
        model(skies).onSelect(item(skies, "Clear"));
        await(() -> model.getSelectionState().getValue().getSky() != null);
        return skies;
    }

    public static Fragment subScreen(SkyFragment editor) {
        // The primary navigation fragment of the editor's inner nav host, null while none is set.
        return editor.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list below the editor once it shows its items. */
    private static SkyFeatureFragment list(SkyFragment editor) throws InterruptedException {
        // Waits for both the right fragment type and a non-empty adapter, so callers do not read a
        // list that is still being filled.
        await(() -> subScreen(editor) instanceof SkyFeatureFragment
                && ((SkyFeatureFragment) subScreen(editor)).listAdapter.getItemCount() > 0);
        return (SkyFeatureFragment) subScreen(editor);
    }

    private static AssetItemState item(SkyFeatureFragment list, String title) {
        for (AssetItemState item : list.listAdapter.getCurrentList()) {
            if (item.asset.title.equals(title)) return item;
        }
        // The AssertionError carries the title that was not found.
        throw new AssertionError(title);
    }

    private static List<String> rows(SkyFeatureFragment list) {
        List<String> rows = new ArrayList<>();
        // Each row is the item's type and title joined by a colon, e.g. "Label:Blue sky".
        for (AssetItemState item : list.listAdapter.getCurrentList()) rows.add(item.type + ":" + item.asset.title);
        return rows;
    }

    /** The list's view model, as the fragment gets it from the app's factory. */
    private static SkyFeatureViewModel model(SkyFeatureFragment list) {
        // A ViewModelProvider scoped to the fragment returns the instance already stored for it,
        // so selections made here reach the list on screen.
        return new ViewModelProvider(list).get(SkyFeatureViewModel.class);
    }

    @Test
    public void listsTheShippedSkiesThenTheTonesWithNoneFirst() throws Exception {
        SkyFragment editor = openEditor();
        SkyFeatureFragment skies = list(editor);
        // Each group starts with a Label row and ends with an EndAsset row.
        assertEquals(Arrays.asList("Label:Blue sky", "Asset:Clear", "EndAsset:Cloudy", "Label:Sunset", "EndAsset:Dusk"),
                rows(skies));
        // for a user who has not paid, the premium sky is locked and the free ones are not
        assertTrue(((LockableEffect) item(skies, "Cloudy").asset.source).isLocked());
        assertFalse(((LockableEffect) item(skies, "Clear").asset.source).isLocked());

        chooseTool(editor, "tone");
        // Waiting for the sub-screen to change first keeps list() from returning the sky list that
        // is still shown.
        await(() -> subScreen(editor) != skies);
        SkyFeatureFragment tones = list(editor);
        // The tones list begins with a None row before its groups.
        assertEquals(Arrays.asList("None:None", "Label:Warm", "Asset:Amber", "EndAsset:Rose", "Label:Cool", "EndAsset:Teal"),
                rows(tones));
    }

    @Test
    public void aFreeSkyIsDownloadedAppliedAndAdjustedThenTakenFromTheCache() throws Exception {
        SkyFragment editor = openEditor();
        SkyViewModel editorModel = editor.getSkyViewModel();
        SkyFeatureFragment skies = applyClearSky(editor);
        SkyFeatureViewModel model = model(skies);
        // The download lands in the files directory under "sky/" followed by its server path, and
        // its length must equal the served file's.
        File local = new File(context.getFilesDir(), "sky/sky/blue/clear.png");
        assertEquals(new File(AssetServer.DEFAULT_FOLDER, "sky/blue/clear.png").length(), local.length());
        assertEquals("Clear", editorModel.getSelectionState().getValue().getSky().getSelection().asset.title);
        assertNotNull(editorModel.getGraph().getGraph());

        // the horizon slider sets the sky's height, 0..100 mapped to 0..40 + 10 x aspect
        chooseTool(editor, "horizon");
        new SliderChangeListener(editor).onValueChange(editor.binding.taskBarBinding.slider, 50f, true);
        // Halfway along the slider: 50 of 100 gives 20 of 40 plus 5 of 10 × aspect; with an aspect
        // of 2, that is 30.
        float height = 20 + 5 * editorModel.getGraph().getLayout().getAspect();
        await(() -> Math.abs(((FloatValue) editorModel.getGraph().getSkyFilterInput().getAttributes()
                .get("height").getValue()).getValue() - height) < 1e-4f);

        // with the server gone, choosing the sky again applies the file already on disk
        server.stop();
        long downloaded = local.lastModified();
        ItemSelection first = model.getSelection().getValue();
        model.onSelect(item(skies, "Clear"));
        // The selection is compared by identity, so the wait ends when a new selection is
        // published, even one for the same item.
        await(() -> model.getSelection().getValue() != first);
        assertEquals("Clear", model.getSelection().getValue().getItem().asset.title);
        // An unchanged modification time shows the file was not rewritten, and no message was
        // posted.
        assertEquals(downloaded, local.lastModified());
        assertNull(model.getMessage().getValue());
    }

    @Test
    public void aFailedDownloadIsReportedAndNothingIsApplied() throws Exception {
        SkyFragment editor = openEditor();
        SkyViewModel editorModel = editor.getSkyViewModel();
        SkyFeatureFragment skies = list(editor);
        // Dusk has not been downloaded in this test, and the server is stopped before it is
        // chosen.
        server.stop();

        model(skies).onSelect(item(skies, "Dusk"));
        // The toast is the report; ShadowToast records the latest one shown.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(new File(context.getFilesDir(), "sky/sky/sunset/dusk.png").exists());
        assertFalse(item(skies, "Dusk").applied);
        assertNull(editorModel.getSelectionState().getValue().getSky());
    }

    @Test
    public void aDownloadCutShortLeavesNoFileBehind() throws Exception {
        SkyFragment editor = openEditor();
        SkyFeatureFragment skies = list(editor);
        // the server announces 1000 bytes, sends 10 and closes
        server.http().createContext("/sky/sunset/dusk.png", exchange -> {
            exchange.sendResponseHeaders(200, 1000);
            exchange.getResponseBody().write(new byte[10]);
            exchange.close();
        });

        model(skies).onSelect(item(skies, "Dusk"));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(new File(context.getFilesDir(), "sky/sky/sunset/dusk.png").exists());
    }

    @Test
    public void aLockedSkyLeadsAnUnpaidUserToThePaywall() throws Exception {
        SkyFragment editor = openEditor();
        SkyFeatureFragment skies = list(editor);

        model(skies).onSelect(item(skies, "Cloudy"));
        NavController editorNavigation = FeatureActivity.findNavController((FeatureActivity) editor.requireActivity());
        // For an unpaid user, selecting the locked item moves the editor's navigation to the
        // purchase screen and leaves no sky selected.
        await(() -> editorNavigation.getCurrentDestination().getId() == R.id.purchaseParentFragment);
        assertEquals("sky", editorNavigation.getCurrentBackStackEntry().getArguments().getString("origin"));
        assertNull(editor.getSkyViewModel().getSelectionState().getValue().getSky());
    }
}
