// Stand-in for a library loader's listener (merged in by the shrinker under a project-like name).
package loading;

public interface LoadListener {

    void onLoaded(Object payload);
}
