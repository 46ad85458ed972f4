/*
 * Runnable that carries a float percent and an action code, and on run hands the percent to one of
 * two setters on the container's current compareView; the view is read when run, so a task run
 * before any view exists changes nothing.
 */
package app.compare;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred height update for the compare view. Action 0 sets the before/after text height percent,
 * and any other action sets the handle height percent.
 */
public final class CompareHeightTask implements Runnable {

  public final int action;
  public final CompareContainer container;
  /**
   * Passed to the setter as given; no range check or conversion happens here, unlike the dp
   * conversion in CompareSizeTask.
   */
  public final float height;

  public CompareHeightTask(
      CompareContainer container,
      float height,
      int action) {
    this.action = action;
    this.container = container;
    this.height = height;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        {
          CompareContainer compareContainer = this.container;
          float height = this.height;
          // Fails at once if the task was built with a null container.
          Intrinsics.checkNotNullParameter(compareContainer, "this$0");
          CompareSliderView compareSliderView = compareContainer.compareView;
          if (compareSliderView != null) {
            compareSliderView.setTextBeforeAndAfterHeightPercent$premium_release(height);
          }
          return;
        }
      default:
        {
          CompareContainer compareContainer = this.container;
          float height = this.height;
          Intrinsics.checkNotNullParameter(compareContainer, "this$0");
          CompareSliderView compareSliderView = compareContainer.compareView;
          if (compareSliderView != null) {
            compareSliderView.setHandleHeightPercent$premium_release(height);
          }
          return;
        }
    }
  }
}
