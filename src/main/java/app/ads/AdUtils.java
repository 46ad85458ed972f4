/*
 * Static helpers for ad code. One stores four int values in a map under four keys. One maps an ad
 * category from 1 to 6 to a key suffix, and one maps a load state from 1 to 8 to its name. The two
 * lookups treat unknown input differently: the suffix lookup throws, while the state lookup
 * returns text.
 */
package app.ads;

import java.util.HashMap;

public final class AdUtils {
    /**
     * value1 goes under key1, value2 under key2, and so on, each autoboxed to Integer. If keys
     * repeat, the later put wins, so key4's value stays when all four keys are equal.
     */
    public static void putKeyValues(int value1, HashMap keyValues, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        keyValues.put(key1, value1);
        keyValues.put(key2, value2);
        keyValues.put(key3, value3);
        keyValues.put(key4, value4);
    }

    public static String getKeySuffix(int adCategory) {
        if (adCategory == 1) {
            return "_fstec";
        }
        if (adCategory == 2) {
            return "_fsntc";
        }
        if (adCategory == 3) {
            return "_tsns";
        }
        if (adCategory == 4) {
            return "_fr_tot";
        }
        if (adCategory == 5) {
            return "_fr_slo";
        }
        if (adCategory == 6) {
            return "_fr_fzn";
        }
        // throw null raises a NullPointerException, so any category outside 1 to 6 fails here.
        throw null;
    }

    public static int sumFour(int a, int b, int c, int d) {
        // This is plain int addition, so overflow wraps: Integer.MAX_VALUE + 1 + 0 + 0 gives
        // Integer.MIN_VALUE.
        return a + b + c + d;
    }

    public static String getStateName(int state) {
        if (state == 1) {
            return "NONE";
        }
        if (state == 2) {
            return "READY_TO_LOAD";
        }
        if (state == 3) {
            return "STARTED_LOADING";
        }
        if (state == 4) {
            return "FIRST_AUCTION";
        }
        if (state == 5) {
            return "AUCTION";
        }
        if (state == 6) {
            return "LOADING";
        }
        if (state == 7) {
            return "RELOADING";
        }
        if (state == 8) {
            return "LOADED";
        }
        // Unknown states yield the four-letter text "null", not a null reference.
        return "null";
    }
}
