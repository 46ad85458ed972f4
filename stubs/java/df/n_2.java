// Stand-in for the transport runtime's LogResponse JSON reader as the shrinker named it (df.n_2):
// reads {"nextRequestWaitMillis": n}; other keys are skipped.
package df;

import android.util.JsonReader;
import java.io.IOException;
import java.io.Reader;

public final class n_2 {

    private n_2() {
    }

    public static Object a(Reader reader) throws IOException {
        long wait = 0L;
        try (JsonReader json = new JsonReader(reader)) {
            json.beginObject();
            while (json.hasNext()) {
                if ("nextRequestWaitMillis".equals(json.nextName())) {
                    wait = json.nextLong();
                } else {
                    json.skipValue();
                }
            }
            json.endObject();
        }
        return new h_2(wait);
    }
}
