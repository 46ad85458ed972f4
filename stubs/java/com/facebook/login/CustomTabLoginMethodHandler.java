// Stand-in for the Facebook SDK's CustomTabLoginMethodHandler (not served): sign-in is not rebuilt.
// b(...) is its deferred completion of a custom-tab login; no such login is ever made here, so no
// instance exists and nothing completes.
package com.facebook.login;

import android.os.Bundle;

public final class CustomTabLoginMethodHandler {

    private CustomTabLoginMethodHandler() {
    }

    public static void b(CustomTabLoginMethodHandler handler, LoginClient.Request request, Bundle values) {
    }
}
