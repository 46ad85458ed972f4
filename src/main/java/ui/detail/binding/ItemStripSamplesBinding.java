/*
 * Wraps a sample-picture row whose root view is the image itself. It has no variables, so binding
 * does nothing and nothing is ever pending.
 */
package ui.detail.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

/**
 * Binding of item_strip_samples: one sample picture of a strip; nothing in it is bound.
 */
public class ItemStripSamplesBinding extends ViewDataBinding {
    public final ImageView image;

    public ItemStripSamplesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be an ImageView, because it is cast directly instead of being
        // looked up by id.
        this.image = (ImageView) root;
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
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
