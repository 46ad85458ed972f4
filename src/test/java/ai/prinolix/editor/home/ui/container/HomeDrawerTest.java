/*
 * Drives the whole app under Robolectric. startAtHome marks the first run done, launches the main
 * activity and waits past the splash screen. Each test then taps views of the drawer binding and
 * checks the intent, dialog, toast or destination that follows. Links and the trial flag come from
 * system properties, which clear removes after each test along with the test purchase state.
 */
package ai.prinolix.editor.home.ui.container;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.mirator.skychanger.App;
import com.mirator.skychanger.R;
import com.mirator.skychanger.ui.MainActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ai.prinolix.photoeditor.ui.parent.PurchaseParentFragment;
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;
import app.binding.GeneralSettingsBinding;
import app.core.throttle.Event;
import app.core.throttle.ThrottleFirst;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import paywall.PackageKey;
import rating.RatingDialog;

/** The home screen's settings drawer, on the app as it starts after the first run. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private MainActivity activity;
    private NavController nav;

    /**
     * Each round sleeps 100 ms of real time so work on other threads can progress, then runs
     * main-looper tasks due within the next 500 ms. For example, settle(2) gives 200 ms of real
     * time and one second of looper time.
     */
    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /** Starts the app past its first run, on the home screen. */
    private HomeContainerFragment startAtHome() throws InterruptedException {
        // commit writes synchronously, so the flag is stored before the activity starts.
        context.getSharedPreferences("SharedPreferencePhotoStudio", 0).edit().putBoolean("app_first_time", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        // Polls at most 60 rounds, about 6 s of real time, while the splash screen is current,
        // then settles twice more so the home screen finishes loading.
        for (int i = 0; i < 60 && nav.getCurrentDestination().getId() == R.id.splashFragment; i++) settle(1);
        settle(2);
        assertEquals(R.id.homeContainerFragment, nav.getCurrentDestination().getId());
        return (HomeContainerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Intent tap(View option) throws InterruptedException {
        option.performClick();
        settle(1);
        // Takes the next started activity off the shadow's queue, so each tap returns only the
        // intent it caused, or null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpensLink(String url, View option) throws InterruptedException {
        Intent intent = tap(option);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @After
    public void clear() throws Exception {
        for (String name : new String[] {"stringOne", "stringFour", "stringFive", "stringSix", "stringEight"}) {
            System.clearProperty("skychanger." + name);
        }
        System.clearProperty("skychanger.remoteconfig.show_trial_details_iap");
        // Called with no SKU after each test; the premium test passes the lifetime SKU.
        BillingClient.setPurchasedForTest();
    }

    @Test
    public void eachDrawerOptionFiresItsOwnAction() throws Exception {
        // Each option's link is set through a property before the activity starts, so the asserted
        // strings are exactly the ones the options open.
        System.setProperty("skychanger.stringSix", "http://127.0.0.1/instagram");
        System.setProperty("skychanger.stringOne", "http://127.0.0.1/facebook");
        System.setProperty("skychanger.stringFive", "http://127.0.0.1/contact");
        System.setProperty("skychanger.stringEight", "http://127.0.0.1/terms");
        System.setProperty("skychanger.stringFour", "feedback@localhost");
        HomeContainerFragment home = startAtHome();
        GeneralSettingsBinding drawer = home.getBinding().settingsInclude;

        assertOpensLink("http://127.0.0.1/instagram", drawer.ratingButton);
        assertOpensLink("http://127.0.0.1/facebook", drawer.secondaryButton);
        assertOpensLink("http://127.0.0.1/contact", drawer.primaryButton);
        assertOpensLink("http://127.0.0.1/terms", drawer.logoutButton);

        // The mail option starts ACTION_SENDTO with a bare mailto: and puts the address in
        // EXTRA_EMAIL rather than in the data.
        Intent mail = tap(drawer.tertiaryButton);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"feedback@localhost"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        tap(drawer.feedbackButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The header's upgrade button opens the paywall, telling it that the drawer opened it.
        assertTrue(drawer.headerInclude.actionButton.isShown() || drawer.headerInclude.actionButton.getVisibility() == View.VISIBLE);
        // This tap navigates inside the app and starts no activity, so its returned intent is null
        // and is ignored.
        tap(drawer.headerInclude.actionButton);
        assertEquals(R.id.purchaseParentFragment, nav.getCurrentDestination().getId());
        assertEquals("HOME_SIDE_NAV_BAR", nav.getCurrentBackStackEntry().getArguments().getString("origin"));

        // The gallery option (no drawer view sends it): offline (as here) a dialog says so, and its
        // button goes on to the gallery once storage access is granted.
        nav.popBackStack();
        // Both the newer media permission and the older storage permission are granted, so the
        // check passes whichever API level Robolectric runs.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Posts the option, wrapped in an Event, straight to the view model's event LiveData, the
        // way a drawer view would.
        home.getSettingViewModel().settingEvent.setValue(new Event<>(SettingViewModel.SettingOption.GALLERY));
        settle(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1);
        assertEquals(R.id.extendedGalleryFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void theLanguageSwitchChangesTheAppLanguageAndPremiumHidesTheUpgrade() throws Exception {
        BillingClient.setPurchasedForTest(PackageKey.LIFETIME_KEY.getSku());
        GeneralSettingsBinding drawer = startAtHome().getBinding().settingsInclude;
        // With premium, the upgrade button is INVISIBLE rather than GONE, so it keeps its space in
        // the header, and it is also disabled.
        assertEquals(View.INVISIBLE, drawer.headerInclude.actionButton.getVisibility());
        assertFalse(drawer.headerInclude.actionButton.isEnabled());
        assertEquals(View.GONE, drawer.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, drawer.headerInclude.logoImage.getVisibility());

        // Turning the switch on selects the second entry of the languages array, index 1; both the
        // default Locale and the activity's configuration must report it.
        drawer.toggleSwitch.setChecked(true);
        settle(1);
        String second = context.getResources().getStringArray(R.array.languages)[1];
        assertEquals(second, Locale.getDefault().getLanguage());
        assertEquals(second, activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theRemoteTrialFlagOpensThePaywallOnTheTrialScreen() throws Exception {
        System.setProperty("skychanger.remoteconfig.show_trial_details_iap", "true");
        tap(startAtHome().getBinding().settingsInclude.headerInclude.actionButton);
        // The paywall is found by type among the host's child fragments, and its own nested nav
        // host holds the trial screen.
        PurchaseParentFragment paywall = (PurchaseParentFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PurchaseParentFragment).findFirst().get();
        NavHostFragment screens = (NavHostFragment) paywall.getChildFragmentManager().findFragmentById(R.id.purchase_nav_host);
        assertEquals(R.id.trialFragment, screens.getNavController().getCurrentDestination().getId());
        TrialInfoFragment trial = (TrialInfoFragment) screens.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits at most 50 rounds, about 5 s of real time, until the trial button is enabled.
        for (int i = 0; i < 50 && !trial.binding.startTrialButton.isEnabled(); i++) settle(1);

        // The billing service answers unpaid: no purchase, premium stays off.
        trial.binding.startTrialButton.performClick();
        settle(2);
        assertEquals("Failed to proceed with purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(((App) context).getPremiumChecker().isPremium());

        trial.binding.continueBtn.performClick();
        settle(2);
        // Continue moves to the premium screen within the paywall's nested graph, not the outer
        // one.
        assertEquals(R.id.premiumFragment, screens.getNavController().getCurrentDestination().getId());
        View yearly = screens.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.yearlyPackage);
        assertTrue(yearly.isShown());
        // The yearly card's price is the text that the package card binding sets from its state's
        // price.
        assertEquals("$29.99", ((TextView) yearly.findViewById(R.id.tvPackagePrice)).getText().toString());
    }

    @Test
    public void aThrottleWhoseScopeEndedInItsWindowTakesTheNextCall() throws Exception {
        // This is a 500 ms window. The looper's clock is never advanced below, so both calls fall
        // inside it.
        ThrottleFirst throttle = new ThrottleFirst(500L);
        int[] runs = {0};
        // The Java form of a suspend function with no arguments: it takes the continuation and
        // returns Unit without suspending.
        Function1<Continuation<? super Unit>, Object> count = c -> {
            runs[0]++;
            return Unit.INSTANCE;
        };
        CoroutineScope closed = CoroutineScopeKt.MainScope();
        throttle.debounce(closed, count);
        ShadowLooper.idleMainLooper();
        // The first scope is cancelled while its window is still open.
        CoroutineScopeKt.cancel(closed, null);

        CoroutineScope open = CoroutineScopeKt.MainScope();
        throttle.debounce(open, count);
        ShadowLooper.idleMainLooper();
        CoroutineScopeKt.cancel(open, null);
        // Two runs means the call from the new scope was taken even though it came within the
        // window of the first.
        assertEquals(2, runs[0]);
    }
}
