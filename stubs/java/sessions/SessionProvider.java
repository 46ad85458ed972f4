// Stand-in for ExoPlayer's DefaultDrmSessionManager session references (merged in by the shrinker
// under a project-like name): a reference acquires a session while the provider is prepared.
package sessions;

import android.os.Looper;
import java.util.HashSet;
import java.util.Set;
import media.MediaFormat;

public final class SessionProvider {

    public int prepareCount;
    public Looper looper;
    public final Set<SessionReference> references = new HashSet<>();

    public Session acquireSession(Looper looper, Object eventDispatcher, MediaFormat format, boolean placeholder) {
        return new Session(format, eventDispatcher);
    }

    public static final class Session {
        public final MediaFormat format;
        public final Object eventDispatcher;

        Session(MediaFormat format, Object eventDispatcher) {
            this.format = format;
            this.eventDispatcher = eventDispatcher;
        }
    }

    public static final class SessionReference {
        public final SessionProvider this$0;
        public final Object eventDispatcher;
        public boolean released;
        public Session session;

        public SessionReference(SessionProvider provider, Object eventDispatcher) {
            this.this$0 = provider;
            this.eventDispatcher = eventDispatcher;
        }
    }
}
