/*
 * Runnable that stores three Object arguments and an action code, and on run casts them to the
 * types that action expects and makes one deferred call. Action 0 replaces a compare container's
 * slider view with one built from a before and an after bitmap; action 2 tells a renderer listener
 * about a new input format; action 3 hands a runnable and its completer to an executor; action 4
 * handles an intent and then completes a task; codes 1, 5 and 6 call static helpers; every code
 * above 6 feeds a key and config snapshot to a BiConsumer. Arguments of the wrong type fail at the
 * cast.
 */
package app.compare;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.facebook.login.CustomTabLoginMethodHandler;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.facebook.login.LoginClient;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import concurrent.DelegatingExecutor;
import concurrent.TaskFuture;

import configs.ConfigSnapshot;

import intents.IntentHandler;

import java.util.Objects;

import media.MediaFormat;

import perfmodel.ProcessState;

import perfsession.SessionInfo;

import rendering.RendererListener;

import tasks.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTask implements Runnable {

  public final int action;
  public final Object first;
  public final Object second;
  public final Object third;

  public MultiTask(
      Object first,
      Object second,
      Object third,
      int action) {
    this.action = action;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        {
          CompareContainer compareContainer = (CompareContainer) first;
          Bitmap beforeImage = (Bitmap) second;
          Bitmap afterImage = (Bitmap) third;
          Intrinsics.checkNotNullParameter(compareContainer, "this$0");
          Intrinsics.checkNotNullParameter(beforeImage, "$beforeImage");
          Intrinsics.checkNotNullParameter(afterImage, "$afterImage");
          CompareSliderView oldView = compareContainer.compareView;
          // The old slider is removed first, so it is not left in the container beside the new
          // one.
          if (oldView != null) {
            compareContainer.removeView(oldView);
          }
          Context context = compareContainer.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
          CompareSliderView sliderView = new CompareSliderView(context, beforeImage, afterImage);
          // Starts INVISIBLE, so it takes part in layout without being drawn.
          sliderView.setVisibility(View.INVISIBLE);
          // The new view starts from the container's own hint flag and text color, since settings
          // held by the removed view are not carried over.
          sliderView.setShowHint$premium_release(compareContainer.getShowHint());
          sliderView.setTextColor$premium_release(compareContainer.getTextColor());
          // compareView is set before showCompareBitmap and read again after it, so the view added is
          // whatever the field holds once fitting is done.
          compareContainer.compareView = sliderView;
          compareContainer.showCompareBitmap(beforeImage, true);
          CompareSliderView addedView = compareContainer.compareView;
          // Fails if showCompareBitmap left compareView null.
          Intrinsics.checkNotNull(addedView);
          compareContainer.addView(addedView);
          return;
        }
      case 1:
        {
          CustomTabLoginMethodHandler.b(
              (CustomTabLoginMethodHandler) first,
              (LoginClient.Request) second,
              (Bundle) third);
          return;
        }
      case 2:
        {
          RendererListener.Dispatcher dispatcher = (RendererListener.Dispatcher) first;
          MediaFormat format = (MediaFormat) second;
          DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) third;
          RendererListener listener = dispatcher.listener;
          // Two calls in a fixed order: onInputFormatChanging always comes before
          // onInputFormatChanged with the format and its evaluation.
          listener.onInputFormatChanging();
          dispatcher.listener.onInputFormatChanged(format, evaluation);
          return;
        }
      case 3:
        {
          DelegatingExecutor executor = (DelegatingExecutor) first;
          Runnable runnable = (Runnable) second;
          TaskFuture.Completer completer = (TaskFuture.Completer) third;
          // Nothing runs on this thread; the runnable and completer are wrapped in a TaskRunner
          // and run on the delegate executor.
          executor.delegate.execute(new TaskRunner(runnable, completer, 13));
          return;
        }
      case 4:
        {
          IntentHandler intentHandler = (IntentHandler) first;
          Intent intent = (Intent) second;
          TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
          Objects.requireNonNull(intentHandler);
          try {
            intentHandler.handleIntent(intent);
          } finally {
            // In finally, so the task completes with a null result even when handleIntent throws;
            // the exception still leaves run().
            taskCompletionSource.setResult(null);
          }
          return;
        }
      case 5:
        {
          SessionManager.c((SessionManager) first, (Context) second, (SessionInfo) third);
          return;
        }
      case 6:
        {
          GaugeManager.c((GaugeManager) first, (String) second, (ProcessState) third);
          return;
        }
      default:
        {
          // Reached for action 7 and any other code above 6.
          BiConsumer consumer = (BiConsumer) first;
          String key = (String) second;
          ConfigSnapshot snapshot = (ConfigSnapshot) third;
          consumer.accept(key, snapshot);
          return;
        }
    }
  }
}
