// Stand-in for the transport runtime's LogResponse as the shrinker named it (df.h_2): how long to
// wait before the next request.
package df;

public final class h_2 {

    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
