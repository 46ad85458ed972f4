// Stand-in for ExoPlayer's player listener calls (merged in by the shrinker under a project-like name).
package player;

import imaging.ImageRef;
import playerutil.Flags;
import playlist.Playlist;

public final class TimelineRange {

    private TimelineRange() {
    }

    public interface TimelineReleasable {
        void onImage(ImageRef metadata);

        void onPlaylist(Playlist playlist);

        void onEvents(Events events);
    }

    public static final class Events {
        public final Flags flags;

        public Events(Flags flags) {
            this.flags = flags;
        }
    }
}
