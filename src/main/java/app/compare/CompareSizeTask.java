/*
 * Runnable that, once run, converts a stored dp size to pixels and applies it as the handle size
 * of the container's compareView, doing nothing when no view exists.
 */
package app.compare;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import util.DimensKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred update of the compare view's handle size.
 */
public final class CompareSizeTask implements Runnable {

  public final CompareContainer container;
  /**
   * Held in dp; DimensKt.dpToPx is applied only in run(), not at construction.
   */
  public final float size;

  public CompareSizeTask(
      CompareContainer compareContainer,
      float size) {
    this.container = compareContainer;
    this.size = size;
  }

  @Override
  public final void run() {
    CompareContainer compareContainer = container;
    float size = this.size;
    Intrinsics.checkNotNullParameter(compareContainer, "this$0");
    CompareSliderView compareSliderView = compareContainer.compareView;
    if (compareSliderView != null) {
      compareSliderView.setHandleSize$premium_release(DimensKt.dpToPx(size));
    }
  }
}
