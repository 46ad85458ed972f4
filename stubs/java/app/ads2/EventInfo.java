// Stand-in for a protobuf message of the Tapjoy SDK (not in the first commit) that the event classes
// name; see OpaqueMessage.
package app.ads2;

public final class EventInfo extends OpaqueMessage<EventInfo> {
    public static final ProtoAdapter<EventInfo> ADAPTER = new OpaqueMessage.Adapter<EventInfo>(EventInfo.class, EventInfo::new);

    public EventInfo(ByteString bytes) {
        super(ADAPTER, bytes);
    }
}
