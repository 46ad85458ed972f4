/*
 * Runnable that delivers one boolean to a target chosen by an action code. Action 0 sets the hint
 * flag on a compare container's current view, action 1 reveals a SkyFragment's feature list, and
 * every other code passes the flag to a RendererListener.Dispatcher's listener as
 * onSettingChanged. The owner is stored as Object and cast inside run(), so its type must match
 * the action or the cast throws ClassCastException.
 */
package app.compare;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;
import ai.prinolix.solmevia.ui.SkyFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import rendering.RendererListener;

import ui.databinding.FeaturesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FlagTask implements Runnable {

  public final int action;
  public final Object owner;
  public final boolean flag;

  public FlagTask(
      Object owner,
      boolean flag,
      int action) {
    this.action = action;
    this.owner = owner;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        {
          CompareContainer compareContainer = (CompareContainer) owner;
          boolean showHint = this.flag;
          Intrinsics.checkNotNullParameter(compareContainer, "this$0");
          CompareSliderView compareSliderView = compareContainer.compareView;
          if (compareSliderView != null) {
            compareSliderView.setShowHint$premium_release(showHint);
          }
          return;
        }
      case 1:
        {
          boolean show = flag;
          SkyFragment skyFragment = (SkyFragment) owner;
          Intrinsics.checkNotNullParameter(skyFragment, "this$0");
          // Only true acts: false leaves both views as they are, so this task never hides the
          // list.
          if (show) {
            FeaturesBinding binding = skyFragment.binding;
            if (binding != null) {
              View view = binding.bgRvFeatures;
              if (view != null) {
                view.setVisibility(View.VISIBLE);
              }
            }
            // The binding is read and null-checked again for the second view, so each view is
            // handled independently.
            FeaturesBinding binding2 = skyFragment.binding;
            if (binding2 != null) {
              RecyclerView recyclerView = binding2.rvFeatures;
              if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
              }
            }
          }
          return;
        }
      default:
        {
          RendererListener.Dispatcher dispatcher = (RendererListener.Dispatcher) owner;
          boolean enabled = this.flag;
          RendererListener listener = dispatcher.listener;
          listener.onSettingChanged(enabled);
          return;
        }
    }
  }

  /**
   * Shorthand for action 1; the flag comes first here, while the general constructor takes the
   * owner first.
   */
  public FlagTask(boolean flag, SkyFragment owner) {
    this.action = 1;
    this.flag = flag;
    this.owner = owner;
  }
}
