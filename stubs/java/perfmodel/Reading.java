// Stand-in for a Firebase Performance gauge reading (Firebase is not served): a value at a time.
package perfmodel;

public final class Reading {

    public final long timestampUs;
    public final long value;

    public Reading(long timestampUs, long value) {
        this.timestampUs = timestampUs;
        this.value = value;
    }
}
