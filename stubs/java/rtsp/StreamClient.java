// Stand-in for ExoPlayer's RtspClient (package-private in exoplayer-rtsp, merged in by the shrinker):
// the state of an RTSP session and its request sender. No socket here: sent requests wait in outbox
// with their CSeq among pendingRequests, until a response handler takes them.
package rtsp;

import android.net.Uri;
import android.util.SparseArray;
import com.google.android.exoplayer2.C;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import responses.DescribeResult;
import replies.PlayResult;

public final class StreamClient {

    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final MessageSender sender = new MessageSender();
    public final List<PendingRequest> outbox = new ArrayList<>();
    /** SETUP requests still to send, one per track, in order. */
    public final ArrayDeque<Uri> pendingSetups = new ArrayDeque<>();
    public final Uri uri;
    public final Object sessionListener;
    public final Object credentials;
    public Object keepAlive;
    public String sessionId;
    public long pendingSeekUs = C.TIME_UNSET;
    public boolean authRequested;
    public MessageUtil.AuthInfo authInfo;

    public StreamClient(Uri uri, StreamPeriod.SessionListener sessionListener, Object credentials) {
        this.uri = uri;
        this.sessionListener = sessionListener;
        this.credentials = credentials;
    }

    /** Sends PLAY from the given position (ms); a pending seek is then done. */
    public void playFrom(long startMs) {
        sender.send(sender.buildRequest(6, sessionId, ImmutableMap.of("Range", "npt=" + (startMs / 1000.0) + "-"), uri));
        pendingSeekUs = C.TIME_UNSET;
    }

    /** Sends the next track's SETUP, or PLAY from the start once every track is set up. */
    public void continueSetup() {
        Uri trackUri = pendingSetups.poll();
        if (trackUri == null) {
            playFrom(0);
        } else {
            sender.send(sender.buildRequest(10, sessionId, ImmutableMap.of(), trackUri));
        }
    }

    public static void reportError(StreamClient client, StreamException error) {
        ((StreamPeriod.SessionListener) client.sessionListener).onRequestFailed(error.getMessage(), error);
    }

    public final class MessageSender {

        private int nextCseq;
        private PendingRequest last;

        public PendingRequest buildRequest(int method, String sessionId, Map<String, String> headers, Uri uri) {
            Map<String, String> all = new LinkedHashMap<>(headers);
            all.put("CSeq", String.valueOf(nextCseq++));
            if (sessionId != null) {
                all.put("Session", sessionId);
            }
            return new PendingRequest(method, uri, all);
        }

        public void send(PendingRequest request) {
            pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
            outbox.add(request);
            last = request;
        }

        /** Sends the last request again under a new CSeq (after an authentication challenge). */
        public void retryLast() {
            if (last != null) {
                Map<String, String> headers = new LinkedHashMap<>(last.headers);
                headers.remove("CSeq");
                headers.remove("Session");
                send(buildRequest(last.method, sessionId, headers, last.uri));
            }
        }
    }

    public static class ResponseHandler {

        public final StreamClient client;
        public DescribeResult describeResult;
        public PlayResult playResult;

        public ResponseHandler(StreamClient client) {
            this.client = client;
        }

        /** Keeps the session description, then starts setting up the tracks. */
        public void onDescribeResponse(DescribeResult result) {
            describeResult = result;
            client.continueSetup();
        }

        public void onPlayResponse(PlayResult result) {
            playResult = result;
        }
    }
}
