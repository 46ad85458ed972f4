// Stand-in for a protobuf message of the Tapjoy SDK (not in the first commit) that the event classes
// name; see OpaqueMessage.
package app.ads2;

public final class EventMeta extends OpaqueMessage<EventMeta> {
    public static final ProtoAdapter<EventMeta> ADAPTER = new OpaqueMessage.Adapter<EventMeta>(EventMeta.class, EventMeta::new);

    public EventMeta(ByteString bytes) {
        super(ADAPTER, bytes);
    }
}
