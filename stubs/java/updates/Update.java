// Stand-in for an ExoPlayer/Firebase update value posted to a listener (merged in by the shrinker
// under a project-like name).
package updates;

public final class Update {

    public final Object value;

    public Update(Object value) {
        this.value = value;
    }
}
