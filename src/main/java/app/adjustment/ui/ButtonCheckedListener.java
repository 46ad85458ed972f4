package app.adjustment.ui;

import ai.prinolix.solmevia.ui.features.adjustment.AdjustmentsFragment;

import android.view.View;

import androidx.lifecycle.g0_2;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mirator.skychanger.R;

import ui.databinding.EraseDrawBinding;
import ui.drawing.DrawEraseState;

/**
 * Switches the draw/erase state when a toggle button becomes checked.
 */
@SuppressWarnings("all")
public final class ButtonCheckedListener implements MaterialButtonToggleGroup.d_2 {
    public final AdjustmentsFragment fragment;

    @Override
    public final void a(int checkedId, boolean isChecked) {
        // Unchecking a button is ignored; only the newly checked button acts.
        if (isChecked) {
            if (checkedId == R.id.btnDraw) {
                EraseDrawBinding binding = fragment.binding;
                // Nothing happens once the binding is gone or the button is detached.
                if (binding != null) {
                    View drawButton = binding.drawButton;
                    if (drawButton != null && drawButton.getRootView() != null) {
                        g0_2<DrawEraseState> state = fragment.getViewModel().drawEraseState;
                        // A new state is only set when one is already present
                        state.l(state.d() != null ? new DrawEraseState(true, true, false, true) : null);
                    }
                }
            } else if (checkedId == R.id.btnErase) {
                EraseDrawBinding binding = fragment.binding;
                if (binding != null) {
                    View eraseButton = binding.eraseButton;
                    if (eraseButton != null && eraseButton.getRootView() != null) {
                        g0_2<DrawEraseState> state = fragment.getViewModel().drawEraseState;
                        // Same as the draw branch but with the last two arguments swapped.
                        state.l(state.d() != null ? new DrawEraseState(true, true, true, false) : null);
                    }
                }
            }
        }
    }

    public ButtonCheckedListener(AdjustmentsFragment fragment) {
        this.fragment = fragment;
    }
}
