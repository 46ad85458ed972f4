// Stand-in for ExoPlayer's playlist metadata (merged in by the shrinker under a project-like name).
package playlist;

import java.util.List;

public final class Playlist {

    public final List<Object> items;

    public Playlist(List<Object> items) {
        this.items = items;
    }
}
