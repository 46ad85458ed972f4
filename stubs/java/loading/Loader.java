// Stand-in for a library loader (merged in by the shrinker under a project-like name): its requests
// waiting for delivery.
package loading;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Loader {

    public final Set<Request> requests = Collections.synchronizedSet(new HashSet<>());

    public final class Request {
        public final Loader this$0 = Loader.this;
        public final LoadListener listener;
        public final Object payload;
        public boolean cancelled;

        public Request(LoadListener listener, Object payload) {
            this.listener = listener;
            this.payload = payload;
        }
    }
}
