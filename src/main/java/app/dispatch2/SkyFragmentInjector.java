package app.dispatch2;

import ai.prinolix.solmevia.ui.SkyFragment;

/**
 * Generated component casts to this; it injects a SkyFragment once on attach.
 */
public interface SkyFragmentInjector {
    void injectSkyFragment(SkyFragment skyFragment);
}
