// Stand-in for an internal of the Pangle (ByteDance) ads SDK, not served: its device-info holder,
// of which CommonUtils reads the user agent (the platform's http.agent).
package com.bytedance.sdk.openadsdk.core;

public final class g_2 {
    public static final g_2 q = new g_2();

    public String k() {
        return System.getProperty("http.agent", "");
    }
}
