// Stand-in for the Facebook SDK (facebook-core, not served): a Facebook login's access token.
// There is no Facebook sign-in here, so none is ever made.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }
}
