// Stand-in for Firebase remote config's RolloutsState (Firebase is not served).
package rolloutstate;

import java.util.List;

public final class RolloutsState {

    public final List<Object> assignments;

    public RolloutsState(List<Object> assignments) {
        this.assignments = assignments;
    }
}
