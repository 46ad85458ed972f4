// Stand-in for ExoPlayer's Rating (merged in by the shrinker under a project-like name): a rating
// type and its value (-1 when unrated), rebuilt from a bundle.
package media;

public final class Rating implements FormatSpec {

    public static final FormatSpecListener MAPPER = bundle -> new Rating(
            bundle.getInt(Integer.toString(0, 36), -1), bundle.getFloat(Integer.toString(1, 36), -1f));

    public final int type;
    public final float value;

    public Rating(int type, float value) {
        this.type = type;
        this.value = value;
    }
}
