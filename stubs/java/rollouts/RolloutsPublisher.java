// Stand-in for Firebase remote config's RolloutsStatePublisher (Firebase is not served): its
// subscribers, the executor that notifies them and the factory of states.
package rollouts;

import config.ConfigContainer;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import remoteconfig.RemoteConfigException;
import rolloutstate.RolloutsState;
import rolloutstate.RolloutsSubscriber;

public final class RolloutsPublisher {

    public final Set<RolloutsSubscriber> subscribers = new CopyOnWriteArraySet<>();
    public final Executor executor;
    public final StateFactory stateFactory;

    public RolloutsPublisher(Executor executor, StateFactory stateFactory) {
        this.executor = executor;
        this.stateFactory = stateFactory;
    }

    public interface StateFactory {
        RolloutsState create(ConfigContainer container) throws RemoteConfigException;
    }
}
