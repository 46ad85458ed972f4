package app.dispatch;

import androidx.lifecycle.Observer;

import yd.i0_2;

// Forwards each observed value to the wrapped function.
public final class HomePurchaseSplashObserver implements Observer {
    public final int kind;
    public final eo.l_2 callback;

    @Override
    public final void onChanged(Object value) {
        // Every kind, including 0, 1 and any other, forwards the value the same way. The callback
        // is non-null-checked on each call.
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

    public HomePurchaseSplashObserver(eo.l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
