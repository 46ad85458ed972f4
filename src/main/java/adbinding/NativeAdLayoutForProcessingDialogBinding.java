/*
 * Inflates the processing dialog's native ad layout without a parent and hands back its binding,
 * so the caller places the root view. NativeAdViewBinding supplies the rest.
 */
package adbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mirator.skychanger.R;

/**
 * Binding of native_ad_layout_for_processing_dialog: the native ad of the processing dialog.
 */
public class NativeAdLayoutForProcessingDialogBinding extends NativeAdViewBinding {
    public NativeAdLayoutForProcessingDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * With a null parent the root element's layout params are not applied and nothing is attached.
     */
    public static NativeAdLayoutForProcessingDialogBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.native_ad_layout_for_processing_dialog, null, false, null);
    }
}
