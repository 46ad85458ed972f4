/*
 * Marks a lifetime purchase before the class runs, so App finds it when Robolectric creates it for
 * the test. The test then checks that once the ad config reports premium, the ad loaders and
 * native ad holders on AdProvider all stay null. The purchase is cleared after the class so later
 * classes start unpaid.
 */
package com.mirator.skychanger;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;

import app.ads.AdProvider;
import paywall.PackageKey;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user who owns premium when the app starts: App sets up no ads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumStartTest {

    @BeforeClass
    public static void purchased() throws Exception {
        BillingClient.setPurchasedForTest(PackageKey.LIFETIME_KEY.getSku());
    }

    @AfterClass
    public static void clearPurchases() throws Exception {
        BillingClient.setPurchasedForTest();
    }

    @Test
    public void noAdIsSetUpForAPremiumUser() throws Exception {
        AdProvider ads = ApplicationProvider.<App>getApplicationContext().getGoogleAdsManager();
        // App waits for the billing service's answer before it decides.
        for (int i = 0; i < 100 && !ads.getConfig().getStatus(); i++) Thread.sleep(20);
        // After the status flips, a further 200 ms and a looper idle let set-up queued behind the
        // billing answer run, so the nulls below are not just early.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // This fails if the poll of up to 100 rounds of 20 ms, about two seconds, ended without
        // premium.
        assertTrue(ads.getConfig().getStatus());
        assertNull(ads.getNativeAds());
        assertNull(ads.getInterstitialLoader());
        assertNull(ads.getAppOpenLoader());
        assertNull(ads.getRewardedLoader());
        assertNull(ads.getProcessingNativeAds());
        assertNull(ads.getLoggingNativeAds());
    }
}
