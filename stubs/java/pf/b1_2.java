// Stand-in for ExoPlayer's Player event listener as the shrinker named it (pf.b1_2.c_2, shrunk
// method names kept): isPlaying, media metadata, static metadata, available commands, player error.
package pf;

import java.util.List;

public final class b1_2 {

    private b1_2() {
    }

    public interface c_2 {
        void o0(boolean isPlaying);

        void Y(p0_2 mediaMetadata);

        void u(List staticMetadata);

        void O(Object availableCommands);

        void V(m_2 error);
    }
}
