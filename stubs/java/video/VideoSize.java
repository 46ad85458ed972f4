// Stand-in for ExoPlayer's VideoSize (merged in by the shrinker under a project-like name): width,
// height, rotation and pixel aspect ratio.
package video;

import media.FormatSpec;

public final class VideoSize implements FormatSpec {

    public final int width, height, rotation;
    public final float pixelRatio;

    public VideoSize(int width, int height, int rotation, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }
}
