// Stand-in for ExoPlayer's RTSP message helpers (RtspMessageUtil, package-private in exoplayer-rtsp,
// merged in by the shrinker): status line and Session header patterns, method names, Public and
// WWW-Authenticate header parsing.
package rtsp;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.google.android.exoplayer2.ParserException;

public final class MessageUtil {

    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");

    public static final Pattern SESSION_HEADER = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");

    public static final String LINE_SEPARATOR = "\r\n";

    private static final Pattern AUTHENTICATION = Pattern.compile("(Basic|Digest) realm=\"([^\"]+)\"(?:,\\s?nonce=\"([^\"]+)\")?");

    /** Method numbers 1 to 12, as the client's requests use them. */
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private MessageUtil() {
    }

    public static String methodName(int method) {
        if (method <= 0 || method >= METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method];
    }

    /** The methods a Public header lists, by number; unknown names are left out. */
    public static List<Integer> parseMethods(String publicHeader) {
        List<Integer> methods = new ArrayList<>();
        if (publicHeader == null) {
            return methods;
        }
        for (String name : publicHeader.split(",\\s?")) {
            for (int i = 1; i < METHODS.length; i++) {
                if (METHODS[i].equals(name.trim())) {
                    methods.add(i);
                }
            }
        }
        return methods;
    }

    public static AuthInfo parseAuthentication(String header) throws ParserException {
        Matcher matcher = AUTHENTICATION.matcher(header);
        if (!matcher.find()) {
            throw new ParserException("Invalid WWW-Authenticate header " + header, null);
        }
        return new AuthInfo("Digest".equals(matcher.group(1)), matcher.group(2), matcher.group(3));
    }

    public static final class AuthInfo {
        public final boolean digest;
        public final String realm;
        public final String nonce;

        public AuthInfo(boolean digest, String realm, String nonce) {
            this.digest = digest;
            this.realm = realm;
            this.nonce = nonce;
        }
    }
}
