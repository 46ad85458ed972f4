// Stand-in for ExoPlayer's Metadata (merged in by the shrinker under a project-like name): metadata
// entries carried in a bundle as a Parcelable.
package imaging;

import android.os.Parcelable;

public interface ImageRef extends Parcelable {
}
