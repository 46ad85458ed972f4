// Stand-in for an internal of the IronSource ads SDK, not served: the callback that receives the
// collected device data.
package com.ironsource.sdk.service;

import org.json.JSONObject;

public interface d_2 {
    void a(JSONObject data);
}
