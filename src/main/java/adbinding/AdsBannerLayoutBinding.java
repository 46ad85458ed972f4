package adbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of ads_banner_layout: a banner ad slot.
 */
public class AdsBannerLayoutBinding extends NativeAdViewBinding {
    public AdsBannerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
