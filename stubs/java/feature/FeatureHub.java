// Stand-in for a slider label formatter hook (merged in by the shrinker under a project-like name).
package feature;

public final class FeatureHub {

    private FeatureHub() {
    }

    public interface FeatureListener {
        String formatFloat(float value);
    }
}
