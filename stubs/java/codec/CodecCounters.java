// Stand-in for ExoPlayer's DecoderCounters (merged in by the shrinker under a project-like name):
// counts of a renderer's decoder events.
package codec;

public final class CodecCounters {

    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
