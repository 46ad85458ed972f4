// Stand-in for a shrinker-merged callback type (under a project-like name) with nothing called on it.
package sinks;

public final class Sinks {

    private Sinks() {
    }

    public interface Sink {
    }
}
