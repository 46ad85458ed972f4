/*
 * Abstract data-binding class for the fragment_editor_home layout. It holds the two buttons, the
 * banner card and image, the native ad container, and the view model the implementation reads. The
 * constructor passes 1 to ViewDataBinding as the count of observed local fields, matching the
 * single LiveData the implementation watches.
 */
package app.binding;

import ai.prinolix.editor.home.ui.editor.EditorHomeViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mirator.skychanger.R;

public abstract class EditorHomeBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final CardView bannerCard;
    public final ImageView bannerImage;
    public final FrameLayout nativeAdContainer;

    public EditorHomeBinding(Object _bindingComponent, View _root, MaterialButton primaryButton, AppCompatButton secondaryButton, CardView bannerCard, ImageView bannerImage, FrameLayout nativeAdContainer) {
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.bannerCard = bannerCard;
        this.bannerImage = bannerImage;
        this.nativeAdContainer = nativeAdContainer;
    }

    public static final int BINDING_FLAG;

    static {
        BINDING_FLAG = 0;
    }

    public static EditorHomeBinding inflate(LayoutInflater inflater) {
        // This inflates with no parent and without attaching, through the default binding
        // component, so the caller must add the root to its own hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_editor_home, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Assign this through setViewModel. Writing the field directly marks nothing dirty and
     * schedules no rebind.
     */
    public EditorHomeViewModel viewModel;

    public abstract void setViewModel(EditorHomeViewModel viewModel);
}
