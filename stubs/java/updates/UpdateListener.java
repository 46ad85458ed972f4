// Stand-in for the listener of updates.Update (merged in by the shrinker under a project-like name).
package updates;

public interface UpdateListener {

    void onUpdate(Update update);
}
