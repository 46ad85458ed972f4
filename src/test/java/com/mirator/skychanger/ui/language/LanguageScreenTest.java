/*
 * Drives a first run to the language screen, picks French by matching row text against
 * R.string.french, and confirms. It then checks the "SharedPreferencePhotoStudio" preferences for
 * "fr" under "language" and a false app_first_time, and that navigation reached the home
 * container.
 */
package com.mirator.skychanger.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.mirator.skychanger.R;
import com.mirator.skychanger.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The language screen as the app reaches it on a first run: the choice is saved and home follows. */
@RunWith(RobolectricTestRunner.class)
public class LanguageScreenTest {

    /**
     * Twenty rounds of 100 ms of real sleep plus 500 ms of looper time, about 2 s real and 10 s
     * looper; used after launch and after each click.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void choosingALanguageSavesItAndMovesOnToHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();
        settle();
        assertEquals(R.id.languageFragment, nav.getCurrentDestination().getId());
        LanguageFragment screen = (LanguageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        LinearLayout rows = screen.getBinding().languageContainer;
        RadioButton french = null;
        // Finds the row by its localized text, not by position, so row order does not matter;
        // every child is cast to RadioButton.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RadioButton row = (RadioButton) rows.getChildAt(i);
            if (row.getText().toString().equals(activity.getString(R.string.french))) french = row;
        }
        // french stays null when no row matches, which makes this click throw.
        french.performClick();
        settle();
        // Choosing a row only selects it; the confirm button is what the assertions below depend
        // on.
        screen.getBinding().languageButton.performClick();
        settle();

        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = activity.getSharedPreferences("SharedPreferencePhotoStudio", 0);
        assertEquals("fr", prefs.getString("language", null));
        // The default here is true, so reading false proves the flag was written.
        assertFalse(prefs.getBoolean("app_first_time", true));
        assertEquals(R.id.homeContainerFragment, nav.getCurrentDestination().getId());
    }
}
