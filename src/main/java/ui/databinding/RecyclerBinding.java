package ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding that wraps a single RecyclerView and observes no local fields.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
  public static final int UNSET;

  public final RecyclerView featuresList;

  static {
    UNSET = 0;
  }

  public RecyclerBinding(Object _bindingComponent, View _root,
      RecyclerView featuresList) {
    super(_bindingComponent, _root, 0);
    this.featuresList = featuresList;
  }
}
