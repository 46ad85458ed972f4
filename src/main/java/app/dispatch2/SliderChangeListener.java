/*
 * Passes slider changes made by the user to the fragment's SkyViewModel as whole numbers.
 */
package app.dispatch2;

import ai.prinolix.solmevia.ui.SkyFragment;
import ai.prinolix.solmevia.ui.SkyViewModel;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final SkyFragment fragment;

    public SliderChangeListener(SkyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "slider");
        // Changes set from code are ignored, so updating the slider programmatically does not feed
        // back into the view model.
        if (fromUser) {
            SkyViewModel model = fragment.getSkyViewModel();
            // The cast truncates, so 3.9 becomes 3.
            model.onSlide((int) value);
        }
    }
}
