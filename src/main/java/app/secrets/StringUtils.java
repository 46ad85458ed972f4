/*
 * Small static helpers: concatenation of two strings into a fresh StringBuilder, a null-parameter
 * check that reports the given name, and mapping mode codes 1 and 2 to names.
 */
package app.secrets;

import androidx.annotation.NonNull;

import runtime.Intrinsics;

public final class StringUtils {

    public static StringBuilder concat(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    // A value of 0 stands for a null parameter.
    public static void requireNonNullParam(int value, String paramName) {

        if (value == 0) {
            NullPointerException exception = new NullPointerException(Intrinsics.createParameterIsNullExceptionMessage(paramName));
            // Frames from Intrinsics are cut from the stack trace, so it starts at the caller.
            Intrinsics.sanitizeStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    @NonNull
    public static String modeName(int mode) {
        switch (mode) {
            case 1:
                return "BASE";
            case 2:
                return "REALTIME";
            default:
                // Any other mode throws NullPointerException, which is what throw null does.
                throw null;
        }
    }
}
