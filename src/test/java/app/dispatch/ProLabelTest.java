package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingClient;
import com.mirator.skychanger.R;
import com.mirator.skychanger.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import ai.prinolix.editor.feature.FeatureActivity;
import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import ai.prinolix.solmevia.ui.SkyFragment;
import ai.prinolix.solmevia.ui.features.sky.SkyFeatureViewModel;
import app.model.AssetItemState;
import asset.EffectMetadata;
import paywall.PackageKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The drawer's pro label and the sky catalogue's locks follow what the billing service reports. */
@RunWith(RobolectricTestRunner.class)
public class ProLabelTest {

    @After
    public void clearPurchases() throws Exception {
        BillingClient.setPurchasedForTest();
    }

    @Test
    public void aLifetimePurchaseShowsItsLabelAndUnlocksThePremiumSky() throws Exception {
        BillingClient.setPurchasedForTest(PackageKey.LIFETIME_KEY.getSku());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.action_to_home);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        HomeContainerFragment home = (HomeContainerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ImageView label = home.getBinding().settingsInclude.headerInclude.logoImage;
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(R.drawable.ic_lifetime_pro_label, shadowOf(label.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, home.getBinding().settingsInclude.headerInclude.actionButton.getVisibility());

        // The editor's sky list: the catalogue's premium sky ("Cloudy") is not locked.
        FeatureActivity editor = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        NavHostFragment editorHost = (NavHostFragment) editor.getSupportFragmentManager().findFragmentById(R.id.feature_nav_host_fragment);
        SkyFragment sky = (SkyFragment) editorHost.getChildFragmentManager().getPrimaryNavigationFragment();
        SkyFeatureViewModel catalogue = new ViewModelProvider(
                sky.getSubNavHost().getChildFragmentManager().getPrimaryNavigationFragment()).get(SkyFeatureViewModel.class);
        for (int i = 0; i < 100 && catalogue.getItems().getValue() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        AssetItemState cloudy = catalogue.getItems().getValue().getContent().stream()
                .filter(item -> item.asset.title.equals("Cloudy")).findFirst().get();
        assertFalse(((EffectMetadata) cloudy.asset.source).isLocked());
    }
}
