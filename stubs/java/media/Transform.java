// Stand-in for an ExoPlayer playback error/value builder (merged in by the shrinker under a
// project-like name): a type, a time range, playback parameters and a flag.
package media;

import com.google.android.exoplayer2.PlaybackParameters;

public final class Transform {

    private Transform() {
    }

    public static final class TransformBuilder implements FormatSpec {
        public Object first;
        public Object second;
        public int type;
        public long start;
        public long end;
        public PlaybackParameters playbackParameters;
        public boolean flag;

        public void set(Object first, Object second, int type, long start, long end, PlaybackParameters playbackParameters, boolean flag) {
            this.first = first;
            this.second = second;
            this.type = type;
            this.start = start;
            this.end = end;
            this.playbackParameters = playbackParameters;
            this.flag = flag;
        }

        public static String keyFor(int field) {
            return Integer.toString(field, 36);
        }
    }
}
