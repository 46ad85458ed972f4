// Stand-in for ExoPlayer's FlagSet (merged in by the shrinker under a project-like name).
package playerutil;

import android.util.SparseBooleanArray;

public final class Flags {

    public final SparseBooleanArray flags = new SparseBooleanArray();
}
