// Stand-in for ExoPlayer's Format as a type (merged in by the shrinker under a project-like name):
// the format of a media track. VideoFormat is the one with its fields.
package media;

public abstract class MediaFormat {
}
