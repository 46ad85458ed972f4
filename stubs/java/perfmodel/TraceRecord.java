// Stand-in for Firebase Performance's TraceMetric proto (Firebase is not served): a named span with
// start time, duration, sub-traces and sessions, built through its builder.
package perfmodel;

import java.util.ArrayList;
import java.util.List;
import protobuf.ProtoMessage;

public final class TraceRecord {

    public String name;
    public long startTimeUs;
    public long durationUs;
    public final List<TraceRecord> subtraces = new ArrayList<>();
    public final List<Object> sessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void addSubtraces(TraceRecord record, List<TraceRecord> subtraces) {
        record.subtraces.addAll(subtraces);
    }

    public static final class Builder implements ProtoMessage.Builder {

        public TraceRecord instance = new TraceRecord();

        public Builder setName(String name) {
            instance.name = name;
            return this;
        }

        public Builder setStartTime(long startTimeUs) {
            instance.startTimeUs = startTimeUs;
            return this;
        }

        public Builder setDuration(long durationUs) {
            instance.durationUs = durationUs;
            return this;
        }

        public Builder addSession(Object session) {
            instance.sessions.add(session);
            return this;
        }

        /** Readies the instance for direct changes (copy on write, as protobuf-lite builders do). */
        public void prepare() {
            TraceRecord copy = new TraceRecord();
            copy.name = instance.name;
            copy.startTimeUs = instance.startTimeUs;
            copy.durationUs = instance.durationUs;
            copy.subtraces.addAll(instance.subtraces);
            copy.sessions.addAll(instance.sessions);
            instance = copy;
        }

        @Override
        public TraceRecord build() {
            prepare();
            return instance;
        }
    }
}
