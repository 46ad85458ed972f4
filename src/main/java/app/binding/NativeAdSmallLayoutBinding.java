/*
 * Inflates the editor home's small native ad layout into a NativeAdViewBinding subclass, with no
 * parent view and the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import adbinding.NativeAdViewBinding;

import com.mirator.skychanger.R;

/**
 * Binding of native_ad_small_layout: the small native ad of the editor home.
 */
public class NativeAdSmallLayoutBinding extends NativeAdViewBinding {
    public NativeAdSmallLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static NativeAdSmallLayoutBinding inflate(LayoutInflater inflater) {
        // The null parent and false attach flag leave the returned root detached, so the caller
        // must add it to a view itself.
        return inflateInternal(inflater, R.layout.native_ad_small_layout, null, false, null);
    }
}
