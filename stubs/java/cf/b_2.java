// Stand-in for the transport runtime's CCT backend as the shrinker named it (cf.b_2): its request
// encoder (a) and read timeout (g); a_2 is a request, b_3 a response.
package cf;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public final class b_2 {

    public final Encoder a;
    public final int g;

    public b_2(Encoder encoder, int readTimeoutMs) {
        this.a = encoder;
        this.g = readTimeoutMs;
    }

    public interface Encoder {
        void b(Object request, Writer writer) throws kk.b_2, IOException;
    }

    /** A request: its url, body and API key (or null). */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** A response: status code, redirect url (or null) and the wait before the next request (ms). */
    public static final class b_3 {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public b_3(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
