// Stand-in for ExoPlayer's StarRating (merged in by the shrinker under a project-like name): a
// number of stars out of a maximum, or unrated (-1).
package media;

public final class StarRating implements FormatSpec {

    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        this.maxStars = checkMaxStars(maxStars);
        this.starRating = -1f;
    }

    public StarRating(int maxStars, float starRating) {
        this.maxStars = checkMaxStars(maxStars);
        if (starRating < 0f || starRating > maxStars) {
            throw new IllegalArgumentException("starRating is out of range [0, maxStars]");
        }
        this.starRating = starRating;
    }

    private static int checkMaxStars(int maxStars) {
        if (maxStars <= 0) {
            throw new IllegalArgumentException("maxStars must be a positive integer");
        }
        return maxStars;
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }
}
