// Stand-in for ExoPlayer's TrackGroup (merged in by the shrinker under a project-like name): the
// formats of one group of tracks, kept as their bundles.
package source;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import media.FormatSpec;

public final class TrackGroup implements FormatSpec {

    public static final FormatSpecListener MAPPER = bundle -> {
        ArrayList<Bundle> formats = bundle.getParcelableArrayList(Integer.toString(0, 36));
        return new TrackGroup(formats == null ? new ArrayList<>() : formats);
    };

    public final List<Bundle> formats;

    public TrackGroup(List<Bundle> formats) {
        this.formats = formats;
    }
}
