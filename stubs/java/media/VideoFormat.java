// Stand-in for ExoPlayer's Format (merged in by the shrinker under a project-like name): the
// description of a media track, its values copied from a builder; -1 means no value.
package media;

import com.google.android.exoplayer2.drm.DrmInitData;
import imaging.ImageRef;
import java.util.List;
import video.ColorInfo;

public final class VideoFormat extends MediaFormat implements FormatSpec {

    public static final VideoFormat DEFAULT_VIDEO_FORMAT = new VideoFormat(new VideoFormatBuilder());

    public final String codec, language, label;
    public final int width, height, bitrate, rotation;
    public final String description;
    public final ImageRef cover;
    public final String poster, tag;
    public final int trackId;
    public final List<byte[]> initData;
    public final DrmInitData drmInit;
    public final long duration;
    public final int timescale, sampleCount;
    public final float frameRate;
    public final int pixelFormat;
    public final float aspectRatio;
    public final byte[] extraData;
    public final int colorType;
    public final ColorInfo colorInfo;
    public final int flags, priority, level, profile, bufferSize, maxBitrate, minBitrate;

    public VideoFormat(VideoFormatBuilder b) {
        codec = b.codec;
        language = b.language;
        label = b.label;
        width = b.width;
        height = b.height;
        bitrate = b.bitrate;
        rotation = b.rotation;
        description = b.description;
        cover = b.cover;
        poster = b.poster;
        tag = b.tag;
        trackId = b.trackId;
        // Copied as given, so a builder with no initialization data leaves null here, whereas
        // ExoPlayer's Format substitutes an empty list.
        initData = b.initData;
        drmInit = b.drmInit;
        duration = b.duration;
        timescale = b.timescale;
        sampleCount = b.sampleCount;
        frameRate = b.frameRate;
        pixelFormat = b.pixelFormat;
        aspectRatio = b.aspectRatio;
        extraData = b.extraData;
        colorType = b.colorType;
        colorInfo = b.colorInfo;
        flags = b.flags;
        priority = b.priority;
        level = b.level;
        profile = b.profile;
        bufferSize = b.bufferSize;
        maxBitrate = b.maxBitrate;
        minBitrate = b.minBitrate;
    }

    /** Bundle keys are field numbers in base 36. */
    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    /** The i-th initialization data entry is stored under field 12's key plus "_" and i in base 36. */
    public static String byteKeyFor(int index) {
        return keyFor(12) + "_" + Integer.toString(index, 36);
    }

    public static final class VideoFormatBuilder {
        public String codec, language, label;
        public int width = -1, height = -1, bitrate = -1, rotation = -1;
        public String description;
        public ImageRef cover;
        public String poster, tag;
        public int trackId = -1;
        public List<byte[]> initData;
        public DrmInitData drmInit;
        public long duration = Long.MAX_VALUE;
        public int timescale = -1, sampleCount = -1;
        public float frameRate = -1f;
        public int pixelFormat = -1;
        public float aspectRatio = 1f;
        public byte[] extraData;
        public int colorType = -1;
        public ColorInfo colorInfo;
        public int flags, priority = -1, level = -1, profile = -1, bufferSize = -1, maxBitrate = -1, minBitrate = -1;
    }
}
