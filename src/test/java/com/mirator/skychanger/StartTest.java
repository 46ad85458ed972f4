/*
 * Checks that App is the running application, that MainActivity opens on the splash destination,
 * and that after the wait loop the navigation has moved on to the language choice, as on a first
 * run.
 */
package com.mirator.skychanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.fragment.NavHostFragment;

import com.mirator.skychanger.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: App with its components, MainActivity, and the splash leading on to the language choice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aFirstRunGoesFromTheSplashToTheLanguageChoice() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.splashFragment, host.getNavController().getCurrentDestination().getId());

        // Twenty rounds give 2 s of real time for background work and 10 s of main-looper time for
        // delayed posts.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(R.id.languageFragment, host.getNavController().getCurrentDestination().getId());
    }
}
