// Stand-in for a collection helper of the Tapjoy SDK (shrunk, no public counterpart): removes the
// element at an index of a list.
package util;

import java.util.List;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static <E> E removeAt(List<E> list, int position) {
        return list.remove(position);
    }
}
