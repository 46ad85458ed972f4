/*
 * Extends the short package card with a discount line. It passes a four-view slot table up to the
 * short card's constructor, which fills title, price and interval. It then keeps slot 4 as the
 * discount and, after the parent's bindings, writes the extra text from the same state.
 */
package ui.detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

import app.ads.ViewExtensionsKt;

/**
 * Binding of layout_package_long_card: a short card that also shows the package's discount (left
 * blank when there is none).
 */
public class LayoutPackageLongCardBinding extends LayoutPackageShortCardBinding {
    /**
     * Repeats the parent's three ids at the same slots, because the parent constructor reads slots
     * 1 to 3 from this array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvPackageTitle, 1);
        sViewsWithIds.put(R.id.tvPackagePrice, 2);
        sViewsWithIds.put(R.id.tvPackageInterval, 3);
        sViewsWithIds.put(R.id.tvPackageDiscount, 4);
    }

    public final TextView discount;

    public LayoutPackageLongCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutPackageLongCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.discount = (TextView) bindings[4];
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // discount is unset until this constructor has run
        if (discount != null) {
            ViewExtensionsKt.bindExtraText(discount, state);
        }
    }
}
