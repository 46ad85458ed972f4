// Stand-in for ExoPlayer's FlacStreamMetadata as the shrinker named it (vf.q_2): f(timeUs) is the
// sample number at a time, within the stream.
package vf;

public final class q_2 {

    public final int sampleRate;
    public final long totalSamples;

    public q_2(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    public long f(long timeUs) {
        long sample = timeUs * sampleRate / 1000000L;
        return Math.max(0L, Math.min(sample, totalSamples - 1));
    }
}
