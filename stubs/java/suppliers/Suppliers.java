// Stand-in for a Firebase/ExoPlayer supplier type (merged in by the shrinker under a project-like name).
package suppliers;

public final class Suppliers {

    private Suppliers() {
    }

    public interface Supplier {
        Object fetchResult();
    }
}
