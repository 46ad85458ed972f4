/*
 * Stand-in for the private once-only flag of ThreeTenABP's AndroidThreeTen.init (inlined into the
 * app's PeriodParser by the shrinker; the library has no public counterpart).
 */
package timeinit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeInit {
    public static final AtomicBoolean initialized = new AtomicBoolean();
}
