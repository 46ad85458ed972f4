// Stand-in for ExoPlayer's ParserException (merged in by the shrinker under a project-like name): a
// malformed manifest or message.
package media;

import java.io.IOException;

public final class MediaParseException extends IOException {

    public MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MediaParseException malformed(String message, Throwable cause) {
        return new MediaParseException(message, cause);
    }
}
