// Stand-in for an internal of the Pangle (ByteDance) ads SDK, not served: the application context
// the SDK keeps once it is initialised. The SDK is never initialised here, so there is none.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public final class m_2 {
    private m_2() {
    }

    public static Context a() {
        return null;
    }
}
