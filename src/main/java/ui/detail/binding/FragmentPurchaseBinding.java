/*
 * Binds the paywall screen to a view model. It observes the view model's pricing LiveData and
 * turns each PaywallState into visibilities, button and explanation texts, and per-card states.
 * Five click sources go either to the onClose callback or to coroutines launched in the view
 * model's scope. Setters and LiveData changes OR bits into the shared mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits,
 * recomputes only what they cover, then runs the three included card bindings.
 */
package ui.detail.binding;

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.mirator.skychanger.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import callback.ClickCallback;

import paywall.PackageCardState;
import paywall.PaywallState;

import purchase2.LifetimeSelectionCoroutine;
import purchase2.PurchaseCoroutine;
import purchase2.WeeklySelectionCoroutine;
import purchase2.YearlySelectionCoroutine;

/**
 * Dirty bits: 1 pricing LiveData, 2/4/8 weekly/yearly/lifetime card bindings, 0x10 onClose, 0x20
 * view model, 64 full rebind. Mask 97 (64|32|1) covers every change that alters the views.
 */
public final class FragmentPurchaseBinding extends FragmentPurchaseBindingBase implements ClickCallback.Listener {

    /**
     * Slot 0, the root ConstraintLayout, includes three card layouts bound into slots 4, 5 and 6:
     * the long card in slot 5, the short ones in 4 and 6.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Views found by id into slots 7 to 16 of the 17-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Source ids passed to onCallbackClick: 1 back button, 2 weekly card, 3 yearly card, 4
     * lifetime card, 5 purchase button.
     */
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;
    /**
     * Pending dirty bits, read and written only while holding this binding's lock.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_package_short_card", "layout_package_long_card", "layout_package_short_card"}, new int[]{4, 5, 6}, new int[]{R.layout.layout_package_short_card, R.layout.layout_package_long_card, R.layout.layout_package_short_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpCarousel, 7);
        sViewsWithIds.put(R.id.tvLabel1, 8);
        sViewsWithIds.put(R.id.tvLabel2, 9);
        sViewsWithIds.put(R.id.tvLabel3, 10);
        sViewsWithIds.put(R.id.tvLabel4, 11);
        sViewsWithIds.put(R.id.barrierPackages, 12);
        sViewsWithIds.put(R.id.privacy_layout, 13);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 14);
        sViewsWithIds.put(R.id.tvCancelAnytime, 15);
        sViewsWithIds.put(R.id.tvTermsAndConditions, 16);
    }

    public FragmentPurchaseBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 17-slot array from the view tree; the private constructor then casts
        // each slot to its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView)bindings[1], (AppCompatButton)bindings[3], (LayoutPackageShortCardBinding)bindings[6], (LayoutPackageShortCardBinding)bindings[4], (LayoutPackageLongCardBinding)bindings[5], (ProgressBar)bindings[2], (TextView)bindings[14], (TextView)bindings[16], (ViewPager2)bindings[7]);
        // invalidateAll at the end of this constructor replaces this value with the full-rebind
        // bit 64.
        this.mDirtyFlags = -1L;
        this.backButton.setTag(null);
        this.purchaseButton.setTag(null);
        // Links each included card binding to this one as a child binding.
        if(this.lifetimeCard != null) {
            this.setContainedBinding(this.lifetimeCard);
        }

        if(this.weeklyCard != null) {
            this.setContainedBinding(this.weeklyCard);
        }

        if(this.yearlyCard != null) {
            this.setContainedBinding(this.yearlyCard);
        }

        ((ConstraintLayout)bindings[0]).setTag(null);
        this.privacyLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding again.
        root.setTag(R.id.dataBinding, this);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        PurchaseViewModel viewModel;
        Function0<Unit> onClose;
        switch(sourceId)
        {
            case 1:
            {
                // Read at click time, so replacing onClose needs no rebind.
                onClose = this.onClose;
                if(onClose != null) {
                    onClose.invoke();
                }

                return;
            }
            case 2:
            {
                viewModel = this.viewModel;
                if(viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new WeeklySelectionCoroutine(viewModel, null));
                }

                return;
            }
            case 3:
            {
                viewModel = this.viewModel;
                if(viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new YearlySelectionCoroutine(viewModel, null));
                }

                return;
            }
            case 4:
            {
                viewModel = this.viewModel;
                if(viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LifetimeSelectionCoroutine(viewModel, null));
                }

                return;
            }
            case 5:
            {
                viewModel = this.viewModel;
                if(viewModel != null) {
                    // Only start a purchase once the packages have been loaded
                    Object value = viewModel.pricing.getValue();
                    // A null value or any other state, such as Error, yields null here. The Loaded
                    // snapshot seen at tap time is what PurchaseCoroutine receives.
                    PaywallState.Loaded loaded = value instanceof PaywallState.Loaded ? (PaywallState.Loaded) value : null;
                    if(loaded != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new PurchaseCoroutine(loaded, viewModel, null));
                    }
                }

                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are taken and zeroed under the lock, so a change that lands during this pass sets
        // fresh bits and a later pass picks them up.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PaywallState.Loaded loaded;
        boolean isError;
        boolean isLoaded;
        int privacyLayoutVisibility;
        int packageCardLayoutVisibility;
        PackageCardState lifetimePackageCardState;
        PackageCardState yearlyPackageCardState;
        PackageCardState weeklyPackageCardState;
        PurchaseViewModel viewModel = this.viewModel;
        // Worked case: pricing emits a Loaded state and onChangePricing sets bit 1, so the mask
        // matches. isError is false and loaded is non-null, so the cards and purchase button
        // become VISIBLE, privacy turns INVISIBLE, and the three card states are read from loaded.
        // An Error state gives the reverse visibilities, null card states and null texts.
        if((dirtyFlags & 97L) != 0L) {
            LiveData pricingLiveData = viewModel != null ? viewModel.pricing : null;
            // Observes the current pricing LiveData as local field 0, so its emissions reach
            // onFieldChange. When the view model changes, the registration moves to the new
            // LiveData, or is dropped for null.
            this.updateLiveDataRegistration(0, pricingLiveData);
            PaywallState state = pricingLiveData != null ? (PaywallState) pricingLiveData.getValue() : null;
            if(state != null) {
                isError = state instanceof PaywallState.Error;
                if(state instanceof PaywallState.Loaded) {
                    loaded = (PaywallState.Loaded) state;
                }
                else {
                    loaded = null;
                }
            }
            else {
                loaded = null;
                isError = false;
            }

            if((dirtyFlags & 97L) != 0L) {
                if(isError) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 8192L;
                }
            }

            if(isError) {
                // The privacy block shows only in the Error state.
                privacyLayoutVisibility = View.VISIBLE;
            }
            else {
                privacyLayoutVisibility = View.INVISIBLE;
            }

            if(loaded != null) {
                isLoaded = true;
            }
            else {
                isLoaded = false;
            }

            // Of these bits, 0x100, 0x1000 and 0x10000 gate the yearly, weekly and lifetime card
            // reads just below.
            if((dirtyFlags & 97L) != 0L) {
                if(isLoaded) {
                    dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x10000L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x8000L;
                }
            }

            // The purchase button and all three cards share this value; INVISIBLE keeps their
            // layout space while loading or on error.
            if(isLoaded) {
                packageCardLayoutVisibility = View.VISIBLE;
            }
            else {
                packageCardLayoutVisibility = View.INVISIBLE;
            }
        }
        else {
            loaded = null;
            packageCardLayoutVisibility = View.VISIBLE;
            isLoaded = false;
            privacyLayoutVisibility = View.VISIBLE;
        }

        // A card state is read only when its gate bit is set and loaded is non-null; otherwise it
        // stays null.
        lifetimePackageCardState = ((dirtyFlags & 0x10000L) == 0L || loaded == null) ? null : loaded.getLifetimeCard();
        weeklyPackageCardState = ((dirtyFlags & 0x1000L) == 0L || loaded == null) ? null : loaded.getWeeklyCard();
        yearlyPackageCardState = ((dirtyFlags & 0x100L) == 0L || loaded == null) ? null : loaded.getYearlyCard();
        if((dirtyFlags & 97L) != 0L) {
            if(!isLoaded) {
                yearlyPackageCardState = null;
            }

            if(!isLoaded) {
                weeklyPackageCardState = null;
            }

            if(!isLoaded) {
                lifetimePackageCardState = null;
            }
        }
        else {
            lifetimePackageCardState = null;
            weeklyPackageCardState = null;
            yearlyPackageCardState = null;
        }

        // Click listeners are attached only on a full rebind
        if((dirtyFlags & 64L) != 0L) {
            this.backButton.setOnClickListener(this.mCallback1);
            this.purchaseButton.setOnClickListener(this.mCallback5);
            this.lifetimeCard.getRoot().setOnClickListener(this.mCallback4);
            this.weeklyCard.getRoot().setOnClickListener(this.mCallback2);
            this.yearlyCard.getRoot().setOnClickListener(this.mCallback3);
        }

        // A null view model also lands here. Pricing is then null, so every card and the privacy
        // block are INVISIBLE and both texts are cleared.
        if((dirtyFlags & 97L) != 0L) {
            this.purchaseButton.setVisibility(packageCardLayoutVisibility);
            this.lifetimeCard.getRoot().setVisibility(packageCardLayoutVisibility);
            this.lifetimeCard.setState(lifetimePackageCardState);
            this.weeklyCard.getRoot().setVisibility(packageCardLayoutVisibility);
            this.weeklyCard.setState(weeklyPackageCardState);
            this.yearlyCard.getRoot().setVisibility(packageCardLayoutVisibility);
            this.yearlyCard.setState(yearlyPackageCardState);
            this.privacyLayout.setVisibility(privacyLayoutVisibility);
            this.purchaseButton.setText(loaded == null ? null : loaded.getActionButtonText().format(getRoot().getContext()));
            // The explanation is optional in a Loaded state; null clears the view instead of
            // leaving older text.
            this.explanation.setText(loaded == null || loaded.getExplanationText() == null ? null : loaded.getExplanationText().format(getRoot().getContext()));
        }

        // Children run after their state was set above, so each card shows the new state in this
        // same pass, even when no parent bit was set.
        executeBindingsOn(this.weeklyCard);
        executeBindingsOn(this.yearlyCard);
        executeBindingsOn(this.lifetimeCard);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.weeklyCard.hasPendingBindings()) {
            return true;
        }
        else if(this.yearlyCard.hasPendingBindings()) {
            return true;
        }
        else if(this.lifetimeCard.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only bit 64. That bit is inside mask 97, so the
            // next pass recomputes every view and reattaches the click listeners.
            this.mDirtyFlags = 64L;
        }

        this.weeklyCard.invalidateAll();
        this.yearlyCard.invalidateAll();
        this.lifetimeCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0: {
            return this.onChangePricing(((LiveData)object), fieldId);
        }
        case 1: {
            return this.onChangeWeeklyCard(((LayoutPackageShortCardBinding)object), fieldId);
        }
        case 2: {
            return this.onChangeYearlyCard(((LayoutPackageLongCardBinding)object), fieldId);
        }
        case 3: {
            return this.onChangeLifetimeCard(((LayoutPackageShortCardBinding)object), fieldId);
        }
        }

        return false;
    }

    private boolean onChangePricing(LiveData liveData, int fieldId) {
        boolean changed;
        // Only fieldId 0 counts as a change. Bit 1 is inside mask 97, so the next pass redraws
        // from the new pricing value.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        }
        else {
            changed = false;
        }

        return changed;
    }

    /**
     * Bits 2, 4 and 8 lie outside masks 97 and 64, so card changes alter no view of this binding.
     * Each card is still brought up to date by executeBindingsOn.
     */
    private boolean onChangeWeeklyCard(LayoutPackageShortCardBinding binding, int fieldId) {
        boolean changed;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        }
        else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeYearlyCard(LayoutPackageLongCardBinding binding, int fieldId) {
        boolean changed;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            changed = true;
        }
        else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeLifetimeCard(LayoutPackageShortCardBinding binding, int fieldId) {
        boolean changed;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            changed = true;
        }
        else {
            changed = false;
        }

        return changed;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.weeklyCard.setLifecycleOwner(lifecycleOwner);
        this.yearlyCard.setLifecycleOwner(lifecycleOwner);
        this.lifetimeCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if(5 == variableId) {
            this.setOnClose(((Function0<Unit>)variable));
        }
        else if(22 == variableId) {
            this.setViewModel(((PurchaseViewModel)variable));
        }
        else {
            return false;
        }

        return true;
    }

    @Override
    public final void setOnClose(@androidx.annotation.Nullable Function0<Unit> onClose) {
        this.onClose = onClose;
        synchronized(this) {
            // 0x10 lies outside the 97 and 64 masks, so this rebind changes no view. onClick reads
            // onClose when tapped.
            this.mDirtyFlags |= 0x10L;
        }

        // Notifies observers of this binding that the onClose variable changed.
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is inside mask 97, so the next pass re-registers the new model's pricing
            // LiveData and redraws from its current value.
            this.mDirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(22);
        this.requestRebind();
    }
}
