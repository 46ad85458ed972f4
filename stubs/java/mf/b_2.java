// Stand-in for the transport runtime's retry function type (merged in by the shrinker as mf.b_2.a_2):
// one attempt that turns a request into a response.
package mf;

import java.io.IOException;

public final class b_2 {

    private b_2() {
    }

    public interface a_2 {
        Object f(Object input) throws IOException;
    }
}
