/*
 * Checks that the sky catalogue locks the "Cloudy" sky until a purchase is reported.
 * cloudyLocked() refreshes the app's premium checker by taking the first value of its subscription
 * flow. It then builds a new FeatureActivity, walks from the nav host to the sky fragment and its
 * sub-screen, and reads the catalogue view model's items. The test calls it once before and once
 * after setting a lifetime purchase.
 */
package ai.prinolix.solmevia.ui.features.sky;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.mirator.skychanger.App;
import com.mirator.skychanger.R;

import ai.prinolix.editor.feature.FeatureActivity;
import ai.prinolix.solmevia.ui.SkyFragment;
import app.model.AssetItemState;
import app.premium.PremiumChecker;
import asset.EffectMetadata;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import paywall.PackageKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The editor's sky catalogue locks its premium sky ("Cloudy") until the billing service reports a purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumLocksTest {
    /**
     * Taken from the App, so the refresh below acts on the app's checker rather than on one built
     * here.
     */
    private final PremiumChecker premium = ApplicationProvider.<App>getApplicationContext().getPremiumChecker();

    @After
    public void clearPurchases() throws Exception {
        // Called with no SKUs, so the lifetime purchase set by the test does not carry into later
        // tests.
        BillingClient.setPurchasedForTest();
    }

    /** Asks the billing service again, as the screens do when they open, then opens the editor. */
    private boolean cloudyLocked() throws Exception {
        // Collecting only the first value inside runBlocking waits for one answer from the billing
        // query before the activity is built.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(premium.subscriptionFlow(), c));
        // A new activity on each call, so the second call's catalogue is built after the purchase
        // is set.
        FeatureActivity editor = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) editor.getSupportFragmentManager().findFragmentById(R.id.feature_nav_host_fragment);
        SkyFragment sky = (SkyFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        SkyFeatureViewModel catalogue = new ViewModelProvider(
                sky.getSubNavHost().getChildFragmentManager().getPrimaryNavigationFragment()).get(SkyFeatureViewModel.class);
        // Polls up to 100 times at 20 ms, about 2 s, idling the main looper so the catalogue's
        // items arrive; findFirst().get() throws if no item is titled "Cloudy".
        for (int i = 0; i < 100 && catalogue.getItems().getValue() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        AssetItemState cloudy = catalogue.getItems().getValue().getContent().stream()
                .filter(item -> item.asset.title.equals("Cloudy")).findFirst().get();
        return ((EffectMetadata) cloudy.asset.source).isLocked();
    }

    @Test
    public void thePremiumSkyUnlocksOnceAPurchaseIsReported() throws Exception {
        assertEquals(true, cloudyLocked());

        BillingClient.setPurchasedForTest(PackageKey.LIFETIME_KEY.getSku());
        assertEquals(false, cloudyLocked());
    }
}
