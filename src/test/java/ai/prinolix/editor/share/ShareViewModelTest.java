/*
 * Checks the share screen's view model against a photo opened into an editing session and a
 * premium checker composed from the app's billing repository. Each test builds the view model
 * through viewModel(), which waits for its first answer on whether saving is open. The test then
 * drives a save and reads the outcome through last(), which flushes the main looper before taking
 * the newest event. The PNG test sets a lifetime purchase and saves through the shadow content
 * resolver, then inspects the insert and the update that follows it.
 */
package ai.prinolix.editor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.mirator.skychanger.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.billing.ClientBuilderProvider;
import app.billingdata.DefaultBillingRepository;
import app.core.throttle.Event;
import app.period.PeriodParser;
import app.premium.PremiumChecker;
import app.premium.SubscriptionSource;
import editor.session.EditingSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import paywall.PackageKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/** The share screen's view model, built as the app's factory builds it (session, premium checker). */
@RunWith(RobolectricTestRunner.class)
public class ShareViewModelTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Built from its parts in a field, so each test instance gets its own checker and repository.
     */
    private final PremiumChecker premium = new PremiumChecker(context, new SubscriptionSource(context,
            new PeriodParser(context), new DefaultBillingRepository(new ClientBuilderProvider(context))));
    /**
     * A fresh session per test: only the tests that call initSession give it a photo, so the
     * second test's session holds none.
     */
    private final EditingSession session = new EditingSession(context);

    @After
    public void clearPurchases() throws Exception {
        // Called with no SKUs, so the purchase the PNG test sets does not carry into the next
        // test.
        BillingClient.setPurchasedForTest();
    }

    /** The view model asks the billing service (on the IO dispatcher) whether saving is open. */
    private ShareViewModel viewModel() throws InterruptedException {
        ShareViewModel viewModel = new ShareViewModel(session, premium);
        // Polls up to 250 times at 20 ms, about 5 s, idling the main looper each round so a value
        // posted from the IO dispatcher lands in isSaving. If none arrives, the view model is
        // returned with null and the caller's assertEquals reports it.
        for (int i = 0; i < 250 && viewModel.isSaving.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel;
    }

    private ShareResult last(LiveData<Event<ShareResult>> state) {
        // Idling first delivers any pending postValue; with no event yet, getValue() is null and
        // the next call throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return state.getValue().getContent();
    }

    @Test
    public void premiumUserSavesTheOpenedPhotoAsPng() throws Exception {
        BillingClient.setPurchasedForTest(PackageKey.LIFETIME_KEY.getSku());
        File photo = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file holds three arbitrary bytes; the assertions below check only that the save
            // writes a non-empty PNG row, not the photo's content.
            out.write(new byte[] {1, 2, 3});
        }
        // runBlocking makes initSession finish before the view model is built, so the session
        // already holds the photo.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> session.initSession(Uri.fromFile(photo), c));
        ShareViewModel viewModel = viewModel();
        assertEquals(Boolean.TRUE, viewModel.isSaving.getValue());

        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        // The first insert into the shadow resolver is expected back as this URI with id 1;
        // registering an output stream for it captures the bytes the save writes, which
        // written.size() checks later.
        Uri expected = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        resolver.registerOutputStream(expected, written);

        // Invoking the save coroutine inside runBlocking runs it to the end on this thread, so the
        // save has finished before last() reads its event.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new SaveAsPngCoroutine(viewModel).invoke(scope, c));

        ShareResult result = last(viewModel.getPngSaveStateData());
        assertTrue(result instanceof ShareResult.Success);
        assertEquals(expected, ((ShareResult.Success) result).getContentUri());
        // A pending row under Pictures/<app name>, written, then published.
        ContentValues inserted = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", inserted.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(inserted.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"));
        assertEquals("Pictures/" + context.getString(R.string.app_name), inserted.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(written.size() > 0);
        // The update must target the same URI the insert returned, and set IS_PENDING to false.
        assertEquals(expected, resolver.getUpdateStatements().get(0).getUri());
        assertFalse(resolver.getUpdateStatements().get(0).getContentValues().getAsBoolean(MediaStore.MediaColumns.IS_PENDING));
    }

    @Test
    public void unpaidUserMayNotSaveAndAPdfWithoutAPhotoFails() throws Exception {
        ShareViewModel viewModel = viewModel();
        // No purchase was set and this session holds no photo, so saving is closed and createPdf
        // has no image to put in a document.
        assertEquals(Boolean.FALSE, viewModel.isSaving.getValue());

        viewModel.createPdf();

        assertTrue(last(viewModel.getPdfSaveStateData()) instanceof ShareResult.Failure);
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void aPdfThatCannotBeWrittenWhereThePickerPointsFails() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> session.initSession(Uri.fromFile(photo), c));
        ShareViewModel viewModel = viewModel();

        // The picked URI points into a "missing" directory that the test never creates, so the PDF
        // cannot be opened for writing there.
        viewModel.saveAsPdf(Uri.fromFile(new File(context.getFilesDir(), "missing/picked.pdf")));
        // Polls while the state is still Loading, at most 250 times 20 ms; last() idles the main
        // looper on every check so the final state is delivered.
        for (int i = 0; i < 250 && last(viewModel.getPdfSaveStateData()) instanceof ShareResult.Loading; i++) Thread.sleep(20);

        assertTrue(last(viewModel.getPdfSaveStateData()) instanceof ShareResult.Failure);
    }
}
