/*
 * Declares the binding for the plan header: an action button, a logo image, and the view model and
 * settings that the enclosing settings binding passes down to a concrete subclass.
 */
package app.binding;

import ai.prinolix.editor.home.ui.container.SettingViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import purchase.PurchasePackageModel;

public abstract class PlanHeaderBinding extends ViewDataBinding {
    public PlanHeaderBinding(Object _bindingComponent, View _root, MaterialButton actionButton, AppCompatImageView logoImage) {
        // No observed local fields; values arrive only through the setters.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.logoImage = logoImage;
    }

    public abstract void setViewModel(SettingViewModel viewModel);

    public SettingViewModel viewModel;

    public final MaterialButton actionButton;
    public final AppCompatImageView logoImage;

    public abstract void setSettings(PurchasePackageModel settings);
}
