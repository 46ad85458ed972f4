/*
 * Turns a selection in a toggle group of draw and erase buttons into a new DrawEraseState in the
 * fragment's view model. Unchecking events are ignored. No value is set while the binding or the
 * matching button is missing.
 */
package app.adjustment.ui;

import ai.prinolix.solmevia.ui.features.adjustment.AdjustmentsFragment;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mirator.skychanger.R;

import ui.databinding.EraseDrawBinding;
import ui.drawing.DrawEraseState;

@SuppressWarnings("all")
public final class ButtonCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Source of both the view binding and the view model; kept for the listener's whole lifetime.
     */
    public final AdjustmentsFragment fragment;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports the button that loses its check; only the newly checked button is
        // acted on.
        if (isChecked) {
            if (checkedId == R.id.btnDraw) {
                EraseDrawBinding binding = fragment.binding;
                if (binding != null) {
                    View drawButton = binding.drawButton;
                    if (drawButton != null && drawButton.getRootView() != null) {
                        // For draw, the last two flags are false and true. The erase branch swaps
                        // them.
                        MutableLiveData<DrawEraseState> state = fragment.getViewModel().drawEraseState;
                        // A new state is only set when one is already present
                        state.setValue(state.getValue() != null ? new DrawEraseState(true, true, false, true) : null);
                    }
                }
            } else if (checkedId == R.id.btnErase) {
                EraseDrawBinding binding = fragment.binding;
                if (binding != null) {
                    View eraseButton = binding.eraseButton;
                    if (eraseButton != null && eraseButton.getRootView() != null) {
                        MutableLiveData<DrawEraseState> state = fragment.getViewModel().drawEraseState;
                        // Like the draw branch, a null current value stays null here.
                        state.setValue(state.getValue() != null ? new DrawEraseState(true, true, true, false) : null);
                    }
                }
            }
        }
    }

    public ButtonCheckedListener(AdjustmentsFragment fragment) {
        this.fragment = fragment;
    }
}
