/*
 * Checks the paywall's formatting rules and its compare slider. PeriodParser turns ISO-8601
 * periods into a day count: days and weeks count, months give 0, and text that is not a period
 * gives null. PackageKey's trialDaysOf and discountOf build the trial and discount labels from
 * billing products made by product(). The slider test drags the divider across two solid-colour
 * images and reads the pixels the view draws.
 */
package paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.compare.CompareSliderView;
import app.period.PeriodParser;
import billing2.SkuDetailsWrapper;

/**
 * The paywall's formatting rules: trial length from ISO periods, and the yearly discount; and its
 * carousel's compare slider.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallRulesTest {

    /**
     * Builds a product from the JSON fields SkuDetails reads: the price in micros (1,000,000 per
     * currency unit, so 3_990_000 is 3.99), its currency code and its free trial period.
     * SkuDetails throws JSONException on bad JSON, hence the throws clause.
     */
    private static SkuDetailsWrapper product(long micros, String currency, String trial) throws Exception {
        return new SkuDetailsWrapper(new SkuDetails("{\"productId\":\"p\",\"price_amount_micros\":" + micros
                + ",\"price_currency_code\":\"" + currency + "\",\"freeTrialPeriod\":\"" + trial + "\"}"));
    }

    @Test
    public void periodsAreReadAsDaysOnly() {
        PeriodParser parser = new PeriodParser(ApplicationProvider.<Context>getApplicationContext());
        assertEquals(Integer.valueOf(3), parser.parseDays("P3D"));
        // One week counts as 7 days, plus 2, giving 9.
        assertEquals(Integer.valueOf(9), parser.parseDays("P1W2D"));
        // Months are not turned into days: P1M gives 0, not about 30.
        assertEquals(Integer.valueOf(0), parser.parseDays("P1M"));
        // Text that is not a period gives null, unlike a valid period with no days, which gives 0.
        assertNull(parser.parseDays(""));
        assertNull(parser.parseDays(null));
        assertNull(parser.parseDays("three days"));
    }

    @Test
    public void trialDaysNeedAPositiveTrial() throws Exception {
        PeriodParser parser = new PeriodParser(ApplicationProvider.<Context>getApplicationContext());
        // The label is the day count as a string: P1W gives "7".
        assertEquals("7", PackageKey.Companion.trialDaysOf(product(1, "USD", "P1W"), parser));
        assertNull(PackageKey.Companion.trialDaysOf(product(1, "USD", ""), parser));
        // A zero-day trial and a month-only trial, which parses to 0 days, both give no label.
        assertNull(PackageKey.Companion.trialDaysOf(product(1, "USD", "P0D"), parser));
        assertNull(PackageKey.Companion.trialDaysOf(product(1, "USD", "P1M"), parser));
    }

    @Test
    public void yearlyDiscountIsMeasuredAgainstFiftyTwoWeeks() throws Exception {
        SkuDetailsWrapper weekly = product(3_990_000, "USD", "");
        // Fifty-two weeks at 3.99 cost 207.48. A year at 29.99 saves 1 - 29.99/207.48, about
        // 85.5%, shown as 86%. The yearly product's trial does not change the figure.
        assertEquals("86%", PackageKey.Companion.discountOf(product(29_990_000, "USD", "P3D"), weekly));
        // 103.74 is exactly half of 207.48, so the discount is 50%.
        assertEquals("50%", PackageKey.Companion.discountOf(product(103_740_000, "USD", ""), weekly));
        // no saving, no weekly package, another currency, a free weekly package: no discount
        assertNull(PackageKey.Companion.discountOf(product(207_480_000, "USD", ""), weekly));
        // The 207.48 above equals 52 × 3.99, a zero saving, and 250.00 is a negative one; neither
        // gets a label.
        assertNull(PackageKey.Companion.discountOf(product(250_000_000, "USD", ""), weekly));
        assertNull(PackageKey.Companion.discountOf(product(29_990_000, "USD", ""), null));
        assertNull(PackageKey.Companion.discountOf(product(29_990_000, "EUR", ""), weekly));
        assertNull(PackageKey.Companion.discountOf(product(29_990_000, "USD", ""), product(0, "USD", "")));
    }

    /** A 100x100 before (red) and after (blue) pair in a 400x100 slider: the image spans x 150 to 250. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSliderRevealsTheBeforeImageUpToItsDivider() {
        // NATIVE graphics mode makes Robolectric really draw, so getPixel returns the painted
        // colours.
        Bitmap before = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap after = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        before.eraseColor(Color.RED);
        after.eraseColor(Color.BLUE);
        CompareSliderView slider = new CompareSliderView(ApplicationProvider.getApplicationContext(), before, after);
        slider.layout(0, 0, 400, 100);
        // A touch stream starts with ACTION_DOWN. The arguments are down time, event time, action,
        // x, y and meta state, so the later MOVE events place the divider at x 150 and then x 250.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 50, 0));

        // The divider on the image's left edge shows only the after image; on its right edge, only the before.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 50, 0));
        // x 190 lies inside the image and right of a divider at 150, so blue shows there.
        assertEquals(Color.BLUE, drawn(slider).getPixel(190, 95));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 250, 50, 0));
        // With the divider at 250, x 210 lies left of it, so red shows there.
        assertEquals(Color.RED, drawn(slider).getPixel(210, 95));
    }

    /**
     * Draws the whole view onto a fresh bitmap of its laid-out size, so bitmap pixels match view
     * coordinates.
     */
    private static Bitmap drawn(CompareSliderView slider) {
        Bitmap screen = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        slider.draw(new Canvas(screen));
        return screen;
    }
}
