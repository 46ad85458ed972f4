/*
 * Abstract binding for a draw/erase toggle; it holds the toggle group and its two buttons, which
 * EraseDrawBindingImpl's constructor fills in.
 */
package ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class EraseDrawBinding extends ViewDataBinding {
  public static final int UNSET;

  public final MaterialButton drawButton;

  public final MaterialButton eraseButton;

  public final MaterialButtonToggleGroup toggleGroup;

  static {
    UNSET = 0;
  }

  public EraseDrawBinding(Object _bindingComponent, View _root,
      MaterialButton drawButton,
      MaterialButton eraseButton,
      MaterialButtonToggleGroup toggleGroup) {
    // Zero observed local fields, so onFieldChange never has an id to route.
    super(_bindingComponent, _root, 0);
    this.drawButton = drawButton;
    this.eraseButton = eraseButton;
    this.toggleGroup = toggleGroup;
  }
}
