// Stand-in for ExoPlayer's Extractor as the shrinker named it (vf.h_2).
package vf;

public interface h_2 {
}
