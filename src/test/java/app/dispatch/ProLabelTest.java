package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingClient;
import com.mirator.skychanger.R;
import com.mirator.skychanger.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import paywall.PackageKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The drawer's pro label follows what the billing service reports when home opens. */
@RunWith(RobolectricTestRunner.class)
public class ProLabelTest {

    @After
    public void clearPurchases() throws Exception {
        BillingClient.setPurchasedForTest();
    }

    @Test
    public void aLifetimePurchaseShowsItsLabelInsteadOfTheUpgrade() throws Exception {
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
    }
}
