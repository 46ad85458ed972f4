/*
 * Inflates the save dialog's native ad layout, detached from any parent, and returns its binding.
 * The NativeAdView field and the dirty flag come from NativeAdViewBinding.
 */
package adbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mirator.skychanger.R;

/**
 * Binding of native_ad_layout_for_save_dialog: the native ad of the save dialog.
 */
public class NativeAdLayoutForSaveDialogBinding extends NativeAdViewBinding {
    public NativeAdLayoutForSaveDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * The caller attaches the root; layout params in the root XML element are ignored without a
     * parent.
     */
    public static NativeAdLayoutForSaveDialogBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.native_ad_layout_for_save_dialog, null, false, null);
    }
}
