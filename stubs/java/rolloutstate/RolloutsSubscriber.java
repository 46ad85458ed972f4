// Stand-in for Firebase remote config's RolloutsStateSubscriber (Firebase is not served).
package rolloutstate;

public interface RolloutsSubscriber {

    void onRolloutsStateChanged(RolloutsState state);
}
