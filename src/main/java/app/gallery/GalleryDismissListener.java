/*
 * Clears the selected state of the gallery fragment's binding button whenever the popup it is
 * attached to is dismissed.
 */
package app.gallery;

import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;

import android.view.View;
import android.widget.PopupWindow;

import app.binding.GalleryBinding;

public final class GalleryDismissListener implements PopupWindow.OnDismissListener {
    public final ExtendedGalleryFragment gallery;

    @Override
    public final void onDismiss() {
        GalleryBinding binding = gallery.binding;
        View selectorView;
        // A null binding or a null button skips the reset instead of failing.
        if (binding != null) {
            selectorView = binding.button;
        } else {
            selectorView = null;
        }
        if (selectorView != null) {
            selectorView.setSelected(false);
        }
    }

    public GalleryDismissListener(ExtendedGalleryFragment gallery) {
        this.gallery = gallery;
    }
}
