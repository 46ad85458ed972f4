/*
 * Data-binding class for a list item that shows an asset thumbnail and title and reports taps.
 * setVariable stores the item (id 11) or the selection listener (id 20), marks a dirty bit and
 * requests a rebind; executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits are set. A tap on the root goes through the ClickCallback to
 * onCallbackClick, which passes the current item to the listener. Selection state drives the
 * selected look of both the thumbnail and the title.
 */
package app.ui.item;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.SelectionAdapter;

import app.view.ViewSelector;

import callback.ClickCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mirator.skychanger.R;

import app.model.AssetItemState;
import app.model.EffectData;

import java.util.Objects;

import asset.AssetSource;
import sources.DrawableSource;
import sources.ModelSource;
import sources.TransformedSource;

import transform.ThumbnailTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemBinding extends ImageItemBindingBase implements ClickCallback.Listener {
   // Dirty bits: 1 = item, 2 = listener, 4 = full rebind.
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   public final ClickCallback clickCallback;

   public ImageItemBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
   }

   /**
    * Three views are mapped: index 0 is the root, 1 the thumbnail and 2 the title. The binding is
    * stored in the root's dataBinding tag, and invalidateAll() then requests the first full bind.
    */
   private ImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
      thumbnailView.setTag(null);
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      titleView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // The id 1 given here comes back in onCallbackClick, which ignores it.
      clickCallback = new ClickCallback(this, 1);
      invalidateAll();
   }

   @Override
   public final void onCallbackClick(int id, View view) {
      AssetItemState item = this.item;
      SelectionAdapter.SelectionListener listener = this.listener;
      // Item and listener are read at tap time, so a new listener takes effect without a rebind;
      // with no listener a tap does nothing.
      if (listener != null) {
         listener.onSelect(item);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Bits are copied and cleared under the lock, so a setter running meanwhile marks bits for
      // the next pass instead of losing them.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      boolean selected = false;
      AssetItemState item = this.item;
      // Item bit or full-rebind bit: after invalidateAll the flags are 4 and 5 & 4 = 4, so the
      // item views bind; with only the listener bit set, 5 & 2 = 0 and nothing rebinds.
      long itemDirty = 5L & dirtyFlags;
      String title;
      if (itemDirty != 0L) {
         EffectData effect;
         if (item != null) {
            selected = item.selected;
            effect = item.asset;
         } else {
            effect = null;
         }
         if (effect != null) {
            title = effect.title;
         } else {
            title = null;
         }
      } else {
         title = null;
      }
      if (itemDirty != 0L) {
         AppCompatImageView imageView = this.thumbnailView;
         Intrinsics.checkNotNullParameter(imageView, "imageView");
         Intrinsics.checkNotNullParameter(item, "item");
         AssetSource source = item.asset.source;
         // Three source kinds are handled; any other source leaves the image as it was.
         if (source instanceof DrawableSource) {
            imageView.setImageResource(((DrawableSource) source).resId);
         } else if (source instanceof TransformedSource) {
            RequestManager requestManager = Glide.with(imageView.getContext());
            Objects.requireNonNull((TransformedSource) item.asset.source);
            requestManager.asBitmap().load((Object) null).transform(new ThumbnailTransformation()).into(imageView);
         } else if (source instanceof ModelSource) {
            Glide.with(imageView.getContext()).load(((ModelSource) item.asset.source).model).into(imageView);
         }
         ViewSelector.setViewSelected(this.thumbnailView, selected);
         TextViewBindingAdapter.setText(titleView, title);
         ViewSelector.setViewSelected(titleView, selected);
      }
      // The click listener is attached only on a full rebind, which the constructor's
      // invalidateAll requests.
      if ((dirtyFlags & 4L) != 0L) {
         rootLayout.setOnClickListener(clickCallback);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit reports pending bindings, including the listener bit that executeBindings() does not act
         // on.
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, dropping pending item and listener bits; the item views still
         // rebind because bit 4 falls inside the 5 mask.
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Any other id returns false without changing state, telling the caller this binding has no
      // such variable.
      if (11 == variableId) {
         item = (AssetItemState) value;
         synchronized (this) {
            dirtyFlags |= 1L;
         }
         notifyPropertyChanged(11);
         requestRebind();
      } else {
         if (20 != variableId) {
            return false;
         }
         listener = (SelectionAdapter.SelectionListener) value;
         synchronized (this) {
            dirtyFlags |= 2L;
         }
         notifyPropertyChanged(20);
         requestRebind();
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so field changes never trigger a rebind.
      return false;
   }
}
