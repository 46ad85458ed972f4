/*
 * Base data-binding class for purchase_fragment; inflate goes through DataBindingUtil, which
 * returns the binding class generated for that layout and implements the two abstract setters.
 * Most views arrive through the constructor, already resolved by that generated class.
 * privacyLayout and explanation are instead looked up by id in the root. The two bound variables
 * stay null until a setter stores them, and the getters return whatever was last set.
 */
package ui.detail.binding;

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirator.skychanger.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The views and variables of purchase_fragment (the paywall): its carousel, the three package
 * cards, the purchase button and the links. onClose is the close action.
 */
public abstract class FragmentPurchaseBindingBase extends ViewDataBinding {
    public final ImageView backButton;
    public final AppCompatButton purchaseButton;
    public final LayoutPackageShortCardBinding lifetimeCard;
    public final LayoutPackageShortCardBinding weeklyCard;
    public final LayoutPackageLongCardBinding yearlyCard;
    public final ProgressBar progress;
    public final TextView privacyLink;
    public final TextView termsLink;
    public final ViewPager2 carousel;
    public final View privacyLayout;
    public final TextView explanation;
    /**
     * Protected so the subclass setters can store the value that the getters below return.
     */
    @Nullable
    protected Function0<Unit> onClose;
    @Nullable
    protected PurchaseViewModel viewModel;

    protected FragmentPurchaseBindingBase(Object bindingComponent, View root, ImageView backButton,
            AppCompatButton purchaseButton, LayoutPackageShortCardBinding lifetimeCard,
            LayoutPackageShortCardBinding weeklyCard, LayoutPackageLongCardBinding yearlyCard,
            ProgressBar progress, TextView privacyLink, TextView termsLink, ViewPager2 carousel) {
        // local fields: 0 the pricing LiveData, 1 to 3 the cards
        super(bindingComponent, root, 4);
        this.backButton = backButton;
        this.purchaseButton = purchaseButton;
        this.lifetimeCard = lifetimeCard;
        this.weeklyCard = weeklyCard;
        this.yearlyCard = yearlyCard;
        this.progress = progress;
        this.privacyLink = privacyLink;
        this.termsLink = termsLink;
        this.carousel = carousel;
        // These two are found by id under root; a layout lacking either id leaves that field null.
        this.privacyLayout = root.findViewById(R.id.privacy_layout);
        this.explanation = root.findViewById(R.id.tvExplanation);
    }

    @NonNull
    public static FragmentPurchaseBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is returned as this type, so purchase_fragment must be a data-binding layout
        // whose generated binding extends this class, or the call fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.purchase_fragment, root, attachToRoot);
    }

    @Nullable
    public Function0<Unit> getOnClose() {
        return onClose;
    }

    @Nullable
    public PurchaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract so the subclass decides what a new value re-binds.
     */
    public abstract void setOnClose(@Nullable Function0<Unit> onClose);

    public abstract void setViewModel(@Nullable PurchaseViewModel viewModel);
}
