// Stand-in for the Facebook SDK's AccessTokenManager (not served): sign-in is not rebuilt, so a token
// refresh never starts and the callback is never told of one.
package com.facebook;

public final class AccessTokenManager {

    private AccessTokenManager() {
    }

    public static void a(AccessTokenManager manager, AccessToken.AccessTokenRefreshCallback callback) {
    }
}
