// Stand-in for a Tapjoy SDK internal that the shrinker gave this name (it has nothing to do with the
// app's filtermapping.FilterEffectsMapper): a weak reference holder for the current activity.
package app.util;

import java.lang.ref.WeakReference;

public final class FilterEffectsMapper {
    public WeakReference<?> ref;

    public Object get() {
        WeakReference<?> current = ref;
        return current != null ? current.get() : null;
    }
}
