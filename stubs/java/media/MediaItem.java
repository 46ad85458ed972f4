// Stand-in for ExoPlayer's MediaItem (merged in by the shrinker under a project-like name): an id with
// its live settings, clipping, metadata and request extras, rebuilt from a bundle.
package media;

import android.os.Bundle;

public final class MediaItem implements FormatSpec {

    public static final FormatSpecListener MAPPER = bundle -> new MediaItem(
            bundle.getString(keyFor(0), ""), LiveConfiguration.DEFAULT_LIVE_CONFIGURATION, ClippingProperties.DEFAULT_CLIPPING_PROPERTIES,
            MediaMetadata.DEFAULT_MEDIA_METADATA, RequestMetadata.DEFAULT_REQUEST_METADATA);

    public final String id;
    public final LiveConfiguration liveConfiguration;
    public final ClippingProperties clippingProperties;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(String id, LiveConfiguration liveConfiguration, ClippingProperties clippingProperties, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.id = id;
        this.liveConfiguration = liveConfiguration;
        this.clippingProperties = clippingProperties;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** Bundle keys are field numbers in base 36. */
    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    /** Clipping: start and end positions in ms (end Long.MIN_VALUE = to the end). */
    public static final class ClippingProperties implements FormatSpec {
        public static final ClippingProperties DEFAULT_CLIPPING_PROPERTIES = new ClippingProperties(0L, Long.MIN_VALUE, false);
        public final long startMs;
        public final long endMs;
        public final boolean startsAtKeyFrame;

        public ClippingProperties(long startMs, long endMs, boolean startsAtKeyFrame) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.startsAtKeyFrame = startsAtKeyFrame;
        }
    }

    /** Live playback offsets in ms and speeds; -9223372036854775807 / -1 when unset. */
    public static final class LiveConfiguration implements FormatSpec {
        public static final LiveConfiguration DEFAULT_LIVE_CONFIGURATION = new LiveConfiguration(-9223372036854775807L, -1f, -1f);
        public final long targetOffsetMs;
        public final float minSpeed;
        public final float maxSpeed;

        public LiveConfiguration(long targetOffsetMs, float minSpeed, float maxSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
        }
    }

    public static final class LiveConfigurationReader {
        public static final FormatSpecListener MAPPER = bundle -> new LiveConfiguration(
                bundle.getLong(keyFor(0), -9223372036854775807L), bundle.getFloat(keyFor(3), -1f),
                bundle.getFloat(keyFor(4), -1f));

        private LiveConfigurationReader() {
        }
    }

    /** Request extras: a media uri and a search query, each optional. */
    public static final class RequestMetadata implements FormatSpec {
        public static final RequestMetadata DEFAULT_REQUEST_METADATA = new RequestMetadata(null, null);
        public final android.net.Uri mediaUri;
        public final String searchQuery;

        public RequestMetadata(android.net.Uri mediaUri, String searchQuery) {
            this.mediaUri = mediaUri;
            this.searchQuery = searchQuery;
        }

        public static RequestMetadata fromBundle(Bundle bundle) {
            return new RequestMetadata(bundle.getParcelable(keyFor(0)), bundle.getString(keyFor(1)));
        }
    }
}
