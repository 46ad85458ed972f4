// Stand-in for ExoPlayer's SessionDescriptionParser (exoplayer-rtsp internals, merged in by the
// shrinker): reads "x=value" SDP lines; the description must start with its version line.
package rtsp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.ParserException;

public final class DescriptionParser {

    private DescriptionParser() {
    }

    /**
     * Only groups lines by their type; ExoPlayer's parser builds media descriptions and rejects
     * one lacking origin, session name or timing.
     */
    public static SessionDescription parse(String body) throws ParserException {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw new ParserException("Malformed SDP line: " + line, null);
            }
            String type = line.substring(0, 1);
            if (fields.isEmpty() && !"v".equals(type)) {
                throw new ParserException("SDP does not start with its version line", null);
            }
            fields.computeIfAbsent(type, k -> new ArrayList<>()).add(line.substring(2));
        }
        if (fields.isEmpty()) {
            throw new ParserException("Empty SDP", null);
        }
        return new SessionDescription(fields);
    }
}
