package app.rating;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    @Test
    public void promptIsDueUntilMarkedShown() {
        Context context = ApplicationProvider.getApplicationContext();
        RatingPrompt prompt = new RatingPrompt(context);

        assertTrue(prompt.shouldShowRating());
        assertTrue(prompt.shouldShowRating());

        prompt.markRatingShown();
        assertFalse(prompt.shouldShowRating());
        assertFalse(new RatingPrompt(context).shouldShowRating());
    }
}
