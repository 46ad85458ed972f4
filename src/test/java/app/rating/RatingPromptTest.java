/*
 * Checks that RatingPrompt reports the rating dialog as due, and that asking does not change this,
 * until markRatingShown is called; after that, even a new instance on the same context reports it
 * as not due.
 */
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

        assertTrue(prompt.shouldShowRatingDialog());
        // Two true answers in a row show that asking alone does not use up the prompt.
        assertTrue(prompt.shouldShowRatingDialog());

        prompt.markRatingShown();
        assertFalse(prompt.shouldShowRatingDialog());
        // A fresh instance also sees false, so the mark is stored outside the object.
        assertFalse(new RatingPrompt(context).shouldShowRatingDialog());
    }
}
