// Stand-in for the Tapjoy SDK's weak set of started activities (shrunk): holds its members weakly, so a
// finished activity can be collected.
package app.ads2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ActivitySet<E> extends AbstractSet<E> {
    private final WeakHashMap<E, Boolean> map = new WeakHashMap<E, Boolean>();

    @Override
    public boolean add(E e) {
        return map.put(e, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object o) {
        return map.remove(o) != null;
    }

    @Override
    public Iterator<E> iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
