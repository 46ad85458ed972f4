// Stand-in for the Facebook SDK's GraphRequest (not served): holds what a request was built with;
// no request is ever sent.
package com.facebook;

import org.json.JSONObject;

public final class GraphRequest {

    public final AccessToken accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public interface Callback {
    }
}
