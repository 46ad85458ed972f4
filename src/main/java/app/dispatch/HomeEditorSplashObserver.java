/*
 * Bridges a LiveData Observer to a Kotlin Function1 by handing each value that onChanged receives
 * to the stored callback. The constructor fixes both fields, and any kind value, 0, 1 or another,
 * leads to the same checked invoke.
 */
package app.dispatch;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to the wrapped function.
public final class HomeEditorSplashObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 1: {
                Function1 function = this.callback;
                // Throws before invoking if the callback was stored as null, so a null function
                // fails on the first delivered value rather than at construction.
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

    public HomeEditorSplashObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
