/*
 * Checks the paywall view model built from the app's billing repository, period parser and
 * purchase data source, created fresh for each test in a field. One test loads the products
 * through the loadSkus coroutine and reads the Loaded pricing state card by card. It then switches
 * the selection to weekly and reads the state again. The other test polls the carousel LiveData
 * until the data source has delivered its pages, and inspects the single page it yields.
 */
package ai.prinolix.photoeditor.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.mirator.skychanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.billingdata.DefaultBillingRepository;
import app.billing.ClientBuilderProvider;
import app.period.PeriodParser;
import carousel.Carousel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import paywall.PackageCardState;
import paywall.PaywallState;
import paywall.ResourceText;
import purchase.PurchaseDataSource;
import purchase2.LoadSkusCoroutineKt;
import purchase2.WeeklySelectionCoroutineKt;

/** The paywall's view model on the billing stand-in's products and the shipped carousel data. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseViewModelTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final PurchaseViewModel viewModel = new PurchaseViewModel(app,
            new DefaultBillingRepository(new ClientBuilderProvider(app)), new PeriodParser(app),
            new PurchaseDataSource(app, Json.Default));

    /**
     * Compares the four fields every card shows; the interval is expected to be null for the
     * lifetime card.
     */
    private static void assertCard(PackageCardState card, int title, String price, ResourceText interval, boolean selected) {
        assertEquals(title, card.getTitle());
        assertEquals(price, card.getPrice());
        assertEquals(interval, card.getInterval());
        assertEquals(selected, card.isSelected());
    }

    @Test
    public void listsTheThreePackagesWithTheirPricesPeriodsAndTheYearlyTrial() throws Exception {
        // loadSkus runs inside runBlocking, so the products are loaded before the looper is idled
        // and the state is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadSkusCoroutineKt.loadSkus(viewModel, continuation));
        shadowOf(Looper.getMainLooper()).idle();

        // The cast throws ClassCastException if loading left the pricing in any state other than
        // Loaded.
        PaywallState.Loaded loaded = (PaywallState.Loaded) viewModel.pricing.getValue();
        assertCard(loaded.getWeeklyCard(), R.string.weekly, "$3.99", new ResourceText(R.string.week_interval, Collections.emptyList()), false);
        // Yearly is the card selected on first load, and its price also appears in the explanation
        // text.
        assertCard(loaded.getYearlyCard(), R.string.yearly, "$29.99", new ResourceText(R.string.year_interval, Collections.emptyList()), true);
        assertCard(loaded.getLifetimeCard(), R.string.lifetime, "$49.99", null, false);
        // The expected "86%" agrees with a year of weekly payments: 1 − 29.99 / (52 × 3.99) = 1 −
        // 29.99 / 207.48 ≈ 0.855, rounded.
        assertEquals(new ResourceText(R.string.discount_label, Arrays.asList("86%")), loaded.getYearlyCard().getDiscount());
        assertNull(loaded.getWeeklyCard().getDiscount());
        assertEquals(new ResourceText(R.string.explanation_text, Arrays.asList("3", "$29.99")), loaded.getExplanationText());
        // The yearly selection shows the free-trial button text, unlike the continue label checked
        // after switching to weekly.
        assertEquals(R.string.start_free_trial, loaded.getActionButtonText().getStringResource());

        // the weekly package has no trial: no explanation, the plain label
        WeeklySelectionCoroutineKt.onWeeklyPackageSelection(viewModel);
        // onWeeklyPackageSelection updates the state asynchronously, so the looper is idled before
        // reading pricing again.
        shadowOf(Looper.getMainLooper()).idle();
        PaywallState.Loaded weekly = (PaywallState.Loaded) viewModel.pricing.getValue();
        assertTrue(weekly.getWeeklyCard().isSelected());
        assertFalse(weekly.getYearlyCard().isSelected());
        assertNull(weekly.getExplanationText());
        assertEquals(R.string.continue_btn, weekly.getActionButtonText().getStringResource());
    }

    @Test
    public void carouselComesFromTheShippedDataWithItsPictures() throws Exception {
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper so the pages the data
        // source loads reach getCarousels().
        for (int i = 0; i < 100 && viewModel.getCarousels().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Carousel> pages = viewModel.getCarousels().getValue();
        // The shipped carousel data yields one page; its title, tag and text are resource ids, and
        // 64 is the expected width of its decoded before picture.
        assertEquals(1, pages.size());
        assertEquals(R.string.carousel_title_4, pages.get(0).getTitle());
        assertEquals(R.string.ai, pages.get(0).getTag());
        assertEquals(R.string.carousel_desc_4, pages.get(0).getCarouselText());
        assertEquals(64, pages.get(0).getCarouselBefore().getWidth());
    }
}
