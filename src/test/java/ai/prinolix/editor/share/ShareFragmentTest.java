/*
 * Robolectric tests of the share screen, with ShadowPdfDocument in place of the native PDF writer.
 * openShare writes a 30x20 PNG, starts the editor activity, seeds its editing session and posts
 * the Uri event, then waits until the share fragment has a saving state and the connection-error
 * dialog has appeared. The tests cover saving a PDF as a premium user and parsing it back, opening
 * the paywall for an unpaid PNG, and sending the photo to installed share targets. Purchases are
 * set per test through BillingClient's test hook and cleared after each test.
 */
package ai.prinolix.editor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.mirator.skychanger.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ai.prinolix.editor.download.inference.services.SegmentationTest;
import ai.prinolix.editor.feature.FeatureActivity;
import app.core.throttle.Event;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import paywall.PackageKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share screen in the editor's activity, reached as the sky editor reaches it with the edited photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class ShareFragmentTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Written again by each openShare; its Uri is the image that is shared and saved.
     */
    private final File photo = new File(context.getCacheDir(), "edited.png");
    private FeatureActivity activity;

    @After
    public void clearPurchases() throws Exception {
        // Called with no SKUs to clear the purchases, so the next test starts unpaid.
        BillingClient.setPurchasedForTest();
    }

    /**
     * Up to 200 rounds of a main-looper drain and a 25 ms sleep (about 5 s), then fails if the
     * condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The editor's session holds a 30x20 sky-blue photo; the editor announces its saved copy. */
    private ShareFragment openShare() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // The colour red 100, green 160, blue 235 is later checked in the PDF's pixel bytes.
        bitmap.eraseColor(Color.rgb(100, 160, 235));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        // runBlocking lets Java call the suspending initSession; the lambda passes the
        // continuation through.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> activity.getViewModel().getEditingSession().initSession(Uri.fromFile(photo), c));
        // Posting the saved copy's Uri is what moves the editor to the share destination asserted
        // below.
        activity.getViewModel().getUriEvents().setValue(new Event<>(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.feature_nav_host_fragment);
        assertEquals(R.id.shareFragment, host.getNavController().getCurrentDestination().getId());
        ShareFragment fragment = (ShareFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareFragment).findFirst().get();
        await(() -> fragment.getBinding().viewModel.isSaving.getValue() != null);
        // The editor under the sheet asks the segmentation server, which no test starts here, for
        // the sky mask; its connection error dialog shows that answer came within this test.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(AlertDialog.class::isInstance));
        return fragment;
    }

    @Test
    public void premiumUserSavesAOnePagePdfWhereThePickerPoints() throws Exception {
        // Buying the lifetime SKU makes the user premium before the screen opens.
        BillingClient.setPurchasedForTest(PackageKey.LIFETIME_KEY.getSku());
        ShareFragment fragment = openShare();

        fragment.getBinding().pdfOption.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The PDF option opens a CREATE_DOCUMENT picker, which is answered with a file Uri in the
        // files directory.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        File picked = new File(context.getFilesDir(), "picked.pdf");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> {
            Event<ShareResult> state = fragment.getBinding().viewModel.getPdfSaveStateData().getValue();
            return state != null && state.getContent() instanceof ShareResult.Success;
        });

        // A reader's path: startxref -> xref table -> each object where the table says it is.
        String pdf = new String(Files.readAllBytes(picked.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.endsWith("%%EOF\n"));
        // (?s) lets .* span newlines; the group takes the number between startxref and %%EOF,
        // which is the byte offset of the xref table.
        int xref = Integer.parseInt(pdf.replaceAll("(?s).*startxref\n(\\d+)\n%%EOF\n$", "$1"));
        // Only in-use "n" entries match, so the free entry 0 is skipped and numbering starts at 1.
        Matcher entries = Pattern.compile("(\\d{10}) 00000 n").matcher(pdf.substring(xref));
        for (int number = 1; entries.find(); number++) {
            assertTrue(pdf.startsWith(number + " 0 obj", Integer.parseInt(entries.group(1))));
        }
        // One page, the size of the session's image, showing it.
        BitmapFactory.Options image = new BitmapFactory.Options();
        image.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(activity.getViewModel().getEditingSession().getCurrentImage().getPath(), image);
        // A single page, so the page tree lists only object 3.
        assertTrue(pdf.contains("/Type /Pages /Kids [3 0 R ] /Count 1"));
        assertTrue(pdf.contains("/MediaBox [0 0 " + image.outWidth + " " + image.outHeight + "]"));
        // Adding 7 skips "stream\n" to reach the first pixel's red byte. Read as ISO-8859-1, each
        // char equals the unsigned byte value.
        int pixels = pdf.indexOf("stream\n", pdf.indexOf("/Subtype /Image")) + 7;
        // Red and blue must each be within 2 of the values painted into the photo.
        assertEquals(100, pdf.charAt(pixels), 2);
        assertEquals(235, pdf.charAt(pixels + 2), 2);
    }

    @Test
    public void unpaidPngTapOpensThePaywallWithItsOrigin() throws Exception {
        SegmentationTest.setOnline(context, true);
        ShareFragment fragment = openShare();

        fragment.getBinding().pngOption.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.feature_nav_host_fragment);
        assertEquals(R.id.purchaseParentFragment, host.getNavController().getCurrentDestination().getId());
        // The paywall is told which option led to it.
        assertEquals("PNG", host.getNavController().getBackStackEntry(R.id.purchaseParentFragment)
                .getArguments().getString("origin"));
    }

    @Test
    public void sharesToTheChosenAppOrSaysItIsMissing() throws Exception {
        ShareFragment fragment = openShare();
        for (String app : new String[] {"com.instagram.android", "com.facebook.katana"}) {
            ComponentName share = new ComponentName(app, app + ".Share");
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(share, filter);
        }
        // With checkActivities on, starting an intent that no registered activity handles throws
        // instead of being recorded.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).checkActivities(true);
        RecyclerView options = fragment.getBinding().optionsList;
        // Measuring and laying out makes the RecyclerView create view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);

        // The rows in the fragment's order: Instagram, Facebook, WhatsApp, ...
        for (int row = 0; row < 2; row++) {
            options.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(row == 0 ? "com.instagram.android" : "com.facebook.katana", sent.getPackage());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("image/*", sent.getType());
            assertEquals(Uri.fromFile(photo), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // The third row's target is not registered, so starting it fails.
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Nothing was started; the fragment shows a toast instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Supporting application not found.", ShadowToast.getTextOfLatestToast());
    }
}
