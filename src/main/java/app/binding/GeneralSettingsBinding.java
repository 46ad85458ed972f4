/*
 * Declares the binding for the general settings layout. It exposes a toggle switch, six buttons, a
 * content layout, a scroll view and a nested plan header binding, along with the view model and
 * purchase settings that a concrete subclass binds. The base constructor reserves one observed
 * local field, which the subclass uses to watch the nested header binding.
 */
package app.binding;

import ai.prinolix.editor.home.ui.container.SettingViewModel;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import purchase.PurchasePackageModel;

public abstract class GeneralSettingsBinding extends ViewDataBinding {
    public GeneralSettingsBinding(Object _bindingComponent, View _root
            , SwitchCompat toggleSwitch
            , MaterialButton primaryButton
            , MaterialButton secondaryButton
            , MaterialButton tertiaryButton
            , PlanHeaderBinding headerInclude
            , MaterialButton ratingButton
            , MaterialButton feedbackButton
            , ConstraintLayout contentLayout
            , ScrollView scrollView
            , MaterialButton logoutButton
    ) {
        // The 1 is the number of observed local fields; the subclass maps field 0 to
        // headerInclude.
        super(_bindingComponent, _root, 1);
        this.toggleSwitch = toggleSwitch;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.headerInclude = headerInclude;
        this.ratingButton = ratingButton;
        this.feedbackButton = feedbackButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.logoutButton = logoutButton;
    }

    public abstract void setViewModel(SettingViewModel viewModel);

    public SettingViewModel viewModel;
    public PurchasePackageModel settings;
    public final SwitchCompat toggleSwitch;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    /**
     * Binding of the included header layout; the subclass passes the same view model and settings
     * down to it.
     */
    public final PlanHeaderBinding headerInclude;
    public final MaterialButton ratingButton;
    public final MaterialButton feedbackButton;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    public final MaterialButton logoutButton;

    public abstract void setSettings(PurchasePackageModel settings);
}
