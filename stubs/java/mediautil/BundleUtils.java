// Stand-in for ExoPlayer's BundleableUtil (merged in by the shrinker under a project-like name).
package mediautil;

import android.os.Bundle;
import com.google.common.collect.ImmutableList;
import java.util.List;
import media.FormatSpec;

public final class BundleUtils {

    private BundleUtils() {
    }

    /** Rebuilds each bundle of the list with the creator, in order. */
    public static ImmutableList<FormatSpec> fromBundleList(FormatSpec.FormatSpecListener creator, List<Bundle> bundles) {
        ImmutableList.Builder<FormatSpec> builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            builder.add(creator.fromBundle(bundle));
        }
        return builder.build();
    }
}
