// Stand-in for ExoPlayer's TrackGroupArray (merged in by the shrinker under a project-like name).
package source;

import media.FormatSpec;

public final class TrackGroups implements FormatSpec {

    public static final TrackGroups EMPTY = new TrackGroups();

    public final TrackGroup[] groups;

    public TrackGroups(TrackGroup... groups) {
        this.groups = groups;
    }
}
