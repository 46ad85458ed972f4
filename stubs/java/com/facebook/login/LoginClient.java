// Stand-in for the Facebook SDK's LoginClient (not served): sign-in is not rebuilt; only its request,
// result and completion listener types are named.
package com.facebook.login;

public final class LoginClient {

    private LoginClient() {
    }

    public interface OnCompletedListener {
        void onCompleted(Result outcome);
    }

    /** A login request: the permissions asked for. */
    public static final class Request {
        public final java.util.Set<String> permissions;

        public Request(java.util.Set<String> permissions) {
            this.permissions = permissions;
        }
    }

    /** A login outcome: its code ("success", "cancel" or "error") and message. */
    public static final class Result {
        public final String code;
        public final String errorMessage;

        public Result(String code, String errorMessage) {
            this.code = code;
            this.errorMessage = errorMessage;
        }
    }
}
