// Stand-in for an internal of the IronSource ads SDK, not served: the device data the SDK collects
// for its service. Nothing is collected here.
package com.ironsource.sdk.service;

import android.content.Context;

import org.json.JSONObject;

public final class b_2 {
    private b_2() {
    }

    public static JSONObject a(Context context) {
        return new JSONObject();
    }
}
