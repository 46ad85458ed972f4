/*
 * Binds a package card state to a card. setState stores the state, marks the binding dirty and
 * requests a rebind. executeBindings then clears the flag, sets the price text itself and hands
 * title, interval and selection to the ViewExtensionsKt adapters. Subclasses pass their own slot
 * array to the protected constructor and read the protected state field when they bind more views.
 */
package ui.detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

import app.ads.ViewExtensionsKt;

import paywall.PackageCardState;

/**
 * Binding of layout_package_short_card: a package's title, price and price interval; the card is
 * selected while its package is (the app's card binding adapters in ViewExtensionsKt).
 */
public class LayoutPackageShortCardBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvPackageTitle, 1);
        sViewsWithIds.put(R.id.tvPackagePrice, 2);
        sViewsWithIds.put(R.id.tvPackageInterval, 3);
    }

    public final TextView title;
    public final TextView price;
    public final TextView interval;
    @Nullable
    protected PackageCardState state;
    private boolean dirty;

    public LayoutPackageShortCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Takes a bindings array the caller has already mapped, so a subclass may map more slots than
     * the three used here.
     */
    protected LayoutPackageShortCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.price = (TextView) bindings[2];
        this.interval = (TextView) bindings[3];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setState(@Nullable PackageCardState state) {
        this.state = state;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a setState during binding marks the binding dirty again and is not
            // lost.
            dirty = false;
        }
        PackageCardState card = state;
        ViewExtensionsKt.bindTitle(title, card);
        price.setText(card == null ? null : card.getPrice());
        ViewExtensionsKt.bindDetailText(interval, card);
        // Selection is applied to the card's root view rather than to one of its texts.
        ViewExtensionsKt.bindSelected(getRoot(), card);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
