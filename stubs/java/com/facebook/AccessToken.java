// Stand-in for the Facebook SDK (facebook-core, not served): a Facebook login's access token.
// There is no Facebook sign-in here, so none is ever made.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }

    /** Told the outcome of a token refresh; none is ever started here. */
    public interface AccessTokenRefreshCallback {
    }
}
