// Stand-in for the Facebook SDK's FacebookException (not served; shrunk member names kept): a(method,
// enabled) is the feature-check result for instrumenting an exception; nothing is reported here.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }

    public static void a(String methodName, boolean enabled) {
    }
}
