// Stand-in for a Tapjoy SDK internal: a weak reference holder for the current activity.
package app.util;

import java.lang.ref.WeakReference;

public final class WeakReferenceHolder {
    public WeakReference<?> ref;

    public Object get() {
        WeakReference<?> current = ref;
        return current != null ? current.get() : null;
    }
}
