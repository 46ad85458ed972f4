/*
 * Exercises the billing chain built from DefaultBillingRepository over ClientBuilderProvider, with
 * SubscriptionSource on top and PremiumChecker and PremiumStatus above that, against purchases set
 * through the static BillingClient.setPurchasedForTest. Kotlin suspend functions are called from
 * Java by wrapping them in BuildersKt.runBlocking and passing the lambda's continuation argument.
 * JUnit builds a new instance per test, so the repository and source fields are fresh each time.
 * The purchase setting is static, though, which is why clearPurchases resets it after every test.
 */
package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.mirator.skychanger.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel;
import app.billing.ClientBuilderProvider;
import app.billingdata.DefaultBillingRepository;
import app.period.PeriodParser;
import app.status.PremiumStatus;
import app.trial.state.TrialInfoUiState;
import billing.PaymentClientExtKt;
import billing.WithPurchaseListenerBlockKt;
import billing2.BillingResponseCode;
import billing2.Result;
import billingerror.BillingException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import paywall.PackageKey;
import trial.LoadSkusKt;

/** Premium and purchases through the app's billing layer, on the billing stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCheckerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final DefaultBillingRepository billing = new DefaultBillingRepository(new ClientBuilderProvider(context));
    private final SubscriptionSource subscription = new SubscriptionSource(context, new PeriodParser(context), billing);

    @After
    public void clearPurchases() throws Exception {
        // With no SKUs this leaves nothing purchased; the last test shows check() is false in that
        // state.
        BillingClient.setPurchasedForTest();
    }

    private boolean check() throws InterruptedException {
        // Runs SubscriptionSource.check to completion on the calling thread and unboxes its
        // Boolean; true means check found a purchase that makes the user premium.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> subscription.check(continuation));
    }

    @Test
    public void trialScreenLoadsTheYearlyPackageWithItsTrialAndPrice() throws Exception {
        TrialInfoViewModel viewModel = new TrialInfoViewModel((Application) context, billing, new PeriodParser(context));
        // loadSkus runs to its end before the view model's state is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadSkusKt.loadSkus(viewModel, continuation));
        // Runs the tasks queued on the main looper so a state update delivered there has landed
        // before getValue.
        shadowOf(Looper.getMainLooper()).idle();

        // The cast throws ClassCastException if the state is anything other than Loaded.
        TrialInfoUiState.Loaded loaded = (TrialInfoUiState.Loaded) viewModel.getUiStateLiveData().getValue();
        assertEquals(PackageKey.YEARLY_KEY.getSku(), loaded.getProduct().getSku());
        assertEquals(R.string.explanation_text, loaded.getExplanationText().getStringResource());
        // The params fill explanation_text in order: the trial length "3", then the yearly price
        // "$29.99".
        assertEquals(Arrays.asList("3", "$29.99"), loaded.getExplanationText().getParams());
    }

    @Test
    public void aPurchaseFlowEndsUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Queries the yearly subscription's details first, because launching a flow needs a
        // SkuDetailsWrapper; the unchecked cast takes the first item of a Success list.
        Object products = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                billing.queryProductDetails(Arrays.asList(PackageKey.YEARLY_KEY.getSku()), billing2.ProductType.SUBS, continuation));
        billing2.SkuDetailsWrapper yearly = ((Result.Success<java.util.List<billing2.SkuDetailsWrapper>>) products).getData().get(0);

        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                billing.launchPurchaseFlow(activity, yearly, continuation));

        // The flow ends as an Error with BILLING_UNAVAILABLE, and afterwards neither check() nor
        // PremiumStatus reports premium.
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, ((Result.Error<?>) result).getCode());
        assertFalse(check());
        assertFalse(new PremiumStatus(new PremiumChecker(context, subscription)).getStatus());
    }

    @Test
    public void onlyAPurchaseTheBillingServiceReportsMakesPremium() throws Exception {
        // Before any purchase, check() is false and the source resolves no product type.
        assertFalse(check());
        assertEquals(null, subscription.getType());

        // A lifetime SKU set as purchased makes check() true and resolves the type to
        // LIFETIME_KEY, which PremiumStatus then reports as premium.
        BillingClient.setPurchasedForTest(PackageKey.LIFETIME_KEY.getSku());
        assertTrue(check());
        assertEquals(PackageKey.LIFETIME_KEY, subscription.getType());
        assertTrue(new PremiumStatus(new PremiumChecker(context, subscription)).getStatus());

        // Clearing the purchase on the same source turns check() back to false, so the earlier
        // true answer is not kept.
        BillingClient.setPurchasedForTest();
        assertFalse(check());
    }

    @Test
    public void aFlowThatTheStoreEndsWithoutPurchasesEndsWithItsCode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // invoke() is declared to return Object here, hence the cast to the builder.
        BillingClient.Builder builder = (BillingClient.Builder) new ClientBuilderProvider(context).invoke();

        // The store answers the flow on the listener with no purchases, as when the user backs out.
        BillingException ended = assertThrows(BillingException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> TimeoutKt.withTimeout(5000, (timed, c2) -> WithPurchaseListenerBlockKt.withPurchaseListener(builder,
                        (client, c3) -> {
                            // withTimeout bounds the wait for the listener at 5000 ms; a timeout
                            // would throw TimeoutCancellationException, which is not a
                            // BillingException, so assertThrows would fail instead of the test
                            // hanging.
                            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().build());
                            // The block is a Kotlin function returning Unit, so the Java lambda
                            // has to return Unit.INSTANCE.
                            return Unit.INSTANCE;
                        }, c2), c)));
        // The thrown BillingException carries BILLING_UNAVAILABLE as its code.
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, ended.getCode());
    }

    @Test
    public void theSameProductsAndPurchasesCompareEqual() throws Exception {
        BillingClient.setPurchasedForTest(PackageKey.LIFETIME_KEY.getSku());
        List<String> inApp = Arrays.asList(PackageKey.LIFETIME_KEY.getSku());
        List<String> subs = Arrays.asList(PackageKey.WEEKLY_KEY.getSku(), PackageKey.YEARLY_KEY.getSku());
        // Both queries run twice, and each result is stored by round in these arrays so the two
        // rounds can be compared.
        Object[] purchases = new Object[2], products = new Object[2];
        for (int i = 0; i < 2; i++) {
            purchases[i] = ((Result.Success<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> PaymentClientExtKt.getAllActivePurchases(billing, c))).getData();
            products[i] = ((Result.Success<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> PaymentClientExtKt.getAllSku(billing, inApp, subs, c))).getData();
        }
        // One purchase, the lifetime SKU set above; three products, from one in-app SKU and two
        // subscription SKUs.
        assertEquals(1, ((List<?>) purchases[0]).size());
        assertEquals(3, ((List<?>) products[0]).size());
        // List.equals compares element by element, so this holds only if a second query returns
        // items equal to the first.
        assertEquals(purchases[0], purchases[1]);
        assertEquals(products[0], products[1]);
    }
}
