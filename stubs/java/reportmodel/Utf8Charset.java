// Stand-in for the crash-report model's charset constant (merged in by the shrinker).
package reportmodel;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Utf8Charset {

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private Utf8Charset() {
    }
}
