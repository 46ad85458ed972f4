// Stand-in for ExoPlayer's ProgressiveMediaPeriod state (package-private there, merged in by the
// shrinker): the seek map, duration and liveness of a progressive stream, and its preparation.
package progressive;

import com.google.android.exoplayer2.extractor.SeekMap;

public final class ProgressivePeriod {

    public SeekMap seekIndex;
    /** Icy (shoutcast) headers of the stream, or null. */
    public Object headers;
    public long durationUs;
    /** Stream length in bytes; -1 when unknown. */
    public long length = -1L;
    public boolean live;
    public int dataType = 1;
    public Listener listener;
    public boolean prepared;

    public ProgressivePeriod(Listener listener) {
        this.listener = listener;
    }

    /** Preparation finishes once a seek map is known. */
    public void maybeFinishPrepare() {
        if (!prepared && seekIndex != null) {
            prepared = true;
        }
    }

    public interface Listener {
    }
}
