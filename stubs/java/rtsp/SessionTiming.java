// Stand-in for ExoPlayer's RtspSessionTiming (exoplayer-rtsp internals, merged in by the shrinker):
// the playback range of a Range header ("npt=start-end", in seconds), kept in ms.
package rtsp;

import com.google.android.exoplayer2.C;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.google.android.exoplayer2.ParserException;

public final class SessionTiming {

    public static final SessionTiming DEFAULT = new SessionTiming(0, C.TIME_UNSET);

    private static final Pattern RANGE = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long startTimeMs;
    public final long stopTimeMs;

    public SessionTiming(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    public static SessionTiming parse(String range) throws ParserException {
        Matcher matcher = RANGE.matcher(range);
        if (!matcher.matches()) {
            throw new ParserException(range, null);
        }
        try {
            String start = matcher.group(1);
            long startMs = "now".equals(start) ? 0 : (long) (Float.parseFloat(start) * 1000);
            String stop = matcher.group(2);
            // Unlike ExoPlayer's RtspSessionTiming, which throws IllegalArgumentException when the
            // stop time comes before the start (npt=10-5), this stub keeps such a range unchecked.
            long stopMs = stop == null ? C.TIME_UNSET : (long) (Float.parseFloat(stop) * 1000);
            return new SessionTiming(startMs, stopMs);
        } catch (NumberFormatException e) {
            throw new ParserException(range, e);
        }
    }
}
