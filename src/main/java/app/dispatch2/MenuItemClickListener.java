/*
 * Handles a menu click on SkyFragment by creating a SaveDialogShower. If the rating prompt asks
 * for a rating dialog, it shows an ActionDialog built around that shower; otherwise it invokes the
 * shower directly.
 */
package app.dispatch2;

import ai.prinolix.solmevia.ui.SkyFragment;

import android.content.Context;
import android.view.MenuItem;

import dialogs.ActionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final SkyFragment fragment;

    public MenuItemClickListener(SkyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        SaveDialogShower runner = new SaveDialogShower(fragment);
        if (fragment.getRatingPrompt().shouldShowRatingDialog()) {
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            ActionDialog dialog = new ActionDialog(requireContext, new CallbackRunnerLambda(runner), new RatingHandler(fragment, runner));
            dialog.show();
        } else {
            runner.invoke();
        }
        // Returning true marks the click as consumed, so other handlers do not receive it.
        return true;
    }
}
