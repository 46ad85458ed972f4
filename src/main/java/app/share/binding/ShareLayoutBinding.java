/*
 * Declares the share screen's views, including two nested save-row bindings, and its one variable,
 * the ShareViewModel, for the concrete binding to fill and observe. inflate builds the binding
 * from the share_fragment layout through DataBindingUtil.
 */
package app.share.binding;

import ai.prinolix.editor.share.ShareViewModel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirator.skychanger.R;

public abstract class ShareLayoutBinding extends ViewDataBinding {
    public final AppCompatButton saveButton;
    public final View dragView;
    public final RecyclerView optionsList;
    public final LottieAnimationView saveAnimation;
    public final SaveStatusBinding pdfOption;
    public final SaveStatusBinding pngOption;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public ShareViewModel viewModel;
    public static final int DEFAULT_FLAGS = 0;

    public abstract void setViewModel(ShareViewModel viewModel);

    public static ShareLayoutBinding inflate(final LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add getRoot() to a container
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.share_fragment, null, false);
    }

    public ShareLayoutBinding(final Object component, final View root, final AppCompatButton saveButton, final View dragView, final RecyclerView optionsList, final LottieAnimationView saveAnimation, final SaveStatusBinding pdfOption, final SaveStatusBinding pngOption, final ConstraintLayout rootLayout, final View divider) {
        // 3 reserves three local observer slots; the concrete binding registers the view model's
        // saving LiveData in slot 0.
        super(component, root, 3);
        this.saveButton = saveButton;
        this.dragView = dragView;
        this.optionsList = optionsList;
        this.saveAnimation = saveAnimation;
        this.pdfOption = pdfOption;
        this.pngOption = pngOption;
        this.rootLayout = rootLayout;
        this.divider = divider;
    }
}
