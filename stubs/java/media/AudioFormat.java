// Stand-in for ExoPlayer's MediaItem (merged in by the shrinker under a project-like name): an id with
// its live settings, clipping, metadata and request extras, rebuilt from a bundle.
package media;

import android.os.Bundle;

public final class AudioFormat implements FormatSpec {

    public static final FormatSpecListener MAPPER = bundle -> new AudioFormat(
            bundle.getString(keyFor(0), ""), TextInfo.DEFAULT_TEXT_INFO, AudioInfo.DEFAULT_AUDIO_INFO,
            MediaMetadata.DEFAULT_MEDIA_METADATA, ExtraInfo.DEFAULT_EXTRA_INFO);

    public final String id;
    public final TextInfo textInfo;
    public final AudioInfo audioInfo;
    public final MediaMetadata mediaMetadata;
    public final ExtraInfo extraInfo;

    public AudioFormat(String id, TextInfo textInfo, AudioInfo audioInfo, MediaMetadata mediaMetadata, ExtraInfo extraInfo) {
        this.id = id;
        this.textInfo = textInfo;
        this.audioInfo = audioInfo;
        this.mediaMetadata = mediaMetadata;
        this.extraInfo = extraInfo;
    }

    /** Bundle keys are field numbers in base 36. */
    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    /** Clipping: start and end positions in ms (end Long.MIN_VALUE = to the end). */
    public static final class AudioInfo implements FormatSpec {
        public static final AudioInfo DEFAULT_AUDIO_INFO = new AudioInfo(0L, Long.MIN_VALUE, false);
        public final long startMs;
        public final long endMs;
        public final boolean startsAtKeyFrame;

        public AudioInfo(long startMs, long endMs, boolean startsAtKeyFrame) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.startsAtKeyFrame = startsAtKeyFrame;
        }
    }

    /** Live playback offsets in ms and speeds; -9223372036854775807 / -1 when unset. */
    public static final class TextInfo implements FormatSpec {
        public static final TextInfo DEFAULT_TEXT_INFO = new TextInfo(-9223372036854775807L, -1f, -1f);
        public final long targetOffsetMs;
        public final float minSpeed;
        public final float maxSpeed;

        public TextInfo(long targetOffsetMs, float minSpeed, float maxSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
        }
    }

    public static final class InfoReader {
        public static final FormatSpecListener MAPPER = bundle -> new TextInfo(
                bundle.getLong(keyFor(0), -9223372036854775807L), bundle.getFloat(keyFor(3), -1f),
                bundle.getFloat(keyFor(4), -1f));

        private InfoReader() {
        }
    }

    /** Request extras: a media uri and a search query, each optional. */
    public static final class ExtraInfo implements FormatSpec {
        public static final ExtraInfo DEFAULT_EXTRA_INFO = new ExtraInfo(null, null);
        public final android.net.Uri mediaUri;
        public final String searchQuery;

        public ExtraInfo(android.net.Uri mediaUri, String searchQuery) {
            this.mediaUri = mediaUri;
            this.searchQuery = searchQuery;
        }

        public static ExtraInfo fromBundle(Bundle bundle) {
            return new ExtraInfo(bundle.getParcelable(keyFor(0)), bundle.getString(keyFor(1)));
        }
    }
}
