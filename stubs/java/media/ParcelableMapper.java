// Stand-in for ExoPlayer's MediaItem.ClippingProperties.CREATOR (merged in by the shrinker): rebuilds
// a MediaItem.ClippingProperties from its bundle.
package media;

public final class ParcelableMapper {

    public static final FormatSpec.FormatSpecListener PARCEL_MAPPER = bundle -> new MediaItem.ClippingProperties(
            bundle.getLong(MediaItem.keyFor(0), 0L),
            bundle.getLong(MediaItem.keyFor(1), Long.MIN_VALUE),
            bundle.getBoolean(MediaItem.keyFor(2), false));

    private ParcelableMapper() {
    }
}
