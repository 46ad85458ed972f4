/*
 * Runs the app online while ad loads fail, and checks that each ad point the app reaches ends with
 * no ad and the flow still goes on. These points are the splash's app-open and interstitial ads,
 * the language screen's native slot, a gallery photo pick, and the rewarded ad before a save. The
 * tests reach AdProvider through App and inspect each loader's adUnits; item 1 of each unit is a
 * Stack of loaded ads, which must stay empty. Time moves forward through run().
 */
package com.mirator.skychanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import ai.prinolix.editor.download.inference.services.SegmentationTest;
import com.mirator.skychanger.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import ai.prinolix.editor.feature.FeatureActivity;
import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;
import ai.prinolix.solmevia.ui.SkyFragment;
import app.ads.AdProvider;
import app.core.throttle.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Online, with every ad load failing (the ad stand-in never fills): the app goes on without ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AdProvider ads = ((App) context).getGoogleAdsManager();

    @Before
    public void online() {
        // Sets the online state before each test through SegmentationTest's helper, so the app
        // takes its online path.
        SegmentationTest.setOnline(context, true);
    }

    /**
     * Each round sleeps 50 ms of real time for background threads and runs up to 500 ms of
     * main-looper time; there are seconds*2 rounds, so run(10) is 20 rounds and up to 10 s of
     * looper clock.
     */
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Takes item 1 of each ad unit as a Stack; a unit laid out differently makes the cast throw.
     */
    private static List<Stack<?>> stacks(ArrayList<ArrayList<Object>> adUnits) {
        List<Stack<?>> stacks = new ArrayList<>();
        for (ArrayList<Object> unit : adUnits) stacks.add((Stack<?>) unit.get(1));
        return stacks;
    }

    /**
     * The primary navigation fragment of the host's child manager is the fragment currently shown.
     */
    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theSplashTheLanguageScreenAndOpeningAPhotoGoOnWithoutAds() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navigation = host.getNavController();

        // The splash asks for an app-open ad, then an interstitial; both fail and it goes on.
        run(10);
        // Ten seconds of looper time carry the splash through both failed loads to the language
        // screen.
        assertEquals(R.id.languageFragment, navigation.getCurrentDestination().getId());
        for (Stack<?> stack : stacks(ads.getAppOpenLoader().adUnits)) assertTrue(stack.isEmpty());
        for (Stack<?> stack : stacks(ads.getInterstitialLoader().adUnits)) assertTrue(stack.isEmpty());
        // The language screen's native slot stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());

        // Home, the gallery, and a picked photo: no interstitial, the editor opens on it.
        navigation.navigate(R.id.action_to_home);
        // One second of looper time lets each navigation and its fragment transactions settle
        // before the next step.
        run(1);
        navigation.navigate(R.id.home_to_gallery);
        run(1);
        ExtendedGalleryFragment gallery = (ExtendedGalleryFragment) current(host);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        File photo = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Posts the gallery's open-result event directly, as a photo pick would, with a real 8x8
        // PNG so the file can be read.
        gallery.getViewModel().getOpenResultEvent().setValue(new Event<>(Uri.fromFile(photo)));
        // Polls up to 40 one-second rounds until the shadow records a started activity.
        for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) run(1);
        assertEquals(R.id.homeContainerFragment, navigation.getCurrentDestination().getId());
        // Navigation stays on the home container while FeatureActivity starts;
        // getNextStartedActivity consumes the recorded intent.
        assertEquals(FeatureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRewardedAdBeforeASaveFailsAndTheSaveGoesOn() throws Exception {
        // App sets the ad caches up once the billing service has answered (unpaid).
        for (int i = 0; i < 40 && ads.getRewardedLoader() == null; i++) run(1);
        FeatureActivity activity = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.feature_nav_host_fragment);
        // The editor is the fragment the feature navigation host shows first.
        SkyFragment editor = (SkyFragment) current(host);
        List<Boolean> results = new ArrayList<>();

        // The callback takes the Boolean result and, as a Kotlin function, must return Unit.
        editor.checkRewardedAd(result -> {
            results.add(result);
            return kotlin.Unit.INSTANCE;
        });
        run(1);

        // A single false means the callback ran once and granted no reward.
        assertEquals(List.of(false), results);
        for (Stack<?> stack : stacks(ads.getRewardedLoader().adUnits)) assertTrue(stack.isEmpty());
    }
}
