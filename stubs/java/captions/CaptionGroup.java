// Stand-in for a list of ExoPlayer Cues (merged in by the shrinker under a project-like name).
package captions;

import com.google.common.collect.ImmutableList;
import media.FormatSpec;

public final class CaptionGroup implements FormatSpec {

    public static final CaptionGroup EMPTY = new CaptionGroup(ImmutableList.of());

    public final ImmutableList<?> captions;

    public CaptionGroup(ImmutableList<?> captions) {
        this.captions = captions;
    }
}
