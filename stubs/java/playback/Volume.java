// Stand-in for ExoPlayer's PlaybackParameters (merged in by the shrinker under a project-like name):
// playback speed and pitch.
package playback;

import media.FormatSpec;

public final class Volume implements FormatSpec {

    public static final Volume DEFAULT_VOLUME = new Volume(1f, 1f);

    public static final FormatSpecListener MAPPER = bundle -> new Volume(
            bundle.getFloat(Integer.toString(0, 36), 1f), bundle.getFloat(Integer.toString(1, 36), 1f));

    public final float speed;
    public final float pitch;

    public Volume(float speed, float pitch) {
        if (speed <= 0f || pitch <= 0f) {
            throw new IllegalArgumentException();
        }
        this.speed = speed;
        this.pitch = pitch;
    }
}
