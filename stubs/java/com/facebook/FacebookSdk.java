// Stand-in for the Facebook SDK's FacebookSdk (not served; merged in by the shrinker under shrunk
// member names): sign-in and analytics are not rebuilt here, nothing is sent anywhere.
package com.facebook;

import org.json.JSONObject;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** Builds a POST graph request (GraphRequest.newPostRequest); it is never executed here. */
    public static GraphRequest i(AccessToken accessToken, String graphPath, JSONObject graphObject, GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, graphPath, graphObject, callback);
    }

    /** Publishes the app install for an application id; nothing is sent here. */
    public static void f(android.content.Context context, String applicationId) {
    }

    /** A feature-check callback result; no feature of the SDK runs here. */
    public static void g(boolean enabled) {
    }

    public interface GraphRequestCreator {
        GraphRequest createPostRequest(AccessToken accessToken, String path, JSONObject parameters, GraphRequest.Callback callback);
    }
}
