// Stand-in for ExoPlayer's Player position info and timeline release hook (merged in by the shrinker
// under a project-like name).
package media;

public final class PlaybackSession {

    private PlaybackSession() {
    }

    public interface TimelineReleasable {
        void release();
    }

    /** Where playback stands: item and period indexes, positions in ms, ad group and index (-1 if none). */
    public static final class Position implements FormatSpec {
        public final Object windowUid;
        public final int itemIndex;
        public final MediaItem item;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int groupIndex;
        public final int indexInGroup;

        public Position(Object windowUid, int itemIndex, MediaItem item, Object periodUid, int periodIndex,
                long positionMs, long contentPositionMs, int groupIndex, int indexInGroup) {
            this.windowUid = windowUid;
            this.itemIndex = itemIndex;
            this.item = item;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.groupIndex = groupIndex;
            this.indexInGroup = indexInGroup;
        }

        public static String keyFor(int field) {
            return Integer.toString(field, 36);
        }
    }
}
