// Stand-in for a JSON value decoder of the crash-report transform (merged in by the shrinker under a
// project-like name).
package jsonencoding;

import android.util.JsonReader;
import java.io.IOException;

public interface JsonAdapter {

    Object read(JsonReader reader) throws IOException;
}
