// Stand-in for the Facebook SDK (facebook-core, not served): routes activity results to the
// Facebook dialogs that wait for them. No Facebook dialog is ever started here, so it handles none.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
