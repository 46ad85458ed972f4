// Stand-in for Firebase Remote Config (firebase-config, not served): the error a failed fetch
// completes with.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
