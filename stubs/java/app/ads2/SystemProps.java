// Stand-in for kotlinx.coroutines.internal.SystemPropsKt.systemProp (internal to kotlinx-coroutines,
// merged in by the shrinker): an int tuning value read from a system property, within bounds.
package app.ads2;

public final class SystemProps {

    private SystemProps() {
    }

    /**
     * systemProp(name, defaultValue, minValue = 1, maxValue = Int.MAX_VALUE): bit 4 of
     * [defaultsMask] takes the default minValue, bit 8 the default maxValue.
     */
    public static int systemProp(String name, int defaultValue, int minValue, int maxValue, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            minValue = 1;
        }
        if ((defaultsMask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        String value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range "
                    + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
