// Stand-in for ExoPlayer's DrmInitData (merged in by the shrinker under a project-like name): DRM
// scheme data carried in a bundle as a Parcelable.
package drm;

import android.os.Parcelable;

public interface DrmInit extends Parcelable {
}
