// Stand-in for the Facebook SDK's LoginFragment (not served): keeps the outcome its login client
// reported (no login screen here).
package com.facebook.login;

public final class LoginFragment {

    public LoginClient.Result outcome;

    /** onLoginClientCompleted. */
    public static void d(LoginFragment fragment, LoginClient.Result outcome) {
        fragment.outcome = outcome;
    }
}
