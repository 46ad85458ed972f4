package ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the ad card layout; it exposes no views and observes no local fields.
 */
public abstract class AdBinding extends ViewDataBinding {
  public AdBinding(Object _bindingComponent, View _root
      ) {
    super(_bindingComponent, _root, 0);
  }
}
