package app.dispatch;

import androidx.lifecycle.Observer;

import yd.i0_2;

// Forwards each observed value to the wrapped function.
public final class HomeEditorSplashObserver implements Observer {
    public final int kind;
    public final eo.l_2 callback;

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 and 1 and every other kind all forward the value the same way, so the kind never
        // changes behaviour.
        switch (this.kind) {
            case 1: {
                eo.l_2 function = this.callback;
                i0_2.n(function, "$tmp0");
                function.b(value);
                return;
            }
            case 0: {
                eo.l_2 function = this.callback;
                i0_2.n(function, "$tmp0");
                function.b(value);
                return;
            }
        }
        eo.l_2 function = this.callback;
        i0_2.n(function, "$tmp0");
        function.b(value);
    }

    public HomeEditorSplashObserver(eo.l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
