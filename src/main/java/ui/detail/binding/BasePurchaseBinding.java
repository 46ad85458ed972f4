package ui.detail.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BasePurchaseBinding extends ViewDataBinding {

    public static final int sLayoutId = 0;

    /**
     * The 0 passed up is the number of observed local fields, so no field changes are tracked.
     */
    public BasePurchaseBinding(Object object0, View view) {
        super(object0, view, 0);
    }
}
