// Stand-in for ExoPlayer's MediaMetadata (merged in by the shrinker under a project-like name): the
// texts, artwork, ratings and numbers describing a media item, filled through its builder.
package media;

import android.net.Uri;
import android.os.Bundle;

public final class MediaMetadata implements FormatSpec {

    public static final MediaMetadata DEFAULT_MEDIA_METADATA = new MediaMetadata(new MediaMetadataBuilder());

    public static final FormatSpecListener MAPPER = bundle -> {
        MediaMetadataBuilder builder = new MediaMetadataBuilder();
        builder.title = bundle.getCharSequence(keyFor(0));
        builder.artist = bundle.getCharSequence(keyFor(1));
        builder.description = bundle.getCharSequence(keyFor(6));
        return new MediaMetadata(builder);
    };

    /** The values as the builder held them when this was built. */
    public final MediaMetadataBuilder values;

    public MediaMetadata(MediaMetadataBuilder builder) {
        this.values = builder;
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    public static final class MediaMetadataBuilder {
        public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description;
        public byte[] artworkData;
        public Integer artworkDataType;
        public Uri artworkUri;
        public CharSequence writer, composer, conductor, genre, compilation, station;
        public Bundle extras;
        public Rating userRating, overallRating;
        public Integer trackNumber, totalTrackCount, folderType;
        public Boolean isPlayable;
        public Integer recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay;
        public Integer discNumber, totalDiscCount;
    }
}
