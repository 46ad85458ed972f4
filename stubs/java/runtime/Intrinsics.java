package runtime;

/**
 * Stand-in for the private null-check helpers of the Kotlin runtime (kotlin.jvm.internal.Intrinsics)
 * that the shrinker merged into app.secrets.StringUtils: the message of a null non-null parameter,
 * and a stack trace cut below the helper's own frames.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static String createParameterIsNullExceptionMessage(String paramName) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 this method, 2 the checking helper, 3 the method whose parameter is null
        StackTraceElement caller = stack.length > 3 ? stack[3] : stack[stack.length - 1];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + "."
                + caller.getMethodName() + ", parameter " + paramName;
    }

    /** Drops the frames up to and including the last one of {@code classNameToDrop}. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (classNameToDrop.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
