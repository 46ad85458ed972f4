/*
 * Lets a Kotlin Function1 act as a LiveData Observer: onChanged passes every incoming value to the
 * callback fixed in the constructor. The switch on kind has three paths, and each makes the same
 * null check and the same invoke.
 */
package app.dispatch;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to the wrapped function.
public final class HomePurchaseSplashObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 1: {
                Function1 function = this.callback;
                // A null callback is caught here, when the first value arrives, because the
                // constructor stores its arguments without checking them.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 0: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
        }
        Function1 function = this.callback;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public HomePurchaseSplashObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
