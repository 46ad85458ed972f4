package app.trial;

import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;

/**
 * Implemented by the fragment component; the trial screen's Hilt base casts its component to this
 * to inject the fragment once on attach.
 */
public interface TrialInjector {
    void injectTrialInfoFragment(TrialInfoFragment fragment);
}
