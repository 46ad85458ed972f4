/*
 * Component contract that injects dependencies into a LanguageFragment.
 */
package language;

import com.mirator.skychanger.ui.language.LanguageFragment;

public interface LanguageFragmentInjector {

    void injectLanguageFragment(LanguageFragment fragment);
}
