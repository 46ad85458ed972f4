/*
 * Contract the fragment component is cast to for injecting EditorHomeFragment.
 */
package home;

import ai.prinolix.editor.home.ui.editor.EditorHomeFragment;

public interface FragmentInjector {
  void injectFragment(EditorHomeFragment fragment);
}
