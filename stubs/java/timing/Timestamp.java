// Stand-in for Firebase Performance's Timer (Firebase is not served): wall-clock time in microseconds
// and a monotonic tick count in microseconds.
package timing;

public final class Timestamp {

    public final long time;
    public final long ticks;

    public Timestamp(long time, long ticks) {
        this.time = time;
        this.ticks = ticks;
    }
}
