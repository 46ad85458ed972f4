// Stand-in for the Facebook SDK's codeless event logger (not served): nothing is logged or sent.
package com.facebook.appevents.codeless;

import android.os.Bundle;

public final class CodelessLoggingEventListener {

    private CodelessLoggingEventListener() {
    }

    public static void a(String eventName, Bundle parameters) {
    }
}
