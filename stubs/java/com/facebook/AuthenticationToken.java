// Stand-in for the Facebook SDK (facebook-core, not served): a Facebook login's authentication
// token. There is no Facebook sign-in here, so none is ever made.
package com.facebook;

public final class AuthenticationToken {
    private AuthenticationToken() {
    }
}
