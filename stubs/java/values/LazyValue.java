// Stand-in for a lazily computed value (merged in by the shrinker under a project-like name): the
// supplier runs once, later calls return the same value.
package values;

import java.util.function.Supplier;

public final class LazyValue {

    private final Supplier<Object> supplier;
    private boolean computed;
    private Object value;

    public LazyValue(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object compute() {
        if (!computed) {
            value = supplier.get();
            computed = true;
        }
        return value;
    }
}
