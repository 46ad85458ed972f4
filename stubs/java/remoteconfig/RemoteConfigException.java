// Stand-in for Firebase's FirebaseRemoteConfigException (Firebase is not served).
package remoteconfig;

public final class RemoteConfigException extends Exception {

    public RemoteConfigException(String message) {
        super(message);
    }
}
