// Stand-in for ExoPlayer's Bundleable (merged in by the shrinker under a project-like name): a value
// that a bundle can rebuild; FormatSpecListener is its Creator.
package media;

import android.os.Bundle;

public interface FormatSpec {

    interface FormatSpecListener {
        FormatSpec fromBundle(Bundle bundle);
    }
}
