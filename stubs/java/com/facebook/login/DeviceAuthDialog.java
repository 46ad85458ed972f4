// Stand-in for the Facebook SDK's DeviceAuthDialog (not served): there is no device login here,
// so a click on its confirmation dialog has nothing to go on with.
package com.facebook.login;

import android.content.DialogInterface;

public final class DeviceAuthDialog {

    /** The confirmation dialog's button click; no device login to continue or restart. */
    public static void i(DeviceAuthDialog dialogFragment, DialogInterface dialog, int which) {
    }
}
