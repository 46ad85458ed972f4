/*
 * Binds one save-format row. Each setter stores its value, marks a bit in mDirtyFlags and requests
 * a rebind, and executeBindings later copies only the marked values into the views. Dirty bits are
 * read and cleared under the instance lock, so a setter that races with a rebind lands either in
 * the current pass or in the next one. setVariable routes generic variable ids to the same
 * setters, and the constructor ends with invalidateAll so the first pass writes every view.
 */
package app.share.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

import kotlin.jvm.internal.Intrinsics;

public final class SaveStatusBindingImpl extends SaveStatusBinding
{
    /**
     * These two views are found by view id rather than by binding tag: loadingSpinner goes to
     * index 4 and saveText to index 5 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.loadingSpinner, 4);
        SaveStatusBindingImpl.sViewsWithIds.put(R.id.saveText, 5);
    }

    public SaveStatusBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, SaveStatusBindingImpl.sViewsWithIds));
    }

    private SaveStatusBindingImpl(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Index 5, the view with id saveText, becomes labelView, while index 2 becomes
        // saveTextView, which is the view whose text executeBindings sets.
        super(component, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (ProgressBar) bindings[4], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // The binding tags on the mapped views are cleared, and the root then carries this binding
        // under R.id.dataBinding so the library can find the binding from the view.
        this.iconView.setTag(null);
        this.checkView.setTag(null);
        this.rootLayout.setTag(null);
        this.saveTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x8 left by invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone marks a full rebind; executeBindings treats it as every variable changed.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Variable ids 8, 10 and 12 match those passed to notifyPropertyChanged in each setter. Any other id returns
        // false.
        boolean handled = true;
        if (8 == variableId) {
            // A value of the wrong type for a known id throws ClassCastException, and for id 12 a
            // null Integer fails when it is unboxed to int.
            this.setIcon((Drawable)variable);
        } else if (10 == variableId) {
            this.setLoading((Boolean)variable);
        } else {
            if (12 != variableId) {
                handled = false;
                return handled;
            }
            this.setTextRes((Integer)variable);
        }
        return handled;
    }

    @Override
    public final void setIcon(final Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            // The bit is ORed in under the lock rather than assigned, which keeps bits already set
            // by other setters or by invalidateAll.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public final void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setTextRes(final int textRes) {
        this.textRes = textRes;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // The flags are snapshotted and cleared in one locked step; changes made after this point
        // set fresh bits and lead to another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable icon = this.icon;
        final Boolean loading = this.loading;
        final int textRes = this.textRes;
        // Flags: 0x1 icon, 0x2 loading, 0x4 text, 0x8 full rebind.
        final long loadingChanged = 0xAL & mDirtyFlags;
        int checkVisibility = 0;
        if (loadingChanged != 0L) {
            // safeUnbox turns a null loading value into false, so null leaves the check icon
            // visible.
            final boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingChanged != 0L) {
                mDirtyFlags |= isLoading ? 32L : 16L;
            }
            if (isLoading) {
                // 8 is View.GONE and the default 0 is View.VISIBLE, so the check icon leaves the
                // layout while loading. Example: setLoading(true) gives flags 0x2, loadingChanged
                // 0x2 and checkVisibility 8.
                checkVisibility = 8;
            }
        }
        final long textChanged = mDirtyFlags & 0xCL;
        // The icon is rewritten when bit 0x1 or the full-rebind bit is set; a null icon clears the
        // image.
        if ((mDirtyFlags & 0x9L) != 0L) {
            this.iconView.setImageDrawable(icon);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            this.checkView.setVisibility(checkVisibility);
        }
        if (textChanged != 0L) {
            final AppCompatTextView saveTextView = this.saveTextView;
            Intrinsics.checkNotNullParameter(saveTextView, "<this>");
            // textRes must name a string resource by the time this runs, because getString
            // resolves it. ShareLayoutBindingImpl sets textRes during its full rebind, before it
            // executes this binding.
            saveTextView.setText(saveTextView.getContext().getString(textRes));
        }
    }
}
