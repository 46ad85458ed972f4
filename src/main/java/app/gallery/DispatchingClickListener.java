/*
 * Routes one View click to one of five behaviours, picked by the kind fixed at construction, and
 * casts target to the type that behaviour needs. Kind 0 closes the gallery popup or goes back, 1
 * runs and closes an action dialog, 2 starts a purchase from loaded trial state, 3 throttles a sky
 * click, and any other kind passes target and view to WebDialog.a. A target that does not match
 * its kind fails with ClassCastException at click time.
 */
package app.gallery;

import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;
import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel;
import ai.prinolix.solmevia.ui.SkyFragment;

import android.view.View;
import android.widget.PopupWindow;

import com.facebook.internal.WebDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import dialogs.ActionDialog;

import androidx.lifecycle.LifecycleOwnerKt;

import sky.SkyClickAction;

import app.trial.PurchaseContinuation;

import app.trial.state.TrialInfoUiState;

import androidx.lifecycle.ViewModelKt;

public final class DispatchingClickListener implements View.OnClickListener {
    // Selects which click behaviour this instance performs.
    public final int kind;
    /**
     * Object the chosen behaviour acts on; onClick casts it without checking, so its runtime type
     * must match kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ExtendedGalleryFragment fragment = (ExtendedGalleryFragment) target;
                PopupWindow popupWindow = fragment.popupWindow;
                // A showing popup takes precedence: the first click only closes it, and a later
                // click, with nothing showing, performs the activity's back action.
                if (popupWindow != null && popupWindow.isShowing()) {
                    fragment.dismissPopup();
                } else {
                    fragment.requireActivity().onBackPressed();
                }
                break;
            }
            case 1: {
                ActionDialog dialog = (ActionDialog) target;
                // The listener's action runs before the dialog is dismissed.
                dialog.listener.onAction();
                dialog.dismiss();
                break;
            }
            case 2: {
                TrialInfoFragment fragment = (TrialInfoFragment) target;
                TrialInfoViewModel model = fragment.getViewModel();
                Object state = model.getUiStateLiveData().getValue();
                TrialInfoUiState.Loaded ready;
                // Any state other than Loaded, including a null value before the LiveData is first
                // set, leaves ready null, and the click does nothing.
                if (state instanceof TrialInfoUiState.Loaded) {
                    ready = (TrialInfoUiState.Loaded) state;
                } else {
                    ready = null;
                }
                if (ready != null) {
                    // The purchase runs on the IO dispatcher in the view model's scope, so it is
                    // cancelled when the model is cleared rather than with the view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PurchaseContinuation(model, ready));
                }
                break;
            }
            case 3: {
                SkyFragment fragment = (SkyFragment) target;
                // The action is not run directly but handed to the fragment's click throttle, with
                // the fragment's lifecycle scope.
                fragment.getClickThrottle().debounce(LifecycleOwnerKt.getLifecycleScope(fragment), new SkyClickAction(fragment, null));
                break;
            }
            default:
                WebDialog.a((WebDialog) target, view);
                break;
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
