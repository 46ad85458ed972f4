/*
 * Routes a view click to one of six actions picked by type, each casting target to the object it
 * works on. The actions are opening the navigation drawer, confirming a discard or save dialog,
 * and applying the selected option. The rest open a fixed page through PixelUtils.openUrl, or
 * navigate from the trial screen to the premium screen with its origin.
 */
package app.dispatch;

import ai.prinolix.photoeditor.ui.detail.PurchaseFragment;
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.binding.MainDrawerBinding;
import app.fragment.base.DiscardDialogFragment;
import app.fragment.base.SaveDialogFragment;
import app.fragment.options.OptionsDialogFragment;
import app.trial.ActionTrialFragmentToPremiumFragment;
import app.trial.TrialInfoFragmentArgs;
import util.NavigationUtils;
import util.PixelUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		switch (type) {
			case 0:
				MainDrawerBinding binding = (MainDrawerBinding) target;
				Intrinsics.checkNotNullParameter(binding, "$this_configureListeners");
				DrawerLayout drawerLayout = binding.drawerLayout;
				View drawerView = binding.navigationView;
				// Without a navigation view the click throws IllegalArgumentException instead of
				// doing nothing.
				if (drawerView != null) {
					drawerLayout.openDrawer(drawerView);
				} else {
					throw new IllegalArgumentException("No drawer view found with gravity " + "LEFT");
				}
				break;

			case 1:
				DiscardDialogFragment discardDialogFragment = (DiscardDialogFragment) target;
				Intrinsics.checkNotNullParameter(discardDialogFragment, "this$0");
				Function1<Boolean, Unit> resultCallback = discardDialogFragment.getOnResult();
				if (resultCallback != null) {
					// The discard callback receives TRUE, and the dialog is dismissed whether or
					// not a callback was set.
					resultCallback.invoke(Boolean.TRUE);
				}
				discardDialogFragment.dismiss();
				break;

			case 2:
				SaveDialogFragment saveDialogFragment = (SaveDialogFragment) target;
				Intrinsics.checkNotNullParameter(saveDialogFragment, "this$0");
				Function0<Unit> saveCallback = saveDialogFragment.getCallback();
				if (saveCallback != null) {
					saveCallback.invoke();
				}
				saveDialogFragment.dismiss();
				break;

			case 3:
				OptionsDialogFragment optionsDialog = (OptionsDialogFragment) target;
				Intrinsics.checkNotNullParameter(optionsDialog, "this$0");
				// The listener is called without a null check and gets the option the dialog holds
				// at click time; the dialog then closes.
				optionsDialog.listener.invoke(optionsDialog.selectedOption);
				optionsDialog.dismiss();
				break;

			case 4:
				Fragment purchaseFragment = (PurchaseFragment) target;
				Intrinsics.checkNotNullParameter(purchaseFragment, "this$0");
				// requireActivity throws IllegalStateException when the fragment is detached, so
				// this case needs an attached fragment.
				FragmentActivity activity = purchaseFragment.requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
				PixelUtils.openUrl(activity, "https://policy.example/document");
				break;

			default:
				TrialInfoFragment trialFragment = (TrialInfoFragment) target;
				Intrinsics.checkNotNullParameter(trialFragment, "this$0");
				// The origin comes from the trial screen's navigation arguments and is passed on
				// unchanged to the premium destination.
				String origin = trialFragment.getArgs().getOrigin();
				Intrinsics.checkNotNullParameter(origin, "origin");
				NavigationUtils.navigate(
						trialFragment,
						new ActionTrialFragmentToPremiumFragment(origin)
				);
				break;
		}
	}

	public final Object target;
	/**
	 * Values 0 to 4 pick the drawer, discard, save, options and page cases, and any other value
	 * the trial case.
	 */
	public final int type;

	public ViewClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}
}
