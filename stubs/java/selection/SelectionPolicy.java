// Stand-in for ExoPlayer's track selection override (merged in by the shrinker under a project-like
// name): a group index, the chosen tracks and a type.
package selection;

import media.FormatSpec;

public final class SelectionPolicy {

    private SelectionPolicy() {
    }

    public static final class SelectionChoice implements FormatSpec {
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public SelectionChoice(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            this.tracks = tracks.clone();
            this.type = type;
        }

        public static String keyFor(int field) {
            return Integer.toString(field, 36);
        }
    }
}
