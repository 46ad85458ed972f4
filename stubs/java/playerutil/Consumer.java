// Stand-in for ExoPlayer's Consumer (merged in by the shrinker under a project-like name).
package playerutil;

public interface Consumer {

    void accept(Object value);
}
