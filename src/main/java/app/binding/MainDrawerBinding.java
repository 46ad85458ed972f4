/*
 * Declares the binding for the home container layout. The layout is a drawer layout holding a
 * content frame, a navigation view that includes the general settings layout, a loading animation
 * and a toolbar. The binding also carries the view model and purchase settings that the concrete
 * subclass pushes into the included settings binding. Instances come from inflate with the default
 * binding component.
 */
package app.binding;

import ai.prinolix.editor.home.ui.container.SettingViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.mirator.skychanger.R;

import purchase.PurchasePackageModel;

public abstract class MainDrawerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public MainDrawerBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout, FrameLayout contentFrame, GeneralSettingsBinding settingsInclude, LottieAnimationView lottiePbLoading, NavigationView navigationView, MaterialToolbar toolbar) {
        // One observed local field: the included settings binding.
        super(_bindingComponent, _root, 1);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.settingsInclude = settingsInclude;
        // The lottiePbLoading parameter is stored as loadingAnimation.
        this.loadingAnimation = lottiePbLoading;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    public static MainDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_home_container and returns the binding the runtime creates for that
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(SettingViewModel viewModel);

    public SettingViewModel viewModel;
    public PurchasePackageModel settings;
    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    /**
     * Nested binding for the settings layout included inside the navigation view.
     */
    public final GeneralSettingsBinding settingsInclude;
    public final LottieAnimationView loadingAnimation;
    public final NavigationView navigationView;
    public final MaterialToolbar toolbar;
}
