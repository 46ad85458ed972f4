/*
 * Stand-in for the private state of threetenbp's ZoneRulesInitializer (whether zone rules are
 * initialized, and the initializer set for that), inlined into the app's PeriodParser by the
 * shrinker; the library has no public counterpart.
 */
package initstate;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class InitializerState {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final AtomicReference<Object> initializer = new AtomicReference<>();
}
