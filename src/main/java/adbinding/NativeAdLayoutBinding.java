/*
 * Wraps an already inflated native_ad_layout view. Slot mapping and rebinding come from
 * NativeAdViewBinding.
 */
package adbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of native_ad_layout: a native ad.
 */
public class NativeAdLayoutBinding extends NativeAdViewBinding {
    public NativeAdLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
