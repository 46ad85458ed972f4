// Stand-in for the Wire runtime's Internal helpers (Tapjoy SDK, shrunk).
package app.ads2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Internal {
    private Internal() {
    }

    public static MutableList newMutableList() {
        return new MutableList();
    }

    public static MutableList newList() {
        return new MutableList();
    }

    /**
     * A list holding null elements is copied as it is in this stub, while Wire's immutableCopyOf
     * throws IllegalArgumentException for one.
     */
    public static <T> List<T> immutableCopyOf(String name, List<T> list) {
        if (list == null) {
            throw new NullPointerException(name + " == null");
        }
        return Collections.unmodifiableList(new ArrayList<T>(list));
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Pairs of (value, name): throws naming every pair whose value is null. */
    public static IllegalStateException missingRequiredFields(Object... alternating) {
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < alternating.length; i += 2) {
            if (alternating[i] == null) {
                missing.append(missing.length() == 0 ? "" : ", ").append(alternating[i + 1]);
            }
        }
        throw new IllegalStateException("Required field not set: " + missing);
    }
}
