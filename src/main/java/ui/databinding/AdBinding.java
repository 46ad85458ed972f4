package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.skychanger.R;

/**
 * Binding for the ad card layout (native_ad_dialog_layout); it exposes its NativeAdView and
 * observes no local fields.
 */
public abstract class AdBinding extends ViewDataBinding {
  public final NativeAdView nativeAdView;

  public AdBinding(Object _bindingComponent, View _root, NativeAdView nativeAdView
      ) {
    super(_bindingComponent, _root, 0);
    this.nativeAdView = nativeAdView;
  }

  public static AdBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.native_ad_dialog_layout, null, false, null);
  }
}
