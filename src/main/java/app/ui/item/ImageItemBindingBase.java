/*
 * Holds an option row's thumbnail and title views, which are fixed at construction, and public
 * item and listener fields that can be reassigned; subclasses supply the binding logic.
 */
package app.ui.item;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AssetItemState;
import app.ui.adapter.SelectionAdapter;

/**
 * Binding of item_option: a thumbnail and a title, with the item (variable 11) and the selection
 * listener (variable 20).
 */
public abstract class ImageItemBindingBase extends ViewDataBinding {
   public final AppCompatImageView thumbnailView;
   public final AppCompatTextView titleView;
   public AssetItemState item;
   public SelectionAdapter.SelectionListener listener;

   protected ImageItemBindingBase(DataBindingComponent bindingComponent, View root,
         AppCompatImageView thumbnailView, AppCompatTextView titleView) {
      // The zero means this binding observes no fields.
      super(bindingComponent, root, 0);
      this.thumbnailView = thumbnailView;
      this.titleView = titleView;
   }
}
