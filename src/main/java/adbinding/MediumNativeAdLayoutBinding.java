/*
 * Creates the medium native ad binding, either around a root view that is already inflated or by
 * inflating the layout itself. All view lookup and rebind handling comes from NativeAdViewBinding.
 */
package adbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.mirator.skychanger.R;

/**
 * Binding of medium_native_ad_layout: the medium native ad of the language screen.
 */
public class MediumNativeAdLayoutBinding extends NativeAdViewBinding {
    public MediumNativeAdLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Passes no binding component; with attachToRoot true the inflated view is added to root.
     */
    public static MediumNativeAdLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.medium_native_ad_layout, root, attachToRoot, null);
    }
}
