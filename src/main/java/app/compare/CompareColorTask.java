/*
 * Runnable that, when run, passes a stored color to the container's compareView as it stands at
 * that moment.
 */
package app.compare;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import kotlin.jvm.internal.Intrinsics;

public final class CompareColorTask implements Runnable {

  public final CompareContainer container;
  public final int color;

  public CompareColorTask(
      CompareContainer container,
      int color) {
    this.container = container;
    this.color = color;
  }

  @Override
  public final void run() {
    CompareContainer compareContainer = container;
    int color = this.color;
    Intrinsics.checkNotNullParameter(compareContainer, "this$0");
    CompareSliderView compareSliderView = compareContainer.compareView;
    // With no view yet nothing happens; MultiTask action 0 seeds a new view from the container's
    // getTextColor().
    if (compareSliderView != null) {
      compareSliderView.setTextColor$premium_release(color);
    }
  }
}
