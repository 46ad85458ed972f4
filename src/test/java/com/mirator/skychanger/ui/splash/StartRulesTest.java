/*
 * Checks two things the start depends on. Robolectric gives each test a fresh application, so no
 * preferences are saved when a test begins. The first test saves French through the language
 * screen and expects navigation home, "fr" stored under "language", and a first-run flag that has
 * turned false. The second follows the key loader's data source from Loading to Success, and to
 * Error when the skychanger.server system property holds an unusable address.
 */
package com.mirator.skychanger.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.language.Language;
import app.language.LanguageItem;
import app.rating.RatingPrompt;
import app.secrets.SecretKeys;

import com.mirator.skychanger.ui.language.LanguageViewModel;

import java.util.Arrays;

import models.Resource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the start rests on: where the splash leads, and what it waits for. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void clearServerSetting() {
        // System properties are JVM-wide, so the unusable address set in the second test could
        // otherwise still be set for any test that runs later.
        System.clearProperty("skychanger.server");
    }

    @Test
    public void aFirstRunLeadsToTheLanguageChoiceAndLaterRunsGoHome() {
        assertTrue(new SplashViewModel(new SecretKeys(), new RatingPrompt(context)).isFirstTime());

        LanguageViewModel language = new LanguageViewModel(new RatingPrompt(context));
        // The boolean marks the selected item, so French is saved and "fr" is expected below.
        language.languageListState.setValue(Arrays.asList(
                new LanguageItem(Language.ENGLISH, false), new LanguageItem(Language.FRENCH, true)));
        language.saveSelection();

        assertTrue(language.getNavigateToHome().getValue());
        assertEquals("fr", new RatingPrompt(context).getPreferences().getString("language", null));
        // A new view model is built after the save, so the changed answer must come from stored
        // state, not from either model's fields.
        assertFalse(new SplashViewModel(new SecretKeys(), new RatingPrompt(context)).isFirstTime());
    }

    @Test
    public void theSplashMovesOnOnlyWithAUsableServerSetting() {
        SecretKeys keys = new SecretKeys();
        assertTrue(keys.getDataSource().getValue() instanceof Resource.Loading);
        // With no server property set, initialize moves the source to Success before it returns,
        // as the next assertion checks.
        keys.initialize(3);
        assertTrue(keys.getDataSource().getValue() instanceof Resource.Success);

        // The same initialize with an unusable address ends in Error rather than throwing.
        System.setProperty("skychanger.server", "no address");
        SecretKeys broken = new SecretKeys();
        broken.initialize(3);
        assertTrue(broken.getDataSource().getValue() instanceof Resource.Error);
    }
}
