/*
 * Abstract binding for the sky feature list layout; it exposes its one RecyclerView and inflates
 * sky_feature_fragment through DataBindingUtil.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.skychanger.R;

public abstract class RecyclerBinding extends ViewDataBinding {
  public static final int UNSET;

  public final RecyclerView featuresList;

  static {
    UNSET = 0;
  }

  public RecyclerBinding(Object _bindingComponent, View _root,
      RecyclerView featuresList) {
    // Zero observed local fields, so RecyclerBindingImpl.onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.featuresList = featuresList;
  }

  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.sky_feature_fragment, root, attachToRoot);
  }
}
