/*
 * Declares the hook that supplies dependencies to an ExtendedGalleryFragment.
 */
package app.gallery;

import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;

public interface FragmentInjector {
    void inject(ExtendedGalleryFragment fragment);
}
