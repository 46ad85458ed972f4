/*
 * String helpers for logging, a setter that ORs in bit 0x80, and two name lookups for five
 * numbered states. The two lookups differ only in how they handle an unknown state.
 */
package app.ads;

import android.util.Log;

public final class LogUtils {
    public static String append(String prefix, Object value) {
        return prefix + value;
    }

    public static int addFlag(int flags) {
        // The zero terms change nothing, so the result is flags with bit 0x80 set: 0x01 becomes
        // 0x81, and 0x80 stays 0x80.
        return flags | 0 | 0 | 0 | 0x80;
    }

    public static String concat(String first, String second) {
        // The result matches first + second when first is non-null. A null first makes the
        // StringBuilder constructor throw NullPointerException, while a null second appends
        // "null".
        return new StringBuilder(first).append(second).toString();
    }

    public static String stateDescription(int state) {
        if (state == 1) {
            return "RV_STATE_INITIATING";
        }
        if (state == 2) {
            return "RV_STATE_AUCTION_IN_PROGRESS";
        }
        if (state == 3) {
            return "RV_STATE_NOT_LOADED";
        }
        if (state == 4) {
            return "RV_STATE_LOADING_SMASHES";
        }
        if (state == 5) {
            return "RV_STATE_READY_TO_SHOW";
        }
        // States outside 1 to 5 throw NullPointerException here, whereas stateDescriptionSafe
        // returns "null" text for them.
        throw null;
    }

    public static String stateDescriptionSafe(int state) {
        if (state == 1) {
            return "RV_STATE_INITIATING";
        }
        if (state == 2) {
            return "RV_STATE_AUCTION_IN_PROGRESS";
        }
        if (state == 3) {
            return "RV_STATE_NOT_LOADED";
        }
        if (state == 4) {
            return "RV_STATE_LOADING_SMASHES";
        }
        if (state == 5) {
            return "RV_STATE_READY_TO_SHOW";
        }
        return "null";
    }

    public static void logWarning(String message, int value, String tag) {
        // The value is appended after the message with no separator, so message "count=" and value
        // 3 log "count=3" under the given tag.
        Log.w(tag, message + value);
    }

    /** Kotlin's string concatenation of a prefix and any value ("prefix" + value). */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }
}
