// Stand-in for an ExoPlayer bundleable value kept as its bundle (merged in by the shrinker under a
// project-like name).
package media;

import android.os.Bundle;

public final class MetadataHolder implements FormatSpec {

    public final Bundle bundle;

    public MetadataHolder(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }
}
