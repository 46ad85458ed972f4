package app.dispatch2;

import ai.prinolix.solmevia.ui.SkyFragment;
import ai.prinolix.solmevia.ui.SkyViewModel;

import com.google.android.material.slider.Slider;

import yd.i0_2;

public final class SliderChangeListener implements yi.a_2 {
    public final SkyFragment fragment;

    public SliderChangeListener(SkyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object source, float value, boolean fromUser) {
        Slider slider = (Slider) source;
        int i = SkyFragment.DEFAULT_INDEX;
        i0_2.n(fragment, "this$0");
        i0_2.n(slider, "slider");
        // Only drags by the user are forwarded, so values set in code are not sent back to the
        // view model.
        if (fromUser) {
            SkyViewModel model = fragment.getSkyViewModel();
            // The float is truncated, so 42.7 becomes 42.
            po.e_2.c(a4.a_2.B(model), po.q0_2.b, new SlideHandler(model, (int) value, null), 2);
        }
    }
}
