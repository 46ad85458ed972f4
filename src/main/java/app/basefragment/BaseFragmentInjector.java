package app.basefragment;

import com.mirator.skychanger.ui.splash.SplashFragment;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this on attach.
 */
public interface BaseFragmentInjector {
    void injectSplashFragment(SplashFragment fragment);
}
