/*
 * Concrete binding for the ad card layout. It maps the card's views by id into a seven-slot array,
 * hands the NativeAdView to AdBinding and tags the root with itself. It has no variables or
 * observed fields, so its dirty flag only records whether a rebind was requested, and
 * executeBindings just clears it.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirator.skychanger.R;

public final class AdBindingImpl extends AdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root card and the ids take slots 1 to 6, which is why mapBindings is asked
        // for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvAdText, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.btnCallToAction, 6);
    }
    /**
     * The -1 initial value is replaced in the constructor, where invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public AdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NativeAdView) bindings[1]
            );
        ShapeableImageView adIcon = (ShapeableImageView) bindings[2];
        MaterialButton callToActionButton = (MaterialButton) bindings[6];
        NativeAdView nativeAdView = (NativeAdView) bindings[1];
        TextView adText = (TextView) bindings[4];
        TextView subTitle = (TextView) bindings[5];
        TextView title = (TextView) bindings[3];
        ((MaterialCardView) bindings[0]).setTag(null);
        // This tag lets the data-binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Dirty from when invalidateAll sets the flag until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
}
