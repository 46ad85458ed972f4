// Stand-in for ExoPlayer's RtspTrackTiming (exoplayer-rtsp internals, merged in by the shrinker):
// one track's url, sequence number and RTP timestamp from an RTP-Info header.
package rtsp;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.ParserException;

public final class TrackTiming {

    public final Uri uri;
    public final int sequenceNumber;
    public final long rtpTimestamp;

    public TrackTiming(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    /** Entries are comma-separated, their fields ";"-separated; a relative url resolves against the session's. */
    public static ImmutableList<TrackTiming> parseTrackInfo(String rtpInfo, Uri sessionUri) throws ParserException {
        ImmutableList.Builder<TrackTiming> list = ImmutableList.builder();
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            int sequenceNumber = -1;
            // A missing rtptime stays -1 in this stub; ExoPlayer's RtspTrackTiming uses
            // C.TIME_UNSET instead.
            long rtpTimestamp = -1;
            for (String attribute : entry.trim().split(";")) {
                String[] pair = attribute.trim().split("=", 2);
                if (pair.length != 2) {
                    throw new ParserException(attribute, null);
                }
                try {
                    switch (pair[0]) {
                        case "url":
                            Uri parsed = Uri.parse(pair[1]);
                            uri = parsed.isAbsolute() ? parsed : Uri.withAppendedPath(sessionUri, pair[1]);
                            break;
                        case "seq":
                            sequenceNumber = Integer.parseInt(pair[1]);
                            break;
                        case "rtptime":
                            rtpTimestamp = Long.parseLong(pair[1]);
                            break;
                        default:
                            throw new ParserException(pair[0], null);
                    }
                } catch (NumberFormatException e) {
                    throw new ParserException(attribute, e);
                }
            }
            // Only a missing url throws in this stub; ExoPlayer's RtspTrackTiming also throws when
            // the url has no scheme or when both seq and rtptime are absent.
            if (uri == null) {
                throw new ParserException(entry, null);
            }
            list.add(new TrackTiming(uri, sequenceNumber, rtpTimestamp));
        }
        return list.build();
    }
}
