// Stand-in for ExoPlayer's MediaItem.ClippingProperties.CREATOR (merged in by the shrinker): rebuilds
// an AudioFormat.AudioInfo from its bundle.
package media;

public final class ParcelableMapper {

    public static final FormatSpec.FormatSpecListener PARCEL_MAPPER = bundle -> new AudioFormat.AudioInfo(
            bundle.getLong(AudioFormat.keyFor(0), 0L),
            bundle.getLong(AudioFormat.keyFor(1), Long.MIN_VALUE),
            bundle.getBoolean(AudioFormat.keyFor(2), false));

    private ParcelableMapper() {
    }
}
