package paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.period.PeriodParser;
import billing2.SkuDetailsWrapper;

/** The paywall's formatting rules: trial length from ISO periods, and the yearly discount. */
@RunWith(RobolectricTestRunner.class)
public class PaywallRulesTest {

    private static SkuDetailsWrapper product(long micros, String currency, String trial) throws Exception {
        return new SkuDetailsWrapper(new SkuDetails("{\"productId\":\"p\",\"price_amount_micros\":" + micros
                + ",\"price_currency_code\":\"" + currency + "\",\"freeTrialPeriod\":\"" + trial + "\"}"));
    }

    @Test
    public void periodsAreReadAsDaysOnly() {
        PeriodParser parser = new PeriodParser(ApplicationProvider.<Context>getApplicationContext());
        assertEquals(Integer.valueOf(3), parser.parseDays("P3D"));
        assertEquals(Integer.valueOf(9), parser.parseDays("P1W2D"));
        assertEquals(Integer.valueOf(0), parser.parseDays("P1M"));
        assertNull(parser.parseDays(""));
        assertNull(parser.parseDays(null));
        assertNull(parser.parseDays("three days"));
    }

    @Test
    public void trialDaysNeedAPositiveTrial() throws Exception {
        PeriodParser parser = new PeriodParser(ApplicationProvider.<Context>getApplicationContext());
        assertEquals("7", PackageKey.Companion.trialDaysOf(product(1, "USD", "P1W"), parser));
        assertNull(PackageKey.Companion.trialDaysOf(product(1, "USD", ""), parser));
        assertNull(PackageKey.Companion.trialDaysOf(product(1, "USD", "P0D"), parser));
        assertNull(PackageKey.Companion.trialDaysOf(product(1, "USD", "P1M"), parser));
    }

    @Test
    public void yearlyDiscountIsMeasuredAgainstFiftyTwoWeeks() throws Exception {
        SkuDetailsWrapper weekly = product(3_990_000, "USD", "");
        assertEquals("86%", PackageKey.Companion.discountOf(product(29_990_000, "USD", "P3D"), weekly));
        assertEquals("50%", PackageKey.Companion.discountOf(product(103_740_000, "USD", ""), weekly));
        // no saving, no weekly package, another currency, a free weekly package: no discount
        assertNull(PackageKey.Companion.discountOf(product(207_480_000, "USD", ""), weekly));
        assertNull(PackageKey.Companion.discountOf(product(250_000_000, "USD", ""), weekly));
        assertNull(PackageKey.Companion.discountOf(product(29_990_000, "USD", ""), null));
        assertNull(PackageKey.Companion.discountOf(product(29_990_000, "EUR", ""), weekly));
        assertNull(PackageKey.Companion.discountOf(product(29_990_000, "USD", ""), product(0, "USD", "")));
    }
}
