/*
 * Abstract type for the purchase_parent_fragment layout binding. The constructor registers no
 * observed local fields, and inflate delegates to DataBindingUtil, which picks the concrete
 * binding class for that layout.
 */
package ui.detail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

public abstract class BasePurchaseBinding extends ViewDataBinding {

    public static final int sLayoutId = 0;

    public BasePurchaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    public static BasePurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.purchase_parent_fragment, root, attachToRoot);
    }
}
