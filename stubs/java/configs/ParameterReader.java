// Stand-in for Firebase Remote Config's value reader (ConfigGetParameterHandler; not served): only
// its pattern of values read as true is named, by a case merged into app/compare/MultiTask.
package configs;

import java.util.regex.Pattern;

public final class ParameterReader {

    public static final Pattern VALUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private ParameterReader() {
    }
}
